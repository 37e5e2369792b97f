/*
 * Hands Gson the PremiumSettings type through a TypeToken subclass for deserialising.
 */
package prefs

import billing.PremiumSettings
import com.google.gson.reflect.TypeToken

class PremiumSettingsType : TypeToken<PremiumSettings>()
