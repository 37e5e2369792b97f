/*
 * Wraps a Topics API adapter so that topic fetches can be consumed as a ListenableFuture. create
 * chooses the adapter from the platform and AdServices extension versions. fetchTopics runs the
 * adapter's call in a coroutine and bridges the resulting Deferred to the future.
 */
package app.topics

import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import app.adservices.TopicsManagerAdapter
import app.adservices.TopicsManagerV4Adapter
import app.adservices.TopicsManagerV5Adapter
import app.adservices.TopicsRequest
import app.adservices.TopicsResult
import app.dispatch.asListenableFuture
import app.sdk.AdServicesVersion
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class TopicsDataSource(
    val topicsManager: TopicsManagerAdapter,
) {
    fun fetchTopics(topicsRequest: TopicsRequest): ListenableFuture<TopicsResult> =
        CoroutineScope(Dispatchers.Main).async {
            topicsManager.getTopics(topicsRequest)
        }.asListenableFuture()

    companion object {
        @JvmStatic
        fun create(context: Context): TopicsDataSource? {
            // Needs API 30 or higher. Extension version 5 or above gets the V5 adapter and exactly
            // 4 gets V4, while lower versions or older APIs yield null, so callers must handle a
            // missing data source.
            val topicsManager = when {
                Build.VERSION.SDK_INT >= 30 && AdServicesVersion.getExtensionVersion() >= 5 -> {
                    TopicsManagerV5Adapter(context.getSystemService(TopicsManager::class.java))
                }

                Build.VERSION.SDK_INT >= 30 && AdServicesVersion.getExtensionVersion() == 4 -> {
                    TopicsManagerV4Adapter(context.getSystemService(TopicsManager::class.java))
                }

                else -> null
            }
            return topicsManager?.let { TopicsDataSource(it) }
        }
    }
}
