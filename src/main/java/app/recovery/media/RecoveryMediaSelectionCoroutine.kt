/*
 * Toggles selection for the item at a position in the shown list. A header flips itself and all of
 * its files, while a file flips alone. The updated groupMap then yields the selected-file count,
 * the all-selected flag and a rebuilt list. Finally the selection is copied into dataMap. An index
 * outside the current list changes nothing.
 */
package app.recovery.media

import app.ui.list.BaseItem
import app.ui.list.TextItem
import app.ui.list.FileItem

class RecoveryMediaSelectionCoroutine(
    private val viewModel: RecoveryMediaViewModel,
    private val index: Int
) {

    suspend fun run() {
        val currentList = viewModel.listState.value
        if (index !in currentList.indices) return

        val item = currentList[index]
        val groups = viewModel.groupMap

        when (item) {
            is TextItem -> {
                val newSelected = !item.isSelected
                val updated = groups
                    .map { (g, files) ->
                        if (g == item) {
                            g.copy(isSelected = newSelected) to
                                    files.map { f -> f.copy(isSelected = newSelected) }
                        } else {
                            g to files
                        }
                    }
                    .toMap(LinkedHashMap())
                // The shared map is emptied and refilled in place, and the LinkedHashMap keeps
                // headers in their prior order.
                groups.clear()
                groups.putAll(updated)
            }

            is FileItem -> {
                val newSelected = !item.isSelected

                val parent: Map.Entry<TextItem, List<FileItem>>? =
                    groups.entries.firstOrNull { it.value.contains(item) }

                // The file is found by equality in the first group that holds it; if no group
                // does, groupMap stays unchanged.
                if (parent != null) {
                    val parentKey = parent.key
                    val oldFiles = parent.value

                    val newFiles = oldFiles.map { f ->
                        if (f == item) f.copy(isSelected = newSelected) else f
                    }

                    // The header counts as selected only when every file in its group is, so 3 of
                    // 4 selected leaves it unselected.
                    val allFilesNow = newFiles.all { it.isSelected }
                    val parentUpdated = parentKey.copy(isSelected = allFilesNow)

                    // Copying entries in iteration order swaps in the changed header without
                    // moving it.
                    val updatedGroups = LinkedHashMap<TextItem, List<FileItem>>()
                    groups.forEach { (g, files) ->
                        if (g == parentKey) updatedGroups[parentUpdated] = newFiles else updatedGroups[g] = files
                    }
                    groups.clear()
                    groups.putAll(updatedGroups)
                }
            }
        }

        val flat = groups.values.flatten()

        val selectedFilesCount = flat.count { it.isSelected }
        viewModel._selectedCount.value = selectedFilesCount

        val allSelected = when (viewModel.sortType) {
            SortType.DATE_NEW_TO_OLD, SortType.DATE_OLD_TO_NEW -> flat.all { it.isSelected }
            // Size sorts also require every header to be selected before allSelected becomes true.
            SortType.SIZE_LARGE_TO_SMALL, SortType.SIZE_SMALL_TO_LARGE -> groups.keys.all { it.isSelected } && flat.all { it.isSelected }
        }
        viewModel.allSelected.value = allSelected

        // Grouped sort types show each header followed by its files
        val newList = mutableListOf<BaseItem>().apply {
            when (viewModel.sortType) {
                // Date sorts list the files alone, with no headers.
                SortType.DATE_NEW_TO_OLD, SortType.DATE_OLD_TO_NEW -> groups.forEach { (_, files) -> addAll(files) }
                SortType.SIZE_LARGE_TO_SMALL, SortType.SIZE_SMALL_TO_LARGE -> groups.forEach { (g, files) -> addAll(listOf<BaseItem>(g) + files) }
            }
        }
        viewModel.listState.value = newList

        // Selection is copied back into dataMap, matching headers by date and files by path.
        // Headers with no match are skipped.
        groups.forEach { (g, files) ->
            val key = viewModel.dataMap.keys
                .firstOrNull { it.date == g.date }
                ?: return@forEach
            val updatedKey = key.copy(isSelected = g.isSelected)

            // A key with no file list yields an empty list, so no files are updated for it.
            val oldFiles = viewModel.dataMap[key] ?: emptyList()
            val updatedFiles = oldFiles.map { f ->
                files.firstOrNull { it.path == f.path }
                    ?.let { f.copy(isSelected = it.isSelected) } ?: f
            }

            // The old key is removed first, so it cannot remain beside its copy when the two
            // compare unequal.
            viewModel.dataMap.remove(key)
            viewModel.dataMap[updatedKey] = updatedFiles
        }
    }
}
