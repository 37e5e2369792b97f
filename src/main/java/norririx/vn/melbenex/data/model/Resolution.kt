/*
 * Holds a width and height pair with value equality, a "WxH" text form, and Parcel writing of the
 * two ints in order.
 */
package norririx.vn.melbenex.data.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.SettingModelCreator

class Resolution(val width: Int, val height: Int) : Parcelable {

    override fun toString(): String {
        // For example, width 1920 and height 1080 prints as 1920x1080.
        return "${width}x${height}"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both dimensions are compared in order, so 1920x1080 and 1080x1920 are not equal. hashCode
     * uses the same two fields, which keeps the two methods consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is Resolution && this.width == other.width && this.height == other.height
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Qualified with this@Resolution so the values read come from this object inside the
            // Parcel receiver scope.
            writeInt(this@Resolution.width)
            writeInt(this@Resolution.height)
        }
    }

    companion object {
        // Shared creator; the number selects which model it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<Resolution> = SettingModelCreator(11)
    }

}
