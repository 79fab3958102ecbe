/*
 * Keeps a per-conversation do-not-disturb map in a StateFlow. The map is seeded from local
 * preferences at construction and later merged with silent-mode settings fetched from the push
 * server. A refresh runs when a tracked activity comes to the foreground, or after a successful
 * setSilentModeForConversation. Each refresh first calls the old-config remover and then fetches
 * on a coroutine. Every map change goes through updateAndPersist, which merges entries, writes the
 * prefs and fires onDndChanged only when the merged map differs. This class adds or replaces
 * entries but never removes them.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

import com.briberex.mimolite.common.util.ThreadUtil
import com.briberex.mimolite.common.app.BaseYXApp
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.constant.DndDuration
import com.briberex.mimolite.sdk.im.constant.DndParam
import com.briberex.mimolite.sdk.im.huanxin.HXClient
import com.briberex.mimolite.sdk.im.huanxin.HXConversation
import com.briberex.mimolite.sdk.im.huanxin.HuanXinWrapper
import com.briberex.mimolite.sdk.im.huanxin.manager.push.HxOldPushCfgRemover
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMPushManager
import com.hyphenate.chat.EMSilentModeParam
import java.util.concurrent.ConcurrentSkipListSet
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AppContextHolder
import unnamed.DefaultCoroutineScope
import unnamed.HxPushInvoker
import unnamed.Logger2
import unnamed.StringUtils

/**
 * onDndChanged runs after each merge that changed the map. conversationLoader resolves a peer id
 * to an SDK conversation, and a null result makes the refresh skip that peer.
 */
internal class HXPushManager (
    private val onDndChanged: () -> Unit,
    private val conversationLoader: (peer: String) -> EMConversation?
) {
    /**
     * 如果会话列表为空，暂停100ms后再次轮询，若轮询约100*100ms都没有会话，则认为当前是没有会话的。
     *
     * 此变量用于防止重复轮询。
     */
    @Volatile
    var noConversationLogged = false

    /**
     * These names are matched as substrings of the current activity's simple class name, and any
     * match triggers refresh().
     */
    private val activityNames = arrayOf(
        "DAppBrowserActivity",
        "HomeActivity",
        "ConversationActivity"
    )

    /**
     * Both are lazy, so the SDK push manager is first looked up on the first refresh or set call,
     * not when this object is built.
     */
    private val invoker by lazy { HxPushInvoker(HXClient.instance.pushManager()) }
    private val remover by lazy { HxOldPushCfgRemover(HXClient.instance.pushManager()) }

    /**
     * Each change installs a new HashMap instead of mutating the held one, because StateFlow
     * compares values by equality and would emit nothing for an in-place edit.
     */
    private val _dndMap = MutableStateFlow(HashMap<String, DndParam>())
    val dndMap: StateFlow<HashMap<String, DndParam>> = _dndMap.asStateFlow()

    // 用于记录“待加入结果集”的会话 ID
    private val pendingIds = ConcurrentSkipListSet<String>()

    init {
        // 从本地 SP 中预载入已有的免打扰配置到映射表中
        val map = NoDisturbConversationPrefs.getDnd()
        Logger2.debug("HXPushManager", "update dnd $map")
        _dndMap.value = map

        // Made on whichever thread the SDK calls back on; LiveData is observed on the main thread.
        ThreadUtil.post2 {
        // observeForever has no lifecycle owner, so this observer stays registered for as long as
        // the tracker's LiveData lives.
        BaseYXApp.getInstance().getActivityTracker().currentActivity.observeForever { ref ->
            val activity = ref?.get() ?: return@observeForever
            val activityName = activity.javaClass.simpleName
            Logger2.debug("HXPushManager", "onStart $activityName")
            val matched = activityNames.firstOrNull { StringUtils.contains(activityName, it, false) }
            if (matched != null) {
                Logger2.debug("HXPushManager", "refresh on $matched start")
                refresh()
            }
        }
        }
    }

    /**
     * Returns the ids whose DndParam reports isDndEnabledNow() on this call, taken from a single
     * snapshot of the map.
     */
    internal fun getDndEnabledIds(): ArrayList<String> = dndMap.value.filter { (_, p) ->
        p.isDndEnabledNow()
    }.mapTo(arrayListOf()) { (id, _) -> id }

    /**
     * 拉取会话的免打扰配置，并合并到本地
     */
    private suspend fun refreshConversations() {
        val start = System.currentTimeMillis()
        var conversations = HuanXinWrapper.instance
             .getConversationList()

        // 会话列表为空时自动轮询
        if (conversations.isEmpty()) {
            // Only the first refresh that sees an empty list polls. While the flag stays true,
            // later empty refreshes return at once.
            if (noConversationLogged) {
                // 已轮询过，不再重复轮询
                Logger2.debug("HXPushManager", "refresh conversations no conversation!")
                return
            }
            noConversationLogged = true

            var count = 0

            // count is pre-incremented, so the loop runs at most 99 times, giving about 99 × 100
            // ms = 9.9 s of waiting before giving up.
            while (conversations.isEmpty() && ++count < 100) {
                delay(100)
                conversations = HuanXinWrapper.instance
                    .getConversationList()
            }

            if (conversations.isEmpty()) {
                Logger2.error("HXPushManager", "refresh conversations no conversation after pollRefreshed retry!")
                return
            }
        }

        val logMsg = buildString {
            append("refresh conversations:")
            append(conversations.mapTo(ArrayList(conversations.size)) { it.id })
        }
        Logger2.debug("HXPushManager", logMsg)

        // 加入之前已缓存的会话
        val conversationsToCheck = pendingIds.mapNotNullTo(ArrayList()) { peer ->
            conversationLoader.invoke(peer)
        } + conversations.mapTo(ArrayList(conversations.size)) { (it as HXConversation).conversation }

        // A null result means the fetch failed, and the map is left as it was.
        val chat = invoker.getSilentModeForConversations(conversationsToCheck)

        if (chat == null) {
            Logger2.error("HXPushManager", "refresh fetch error")
            return
        }

        val fetched = chat.mapValuesTo(HashMap<String, DndParam>(chat.size)) { (_, r) ->
            val remindType = r.remindType ?: EMPushManager.EMPushRemindType.ALL
            val expireTimestamp = r.expireTimestamp
            val level = when (remindType) {
                EMPushManager.EMPushRemindType.ALL -> 0
                EMPushManager.EMPushRemindType.MENTION_ONLY -> 1
                EMPushManager.EMPushRemindType.NONE -> 2
            }
            // Only a positive expiry timestamp produces a timed entry. The other two duration
            // fields, including uiLevel, start as null here.
            if (expireTimestamp > 0L) {
                DndParam(level, DndDuration(expireTimestamp, null, null))
            } else {
                DndParam(level)
            }
        }

        // 服务端返回的时长免打扰没有 uiLevel 时，沿用本地记录的 uiLevel
        val local = _dndMap.value
        // Example: if the local entry has uiLevel 1 and the server returns an expiry with no
        // uiLevel, the stored copy keeps uiLevel 1. Replacing the value of an existing key is not
        // a structural change, so assigning during this iteration is allowed.
        fetched.forEach { (id, fetchedParam) ->
            val duration = fetchedParam.duration ?: return@forEach
            val localUiLevel = local[id]?.duration?.uiLevel
            if (duration.uiLevel == null && localUiLevel != null) {
                fetched[id] = fetchedParam.copy(duration = duration.copy(uiLevel = localUiLevel))
            }
        }

        // Fetched entries overwrite local ones, and local ids missing from the response are kept.
        val changed = updateAndPersist(fetched)

        val elapsed = System.currentTimeMillis() - start
        Logger2.debug("HXPushManager", "refreshConversations spent $elapsed changed=$changed")
    }

    fun refresh() {
        Logger2.debug("HXPushManager", "refresh")

        // This runs on the caller's thread before the fetch is launched.
        remover.remove()

        // Each call launches its own fetch, so overlapping refreshes can run concurrently and each
        // merges its own result.
        DefaultCoroutineScope.launch {
            refreshConversations()
        }
    }

    /**
     * 对 [target] 会话设置免打扰，返回是否设置成功
     */
    suspend fun setSilentModeForConversation(
        conversationType: ConversationType,
        target: String,
        param: DndParam
    ): Boolean {
        // Conversation types other than PRIVATE and GROUP return false without contacting the
        // server.
        val type = when (conversationType) {
            ConversationType.PRIVATE -> EMConversation.EMConversationType.Chat
            ConversationType.GROUP -> EMConversation.EMConversationType.GroupChat
            else -> null
        } ?: return false

        // && short-circuits: if the first call fails, the second is skipped and res is false.
        // Timed mode requires a non-null dndMinutes, or !! throws.
        val res = param.duration?.let { d ->
            // 限时模式：先将提醒类型设为 ALL，再设置免打扰时长
            setRemind(target, type, EMPushManager.EMPushRemindType.ALL) && setDuration(target, type, d.dndMinutes!!)
        } ?: if (param.remindType == 2) {
            // Non-timed modes first clear any duration with 0 minutes and then set the remind
            // type. remindType 2 maps to NONE, 1 maps to MENTION_ONLY, and anything else,
            // including 0, maps to ALL.
            setDuration(target, type, 0) && setRemind(target, type, EMPushManager.EMPushRemindType.NONE)
        } else if (param.remindType == 1) {
            setDuration(target, type, 0) && setRemind(target, type, EMPushManager.EMPushRemindType.MENTION_ONLY)
        } else {
            setDuration(target, type, 0) && setRemind(target, type, EMPushManager.EMPushRemindType.ALL)
        }

        Logger2.debug("HXPushManager", "setSilentModeForConversation $target $param $res")

        // 更新
        if (res) {
            // The map is copied and target is put in it. updateAndPersist merges over the current
            // map anyway, so the net effect is setting the target entry.
            val new = hashMapOf<String, DndParam>()
            dndMap.value.forEach { (id, param2) ->
                new[id] = param2
            }
            new[target] = param

            updateAndPersist(new)

            // Re-fetching lets server-side values, such as the expiry timestamp, replace the
            // locally built param.
            refresh()
        }

        return res
    }

    private suspend fun setRemind(target: String, conversationType: EMConversation.EMConversationType, remind: EMPushManager.EMPushRemindType): Boolean {
        val param = EMSilentModeParam(EMSilentModeParam.EMSilentModeParamType.REMIND_TYPE).also {
            it.setRemindType(remind)
        }

        return invoker.setSilentMode(target, conversationType, param)
    }

    /**
     * 单位是分钟
     */
    private suspend fun setDuration(target: String, conversationType: EMConversation.EMConversationType, duration: Int): Boolean {
        val param = EMSilentModeParam(EMSilentModeParam.EMSilentModeParamType.SILENT_MODE_DURATION).also {
            it.setSilentModeDuration(duration)
        }

        return invoker.setSilentMode(target, conversationType, param)
    }

    /**
     * The merge only adds or replaces entries. It returns true when the merged result differs from
     * the previous map.
     */
    internal fun updateAndPersist(dndMap2: HashMap<String, DndParam>): Boolean {
        var changed = false

        // The lock makes the read-merge-write sequence atomic across callers on this instance, so
        // concurrent refreshes cannot lose each other's entries.
        synchronized(this) {
        val old = dndMap.value
        val new = HashMap(old)

        dndMap2.forEach { (id, param) ->
            new[id] = param
        }

        if (new != old) {
            changed = true
            Logger2.debug("HXPushManager", "update dnd $new")
            _dndMap.value = new

            NoDisturbConversationPrefs.submitNoDisturb(new)
        }

        // This logs the incoming map, not the merged one.
        Logger2.debug("HXPushManager", "updateMemoryAndPrefs $changed $old -> $dndMap2")
        }

        // The callback runs after the lock is released, and only when the map actually changed.
        if (changed) {
            onDndChanged.invoke()
        }

        return changed
    }
}
