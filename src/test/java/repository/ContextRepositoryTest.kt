/*
 * Checks that the repository lists recovered files from each type's restore folder, with name,
 * type and size taken from the file on disk. The test writes files into BaseStorage's image and
 * video restore paths with set modification times. It reads the lists through the repository taken
 * from the Koin container.
 */
package repository

import app.model.FileType
import app.restore.storage.BaseStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ContextRepositoryTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    // The album lists what the recovery copied: each type from its own output folder, newest first.
    @Test
    fun recoveredFilesAreListedFromTheOutputFolderOfTheirType() {
        // Registers an external storage directory with Robolectric before the restore paths are
        // used.
        ShadowEnvironment.addExternalDir("sdcard")
        RuntimeEnvironment.getApplication()
        // Creates the parent folders, writes 2048 zero bytes and sets the modification time. apply
        // returns the File.
        fun copy(folder: String, name: String, modified: Long) = File(folder, name).apply {
            parentFile!!.mkdirs()
            writeBytes(ByteArray(2048))
            setLastModified(modified)
        }
        copy(BaseStorage.getRestoreImagePath(), "old.jpg", 1_000_000L)
        // new.jpg has a time of 2,000,000 ms and old.jpg 1,000,000 ms, so a newest-first list puts
        // new.jpg first.
        copy(BaseStorage.getRestoreImagePath(), "new.jpg", 2_000_000L)
        copy(BaseStorage.getRestoreVideoPath(), "clip.mp4", 3_000_000L)

        val repository = GlobalContext.get().get<ContextRepository>()

        val images = repository.getRecoveredImages()
        assertEquals(listOf("new.jpg", "old.jpg"), images.map { it.name })
        assertEquals(listOf(FileType.IMAGE, FileType.IMAGE), images.map { it.type })
        // Size is a Double equal to the byte length written, 2048.
        assertEquals(2048.0, images[0].size)
        assertEquals(listOf("clip.mp4"), repository.getRecoveredVideos().map { it.name })
        // Nothing was written to the other-files path, so its list is empty.
        assertEquals(emptyList<String>(), repository.getRecoveredOtherFiles().map { it.name })
    }
}
