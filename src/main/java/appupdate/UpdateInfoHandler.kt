package appupdate

/**
 * What an update check needs once Play answers: the mode (0 forced, anything else optional), the
 * callback told whether an update prompt is shown, and the helper that keeps the prompt state.
 */
class UpdateInfoHandler(
    val mode: Int,
    val onResult: (Boolean) -> Unit,
    val manager: UpdateLifecycleCallbacks
)
