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
                .filterValues { it.name == viewModel.currentPath }

        // Files are ordered newest first and bucketed by exact date. Each header carries its day
        // and the time of its first file.
        val headers = grouped
            .flatMap { it.value.items ?: emptyList() }
            .sortedByDescending { it.date }
            .groupBy { it.date }
            .mapKeys { (ts, group) ->
                TextItem(
                    isSelected = false,
                    name = with(FileTypeUtils) { ts.formatDate() },
                    createdDateIgnoreTime = ts,
                    createdDate = group.first().createdDate,
                )
            }

        // Clearing first means dataMap holds only groups from the current path.
        viewModel.dataMap.clear()
        viewModel.dataMap.putAll(headers)

        val res = viewModel.buildList(viewModel.filterType)
        viewModel.listState.value = res
    }
}
