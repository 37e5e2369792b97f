/*
 * Locale helpers that parse a BCP 47 language tag and decide whether two locales count as the same
 * for matching.
 */
package app.common;

import androidx.annotation.NonNull;
import androidx.core.text.ICUCompat;

import java.util.Locale;

public abstract class LocaleUtils {
    public static Locale toLocale(String str) {
        return Locale.forLanguageTag(str);
    }

    // Pseudo-locales never count as equivalent to another locale of the same language.
    public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

    /**
     * Equal locales match and different languages never do. Otherwise a pseudo-locale on either
     * side blocks the match, and scripts are compared after ICU maximization, with country as the
     * fallback.
     */
    public static boolean areLocalesEquivalent(@NonNull Locale locale, @NonNull Locale locale2) {
        if (locale.equals(locale2)) {
            return true;
        }
        if (!locale.getLanguage().equals(locale2.getLanguage())) {
            return false;
        }
        Locale[] localeArr = PSEUDO_LOCALES;
        for (Locale locale3 : localeArr) {
            if (locale3.equals(locale)) {
                return false;
            }
        }
        for (Locale locale4 : localeArr) {
            if (locale4.equals(locale2)) {
                return false;
            }
        }
        // Maximizing fills in the likely script, so zh-TW yields Hant and zh-CN yields Hans, and
        // the two do not match.
        String script = ICUCompat.maximizeAndGetScript(locale);
        if (!script.isEmpty()) {
            return script.equals(ICUCompat.maximizeAndGetScript(locale2));
        }
        String country = locale.getCountry();
        // With no script, an empty country on the first locale accepts any country on the second,
        // so the check is not symmetric.
        return country.isEmpty() || country.equals(locale2.getCountry());
    }
}
