/*
 * Turns parcels back into list rows. The kind fixed at construction picks the model, and any kind
 * except 8 gives a MediaModel, so a creator built with a mismatched T fails only when the result
 * is used.
 */
package unnamed

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.model.FileType
import norririx.vn.melbenex.data.model.DateModel
import norririx.vn.melbenex.data.model.MediaModel

/**
 * The creator shared by the list models; kind 8 reads a DateModel, kind 18 a MediaModel, each in
 * the order its writeToParcel writes.
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    /**
     * Each nullable MediaModel field (size, mediaDataType, type) follows an int flag where 0 means
     * null. Enums travel as their names, so valueOf throws on a name it does not know.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        8 -> DateModel(
            source.readLong(),
            source.readLong(),
            source.readString(),
            source.readInt() != 0
        )
        else -> MediaModel(
            uri = source.readParcelable(Uri::class.java.classLoader),
            name = source.readString(),
            path = source.readString(),
            size = if (source.readInt() == 0) null else source.readDouble(),
            createdDateIgnoreTime = source.readLong(),
            createdDate = source.readLong(),
            isSelected = source.readInt() != 0,
            mediaDataType = if (source.readInt() == 0) null else MediaDataType.valueOf(source.readString()!!),
            isSample = source.readInt() != 0,
            type = if (source.readInt() == 0) null else FileType.valueOf(source.readString()!!)
        )
    } as T

    /**
     * Arrays follow the same kind split.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        8 -> arrayOfNulls<DateModel>(size)
        else -> arrayOfNulls<MediaModel>(size)
    } as Array<T?>
}
