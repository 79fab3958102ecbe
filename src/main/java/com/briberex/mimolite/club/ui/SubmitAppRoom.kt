/*
 * Hands the form values to viewModel.createDApp along with the intent's "custom_app_info" DApp,
 * which may be null, and selectedLogoPath.
 */
package com.briberex.mimolite.club.ui

import com.briberex.mimolite.common.entity.DApp

import unnamed.IntentExtras

/**
 * 提交 DApp 信息
 */
internal suspend fun CreateAppRoomActivity.submitAppRoom(
    dappDesc: String,
    dappName: String,
    dappUrl: String,
    fullScreen: Boolean
) {
    viewModel.createDApp(
        IntentExtras.getParcelableExtraCompat(intent, "custom_app_info", DApp::class.java), dappDesc, selectedLogoPath, dappName, dappUrl, fullScreen
    )
}
