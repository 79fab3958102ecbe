package com.wellarix.mimolite.mine.settings.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 设置页面的入参
 */
@Parcelize
class BaseSettingsInputPageArgs(
    val first: String? = null,
    val second: String? = null,

) : Parcelable
