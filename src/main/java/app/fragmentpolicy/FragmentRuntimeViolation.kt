/*
 * Abstract violation base that hands its fragment and message to FragmentViolation.
 */
package app.fragmentpolicy

import androidx.fragment.app.Fragment

abstract class FragmentRuntimeViolation(
    kind: Int,
    fragment: Fragment,
    message: String?
) : FragmentViolation(fragment, message)
