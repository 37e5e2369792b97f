/*
 * Parcelable row of the settings list: icon and name resources, an optional subtitle, and a tag
 * identifying the entry.
 */
package app.setting

import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingModel(
    @DrawableRes val iconRes: Int,
    @StringRes val nameRes: Int,
    val subTitle: String?,
    val tag: SettingTag
): Parcelable
