/*
 * Holds one onboarding page as two int values, presumably resource ids, plus a string, and makes
 * it Parcelable so pages can be passed between Android components.
 */
package norririx.vn.melbenex.model

import android.os.Parcel
import android.os.Parcelable

data class OnBoardingModel(
    val imgSrc: Int, val contentSrc: Int,
    val value: String
) : Parcelable {
    /**
     * Reads the two ints and then the string, the same order writeToParcel uses; a null string
     * throws at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(imgSrc)
        writeInt(contentSrc)
        writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OnBoardingModel> {
        override fun createFromParcel(parcel: Parcel): OnBoardingModel {
            return OnBoardingModel(parcel)
        }

        override fun newArray(size: Int): Array<OnBoardingModel?> {
            return arrayOfNulls(size)
        }
    }


}
