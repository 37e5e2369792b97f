/*
 * Holds a policy's flags and a map from violation classes to fragment classes, copied once at
 * construction from the untyped map it is given.
 */
package app.fragmentpolicy

import androidx.fragment.app.Fragment

class ViolationPolicy(
    val flags: Set<*>,
    allowedViolations: Map<*, *> = emptyMap<Any?, Any?>()
) {

    val violations: MutableMap<Class<out FragmentViolation>, Set<Class<out Fragment>>> = mutableMapOf()

    init {
        for ((key, value) in allowedViolations) {
            violations[key as Class<out FragmentViolation>] = value as Set<Class<out Fragment>>
        }
    }

    companion object {
        /**
         * Shared policy with no flags and no allowed violations.
         */
        val DEFAULT = ViolationPolicy(emptySet<Any?>())
    }

}
