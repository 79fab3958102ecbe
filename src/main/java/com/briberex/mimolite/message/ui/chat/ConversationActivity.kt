/*
 * Hosts one chat screen: it reads ConversationPageArgs from its intent and shows them in a single
 * ConversationFragment found by a fixed tag. It finishes at once if the args are missing or have
 * an empty conversation id. The companion builds the launch intents, and each one passes through
 * createIntent, which records the group type in GroupTypeManager before attaching the args.
 * createWindowIntent reads the args back from index 1 of the array that createBackStackIntents
 * returns. The static touchListeners list is cancelled on every touch-down and cleared when any
 * instance is destroyed.
 */
package com.briberex.mimolite.message.ui.chat

import com.briberex.mimolite.message.manager.GroupTypeManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.message.databinding.ActivityConversationBinding
import com.briberex.mimolite.message.manager.MediaUploadManager
import com.briberex.mimolite.message.ui.chat.widget.MsgLongClickWndHelper
import com.briberex.mimolite.message.ui.floatingbubble.activity.ChatWindowActivity
import com.briberex.mimolite.message.ui.home.HomeActivity
import social.cyberflow.zapry.R
import unnamed.ConfirmCancelCallback
import unnamed.ConversationHost
import unnamed.Logger2
import unnamed.StatisticsHelper
import unnamed.SystemUiUtils
import unnamed.WindowInsetsUtils
import unnamed.getParcelableExtraCompat
import unnamed.catching

/**
 * 用于聊天的抽象页面，用于打开单聊、需要房间、圈子等聊天
 *
 * Android 任务栈说明：
 *
 * 1. 浮窗的任务栈创建请使用[createBackStackIntents]
 * 2. 生成浮窗页面，请使用[createWindowIntent]
 * 3. 默认打开页面，请使用[createNormalIntent]
 *
 */
open class ConversationActivity :BaseActivity(), ConversationHost {

    /**
     * Each access reads the extra again, and the !! throws if it is absent. onCreate checks for it
     * and finishes before the rest of the screen is set up.
     */
    val args: ConversationPageArgs
        get() {
            return intent.getParcelableExtraCompat(EXTRA_CONVERSATION_ACTIVITY_ARGS, ConversationPageArgs::class.java)!!
        }

    final override fun getConversationId(): String {
        return args.conversationId
    }

    final override fun isDifferentConversation(messageConversationId: String): Boolean {
        return messageConversationId != getConversationId()
    }

    /**
     * Every registered callback is cancelled before the touch-down reaches any view. Callbacks
     * stay in the list afterwards.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            for (l in touchListeners) {
                l.onCancel()
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Back is handled in priority order. First, the panel switch helper may consume it. If not,
     * multi-select mode is always switched off, and back is consumed only if that mode was on. For
     * example, with no panel open and multi-select on, the helper returns false and viewMode is
     * true, so the mode is cleared and the activity stays open.
     */
    final override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag(TAG_CONVERSATION_FRAGMENT)
        if (fragment == null) {
            super.onBackPressed()
        } else {
            val fragment = (fragment as ConversationFragment)
            val helperBackHandled = fragment.panelHelper.switchHelper.onBackPressed()
            // 如果处于编辑状态，则优先退出编辑
            val multiSelectBackHandled = if (helperBackHandled) {
                false
            } else {
                val isMultiSelected = fragment.multiSelectViewModel.viewMode.value
                fragment.multiSelectViewModel.setViewMode(false)
                isMultiSelected
            }

            val shouldIntercept = helperBackHandled || multiSelectBackHandled
            if (shouldIntercept) {
                return
            }

            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var init = true
        // The extra is read directly here instead of through args, so a missing value is logged
        // rather than thrown.
        val args = intent.getParcelableExtraCompat(EXTRA_CONVERSATION_ACTIVITY_ARGS, ConversationPageArgs::class.java)
        if (args == null) {
            init = false
            Logger2.warn(TAG, "args missing")
        } else if (args.conversationId.isEmpty()) {
            init = false
            Logger2.warn(TAG, "conversation id is invalid, $args")
        } else {
            Logger2.info(TAG, args.toString())
        }

        if (!init) {
            finish()
            return
        }

        MediaUploadManager.init()

        val binding = ActivityConversationBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        val fragmentManager = supportFragmentManager

        // A fragment can already exist under the tag when the activity is recreated. ChatUiState
        // serves here as a three-way result: Idle when there is no fragment, Loading when the
        // fragment's args equal the current ones, and Failed when its args are null or belong to
        // another conversation.
        val existsFragmentState = run {
            val fragment = fragmentManager.findFragmentByTag(TAG_CONVERSATION_FRAGMENT)
                as? ConversationFragment
            if (fragment == null) {
                Logger2.warn(TAG, "no fragments")
                return@run ChatUiState.Idle
            }

            val inputArgs = fragment.conversationArgs
            if (inputArgs == null) {
                Logger2.info(TAG, "fragment no args")
                return@run ChatUiState.Failed
            }

            if (inputArgs == this@ConversationActivity.args) {
                Logger2.info(TAG, "same conversation")
                // 相同的状态不变
                return@run ChatUiState.Loading
            } else {
                Logger2.info(TAG, "different conversation")
                return@run ChatUiState.Failed
            }
        }

        // Loading keeps the restored fragment as it is, Idle adds a new one, and Failed swaps out
        // the stale fragment for one built from the current args.
        when (existsFragmentState) {
            ChatUiState.Loading -> {
                // 相同的状态不变
            }
            ChatUiState.Idle -> {
                // 不存在的则创建新的
                val fragment = ConversationFragment.newInstance(
                    args = this@ConversationActivity.args
                )
                fragmentManager.beginTransaction()
                    .add(
                        R.id.fragment_container,
                        fragment,
                        TAG_CONVERSATION_FRAGMENT
                    )
                    .commit()
            }
            ChatUiState.Failed -> {
                // 可直接销毁，而不添加到 backstack
                val fragment = ConversationFragment.newInstance(
                    args = this@ConversationActivity.args
                )
                // replace removes the fragment already in the container. No addToBackStack is
                // called, so the old fragment cannot be restored with back.
                fragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        fragment,
                        TAG_CONVERSATION_FRAGMENT
                    )
                    .commit()
            }
        }
    }

    /**
     * touchListeners lives in the companion object, so this clears callbacks registered from any
     * instance, not only this one.
     */
    final override fun onDestroy() {
        super.onDestroy()
        touchListeners.clear()

        MsgLongClickWndHelper.emptyItems.clear()
    }

    /**
     * The tribe is reported on every resume, not only the first. Rooms with a null tribeId are
     * skipped.
     */
    final override fun onResume() {
        super.onResume()

        val chatType = args.chatType
        if (chatType is UIChatType.TribeRoom) {
            val tribeId = chatType.tribeInfo.tribeId
            if (tribeId != null) {
                StatisticsHelper.reportTribe(tribeId)
            }
        }
    }

    final override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, 0, window)
    }

    companion object {
        private const val TAG = "ConversationActivity"
        private const val TAG_CONVERSATION_FRAGMENT = "TAG_CONVERSATION_FRAGMENT"
        private const val EXTRA_CONVERSATION_ACTIVITY_ARGS = "EXTRA_CONVERSATION_ACTIVITY_ARGS"

        /**
         * One list is shared by all instances. dispatchTouchEvent calls onCancel on each entry on
         * every ACTION_DOWN.
         */
        val touchListeners = ArrayList<ConfirmCancelCallback>()

        /**
         * 创建一次完整的任务栈
         */
        fun createBackStackIntents(context: Context, args: ConversationPageArgs): Array<Intent> {
            // The args are forced to Normal window mode, whatever mode they came in with.
            val activityIntent = createIntent(
                context, args.copy(
                    windowMode = ConversationWindowMode.Normal
                ),
                    clazz = ConversationActivity::class.java
            )

            // Home comes first and the conversation second, so the array is ordered bottom to top.
            // toArgs relies on the conversation intent being at index 1.
            val listIntent = Intent(context, HomeActivity::class.java)
            return arrayOf(listIntent, activityIntent)
        }

        /**
         * 创建浮窗页面
         */
        fun createWindowIntent(
            context: Context, intents: Array<Intent>,
            canExpend: Boolean,
        ): Intent? {
            // A null is returned when the args cannot be read from intents[1]. canExpend is passed
            // on as canExpand of the Window mode.
            return toArgs(intents)?.let {
                createIntent(
                    context, it.copy(
                        windowMode = ConversationWindowMode.Window(canExpand = canExpend)
                    ),
                        clazz = ChatWindowActivity::class.java
                )
            }
        }

        /**
         * 创建普通的显示页面
         */
        fun createNormalIntent(context: Context, args: ConversationPageArgs): Intent {
            // Like createBackStackIntents, this forces Normal window mode, but it returns only the
            // conversation intent, with no home entry beneath it.
            return createIntent(
                context, args.copy(
                    windowMode = ConversationWindowMode.Normal
                ),
                    clazz = ConversationActivity::class.java
            )
        }

        private fun createIntent(
            context: Context, args: ConversationPageArgs, clazz: Class<*>,
        ): Intent {
            // 按会话类型标记群类型，仅在需要时获取
            val gt = { GroupTypeManager.instance }

            // The group type is stored under the conversation id as a side effect of building
            // every intent. Group stores "0", and TribeRoom stores the tribe id.
            when (val chatType = args.chatType) {
                UIChatType.Group -> {
                    gt().putString(args.conversationId, "0")
                }
                is UIChatType.TribeRoom -> {
                    gt().putString(args.conversationId, chatType.tribeInfo.tribeId)
                }
                UIChatType.Private -> {
                    // nothing need to do
                }
            }

            return Intent(context, clazz).apply {
                putExtra(EXTRA_CONVERSATION_ACTIVITY_ARGS, args)
            }
        }

        private fun toArgs(intents: Array<Intent>): ConversationPageArgs? {
            // If the array has fewer than two entries, indexing throws. If the extra is missing,
            // the non-null cast of null throws. Both happen inside catching, and its nullable
            // result is returned.
            return catching {
                intents[1].getParcelableExtraCompat(
                    EXTRA_CONVERSATION_ACTIVITY_ARGS,
                    ConversationPageArgs::class.java
                ) as ConversationPageArgs
            }
        }

    }
}
