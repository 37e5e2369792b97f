/*
 * Describes one media file with its location, size, dates, selection, sample flag and scan type,
 * and writes it into a Parcel. Each nullable non-string field is preceded by an int marker, 1
 * followed by the value or 0 alone. The reading side must therefore check that marker before
 * reading each of those values, in exactly this field order.
 */
package norririx.vn.melbenex.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.model.FileType
import unnamed.MediaDataType
import unnamed.ParcelCreator
import unnamed.Selectable

data class MediaModel(
    val uri: Uri? = null,
    val name: String? = null,
    val path: String? = null,
    val size: Double? = null,
    val createdDateIgnoreTime: Long,
    val createdDate: Long,
    override val isSelected: Boolean = false,
    val mediaDataType: MediaDataType? = null,
    val isSample: Boolean = false,
    // The scan type the file was found or recovered under; null for a file opened from another app.
    val type: FileType? = null
) : Parcelable, Selectable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeParcelable(uri, flags)
            writeString(name)
            writeString(path)
            // A null size writes only 0, while a size of 2.5 writes the pair 1, 2.5.
            if (size == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(size)
            }
            writeLong(createdDateIgnoreTime)
            writeLong(createdDate)
            // Booleans here and for isSample are written as ints, 1 for true and 0 for false.
            writeInt(if (isSelected) 1 else 0)
            if (mediaDataType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Enums are written by constant name, so the reader must map the name back to the
                // same constant.
                writeString(mediaDataType.name)
            }
            writeInt(if (isSample) 1 else 0)
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(type.name)
            }
        }
    }

    companion object {
        // Shared creator; the number selects which model it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<MediaModel> = ParcelCreator(18)
    }
}
