/*
 * Builds a Context whose configuration uses a language tag, given either as a bare code or as
 * code_country. It also makes that locale the process default, and sets the layout direction from
 * it.
 */
package app.helpers

import android.content.Context
import app.prefs.AppPreferences

class LocaleManager(
    val userDataStore: AppPreferences,
) {
    val TAG: String = LocaleManager::class.java.simpleName

    companion object {
        @JvmStatic
        fun applyLocale(context: Context, language: String): Context {
            // An empty tag returns the context unchanged, and the default locale is left as it
            // was.
            if (language.equals("", ignoreCase = true)) return context

            var local = java.util.Locale(language)
            // For fr_CA the split gives fr and CA; any parts after the second are ignored.
            if (language.contains("_")) {
                val languageCode = language.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                val country = language.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                local = java.util.Locale(languageCode, country)
            }

            // Setting the default also changes later Locale.getDefault() results, such as the date
            // and size formatting elsewhere in these helpers.
            java.util.Locale.setDefault(local)
            val configuration = context.resources.configuration
            configuration.setLocale(local)
            configuration.setLayoutDirection(local)

            return context.createConfigurationContext(configuration)
        }
    }

}
