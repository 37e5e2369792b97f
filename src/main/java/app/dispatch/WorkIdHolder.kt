package app.dispatch

import workmodel.WorkId

/**
 * Holds one work id.
 */
class WorkIdHolder(
    val id: WorkId)
