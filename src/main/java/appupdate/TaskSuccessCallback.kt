package appupdate

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Adapts one (Any?) -> Unit callback to a Play tasks success listener.
 */
class TaskSuccessCallback(
    private val callback: (Any?) -> Unit
) : OnSuccessListener<Any> {

    override fun onSuccess(result: Any?) {
        callback(result)
    }

}
