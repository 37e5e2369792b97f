package app.restrictive

import safety.CrashGuard
import support.ModelRunner
import support.ModelTask

object IntegrityChecker {

    var initialized: Boolean = false

    var disabled = false

    // Runs the integrity model on the text; any result other than "none" counts as an issue.
    fun hasIntegrityIssue(eventData: String): Boolean {
        // Once CrashGuard flags this object, no issue is reported.
        if (CrashGuard.isCrashing(this)) {
            return false
        }
        try {
            // A prediction that throws leaves it at "none", so no issue is reported.
            var integrityResult: String? = "none"

            if (!CrashGuard.isCrashing(this)) {
                try {
                    // A null result or a null first entry becomes "none"; the 30 features are
                    // always zero.
                    integrityResult = ModelRunner.predict(
                        ModelTask.MTML_INTEGRITY_DETECT,
                        arrayOf(FloatArray(30) { 0.0f }),
                        arrayOf(eventData)
                    )?.get(0) ?: "none"
                } catch (t: Throwable) {
                    CrashGuard.handleThrowable(this, t)
                }
            }

            return "none" != integrityResult
        } catch (t: Throwable) {
            // Any other throwable goes to CrashGuard and yields false.
            CrashGuard.handleThrowable(this, t)
        }
        return false
    }
}
