package app.recovery.media

import app.recovery.model.BaseItem
import app.recovery.model.FileItem
import app.recovery.model.TextItem
import java.util.Objects
import java.util.TreeMap

suspend fun ApplySortCoroutine(viewModel: RecoveryMediaViewModel, sortOrder: SortType) {
    // Stored first so later refreshItems calls reuse this order.
    viewModel.sortOrder = sortOrder

    val grouped = viewModel.groupedItems
    val sortedGroups = when (sortOrder) {
        SortType.DATE_NEW_TO_OLD -> RecoveryMediaViewModel.groupAllNewToOld(grouped)
        SortType.DATE_OLD_TO_NEW -> RecoveryMediaViewModel.groupAllOldToNew(grouped)
        SortType.SIZE_LARGE_TO_SMALL -> {
            // Groups rank by their largest file size, and a missing or empty group ranks as 0. A
            // group with files of 3 and 10 bytes ranks as 10.
            // Groups of the same rank then go by their day, so that neither is lost as an equal key.
            TreeMap<TextItem, List<FileItem>>(compareByDescending { group ->
                GroupSize(grouped[group]?.maxOfOrNull { it.size ?: 0.0 } ?: 0.0, group.date)
            }).apply { putAll(grouped) }
        }

        SortType.SIZE_SMALL_TO_LARGE -> {
            TreeMap<TextItem, List<FileItem>>(compareBy { group ->
                GroupSize(grouped[group]?.maxOfOrNull { it.size ?: 0.0 } ?: 0.0, group.date)
            }).apply { putAll(grouped) }
        }
    }

    // Debug logging
    val headersWithItems = sortedGroups.flatMap { (header, items) ->
        listOf(header) + items
    }
    Objects.toString(headersWithItems.firstOrNull())
    Y8.a_2.c()

    // Date sorts list each group's header followed by its files, while size sorts list files only.
    val flat: List<BaseItem> = if (sortOrder != SortType.SIZE_LARGE_TO_SMALL && sortOrder != SortType.SIZE_SMALL_TO_LARGE) {
        sortedGroups.flatMap { (header, items) ->
            listOf(header) + items
        }
    } else {
        sortedGroups.values.flatten()
    }

    viewModel.itemsState.value = flat
}
