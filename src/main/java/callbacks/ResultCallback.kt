/*
 * Kind 0 returns the stored target and ignores the argument; any other kind sets ioFailed on the
 * target, which must be a StorageHandle.
 */
package callbacks

import lambdas.LambdaBase
import storage.StorageHandle

class ResultCallback(val target: Any, val kind: Int) : LambdaBase(1), Function1<Any, Any> {
    override fun invoke(obj: Any): Any {
        return when (kind) {
            0 -> target
            else -> {
                (target as StorageHandle).ioFailed = true
                Unit
            }
        }
    }
}
