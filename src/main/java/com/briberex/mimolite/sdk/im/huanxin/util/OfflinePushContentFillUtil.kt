/*
 * Writes offline push title, content and routing data onto an outgoing message, and reads the same
 * fields back from an incoming push payload. fill builds a JSON object of title and digest keys,
 * adds a "body" string from buildPushExtras holding the conversation type code and target id, then
 * stores the object as the message's "em_apns_ext" attribute. getPushEntity reverses this: it
 * parses the "e" entry and reads the zapry-suffixed keys plus "data" or "body". The preload
 * methods run user or group lookups per conversation and return nothing.
 */
package com.briberex.mimolite.sdk.im.huanxin.util

import com.briberex.mimolite.common.util.GsonUtils
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.api.OfflinePushCodecApi
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.entity.sdk.PushEntity
import com.briberex.mimolite.sdk.im.huanxin.HXMessage
import com.briberex.mimolite.sdk.im.huanxin.manager.HXUserManager
import com.briberex.mimolite.sdk.im.huanxin.manager.NotifyMessageManager
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import social.cyberflow.zapry.R
import unnamed.Catching
import unnamed.CloseUtil
import unnamed.ConversationKind
import unnamed.ManagerHolder
import unnamed.Logger2
import unnamed.ResourceUtils

/**
 * 离线推送内容填充工具
 */
object OfflinePushContentFillUtil : OfflinePushCodecApi {
    /**
     * 获取默认通知推送标题
     */
    override val defaultNotificationTitle: String
        get() = ResourceUtils.getString(R.string.app_name_zapry)

    /**
     * 填充用于离线推送的标题和内容
     */
    override suspend fun fill(message: AbsMessage, title: String) {
        // 通知标题为空字符串时使用默认标题
        val rTitle = title.ifEmpty {
            defaultNotificationTitle
        }
        // The cast throws ClassCastException for any AbsMessage that is not an HXMessage.
        val hxMessage = message as HXMessage
        val apnsExt = JSONObject()
        try {
            val digest = hxMessage.getDigestForDisplayMayHaveSpeaker(false)
            apnsExt.put("em_push_title", rTitle)
            apnsExt.put("em_push_content", digest)

            // The same title and digest go under both the plain and the zapry-suffixed keys;
            // getPushEntity reads only the zapry ones.
            apnsExt.put("em_push_content_zapry", digest)
            apnsExt.put("em_push_title_zapry", rTitle)
            apnsExt.put("em_push_name", rTitle)

            apnsExt.put("em_push_mutable_content", true)

            // 会话类型与目标id, 以json字符串存入body字段
            val pushExtras = buildPushExtras(hxMessage)
            // System and Unknown conversations get no "body" key, so getPushEntity's
            // getString("body") would throw for such a push.
            if (pushExtras != null) {
                apnsExt.put("body", GsonUtils.toJson(pushExtras))
            }
        } catch (e: JSONException) {
            Logger2.error(
                "OfflinePushContentFillUtil",
                Catching.stackTraceString(e)
            )
        }
        // Runs even after a JSONException, so the attribute may hold a partial or empty object.
        hxMessage.message.setAttribute("em_apns_ext", apnsExt)
    }

    /**
     * 构建离线推送的额外参数
     */
    private fun buildPushExtras(hxMessage: HXMessage): LinkedHashMap<String, Any>? {
        // Defaults to the conversation id; only the Sender branch replaces it.
        var targetId: String? = hxMessage.conversationId
        var conversationType: Int? = null
        // Maps the kind to a type code: Sender 1, Private 2, Group 3, Tribe 5; System and Unknown
        // leave it null.
        when (CloseUtil.conversationKindOf(hxMessage.conversationId)) {
            ConversationKind.Private -> {
                conversationType = 2
            }

            ConversationKind.System -> {
                // 系统音信
            }

            ConversationKind.Unknown -> {
            }

            ConversationKind.Sender -> {
                conversationType = 1
                // 以发送者作为推送目标
                targetId = hxMessage.from
            }

            ConversationKind.Group -> {
                conversationType = 3
            }

            ConversationKind.Tribe -> {
                conversationType = 5
            }
        }
        // Example: a Group conversation "g1" yields {"type":3,"targetId":"g1"}; LinkedHashMap
        // keeps type before targetId in the JSON.
        val pushExtras = if (conversationType != null) {
            LinkedHashMap<String, Any>().apply {
                put("type", conversationType)
                // orEmpty covers a null sender id from the Sender branch.
                put("targetId", targetId.orEmpty())
            }
        } else {
            null
        }
        return pushExtras
    }

    /**
     * 预加载消息标题
     */
    suspend fun preloadMessagesTitle(absMessageList: List<AbsMessage>) {
        // 批量预加载各个会话的推送消息标题
        val conversationType: MutableMap<String, ConversationType> = HashMap()
        // Keying by conversationId collapses duplicates, and the last message's type wins;
        // messages without a type are skipped. Three messages in two conversations give two
        // preload calls.
        for (hxMessage in absMessageList) {
            val targetChatType = hxMessage.conversationType ?: continue
            conversationType[hxMessage.conversationId] = targetChatType
        }
        for (pair in conversationType) {
            // Each conversation is awaited in turn, not in parallel.
            preloadNotificationTitle(pair.key, pair.value)
        }
    }

    /**
     * 预加载指定会话的通知标题
     */
    suspend fun preloadNotificationTitle(
        conversationId: String,
        conversationType: ConversationType,
    ) {
        Logger2.info(
            "OfflinePushContentFillUtil",
            "preloadNotificationTitle $conversationId $conversationType"
        )
        // Both lookups' results are discarded; the calls are made only for the effect of loading.
        when (conversationType) {
            ConversationType.PRIVATE -> {
                // System conversation ids are not users, so no user lookup is made.
                if (NotifyMessageManager.isSystemCid(conversationId)) {
                    // 不是发给某个人的, 不需要后续逻辑
                    return
                }
                HXUserManager.getInstance()
                    .getUsers(listOf(conversationId), false)
            }

            ConversationType.GROUP -> {
                ManagerHolder.groupManager.getGroup(conversationId)
                    ?.name
            }

            else -> {}
        }
    }

    /**
     * 从环信的推送消息中解析出会话类型与会话id
     */
    override fun getPushEntity(data: Map<String, String?>): PushEntity {
        return Catching.safeCall {
            // A missing "e" entry throws IOException inside safeCall.
            val eventJson = data["e"] ?: throw IOException("cannot get e")
            // "f", "g" and "t" are optional and default to empty strings.
            val from = data["f"] ?: ""
            val groupId = data["g"] ?: ""
            val threadId = data["t"] ?: ""
            val event = JSONObject(eventJson)
            val title = event.getString("em_push_title_zapry")
            val content = event.getString("em_push_content_zapry")
            // "data" takes precedence over "body" when both are present.
            val pushBody =
                if (event.has("data")) event.getString("data") else event.getString("body")
            val pushBodyObj = JSONObject(pushBody)
            var targetId: String? = null
            if (pushBodyObj.has("targetId")) {
                targetId = pushBodyObj.getString("targetId")
            }
            // Falls back to the sender, e.g. a body {"type":1} with "f" = "u1" gives targetId
            // "u1".
            targetId = targetId ?: from
            // Throws JSONException when "type" is absent.
            val type = pushBodyObj.getInt("type")
            PushEntity.SimplePushEntity(
                title = title,
                content = content,
                type = type,
                from = from,
                group = groupId,
                to = threadId,
                targetId = targetId
            )
        }
    }
}
