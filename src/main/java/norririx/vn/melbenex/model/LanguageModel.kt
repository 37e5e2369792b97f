/*
 * Describes one selectable language with two display names, an ISO code, an int flag value and two
 * mutable booleans, and makes it Parcelable so it can be passed between Android components.
 */
package norririx.vn.melbenex.model

import android.os.Parcel
import android.os.Parcelable

data class LanguageModel(
    val localeName: String,
    val internationalName: String,
    val iso: String,
    val flag: Int,
    var isCheck: Boolean,
    var isShowTutorial: Boolean
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. Each boolean comes back from
     * an int, where any non-zero value means true, and a null string throws at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        with(parcel) { readInt() != 0 },
        with(parcel) { readInt() != 0 })

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(localeName)
        writeString(internationalName)
        writeString(iso)
        writeInt(flag)
        writeInt(if (isCheck) 1 else 0)
        writeInt(if (isShowTutorial) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LanguageModel> {
        override fun createFromParcel(parcel: Parcel): LanguageModel {
            return LanguageModel(parcel)
        }

        override fun newArray(size: Int): Array<LanguageModel?> {
            return arrayOfNulls(size)
        }
    }
}
