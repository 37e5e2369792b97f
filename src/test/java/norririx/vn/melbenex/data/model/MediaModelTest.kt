/*
 * Writes a MediaModel to a Parcel and reads it back through MediaModel.CREATOR, once with every
 * field set and once with its three nullable fields null. Both times the result must equal the
 * original.
 */
package norririx.vn.melbenex.data.model

import android.net.Uri
import android.os.Parcel
import app.model.FileType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import unnamed.MediaDataType

@RunWith(RobolectricTestRunner::class)
class MediaModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    // The shared creator must read the fields back in the order writeToParcel wrote them.
    @Test
    fun mediaModelComesBackFromAParcelUnchanged() {
        val media = MediaModel(
            Uri.parse("file:///sdcard/DCIM/a.jpg"), "a.jpg", "/sdcard/DCIM/a.jpg", 4096.0,
            20240131L, 1_706_700_000_000L, true, MediaDataType.IMAGE, false, FileType.VIDEO
        )
        val parcel = Parcel.obtain()
        media.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(media, MediaModel.CREATOR.createFromParcel(parcel))

        // size, mediaDataType and type are null here, so the write and the read must agree on how
        // a missing value is marked.
        val noSize = media.copy(size = null, mediaDataType = null, type = null)
        // Rewinding before the second write makes it overwrite the first from the start instead of
        // appending after it.
        parcel.setDataPosition(0)
        noSize.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(noSize, MediaModel.CREATOR.createFromParcel(parcel))
        // Returns the parcel to the platform's pool.
        parcel.recycle()
    }
}
