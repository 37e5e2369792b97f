package app.recovery.media

import app.helpers.FileTypeUtils
import app.ui.list.TextItem

/**
 * Rebuilds dataMap from the groups at the current path, then publishes the list built for the
 * current filter.
 */
class RecoveryMediaGroupingCoroutine(
    private val groups: Map<String, FileItemGroup>,
    private val viewModel: RecoveryMediaViewModel
) {

    suspend fun run() {
        val grouped =
            groups
                .filterValues { it.path == viewModel.currentPath }

        // Files are ordered newest first and bucketed by exact date. Each header's size is the
        // first file's size, or 0 for an empty bucket.
        val headers = grouped
            .flatMap { it.value.items ?: emptyList() }
            .sortedByDescending { it.date }
            .groupBy { it.date }
            .mapKeys { (ts, group) ->
                TextItem(
                    isSelected = false,
                    label = FileTypeUtils.formatDate(ts),
                    date  = ts,
                    size  = group.firstOrNull()?.size ?: 0L,
                )
            }

        // Clearing first means dataMap holds only groups from the current path.
        viewModel.dataMap.clear()
        viewModel.dataMap.putAll(headers)

        val res = viewModel.buildList(viewModel.filterType)
        viewModel.listState.value = res
    }
}
