/*
 * Carries a deserialized config for a waiting step: switches for the step and its ads, a delay, a
 * type name and two ad unit strings. Being Parcelable lets it move between Android components.
 */
package norririx.vn.melbenex.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LanguageWaitingDataConfig(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("enable_ads") val enableAds: Boolean,
    @SerializedName("delay_time") val delayTime: Long,
    @SerializedName("type") val type: String,
    @SerializedName("ad_unit_first") val adUnitHf: String,
    @SerializedName("ad_unit_second") val adUnitNormal: String
) : Parcelable {
    /**
     * The read order must mirror writeToParcel exactly: two booleans as ints, then the Long, then
     * three strings. Reordering either side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        with(parcel) { readInt() != 0 },
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes each boolean as 1 or 0, and the constructor reads it back with a non-zero check.
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeInt(if (enableAds) 1 else 0)
        parcel.writeLong(delayTime)
        parcel.writeString(type)
        parcel.writeString(adUnitHf)
        parcel.writeString(adUnitNormal)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LanguageWaitingDataConfig> {
        override fun createFromParcel(parcel: Parcel): LanguageWaitingDataConfig {
            return LanguageWaitingDataConfig(parcel)
        }

        override fun newArray(size: Int): Array<LanguageWaitingDataConfig?> {
            return arrayOfNulls(size)
        }
    }

}
