package actions

/**
 * Runs action where a () -> Unit is wanted (the next step after an interstitial); the action's
 * result is not used. kind is the caller's code for the use.
 */
class ActionCallback(private val action: () -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Calls action and drops whatever it returns, so any lambda fits where a () -> Unit is
        // needed.
        action()
    }
}
