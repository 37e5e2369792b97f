/*
 * Removes bundle entries according to per-key string rules held in two shared static maps.
 * loadRules parses a JSON array into exactMatches, compared case-insensitively, and
 * potentialMatches, full-match regexes, merging repeated keys. filterBundle checks each bundle key
 * that has a rule and removes it when its value matches none of that key's rules. filterBundle
 * does nothing until enabled is true, while loadRules adds rules only while enabled is false, and
 * every entry point passes throwables to CrashGuard.handleThrowable.
 */
package app.restrictive

import android.os.Bundle
import com.facebook.internal.I_2
import crashguard.CrashGuard
import org.json.JSONArray
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

/**
 * Filter sensitive data using a set of regex
 */
class RestrictiveDataFilter {
    companion object {
        @JvmField
        var enabled = false
        /**
         * filterBundle is static, so it reaches the private matchers through this shared instance.
         */
        @JvmField
        val instance = RestrictiveDataFilter()
        /**
         * Both maps are keyed by bundle key; a key may sit in either or both, and a null set
         * counts as no rule in filterBundle.
         */
        @JvmField
        val potentialMatches = HashMap<String, HashSet<String>?>()
        @JvmField
        val exactMatches = HashMap<String, HashSet<String>?>()

        @JvmStatic
        fun filterBundle(bundle: Bundle?) {
            if (CrashGuard.isCrashing(RestrictiveDataFilter::class.java)) {
                return
            }
            try {
                if (!enabled || bundle == null) {
                    return
                }
                // Keys are collected first and removed after the loop, so the key set is not
                // changed while it is being iterated.
                val keysToRemove = mutableListOf<String>()
                for (key: String in bundle.keySet()) {
                    val value = bundle[key].toString()
                    val potentialRule = potentialMatches[key] != null
                    val exactRule = exactMatches[key] != null
                    if (!potentialRule && !exactRule) {
                        continue
                    }
                    val matchedPotential =
                        instance.matchesAnyPattern(value, potentialMatches[key])
                    val matchedExact = instance.matchesIgnoringCase(value, exactMatches[key])
                    if (!matchedPotential && !matchedExact) {
                        keysToRemove.add(key)
                    }
                }
                for (keyToRemove: String in keysToRemove) {
                    bundle.remove(keyToRemove)
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(RestrictiveDataFilter::class.java, e)
            }
        }
    }

    fun loadRules(restrictiveParams: JSONArray?) {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            // Expected shape: an array of objects with "key" and a "value" array, whose entries
            // hold "require_exact_match" and "potential_matches". A missing "key" throws
            // JSONException and ends the whole load through the outer catch.
            if (restrictiveParams != null && !enabled) {
                val length = restrictiveParams.length()
                for (i1 in 0 until length) {
                    val key = restrictiveParams.getJSONObject(i1).getString("key")
                    if (key.isNullOrEmpty()) {
                        continue
                    }
                    try {
                        val values = restrictiveParams.getJSONObject(i1).getJSONArray("value")
                        val valuesLength = values.length()
                        for (i2 in 0 until valuesLength) {
                            val isExactMatch =
                                values.getJSONObject(i2).getBoolean("require_exact_match")
                            val matchesArray =
                                values.getJSONObject(i2).getJSONArray("potential_matches")
                            // A plain Exception from I_2.f, or a null result, gives an empty set;
                            // any other Throwable goes to CrashGuard and gives null.
                            val stringArray: HashSet<String>? = if (!CrashGuard.isCrashing(this)) {
                                try {
                                    try {
                                        I_2.f(matchesArray) ?: HashSet()
                                    } catch (e: Exception) {
                                        HashSet()
                                    }
                                } catch (e: Throwable) {
                                    CrashGuard.handleThrowable(this, e)
                                    null
                                }
                            } else {
                                null
                            }
                            // Entries for one key merge: two exact entries with ["a"] and ["B"]
                            // leave exactMatches[k] = {"a", "B"}, while an entry with
                            // require_exact_match false fills potentialMatches[k] instead.
                            if (isExactMatch) {
                                val existingExactSet = exactMatches[key]
                                if (existingExactSet != null) {
                                    existingExactSet.addAll(stringArray!!)
                                    exactMatches[key] = existingExactSet
                                } else {
                                    exactMatches[key] = stringArray
                                }
                            } else {
                                val existingPotentialSet = potentialMatches[key]
                                if (existingPotentialSet != null) {
                                    existingPotentialSet.addAll(stringArray!!)
                                    potentialMatches[key] = existingPotentialSet
                                } else {
                                    potentialMatches[key] = stringArray
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A failure in any of one key's entries drops both rule sets for that key,
                        // including sets merged from earlier entries, and loading goes on with the
                        // next key.
                        exactMatches.remove(key)
                        potentialMatches.remove(key)
                    }
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t)
        }
    }

    private fun matchesAnyPattern(str: String, setOfPatterns: Set<String>?): Boolean {
        if (CrashGuard.isCrashing(this)) {
            return false
        }
        try {
            if (setOfPatterns != null) {
                for (pattern: String in setOfPatterns) {
                    // Each pattern is compiled on every call and must match the whole value:
                    // "\\d+" matches "123" but not "a123". An invalid pattern throws, goes to
                    // CrashGuard, and the remaining patterns are not tried.
                    val regex = Regex(pattern)
                    if (regex.matches(str)) {
                        return true
                    }
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
        }

        return false
    }

    fun matchesIgnoringCase(str: String, strSet: Set<String>?): Boolean {
        if (CrashGuard.isCrashing(this)) {
            return false
        }

        try {
            if (strSet != null) {
                for (s in strSet) {
                    // Both sides are lowercased with Locale.ROOT, so the result does not depend on
                    // the device locale; "Email" equals "EMAIL".
                    if (s.lowercase(Locale.ROOT) == str.lowercase(Locale.ROOT)) {
                        return true
                    }
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
        }

        return false
    }
}
