/*
 * Abstract unchecked exception that carries the fragment a violation concerns.
 */
package app.fragmentpolicy

import androidx.fragment.app.Fragment

abstract class FragmentViolation(
    val fragment: Fragment,
    message: String?
) : RuntimeException(message)
