/*
 * Gives Gson the full List<PremiumConfig> type, which erasure would otherwise hide.
 */
package prefs

import com.google.gson.reflect.TypeToken
import norririx.vn.melbenex.presentation.sub.model.PremiumConfig

class PremiumConfigsType : TypeToken<List<PremiumConfig>>()
