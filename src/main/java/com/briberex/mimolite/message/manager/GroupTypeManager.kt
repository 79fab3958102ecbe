/*
 * Maps conversation ids to conversation kinds and encoded tribe ids, and refreshes per-user group
 * data each time the app comes to the foreground. The constructor posts a foreground observer.
 * Each foreground event and each clear() call goes through save(), which runs at most once per
 * five seconds and does nothing when logged out. When save() passes both checks it may launch a
 * fetch of old groups into GroupTypePreference, guarded by oldGroupsFetched, and it always
 * launches loadWalletAddress(). getString() and getSection() classify ids by length and, for
 * 15-character ids, by the stored tribe target.
 */
package com.briberex.mimolite.message.manager

import android.os.SystemClock
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.ChainService
import com.briberex.mimolite.common.component.service.TestComponentService
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import com.briberex.mimolite.common.util.ThreadUtil
import com.briberex.mimolite.message.repository.ChatRepository
import kotlinx.coroutines.launch
import unnamed.AppLifecycle
import unnamed.AppScope
import unnamed.ConversationType
import unnamed.DebugTrace
import unnamed.GroupTypeService
import unnamed.GroupTypeServiceHolder
import unnamed.Logger2
import unnamed.ConfigPreference
import unnamed.GroupTypeMarkedPreference
import unnamed.GroupTypePreference
import unnamed.OldGroupsRequester

class GroupTypeManager : GroupTypeService {
    private val chatRepository = ChatRepository()

    @Volatile
    private var lastRefreshTime: Long = 0L

    @Volatile
    private var oldGroupsFetched: Boolean = false

    init {
        ThreadUtil.post2 { observeForeground() }
    }

    companion object {
        /**
         * Creating the singleton also registers it in GroupTypeServiceHolder, so the holder stays
         * unset until instance is first read.
         */
        val instance by lazy { GroupTypeManager().apply {
            GroupTypeServiceHolder.instance = this
        } }
    }

    private fun observeForeground() {
        // The observer is never removed, so every switch to foreground triggers save(), and the
        // five-second throttle absorbs rapid toggles.
        AppLifecycle.get().foregroundTracker().foreground.observeForever {
            foreground -> if (foreground){
                Logger2.debug("GroupTypeManager", "refresh when foreground")
                save()
            }
        }
    }

    override fun clear() {
        Logger2.debug("GroupTypeManager", "reload")
        // The flag is reset before save() so the next passing save() fetches again; this call may
        // still return early under the throttle and leave the fetch to a later call.
        oldGroupsFetched = false
        save()
    }

    /**
     * Compares the server-bound address with the local chain address. On a mismatch it posts every
     * chain's address and, if the post succeeds, calls itself to reread the server record; if the
     * post fails nothing else happens.
     */
    suspend fun loadWalletAddress() {
        val wallet = chatRepository.loadWalletAddress()
        val chain = ARouter.getInstance().navigation(ChainService::class.java)
        val localAddress = chain.getAddress()
        val netAddress = wallet?.address
        // An empty local address skips binding. The comparison ignores case, so 0xAB and 0xab
        // count as equal.
        if (!localAddress.isNullOrEmpty() && !netAddress.equals(localAddress, true)) {
            Logger2.debug("GroupTypeManager", "bind new address: $localAddress -> $netAddress")
            val result = requestCatching {
                val parameters = buildMap<String, String?> {
                    // the index counts every chain code, skipped ones included
                    chain.getChainCodes().forEachIndexed { i, code ->
                        if (code != "5000005") {
                            put("extend[$i][chain]", code)
                            put("extend[$i][wallet]", chain.getAddressByChain(code))
                        }
                    }
                    put("mne_address", chain.getAddress())
                }
                chatRepository.walletService.chainAddress(parameters)
            }
            if (result is ApiResult.Success) {
                // The recursion stops once the addresses match or a post fails.
                loadWalletAddress()
            }
        } else {
            // Stores the server address, or an empty string when the server returned none.
            PersonalUserInfoManager.instance.setUserInfo(PersonalUserInfoManager.instance.userInfo.value.copy(address = netAddress ?: ""))
        }
    }

    /** 保存旧群关系 && 绑定地址 loadWalletAddress() */
    override fun save() {
        val currentTime = SystemClock.elapsedRealtime()
        val delta = currentTime - lastRefreshTime
        // Example: calls at 10 000 ms and 14 000 ms give a delta of 4000, so the second call
        // returns. The stamp is not updated, so a call at 15 001 ms passes.
        val refresh: Boolean = delta > 5_000
        Logger2.debug("GroupTypeManager", "refresh refresh=$refresh delta=$delta")
        if (!refresh) return
        if (!ConfigPreference.isLoggedIn()) {
            // not log in, ignore
            return
        }
        // The stamp is set only after the login check, so a logged-out call does not delay the
        // first call after login.
        lastRefreshTime = currentTime
        // A failure to get or query the component, or a null toggle, falls back to fetching.
        val fetchOldGroups: Boolean = runCatching {
            ARouter.getInstance().navigation(TestComponentService::class.java)
                .getGroupTypeFetchToggle()
        }.getOrNull() ?: true
        Logger2.debug("GroupTypeManager", "fetchOldGroups=$fetchOldGroups")
        if (fetchOldGroups) {
            AppScope.launch {
                // 缓存旧群信息使用 tribe id
                if (oldGroupsFetched) {
                    // 当前生命周期只拉取一次
                    Logger2.debug("GroupTypeManager", "refreshV2 already fetched")
                    return@launch
                }
                Logger2.debug("GroupTypeManager", "fetch old groups")
                val resp = OldGroupsRequester().request()
                if (resp is ApiResult.Success) {
                    // A null list counts as empty, which still marks the fetch as done.
                    val data = resp.data.data ?: listOf()
                    val groups = mutableListOf<Pair<String, Int>>()
                    for (group in data) {
                        val mapId = group.mapId
                        val tbMid = group.tbMid
                        // Entries that lack either id are dropped.
                        if (mapId != null && tbMid != null) {
                            groups += mapId to tbMid
                        }
                    }
                    Logger2.debug("GroupTypeManager", "save old groups ${groups.size}")
                    // A failed response leaves the flag false, so the next passing save() retries.
                    GroupTypePreference.putAll(groups, false)
                    // 缓存拉取一次完事
                    oldGroupsFetched = true
                }
            }
        }
        // Runs on every save() that passes both checks, whatever the old-group toggle says.
        AppScope.launch {
            loadWalletAddress()
        }
    }

    /** 保存 mapId-tribeId 关系 */
    override fun putString(
        conversationId: String,
        encodedTribeId: String,
    ) {
        // Only 15-character ids are stored; for 18-character ids getString() derives the value
        // from the id itself.
        if (conversationId.length != 15) {
            Logger2.debug("GroupTypeManager", "tryMarkOldGroupType $conversationId ignored")
            return
        }
        if (encodedTribeId == "") {
            Logger2.warn("GroupTypeManager", "tryMarkOldGroupType $conversationId encodedTribeId empty")
            return
        }
        Logger2.info("GroupTypeManager", "tryMarkOldGroupType $conversationId $encodedTribeId")
        GroupTypeMarkedPreference.put(conversationId, encodedTribeId, false)
    }

    /** 读取 mapId-tribeId 关系 */
    override fun getString(
        conversationId: String,
    ): String {
        DebugTrace.trace { "getEncodedTribeIdByMapId $conversationId" }
        val conversationIdLength = conversationId.length
        val encodedTribeId = when(conversationIdLength) {
            18 -> {
                // substring(1..9) takes nine characters and skips the first: for
                // "1123456789abcdefgh" it yields "123456789".
                val tribeId = conversationId.substring(1..9)
                TribeEncodeUtil.encodeTribeId(tribeId)
            }
            // Only a TribeChannel result gives an id; NoTribe and AnyTribe give null.
            15 -> PrefsInvoker.getOldGroupEncodedTribeIdByAll(conversationId).let {
                when (it) {
                    is TribeTarget.NoTribe -> null
                    is TribeTarget.TribeChannel -> it.encodedTribeId
                    is TribeTarget.AnyTribe -> null
                }
            }
            else -> null
        }
        // Null becomes an empty string, so callers must test for empty rather than null.
        return if (encodedTribeId == null) {
            Logger2.warn("TribeEncodeUtil", "getEncodedTribeIdByMapId $conversationId null")
            ""
        } else {
            Logger2.debug("TribeEncodeUtil", "getEncodedTribeIdByMapId $conversationId -> encoded")
            encodedTribeId
        }
    }

    /** 根据会话长度判断是哪种会话 */
    override fun getSection(conversationId: String): ConversationType {
        val length = conversationId.length
        // Lengths 0–5 map to Other. Lengths 6–14 map to System for the four listed ids and to
        // Single otherwise. Length 15 uses the stored tribe target, and length 18 uses the first
        // character: '1' Group, '2' TribeChannel.
        var result: ConversationType = when (length) {
            in 0 until 6 -> ConversationType.Other
            in 6 until 15 -> if (conversationId in arrayOf(
                    "sys_1000",
                    "sys_1001",
                    "sys_1002",
                    "sys_1003"
            )) {
                ConversationType.System
            } else {
                ConversationType.Single
            }
            15 -> PrefsInvoker.getOldGroupEncodedTribeIdByAll(conversationId).let {
                when (it) {
                    is TribeTarget.NoTribe -> ConversationType.Other
                    is TribeTarget.AnyTribe -> ConversationType.Group
                    is TribeTarget.TribeChannel -> ConversationType.TribeChannel
                }
            }
            in 16..17 -> ConversationType.Other
            18 -> when (conversationId[0]){
                '1' -> ConversationType.Group
                '2' -> ConversationType.TribeChannel
                else -> ConversationType.Other
            }
            else -> ConversationType.Other
        }
        // Checked after the length switch, since "admin" has five characters and would otherwise
        // map to Other.
        if (conversationId == "admin") {
            result = ConversationType.Admin
        }
        Logger2.verbose("GroupTypeManager", "$conversationId -> ${result.typeName()}")
        return result
    }
}
