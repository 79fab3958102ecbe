/*
 * Exposes the tribe module to other modules as a service registered with ARouter. Each method
 * forwards to a tribe screen, manager, cache or repository, and null ids are mostly replaced by
 * empty strings first. Launch methods start activities or build their intents. Data methods return
 * names, chat intents, colors and access levels, with empty values when nothing is found. Dialog
 * methods show the no-disturb and payment authorization dialogs on a given fragment manager. The
 * class keeps no state of its own; cache lookups go through the application context from
 * AppContextHolder.
 */
package com.briberex.mimolite.club.component.service

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.club.manager.TribeChatInfoProvideManager
import com.briberex.mimolite.club.manager.TribeDetailManager
import com.briberex.mimolite.club.model.DAppChannelInfo
import com.briberex.mimolite.club.repository.TribeManagerRepository
import com.briberex.mimolite.club.ui.TribeFragment
import com.briberex.mimolite.club.ui.TribeInfoActivity
import com.briberex.mimolite.club.ui.roomsetting.TribeNoticeEditActivity
import com.briberex.mimolite.club.ui.roomsetting.TribeNoticeEditPageEntity
import com.briberex.mimolite.club.ui.roomsetting.TribeRoomSettingActivity
import com.briberex.mimolite.club.ui.roomsetting.TribeRoomSettingPageArgs
import com.briberex.mimolite.club.ui.webview.DAppBrowserActivity
import com.briberex.mimolite.club.ui.webview.WebViewFloatManager
import com.briberex.mimolite.club.widget.TribeNoDisturbDialog
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.entity.ConversationInfo
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.entity.DndUiLevel
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.util.GsonUtils
import com.briberex.mimolite.lib.react.dialog.PayAuthDialogFragment
import com.briberex.mimolite.lib.react.model.PayAuth
import unnamed.AppContextHolder
import unnamed.AuthDialogListener
import unnamed.PayAuthCallbackBase
import unnamed.TribeAccessHelper
import unnamed.TribeCache
import unnamed.TribeLogger
import java.lang.ref.WeakReference

/**
 * Other modules use this path to obtain this implementation through ARouter.
 */
@Route(path = "/tribe/TribeComponentService", name = "部落组件服务")
internal class TribeComponentServiceImpl : TribeComponentService {

    internal companion object {
        internal const val Extra_Result = "Input"
        private const val TAG = "TribeComponentServiceImpl"
    }

    /**
     * Only writes a log line; no other setup is done here.
     */
    override fun init(context: Context?) {
        TribeLogger.i(TAG, "init")
    }

    //----------------------------------------------Launch----------------------------------------------

    override fun launchTribeInfo(context: Context, tribeId: String?, shareCode: String?) {
        // A null tribe id or share code becomes an empty string before the activity is started.
        TribeInfoActivity.start(context, tribeId ?: "", shareCode ?: "")
    }

    override suspend fun launchDAppCanChat(activity: FragmentActivity, tribeId: String, dAppId: String) {
        // The activity is held through a WeakReference, so the manager does not keep it from being
        // garbage collected.
        TribeDetailManager.launchDAppWithID(WeakReference(activity), tribeId, dAppId)
    }

    override fun launchDAppBrowser(activity: FragmentActivity, app: DApp, tribeId: String?, channelInfo: DAppChannelInfo?) {
        DAppBrowserActivity.launch(activity, app, tribeId ?: "", channelInfo)
    }

    override fun dAppBrowserWindowDismiss() {
        WebViewFloatManager.instance.dismissWindow()
    }

    //----------------------------------------------Data----------------------------------------------

    override suspend fun suspendGetTribeName(tribeId: String): String {
        // Returns an empty string when the manager finds no name.
        return TribeChatInfoProvideManager.suspendGetTribeName(tribeId) ?: ""
    }

    override suspend fun getTribeChatLaunchIntent(conversationId: String, tribeId: String?, outCanExpand: Array<Boolean>): Array<Intent> {
        // Returns an empty array when the manager yields null. outCanExpand is passed straight
        // through to the manager.
        return TribeChatInfoProvideManager.suspendGetChatLaunchIntent(conversationId, tribeId ?: "", outCanExpand) ?: emptyArray()
    }

    override fun clearTribeCache() {
        // The application context is used so the cache instance is not tied to any screen's
        // lifetime.
        val appContext: Context = AppContextHolder.appContext
        TribeCache.getInstance(appContext).evictAll()
    }

    override fun checkIsTribeMasterByCache(tribeId: String): Boolean {
        val appContext: Context = AppContextHolder.appContext
        val cache: TribeCache = TribeCache.getInstance(appContext)
        // Reads only the cache. A tribe with no cached info counts as not master.
        return cache.getCachedTribeInfo(tribeId)?.isMaster() ?: false
    }

    override fun createTribeFragment(): Fragment {
        return TribeFragment.newInstance()
    }

    override fun getColorByColorId(colorId: String): Int {
        return TribeManagerRepository.getInstance().getColorById(colorId)
    }

    override fun tribeInfoToAccess(tribeInfo: TribeInfo): Int {
        return TribeAccessHelper.toAccess(tribeInfo)
    }

    //----------------------------------------------Launch TribeRoomSettingActivity----------------------------------------------

    override fun getTribeRoomSettingLaunchIntent(conversationId: String, tribeInfo: ConversationInfo.Tribe): Intent {
        // Bundles the conversation id and tribe into page args, from which the activity's launcher
        // builds the intent.
        val args = TribeRoomSettingPageArgs(
            conversationId,
            tribeInfo
        )
        return TribeRoomSettingActivity.Launcher.intentOf(args)
    }

    //----------------------------------------------Launch TribeNoticeEditActivity----------------------------------------------

    override fun getTribeNoticeEditLaunchIntent(context: Context, notice: String, isMaster: Boolean, tribeAccessLevel: Int, tribeInfo: ConversationInfo?) {
        // Returns early when tribeInfo is null. Otherwise the notice editor is started directly,
        // with the access level passed separately from the page entity.
        tribeInfo ?: return
        val args = TribeNoticeEditPageEntity(
            notice,
            isMaster,
            tribeInfo
        )
        TribeNoticeEditActivity.start(context, tribeAccessLevel, args)
    }

    //----------------------------------------------Tribe FragmentManager----------------------------------------------

    override fun showSetConversationDndDialog(fm: FragmentManager, isMuted: Boolean, conversationId: String, callback: ((level: DndUiLevel) -> Unit)) {
        // Shows the dialog under a fixed tag. The callback is handed to the dialog, which reports
        // a DndUiLevel through it.
        TribeNoDisturbDialog.newInstance(isMuted, conversationId, callback).show(fm, "TribeNoDisturbDialog")
    }

    //----------------------------------------------TribePayAuthDialog----------------------------------------------

    override fun showAuthDialog(context: FragmentActivity, json: String, callback: PayAuthCallbackBase) {
        // The non-null assertion throws when GsonUtils returns null for the given JSON.
        val authData = GsonUtils.fromJson<PayAuth>(json, PayAuth::class.java)!!
        val builder = PayAuthDialogFragment.create(
            context,
            authData,
            TribePayAuthCallback()
        )
        // The dialog is shown on the activity's support fragment manager.
        builder.show(context.supportFragmentManager)
    }

    /**
     * A subclass of PayAuthCallbackBase that adds no members, so it keeps the base behaviour.
     */
    internal class TribePayAuthCallback() : PayAuthCallbackBase() {

    }
}
