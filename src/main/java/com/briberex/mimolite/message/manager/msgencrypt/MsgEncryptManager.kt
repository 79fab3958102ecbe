/*
 * Keeps per-user conversation message keys. saveKey only queues a (conversationId, version) pair,
 * and a timer started in init drains the queue every 500 ms, launching a realFetch coroutine for
 * each pair. realFetch saves a changed server key under "conversationId-version" in the current
 * user's KeyStorage and dispatches MsgEncryptKeyUpdate. getKeyInfo reads that storage back, and
 * returns null when there is no user id.
 */
package com.briberex.mimolite.message.manager.msgencrypt

import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.ThreadUtil
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.sdk.im.entity.event.MsgEncryptKeyUpdate
import com.briberex.mimolite.sdk.im.entity.sdk.KeyInfo
import unnamed.DefaultCoroutineScope
import unnamed.GetKeyByVersionRequest
import unnamed.KeyInfoProvider
import unnamed.KeyStorage
import unnamed.Logger2
import unnamed.ManagerHolder
import kotlinx.coroutines.launch

internal class MsgEncryptManager : KeyInfoProvider {

    /**
     * Pairs compare by value, so repeated requests between two ticks collapse into one fetch.
     */
    private val pendingFetches = HashSet<Pair<String, Int?>>()

    companion object {
        val instance: Lazy<MsgEncryptManager> = lazy {
            val manager = MsgEncryptManager()
            ManagerHolder.manager = manager
            return@lazy manager
        }
    }

    init {
        // The runnable re-posts itself after every run, so polling never stops.
        ThreadUtil.postDelayed2(object : Runnable {
            override fun run() {
                if (pendingFetches.isNotEmpty()) {
                    val pendings = pendingFetches
                    pendings.forEach {
                        val conversationId = it.first
                        Logger2.log("MsgEncryptManager", "real fetch ${conversationId} ${it.second}")
                        // Each fetch runs in its own coroutine, so the tick does not wait on the
                        // network.
                        DefaultCoroutineScope.launch {
                            realFetch(conversationId, it.second)
                        }
                    }
                    pendingFetches.clear()
                }
                ThreadUtil.postDelayed2(this, 500)
            }
        }, 500)
    }

    override fun saveKey(keyVersion: Int?, conversationId: String) {
        Logger2.log("MsgEncryptManager", "fetch ${conversationId} ${keyVersion}")
        pendingFetches.add(Pair(conversationId, keyVersion))
    }

    override fun getKeyInfo(keyVersion: Int?, conversationId: String): KeyInfo? {
        val keyStorage = PersonalUserInfoManager.instance.userInfo.value.userId?.let {
            KeyStorage(it)
        } ?: return null
        // With no version, the newest stored key wins. For conversation "c1" and keys "c1-2",
        // "c1-5" and "c9-7", the scores are 2, 5 and -1, so the value under "c1-5" is returned
        // with version 5.
        if (keyVersion == null) {
            val objDrop = keyStorage.prefs.all ?: emptyMap()
            //去掉会话前缀，按版本号取最新的密钥
            val obj = objDrop.map {
                val k = it.key
                if (k.startsWith("${conversationId}-")) {
                    Pair(k.removePrefix("${conversationId}-"), it.value)
                } else {
                    Pair(k, it.value)
                }
            }
            val entry = obj.maxByOrNull {
                it.first.removePrefix("$conversationId-").toIntOrNull() ?: -1
            } ?: return null
            // If no key parses as a number, every score is -1 and this returns null. Empty prefs
            // give null one line earlier.
            val keyVersionMax = entry.first.toIntOrNull() ?: return null
            return KeyInfo(entry.second.toString(), keyVersionMax)
        } else {
            // An empty string from getKey means no key is stored, which yields null.
            return keyStorage.getKey(keyVersion, conversationId).let {
                if (it.isEmpty()) {
                    null
                } else {
                    KeyInfo(it, keyVersion)
                }
            }
        }
    }

    private suspend fun realFetch(conversationId: String, version: Int?) {
        val keyInfoRe = GetKeyByVersionRequest(conversationId).apply { keyVersion = version?.toString() }.request()
        if (keyInfoRe is ApiResult.Success) {
            val data = keyInfoRe.data.data
            val key = data.key
            // The key is saved under the version from the response, so a request with a null
            // version is stored under the server's version.
            val keyVersion = data.keyVersion
            val keyStorage =
                PersonalUserInfoManager.instance.userInfo.value.userId?.let {
                    KeyStorage(it)
                } ?: return
            val preKey = keyStorage.getKey(keyVersion, conversationId)
            // Storing and notifying happen only for a non-empty key that differs from the stored
            // one, so refetching an unchanged key fires no event.
            if (key.isNotEmpty() && key != preKey) {
                Logger2.log("MsgEncryptManager", "fetch ${conversationId} changed")
                keyStorage.put("${conversationId}-${keyVersion}", key, true)
                //通知密钥已更新
                IMManager.instance.api.dispatchBusinessEvent(
                    MsgEncryptKeyUpdate(conversationId, keyVersion)
                )
            }
        }
    }
}
