/*
 * Holds the recovery list for one scanned folder. allItems keeps every loaded file grouped under a
 * day header. refreshItems filters that map by date, sorts it into groupedItems and flattens it
 * into itemsState for the screen, while applySelection marks everything selected or cleared in
 * both maps. The selected count and the select-all flag are recomputed each time the list is
 * rebuilt. Recovery copies what is selected in groupedItems, so the current filter and sort decide
 * which files are copied.
 */
package app.recovery.media

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.groups.FileGroup
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import utils.AdUtils
import app.prefs.AdConfig
import app.recovery.model.BaseItem
import app.recovery.model.FileItem
import app.recovery.model.FileType
import app.recovery.model.TextItem
import app.repository.ContextRepository
import app.helpers.FileTypeUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import premium.AdRepository
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.TreeMap

class RecoveryMediaViewModel(
    val recoveredRepo: ContextRepository,
    savedStateHandle: SavedStateHandle,
    private val adRepository: AdRepository
) : ViewModel() {
    fun getAdRepository(): AdRepository = adRepository

    /**
     * refreshItems and applySelection read this to choose the order and whether day headers appear
     * in the flat list.
     */
    var sortOrder = SortType.DATE_NEW_TO_OLD
        internal set

    private val allSelectedState = MutableStateFlow(false)

    val isAllSelected = allSelectedState.asStateFlow()

    var dateFilter = FilterType.ALL
        internal set

    val itemsState = MutableStateFlow<List<BaseItem>>(emptyList())

    val items = itemsState.asStateFlow()

    /**
     * Both flags are computed once, when the view model is built.
     */
    val showAds: Boolean = adRepository.adDataSource.let { ads ->
        ads.isAvailable() && AdUtils.getBoolean(ads, AdConfig.showAds, true)
    }
    val showBanner: Boolean = adRepository.adDataSource.let { ads ->
        ads.isAvailable() && AdUtils.getBoolean(ads, AdConfig.BANNER, true)
    }

    /**
     * Stays IDLE until recovery starts; RecoveryStartCoroutine then moves it to INPROCESS and
     * afterwards to COMPLETED.
     */
    val statusState = MutableStateFlow(ScanStatus.IDLE)
    val status = statusState.asStateFlow()

    /**
     * Taken from the screen's saved arguments, with IMAGE used when the key is missing.
     */
    val scanType: FileType =
        savedStateHandle.get<FileType>("scan_type") ?: FileType.IMAGE

    val countState = MutableStateFlow(0)
    val count = countState.asStateFlow()

    val folderName: String = savedStateHandle.get<String>("FOLDER_NAME") ?: "All"

    /**
     * Every loaded day with its files, in load order. Filters read from it without removing days,
     * and applySelection writes selection changes back into it.
     */
    private val allItems = LinkedHashMap<TextItem, List<FileItem>>()
    /**
     * The filtered and sorted map currently on screen; recovery and select-all both work on this
     * map.
     */
    val groupedItems = LinkedHashMap<TextItem, List<FileItem>>()
    /**
     * Both ends start at the moment the view model is created, until the range setter replaces
     * them.
     */
    var customRange = DateRange(
        Calendar.getInstance().timeInMillis,
        Calendar.getInstance().timeInMillis
    )

    /**
     * How many files the last recovery copied; the result screen shows it.
     */
    var recoveredCount = 0

    /*
     * The names the list's helpers give the state above: the loader (RecoveryMediaGroupingCoroutine),
     * tap to select (RecoveryMediaSelectionCoroutine) and the filter and sort sheets' handlers
     * (RecoveryFilterClickHandler, RecoveryFilterRangeSetter).
     */
    internal val dataMap get() = allItems
    internal val groupMap get() = groupedItems
    internal val listState get() = itemsState
    internal val _selectedCount get() = countState
    internal val allSelected get() = allSelectedState
    internal val sortType get() = sortOrder
    internal val filterType get() = dateFilter
    internal val currentPath get() = folderName
    internal var range
        get() = customRange
        set(value) {
            customRange = value
        }

    /**
     * Returns the rebuilt list without publishing it to itemsState, so the caller decides when it
     * is shown.
     */
    internal fun buildList(filterUpdate: FilterType) = refreshItems(filterUpdate)

    /**
     * Shows the list under a new date filter.
     */
    fun applyFilter(filterUpdate: FilterType) {
        itemsState.value = refreshItems(filterUpdate)
    }

    /**
     * Shows the list in a new order: refreshItems sorts by sortOrder.
     */
    fun applySort(sort: SortType) {
        sortOrder = sort
        itemsState.value = refreshItems(dateFilter)
    }

    /**
     * Loads this screen's folder from the folders the scan found, its files grouped by day.
     */
    suspend fun loadRecommendAsync(groups: Map<String, FileGroup>) {
        RecoveryMediaGroupingCoroutine(groups, this).run()
    }

    /**
     * Selects or clears the row at a position: a day header with all its files, or one file.
     */
    suspend fun selectItem(position: Int) {
        RecoveryMediaSelectionCoroutine(this, position).run()
    }

    /**
     * Copies the selected files into the output folder; status tells how it goes.
     */
    fun recoverSelectedFiles() {
        viewModelScope.launch { RecoveryStartCoroutine(this@RecoveryMediaViewModel) }
    }

    /**
     * Whole days since the app was installed or last updated, for the "since last update" filter.
     */
    private fun daysSinceLastUpdate(): Int {
        val context = recoveredRepo.getContextHolder().getContext()
        val updated = context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
        // toDays truncates, so 36 hours since the update counts as 1 day.
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - updated).toInt()
    }

    fun refreshItems(filterUpdate: FilterType): ArrayList<BaseItem> {
        // The filter is stored first, so applySort can later rebuild the list with the same
        // filter.
        dateFilter = filterUpdate
        val filteredMap: LinkedHashMap<TextItem, List<FileItem>> = when (filterUpdate) {
            FilterType.ALL -> allItems
            FilterType.LAST_7_DAYS -> filterByDays(7 , allItems)
            // Going back 0 days keeps only keys on or after today's date key.
            FilterType.TODAY -> filterByDays(0 , allItems)
            FilterType.SINCE_LAST_UPDATE -> filterByDays(daysSinceLastUpdate(), allItems)
            FilterType.CUSTOMIZE -> {
                // Keeps days whose key falls inside the chosen range, in allItems' order.
                val dateRange = customRange.toDateRange()
                allItems.filterKeys { it.date in dateRange }.toMap(LinkedHashMap())
            }
        }

        // Date sorts merge every day into one "All Items" group ordered by file time. Size sorts
        // keep one group per day, ranked by the day's largest file.
        val map = when(sortOrder) {
            SortType.DATE_NEW_TO_OLD -> groupAllNewToOld(filteredMap)
            SortType.DATE_OLD_TO_NEW -> groupAllOldToNew(filteredMap)
            SortType.SIZE_LARGE_TO_SMALL -> {
                TreeMap<TextItem, List<FileItem>>(compareByDescending { group ->
                    GroupSize(filteredMap[group]?.maxOfOrNull { it.size ?: 0.0 } ?: 0.0, group.date)
                }).apply { putAll(filteredMap) }
            }
            SortType.SIZE_SMALL_TO_LARGE -> {
                TreeMap<TextItem, List<FileItem>>(compareBy { group ->
                    GroupSize(filteredMap[group]?.maxOfOrNull { it.size ?: 0.0 } ?: 0.0, group.date)
                }).apply { putAll(filteredMap) }
            }
        }

        val allSelect = ArrayList<BaseItem>()
        // Every sort replaces groupedItems with the sorted map. Date sorts drop headers, and
        // size sorts put each header before its files.
        groupedItems.clear()
        groupedItems.putAll(map)
        val flat: List<BaseItem> = if (sortOrder == SortType.DATE_NEW_TO_OLD || sortOrder == SortType.DATE_OLD_TO_NEW) {
            map.values.flatten()
        } else {
            map.flatMap { (header, items) -> listOf(header) + items }
        }
        allSelect.addAll(flat)

        // True when no row is unselected, which includes an empty list.
        allSelectedState.value = flat.firstOrNull { !it.isSelected } == null

        // Only files are counted; headers are left out even when selected.
        countState.value = flat.filterIsInstance<FileItem>().filter { it.selected }.size

        return allSelect
    }

    fun applySelection(checked: Boolean) {
        // Every header and file gets the same checked state, whatever it had before.
        val updated = groupedItems.entries.associate { (header, items) ->
            header.withSelection(checked) to items.map { it.withSelection(checked) }
        }
        // When checking, every file in groupedItems counts; for example, 3 days of 4 files each
        // give 12.
        val selectedCount = if (checked) updated.values.flatten().size else 0
        // The same list shape as refreshItems: files only for date sorts, and each header before
        // its files for size sorts.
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
                    this.addAll(listOf(header) + files)
                }
            }
        }
        countState.value = selectedCount
        itemsState.value = newList
        // The select-all mark follows: on once everything is selected, off once it is cleared.
        allSelectedState.value = checked || newList.isEmpty()
        groupedItems.clear()
        groupedItems.putAll(updated)
        // Selection is copied back into allItems so a later refreshItems keeps it. Each shown
        // header is matched to a stored day by its date, and only files whose id appears in the
        // shown group change.
        updated.forEach { (selectedHeader, selectedFiles) ->
            allItems.keys.find { it.date == selectedHeader.date }?.let { originalHeader ->
                val newHeader = originalHeader.withSelection(checked)
                val updatedFiles = (allItems[originalHeader] ?: emptyList()).map { file ->
                    if (selectedFiles.any { it.id == file.id }) file.withSelection(checked) else file
                }

                // The old header is removed before the new one is put, so the day keeps a single
                // entry; the day now comes last in allItems' iteration order.
                allItems.remove(originalHeader)
                allItems[newHeader] = updatedFiles
            }
        }

    }

    companion object {

        /**
         * The cutoff is the date key, from FileTypeUtils, of the moment the given number of days
         * before now. Days whose key is below the cutoff are dropped, and the order of the rest is
         * kept.
         */
        fun filterByDays(days: Int, allItems: Map<TextItem, List<FileItem>>): LinkedHashMap<TextItem, List<FileItem>> {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_YEAR, -days)
            val cutoffDate = with(FileTypeUtils) { cal.timeInMillis.toDateKey() }
            return allItems.filterKeys {
                it.date >= cutoffDate
            }.toMap(LinkedHashMap())
        }

        /**
         * Flattens all days into one list under a single "All Items" header whose size and date
         * are -1. The newest lastModified comes first, equal times fall back to lowercase name
         * from Z to A, and files with no name come after named ones.
         */
        fun groupAllNewToOld(allItems: LinkedHashMap<TextItem, List<FileItem>>): Map<TextItem, List<FileItem>> {
            val timeStamp = TextItem(
                title = "All Items",
                size = -1L,
                date = -1L
            )
            val sortedFiles = allItems.values.flatten()
                .sortedWith(compareByDescending<FileItem> { it.lastModified }
                    .thenByDescending { it.name?.lowercase() })
            return mapOf(timeStamp to sortedFiles)
        }

        /**
         * The same merge as groupAllNewToOld, but oldest first, with ties by lowercase name from A
         * to Z and a missing name before any named one.
         */
        fun groupAllOldToNew(allItems: LinkedHashMap<TextItem, List<FileItem>>): Map<TextItem, List<FileItem>> {
            val timeStamp = TextItem(
                title = "All Items",
                size = -1L,
                date = -1L
            )
            val sortedFiles = allItems.values.flatten()
                .sortedWith(compareBy<FileItem> { it.lastModified }
                    .thenBy { it.name?.lowercase() })
            return mapOf(timeStamp to sortedFiles)
        }
    }
}
