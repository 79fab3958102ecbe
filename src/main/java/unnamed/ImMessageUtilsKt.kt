/*
 * Extension helpers for Hyphenate chat messages, centred on custom-event messages whose key-value
 * parameters may be stored encrypted. encryptParams and parseEncryptedInfo define the stored form:
 * a two-entry map of encrypt_version and a Base64 AES payload. getDecryptedParams and
 * setCustomParams read and write through that form. They fetch the key for a version and
 * conversation from ManagerHolder.msgEncryptManager and fall back to the unencrypted params when
 * no key is available. The remaining helpers map the chat type, build a log description and read a
 * user info attribute.
 */
package unnamed

import android.util.Base64

import com.briberex.mimolite.common.util.GsonUtils
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.entity.sdk.KeyInfo
import com.briberex.mimolite.sdk.im.entity.sdk.MsgToBeDecryptedInfo
import com.briberex.mimolite.sdk.im.entity.sdk.UserCustomInfoExt
import com.briberex.mimolite.sdk.im.huanxin.HXAttribute
import com.google.gson.reflect.TypeToken
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMFileMessageBody
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMLocationMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMNormalFileMessageBody
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMVideoMessageBody
import com.hyphenate.chat.EMVoiceMessageBody

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

fun EMMessage.toConversationType(): ConversationType? {
    // Only one-to-one and group chats map; any other chat type gives null.
    return when (this.chatType) {
        EMMessage.ChatType.Chat -> ConversationType.PRIVATE
        EMMessage.ChatType.GroupChat -> ConversationType.GROUP
        else -> null
    }
}

/**
 * 加密参数
 * @param params 自定义事件对应的参数字典
 * @param keyInfo 加密钥匙
 * @return 加密后的参数
 */
fun encryptParams(
    params: Map<String, String>,
    keyInfo: KeyInfo
): LinkedHashMap<String, String> {
    val result = LinkedHashMap<String, String>()
    val json = GsonUtils.toJson(params)
    // The UTF-8 bytes of the key string are the raw AES key, so their length must suit AES (16, 24
    // or 32 bytes) or init throws.
    val keyBytes = keyInfo.key.toByteArray(Charsets.UTF_8)
    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"))
    val encryptedBytes = cipher.doFinal(json.toByteArray(Charsets.UTF_8))
    val payload = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    // The result holds only these two entries; none of the original keys remain in plain form.
    result["encrypt_version"] = keyInfo.version.toString()
    result["encrypt_payload"] = payload
    return result
}

/**
 * 从参数中取出加密版本和密文，版本不大于0时返回null
 */
fun parseEncryptedInfo(params: Map<String, String>): MsgToBeDecryptedInfo? {
    // A missing or non-numeric version counts as 0. For example, {"encrypt_version":"2"} yields
    // version 2 with an empty payload, while {"encrypt_version":"abc"} yields null.
    val version = params["encrypt_version"]?.toIntOrNull() ?: 0
    val payload = params["encrypt_payload"]
    if (version > 0) {
        return MsgToBeDecryptedInfo(version, payload ?: "")
    }
    return null
}

/**
 * 获取自定义事件的参数(如果是加密的消息，返回解密后的结果)
 */
fun EMMessage.getDecryptedParams(): Map<String, String> {
    // 只对自定义事件做解密处理(其他消息抛出异常)
    if (this.type != EMMessage.Type.CUSTOM) {
        throw IllegalArgumentException()
    }
    // 取出加密相关的数据
    val msgParams = this.getCustomParams()
    val encryptInfo = parseEncryptedInfo(msgParams)
    // 解析到了加密参数
    if (encryptInfo != null && encryptInfo.version > 0) {
        val conversationId = this.conversationId()
        // 获取密钥
        val keyInfo = ManagerHolder.msgEncryptManager.getKeyInfo(encryptInfo.version, conversationId)
        // Without a key for this version and conversation, saveKey is called with the same pair
        // and the raw params are returned below.
        if (keyInfo != null) {
            val payload = encryptInfo.payload
            // 用密钥进行解密
            var jsonStr: String? = null
            try {
                val keyBytes = keyInfo.key.toByteArray(Charsets.UTF_8)
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(keyBytes, "AES"))
                val decryptedBytes = cipher.doFinal(Base64.decode(payload, Base64.NO_WRAP))
                jsonStr = String(decryptedBytes, Charsets.UTF_8)
            } catch (e: Exception) {
                // On any decryption failure jsonStr stays null and the error is only logged.
                Logger2.log("EMMessageExt", Catching.stackTraceText(e))
            }
            // When parsing produces null, the raw params are returned instead, still holding
            // encrypt_version and encrypt_payload.
            return GsonUtils.fromJson(jsonStr, object : TypeToken<Map<String, String>>() {}.type)
                ?: msgParams
        } else {
            // 没能找到密钥
            ManagerHolder.msgEncryptManager.saveKey(encryptInfo.version, conversationId)
        }
    }
    // 不需要加密(正常的自定义事件)
    // 或者需要加密但是没有拿到密钥
    // 返回原始消息中的参数
    return msgParams
}

// === 自定义事件扩展方法
/**
 * 获取环信的自定义事件
 */
fun EMMessage.getCustomEvent(): String {
    // The unchecked cast throws ClassCastException for any non-custom body; getDecryptedParams and
    // setCustomParams check the type first.
    val body = this.body as EMCustomMessageBody
    return body.event()
}

/**
 * 获取环信的自定义事件参数 -- 键值对字典
 */
fun EMMessage.getCustomParams(): Map<String, String> {
    val body = this.body as EMCustomMessageBody
    return body.params
}

/**
 * 设置环信的自定义事件参数 -- 键值对字典
 */
fun EMMessage.setCustomParams(newParams: Map<String, String>) {
    // 处理加密逻辑
    if (this.type != EMMessage.Type.CUSTOM) {
        throw IllegalArgumentException()
    }
    // 取出加密相关的数据
    val msgParams = this.getCustomParams()
    val encryptInfo = parseEncryptedInfo(msgParams)

    // 该消息会被加密
    if (encryptInfo != null && encryptInfo.version > 0) {
        // 拿到该会话的密钥
        val conversationId = this.conversationId()
        val keyInfo = ManagerHolder.msgEncryptManager.getKeyInfo(encryptInfo.version, conversationId)
        // With no key the params are left unchanged and only a log line is written.
        if (keyInfo == null) {
            Logger2.log("EMMessageExt", "setCustomBodyParamsMayBeEncrypted cannot get key info")
            return
        }
        val encryptedParams = encryptParams(newParams, keyInfo)
        // 更新到消息的参数中
        ((this.body as? EMCustomMessageBody))?.setParams(encryptedParams)
    } else {
        // 不需要加密的消息
        ((this.body as? EMCustomMessageBody))?.setParams(newParams)
    }
}


// === ext prop 快捷方法
/**
 * 获取消息的描述信息
 */
fun EMMessage.describe(): String {
    val builder = StringBuilder()
    // The output starts with the message type name, then adds body-specific fields; bodies not
    // matched below add nothing more.
    builder.append("${this.type.name}:")
    when (val body = this.body) {
        is EMCmdMessageBody -> {
            builder.append("action=${body.action()}")
        }

        is EMCustomMessageBody -> {
            // Custom params are read as stored, not decrypted. Values have newlines removed, so
            // {"a":"x\ny"} renders as "a":"xy", with commas only between entries.
            builder.append("event=${this.getCustomEvent()} param={")
            this.getCustomParams().apply {
                run {
                    this.entries.forEachIndexed { index, s ->
                        builder.append("\"${s.key}\":\"${s.value.replace("\n", "")}\"")
                        if (index < this.size - 1) {
                            builder.append(",")
                        }
                    }
                }
            }
            builder.append("}")
        }

        is EMLocationMessageBody -> {
            builder.append("${body} ")
        }

        is EMFileMessageBody -> {
            builder.append("fileName=${body.fileName} ")
            builder.append("localUri=${body.localUri} ")
            builder.append("localUrl=${body.localUrl} ")
            builder.append("remoteUrl=${body.remoteUrl} ")
            builder.append("secret=${body.secret} ")
            // After the shared file fields, each subtype appends its own toString.
            when (body) {
                is EMNormalFileMessageBody -> {
                    builder.append("${body} ")
                }

                is EMImageMessageBody -> {
                    builder.append("w=${body} ")
                }

                is EMVideoMessageBody -> {
                    builder.append("${body} ")
                }

                is EMVoiceMessageBody -> {
                    builder.append("${body} ")
                }
            }
        }

        is EMTextMessageBody -> {
            builder.append(body.message + " ")
        }
    }

    return builder.toString()
}

fun EMMessage.getUserCustomInfoExt(): UserCustomInfoExt? {
    // Any Throwable from reading the JSON attribute or converting it yields null.
    return try {
        val userCustomInfoExtJson =
            this.getJSONObjectAttribute(HXAttribute.EM_ZAPRY_USER_CUSTOM_INFO_EXT.attr)
        with(UserCustomInfoExt) { userCustomInfoExtJson.toUserCustomInfoExt() }
    } catch (e: Throwable) {
        null
    }
}
