/*
 * Keeps a scan's progress as a ScanningUiState flow and the found files as a map of groups keyed
 * by folder name plus "All". The runners call setPreparing first, which clears both flows, then
 * setScanning, then setDone or setError. recordItem files one item into two groups each time it is
 * called.
 */
package app.scan

import premium.AdRepository
import norririx.vn.melbenex.data.model.MediaModel as FileItem
import app.groups.FileGroup
import app.prefs.AdConfig
import repository.StoreRepository
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ScanViewModel(
    savedStateHandle: SavedStateHandle,
    val recoveryRepository: StoreRepository,
    val adRepository: AdRepository
) : ViewModel() {
    /**
     * Starts IDLE with zero counts, empty text and no error, which is the same value setPreparing
     * restores.
     */
    val _uiState = MutableStateFlow(ScanningUiState(0, 0, 0, 0, "", ScanState.IDLE, null))
    val uiState: MutableStateFlow<ScanningUiState> = _uiState
    val _groupedItems = MutableStateFlow(mutableMapOf<String, FileGroup>())
    val groups = _groupedItems.asStateFlow()

    fun recordItem(file: FileItem) {
        val type = file.type
        // The groups go into a new map, which is then set, so that the flow emits them.
        val updated = _groupedItems.value.toMutableMap()
        updated["All"] =
            updated.getOrPut("All") { FileGroup("All", 0, listOf(), type) }
                .let {
                    val count = it.count ?: 0
                    val items = it.items ?: listOf()
                    // The group's count grows by one and the file goes to the front, so items run
                    // newest first. A group keeps its type unless that type is null, in which case
                    // it takes this file's type.
                    FileGroup(it.name, count + 1, listOf(file) + items, it.type ?: type)
                }
        // The folder is the last segment of the parent path, so "/sdcard/DCIM/a.jpg" gives "DCIM".
        // A null path, or a path with no parent, gives "Unknown".
        val dirPath = file.path?.let { File(it).parent } ?: "Unknown"
        val folder: String = dirPath.substringAfterLast("/")
        updated[folder] =
            updated.getOrPut(folder) { FileGroup(folder, 0, listOf(), type) }.let {
                val count = it.count ?: 0
                val items = it.items ?: listOf()
                FileGroup(it.name, count + 1, listOf(file) + items, it.type ?: type)
            }
        _groupedItems.value = updated
    }

    fun setError(message: String?) {
        _uiState.update { it.copy(scanState = ScanState.ERROR, error = message) }
    }
    fun setDone() {
        _uiState.update { it.copy(scanState = ScanState.DONE) }
    }
    fun setScanning() {
        _uiState.update { it.copy(scanState = ScanState.SCANNING) }
    }
    fun setPreparing() {
        // Each scan starts from empty results: the files and counts of an earlier scan are dropped.
        _groupedItems.value = mutableMapOf()
        _uiState.value = ScanningUiState(0, 0, 0, 0, "", ScanState.IDLE, null)
        _uiState.update {
            it.copy(scanState = ScanState.PREPARING)
        }
    }
}
