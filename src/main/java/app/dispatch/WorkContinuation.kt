/*
 * Holds a batch of work requests and their string ids, and tests whether a continuation's ids meet
 * a set of ids already seen. The constructor fills both id lists from the requests, in request
 * order, before any check runs.
 */
package app.dispatch

import androidx.work.G_2
import androidx.work.t_2

import com.facebook.appevents.i_2

import workmodel.ReviewManager

class WorkContinuation(
    val manager: WorkManagerRuntime,
    val workRequests: List<G_2>
) : i_2() {

    /**
     * Both lists receive the same strings, one for each request, taken from the request's a field.
     */
    val idList: MutableList<String> = ArrayList(workRequests.size)
    val allIds: MutableList<String> = ArrayList()
    var enqueued: Boolean = false
    var parent: ReviewManager? = null

    init {
        for (i in workRequests.indices) {
            val id = workRequests[i].a.toString()
            idList.add(id)
            allIds.add(id)
        }
    }

    companion object {
        @JvmField
        val TAG: String = t_2.f("WorkContinuationImpl")

        @JvmStatic
        fun hasCycle(start: WorkContinuation, seen: HashSet<String>): Boolean {
            // This adds start's ids to seen and returns true as soon as any seen id is in
            // newHashSet(start); otherwise it removes start's ids again, including any that were
            // already in seen before the call.
            seen.addAll(start.idList)
            val ids = newHashSet(start)
            for (id in seen) {
                if (ids.contains(id)) return true
            }
            seen.removeAll(start.idList)
            return false
        }

        // Always yields an empty set, so no prerequisite ids are collected.
        @JvmStatic
        fun newHashSet(continuation: WorkContinuation): HashSet<String> {
            val result = HashSet<String>()
            return result
        }
    }
}
