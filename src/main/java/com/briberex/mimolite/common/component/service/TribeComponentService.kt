/*
 * Provider contract for the tribe module. It creates the tribe fragment, derives an access value
 * from a TribeInfo, starts tribe, dApp and notice-edit screens, and builds chat and room-setting
 * intents. It also shows DND and auth dialogs. Three methods suspend and need a coroutine. Dialog
 * results come back through a callback or a PayAuthCallbackBase listener.
 */
package com.briberex.mimolite.common.component.service

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.briberex.mimolite.club.model.DAppChannelInfo
import com.briberex.mimolite.common.entity.ConversationInfo
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.entity.DndUiLevel
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import unnamed.PayAuthCallbackBase

interface TribeComponentService : IProvider {

    /**
     * 部落的fragment
     */
    fun createTribeFragment(): Fragment

    /**
     * 可通过tribeInfo的字段 auth\checkState\checkPolicy to access, 限制跳转路径,且更新tribeInfo的access字段
     */
    fun tribeInfoToAccess(tribeInfo: TribeInfo) : Int

    /**
     * 启动部落资料页
     */
    fun launchTribeInfo(context: Context, tribeId: String?, sourceType: String?)

    /**
     * 启动 dApp 浏览页
     */
    fun launchDAppBrowser(activity: FragmentActivity, dApp: DApp, tribeId: String? = "", channelInfo: DAppChannelInfo? = null)

    /**
     * 启动 dApp 可聊天页
     */
    suspend fun launchDAppCanChat(activity: FragmentActivity, tribeId: String, dAppId: String)

    fun clearTribeCache()
    fun getColorByColorId(colorId: String): Int
    fun checkIsTribeMasterByCache(tribeId: String): Boolean
    /**
     * The room-setting intent may be null. The chat launcher after it suspends and returns a
     * second result through outCanExpand, an array the caller supplies and reads after the call.
     */
    fun getTribeRoomSettingLaunchIntent(conversationId: String, tribeInfo: ConversationInfo.Tribe): Intent?
    suspend fun getTribeChatLaunchIntent(conversationId: String, tribeId: String?, outCanExpand: Array<Boolean>): Array<Intent>
    suspend fun suspendGetTribeName(tribeId: String): String
    /**
     * The chosen DndUiLevel arrives through the callback rather than as a return value.
     */
    fun showSetConversationDndDialog(childFragmentManager: FragmentManager, isGroup: Boolean, cid: String, callback: (DndUiLevel)->Unit)
    fun showAuthDialog(activity: FragmentActivity, tribeId: String, listener: PayAuthCallbackBase)
    fun dAppBrowserWindowDismiss()
    fun getTribeNoticeEditLaunchIntent(context: Context, tribeId: String, isFirstSetting: Boolean, requestCode: Int, conversationInfo: ConversationInfo?)
}
