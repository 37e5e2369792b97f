/*
 * Wraps a single WorkGenerationalId, imported here under the alias WorkId.
 */
package app.dispatch

import androidx.work.impl.model.WorkGenerationalId as WorkId

class WorkIdHolder(
    val id: WorkId)
