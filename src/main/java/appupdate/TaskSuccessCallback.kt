package appupdate

import com.google.android.gms.tasks.OnSuccessListener
import results.ResultCallback
import results.ResultData

/**
 * Adapts one (Any?) -> Unit callback to both a Play tasks success listener and a ResultCallback.
 */
class TaskSuccessCallback(
    private val callback: (Any?) -> Unit
) : OnSuccessListener<Any>, ResultCallback {

    override fun onSuccess(result: Any?) {
        callback(result)
    }

    override fun onResult(appUpdateInfo: Any?) {
        // Casts to ResultData?, so a non-null value of another type throws ClassCastException
        // here.
        callback(appUpdateInfo as ResultData?)
    }

}
