/*
 * Extension helpers that turn a possibly null UserCustomInfoExt into display values and refresh
 * its point level. A null receiver yields a null role name, the gray fallback color and level 0. A
 * tribe master gets the given string resource and a fixed color. Other users get their own
 * roleName and a color looked up through TribeComponentService.
 */
package com.briberex.mimolite.sdk.im.entity.sdk

import android.app.Application
import android.graphics.Color
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.manager.PointManager
import social.cyberflow.zapry.R
import unnamed.AppContextHolder

fun UserCustomInfoExt?.displayRoleName(@StringRes tribeMasterStringResourceId: Int): String? {
    return this?.run {
        if (isTribeMaster) {
            getContext().getString(tribeMasterStringResourceId)
        } else {
            roleName
        }
    }
}
private fun getContext(): Application = AppContextHolder.getApp()
val UserCustomInfoExt?.displayColor: Int
    get() = (this?.run {
        if (isTribeMaster) {
            Color.parseColor("#F1AE00")
        } else {
            // A null colorId yields null here, so the gray fallback applies.
            colorId?.let { colorId ->
                ARouter.getInstance()
                    .navigation(TribeComponentService::class.java)
                    .getColorByColorId(colorId)
            }
        }
    } ?: ContextCompat.getColor(getContext(), R.color.gray_9th))
/**
 * A missing or non-numeric pointLevel gives 0, e.g. "12" gives 12 and "abc" gives 0.
 */
val UserCustomInfoExt?.displayLevel: Int
    get() = this?.pointLevel?.let {
        it.toIntOrNull()
    } ?: 0
/**
 * Only a positive level from PointManager is written, as a copy or as a new object when the
 * receiver is null; a level of 0 returns the receiver unchanged.
 */
fun UserCustomInfoExt?.refreshPointLevel(): UserCustomInfoExt? {
    val level = (PointManager.instance.userLevelLive.value ?: 0).toInt()
    var ext: UserCustomInfoExt? = null
    if (level > 0) {
        ext = this?.copy(pointLevel = "$level") ?: UserCustomInfoExt(pointLevel = "$level")
    }
    return ext ?: this
}
