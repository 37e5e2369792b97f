/*
 * Describes one settings row, with an icon and a name resource id, an optional subtitle and a
 * SettingTag, and writes it to and reads it from a Parcel by hand.
 */
package norririx.vn.melbenex.presentation.screen.setting

import android.os.Parcel
import android.os.Parcelable
import app.setting.SettingTag

data class SettingModel(
    val iconRes: Int,
    val nameRes: Int,
    val subTitle: String?,
    val tag: SettingTag
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes. The tag is stored by its enum name, so a
     * null or unknown name throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        SettingTag.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(iconRes)
        dest.writeInt(nameRes)
        dest.writeString(subTitle)
        dest.writeString(tag.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingModel> {
        override fun createFromParcel(parcel: Parcel): SettingModel {
            return SettingModel(parcel)
        }

        override fun newArray(size: Int): Array<SettingModel?> {
            return arrayOfNulls(size)
        }
    }
}
