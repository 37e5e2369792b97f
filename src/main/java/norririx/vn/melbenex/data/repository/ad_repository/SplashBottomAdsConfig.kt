/*
 * Holds splash-screen ad settings mapped from JSON keys, derives a splash type from the text type
 * field, and writes all five fields into a Parcel. @Keep prevents code shrinking from removing or
 * renaming the class and its members.
 */
package norririx.vn.melbenex.data.repository.ad_repository

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.JsonKey
import unnamed.SettingModelCreator
import unnamed.SplashType

@Keep
data class SplashBottomAdsConfig(
    @JsonKey("enable") val isConfigEnable: Boolean,
    @JsonKey("type") val type: String,
    @JsonKey("timeout") val timeoutInMilliSecond: Long,
    @JsonKey("delay_time") val delayTimeInMilliSecond: Long,
    @JsonKey("inter_splash_flow_new") val isNewInterSplashFlow: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Computed on every read. Only the exact, case-sensitive strings "native_splash" and
     * "native_splash_no_media" pick the two native types; any other value, such as "banner", falls
     * back to BANNER_SPLASH.
     */
    val splashType: SplashType
        get() = when (type) {
            "native_splash" -> SplashType.NATIVE_MEDIA
            "native_splash_no_media" -> SplashType.NATIVE_NON_MEDIA
            else -> SplashType.BANNER_SPLASH
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(if (isConfigEnable) 1 else 0)
            // Only the raw type string is parcelled, and splashType is recomputed from it after
            // reading.
            writeString(type)
            writeLong(timeoutInMilliSecond)
            writeLong(delayTimeInMilliSecond)
            writeInt(if (isNewInterSplashFlow) 1 else 0)
        }
    }

    companion object {
        // Shared creator; the number selects which model it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<SplashBottomAdsConfig> = SettingModelCreator(26)
    }
}
