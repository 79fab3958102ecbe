/*
 * Looks up the discover component service through ARouter and asks it to launch the hot club for
 * the tag's id. The view's context is used, and the call suspends until the service returns.
 */
package com.briberex.mimolite.club.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.club.model.UIClubTag
import com.briberex.mimolite.common.component.service.DiscoverComponentService

suspend fun launchHotClub(data: UIClubTag, view: View) {
    val id = data.clubTag.id
    ARouter.getInstance().navigation(DiscoverComponentService::class.java)
        .suspendLaunchHotClub(view.context, id)
}
