package app.recovery.media

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ads.AdUtils
import app.prefs.AdConfig
import app.recovery.model.BaseItem
import app.recovery.model.FileItem
import app.recovery.model.FileType
import app.recovery.model.TextItem
import app.repository.ContextRepository
import app.ui.util.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import premium.AdRepository
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.TreeMap

/**
 * allItems is the unfiltered set of date groups. groupedItems is the set that applySelection and
 * ApplySortCoroutine work on.
 */
class RecoveryMediaViewModel(
    val recoveredRepo: ContextRepository,
    savedStateHandle: SavedStateHandle,
    private val adRepository: AdRepository
) : ViewModel() {
    fun getAdRepository(): AdRepository = adRepository

    var sortOrder = SortType.DATE_NEW_TO_OLD
        internal set

    private val isEmptyState = MutableStateFlow(false)

    val isEmpty = isEmptyState.asStateFlow()

    var dateFilter = FilterType.ALL_DAYS
        internal set

    val itemsState = MutableStateFlow<List<BaseItem>>(emptyList())

    val items = itemsState.asStateFlow()

    /**
     * Read once at construction, so later changes in the ad source aren't seen.
     */
    val showAds: Boolean = adRepository.getDataSource().let { ads ->
        ads.isReady() && AdUtils.isFlagEnabled(ads, AdConfig.KEY_SHOW_ADS, true)
    }
    val showBanner: Boolean = adRepository.getDataSource().let { ads ->
        ads.isReady() && AdUtils.isFlagEnabled(ads, AdConfig.KEY_SHOW_BANNER, true)
    }

    val statusState = MutableStateFlow(ScanStatus.IDLE)
    val status = statusState.asStateFlow()

    val scanType: FileType =
        savedStateHandle.get<FileType>("scan_type") ?: FileType.IMAGE

    val countState = MutableStateFlow(0)
    val count = countState.asStateFlow()

    val folderName: String = savedStateHandle.get<String>("FOLDER_NAME") ?: "All"

    private val allItems = LinkedHashMap<TextItem, List<FileItem>>()
    val groupedItems = LinkedHashMap<TextItem, List<FileItem>>()
    /**
     * Both ends start at the same current instant until a custom range is set.
     */
    var customRange = DateRange(
        Calendar.getInstance().timeInMillis,
        Calendar.getInstance().timeInMillis
    )

    /**
     * Rebuilds the list from allItems using the given date filter and the current sortOrder, and
     * returns a new list.
     */
    fun refreshItems(filterUpdate: FilterType): ArrayList<BaseItem> {
        dateFilter = filterUpdate
        val filteredMap: LinkedHashMap<TextItem, List<FileItem>> = when (filterUpdate) {
            FilterType.ALL_DAYS -> allItems
            FilterType.LAST_7_DAYS -> filterByDays(7 , allItems)
            FilterType.LAST_30_DAYS -> filterByDays(30 , allItems)
            FilterType.LAST_90_DAYS -> filterByDays(90 , allItems)
            FilterType.LAST_180_DAYS -> filterByDays(180 , allItems)
            FilterType.CUSTOM -> {
                val dateRange = customRange.toDateRange()
                allItems.filterKeys { it.date in dateRange }.toMap(LinkedHashMap())
            }
        }

        val map = when(sortOrder) {
            SortType.DATE_NEW_TO_OLD -> groupAllNewToOld(filteredMap)
            SortType.DATE_OLD_TO_NEW -> groupAllOldToNew(filteredMap)
            SortType.SIZE_LARGE_TO_SMALL -> {
                TreeMap<TextItem, List<FileItem>>(compareByDescending { group ->
                    filteredMap[group]?.maxOfOrNull { it.size } ?: 0L
                }).apply { putAll(filteredMap) }
            }
            SortType.SIZE_SMALL_TO_LARGE -> {
                TreeMap<TextItem, List<FileItem>>(compareBy { group ->
                    filteredMap[group]?.maxOfOrNull { it.size } ?: 0L
                }).apply { putAll(filteredMap) }
            }
        }

        val allSelect = ArrayList<BaseItem>()
        // Date sorts leave groupedItems untouched and drop headers. Size sorts replace
        // groupedItems with the sorted map and put each header after its files.
        val flat: List<BaseItem> = if (sortOrder == SortType.DATE_NEW_TO_OLD || sortOrder == SortType.DATE_OLD_TO_NEW) {
            map.values.flatten()
        } else {
            groupedItems.clear()
            groupedItems.putAll(map)
            map.flatMap { (header, items) -> items + listOf(header) }
        }
        allSelect.addAll(flat)

        // True when no item is unselected, which holds for an empty list and also when every item,
        // headers included, is selected.
        isEmptyState.value = flat.firstOrNull { !it.isSelected() } == null

        // Counts files only, so headers are excluded.
        countState.value = flat.filterIsInstance<FileItem>().filter { it.selected }.size

        return allSelect
    }

    /**
     * Selects or clears every file and header in groupedItems, then mirrors the change into
     * allItems.
     */
    fun applySelection(checked: Boolean) {
        val updated = groupedItems.entries.associate { (header, items) ->
            header.withSelection(checked) to items.map { it.withSelection(checked) }
        }
        // Counts files only, so two groups of 3 and 4 files give 7.
        val selectedCount = if (checked) updated.values.flatten().size else 0
        val newList = if (sortOrder == SortType.DATE_NEW_TO_OLD ||
            sortOrder == SortType.DATE_OLD_TO_NEW) {
            ArrayList<BaseItem>().apply {
                updated.forEach { (_, files) ->
                    this.addAll(files)
                }
            }
        } else {
            ArrayList<BaseItem>().apply {
                updated.forEach { (header, files) ->
                    this.addAll(files + listOf(header))
                }
            }
        }
        countState.value = selectedCount
        itemsState.value = newList
        groupedItems.clear()
        groupedItems.putAll(updated)
        // Headers are matched by date and files by id, not by object equality.
        updated.forEach { (selectedHeader, selectedFiles) ->
            allItems.keys.find { it.date == selectedHeader.date }?.let { originalHeader ->
                val newHeader = originalHeader.withSelection(checked)
                val updatedFiles = (allItems[originalHeader] ?: emptyList()).map { file ->
                    if (selectedFiles.any { it.id == file.id }) file.withSelection(checked) else file
                }

                // Removing and reinserting moves this header to the end of the LinkedHashMap's
                // iteration order.
                allItems.remove(originalHeader)
                allItems[newHeader] = updatedFiles
            }
        }

    }

    companion object {

        /**
         * Keeps groups dated on or after the cutoff of now minus days, as converted by
         * FeatureFlags.toDateInt. Group order is preserved.
         */
        fun filterByDays(days: Int, allItems: Map<TextItem, List<FileItem>>): LinkedHashMap<TextItem, List<FileItem>> {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_YEAR, -days)
            val cutoffDate = FeatureFlags.toDateInt(cal.timeInMillis)
            return allItems.filterKeys {
                it.date >= cutoffDate
            }.toMap(LinkedHashMap())
        }

        /**
         * Merges all groups under one header with size and date -1. Ties on lastModified fall back
         * to the lowercase name, descending.
         */
        fun groupAllNewToOld(allItems: LinkedHashMap<TextItem, List<FileItem>>): Map<TextItem, List<FileItem>> {
            val timeStamp = TextItem(
                title = "All Items",
                size = -1L,
                date = -1L
            )
            val sortedFiles = allItems.values.flatten()
                .sortedWith(compareByDescending<FileItem> { it.lastModified }
                    .thenByDescending { it.name.lowercase() })
            return mapOf(timeStamp to sortedFiles)
        }

        /**
         * Same merge with oldest first, and the lowercase name ascending on ties.
         */
        fun groupAllOldToNew(allItems: LinkedHashMap<TextItem, List<FileItem>>): Map<TextItem, List<FileItem>> {
            val timeStamp = TextItem(
                title = "All Items",
                size = -1L,
                date = -1L
            )
            val sortedFiles = allItems.values.flatten()
                .sortedWith(compareBy<FileItem> { it.lastModified }
                    .thenBy { it.name.lowercase() })
            return mapOf(timeStamp to sortedFiles)
        }
    }
}
