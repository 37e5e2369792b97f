/*
 * Carries one date entry with a selection flag and writes it into a Parcel field by field. The
 * shared creator must read back the same order: two longs, a nullable string, then an int flag.
 */
package norririx.vn.melbenex.data.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator
import unnamed.Selectable

data class DateModel(
    val createdDateIgnoreTime: Long,
    val createdDate: Long,
    val name: String?,
    override val isSelected: Boolean
) : Parcelable, Selectable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(createdDateIgnoreTime)
            writeLong(createdDate)
            writeString(name)
            // The Boolean is written as an int, 1 for true and 0 for false.
            writeInt(if (isSelected) 1 else 0)
        }
    }

    companion object {
        // Shared creator; the number selects which model it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<DateModel> = ParcelCreator(8)

        /**
         * Builds a copy in which only isSelected changes; the other three fields are passed
         * through unchanged.
         */
        @JvmStatic
        fun DateModel.withSelected(isSelected: Boolean): DateModel =
            DateModel(createdDateIgnoreTime, createdDate, name, isSelected)
    }
}
