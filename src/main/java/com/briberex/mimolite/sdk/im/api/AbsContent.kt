/*
 * Holds the decoded content of one chat message as a sealed hierarchy, one subclass per kind of
 * body or custom event. Each custom kind pairs a reader, of(map), with a writer, from(...) or
 * toHxMap(), over the same keys. The writers go through mapOfNotNull, which turns every value into
 * its string and drops nulls. The readers go through the lenient Params readers, which take
 * strings, numbers or missing keys alike. The media v2 kinds also track their upload:
 * fileToBeUpload lists the local files that still lack a remote path, and cloneAfterUploadSuccess
 * copies the upload results back in by key.
 */
package com.briberex.mimolite.sdk.im.api

import android.content.Context
import android.net.Uri
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.constant.DownloadStatus
import com.briberex.mimolite.sdk.im.entity.sdk.BindViewArgs
import java.io.File
import social.cyberflow.zapry.R

/**
 * The content of one IM message, decoded by the message strategies from the SDK message
 * (text/image/voice bodies, or the key/value params of a custom event). Custom contents read
 * themselves from those params with `of(map)` and write themselves back with `from(...)` /
 * `toHxMap()`, so a message sent by one account decodes to the same content on the other side.
 */
sealed class AbsContent {

    /** Span text built once per content by the view layer and kept for re-binds. */
    @Transient
    protected var cachedSpanText: CharSequence? = null

    /**
     * Returns the cached text, or runs build once and stores its result. Because the cache is a
     * single field per instance, a later call returns the first result even if it passes a
     * different builder. The field is declared in the class body, so data-class equals and copy
     * ignore it, and a copy starts with an empty cache.
     */
    protected inline fun cacheSpan(build: () -> CharSequence): CharSequence =
        cachedSpanText ?: build().also { cachedSpanText = it }

    /**
     * Lenient readers for the params map. Every value is read through toString, so a String "3",
     * an Int 3 and a Gson-parsed Double 3.0 all reach the same parsers.
     */
    internal companion object Params {
        /**
         * A missing key or null value gives "", never null. For example, {"a": 5} read with "a"
         * gives "5".
         */
        fun Map<String, *>.str(key: String): String = this[key]?.toString().orEmpty()
        /**
         * Null when the key is missing, its value is null, or its text is empty, so writers that
         * dropped a null field read back as null.
         */
        fun Map<String, *>.strOrNull(key: String): String? = this[key]?.toString()?.takeIf { it.isNotEmpty() }
        /**
         * Parses through Double, so "3", "3.0" and 3.0 all give 3. "3.7" truncates toward zero to
         * 3, and text that is not a number gives def.
         */
        fun Map<String, *>.int(key: String, def: Int = 0): Int = this[key]?.toString()?.toDoubleOrNull()?.toInt() ?: def
        /**
         * Same Double route as int, so "1700000000000.0" gives 1700000000000. Missing or
         * non-numeric input gives def.
         */
        fun Map<String, *>.long(key: String, def: Long = 0L): Long = this[key]?.toString()?.toDoubleOrNull()?.toLong() ?: def
        /**
         * Parses the text directly as a Float, so "1.5" gives 1.5f. A missing key or non-numeric
         * text gives def.
         */
        fun Map<String, *>.float(key: String, def: Float): Float = this[key]?.toString()?.toFloatOrNull() ?: def
        /**
         * Only the exact texts "true" and "1" are true. A Double 1.0 reads as "1.0" and so is
         * false, and so are "True" and a missing key.
         */
        fun Map<String, *>.bool(key: String): Boolean = this[key]?.toString().let { it == "true" || it == "1" }
        /**
         * Writer side of the map format. Pairs with a null value are left out, and the rest are
         * stored as toString, so true becomes "true" and 1.0f becomes "1.0". Both read back
         * through bool and float.
         */
        fun mapOfNotNull(vararg pairs: Pair<String, Any?>): MutableMap<String, String> {
            // LinkedHashMap keeps the keys in argument order. A repeated key keeps its first
            // position but takes the later value.
            val map = LinkedHashMap<String, String>()
            pairs.forEach { (k, v) -> if (v != null) map[k] = v.toString() }
            return map
        }
    }

    // ---------------------------------------------------------------- plain SDK bodies

    open class TextContent(val text: String) : AbsContent() {
        /** The text with emojis / @ spans, built by [build] on first bind. */
        fun obtainSpanText(build: (String) -> CharSequence): CharSequence = cacheSpan { build(text) }
        /**
         * TextContent is not a data class, so this gives readable log output while equality stays
         * by identity.
         */
        override fun toString() = "TextContent(text=$text)"
    }

    /** Text sent as a custom event (so it can be encrypted): the text lives under "text". */
    class TextContentV2(text: String) : TextContent(text) {
        /**
         * Writes and reads the single "text" key. A missing key decodes to empty text, and of is
         * typed to the plain TextContent.
         */
        companion object {
            fun from(text: String): MutableMap<String, String> = mutableMapOf("text" to text)
            fun of(params: Map<String, *>): TextContent = TextContentV2(params.str("text"))
        }
    }

    data class ImageContent(
        val fileSize: Long,
        val width: Int,
        val height: Int,
        val thumbnailUrl: String,
        val thumbnailLocalUri: Uri?,
        val fileName: String,
        val localUri: Uri?,
        val localUrl: String?,
        val remoteUrl: String,
    ) : AbsContent() {
        /**
         * The uploaded URL when there is one, else the local one, else "".
         */
        val url: String get() = remoteUrl.ifEmpty { localUrl.orEmpty() }
    }

    data class VoiceContent(
        val length: Int,
        val fileSize: Long,
        val fileName: String,
        val localUri: Uri?,
        val localUrl: String?,
        val remoteUrl: String,
    ) : AbsContent() {
        /**
         * Computed when the object is built, SUCCESSED only if localUrl names an existing file. It
         * is declared in the body, so equals, hashCode and copy leave it out, and copy()
         * recomputes it from the disk.
         */
        var downloadStatus: DownloadStatus =
            if (localUrl != null && File(localUrl).exists()) DownloadStatus.SUCCESSED else DownloadStatus.PENDING
    }

    data class CombineContent(
        val title: String,
        val summary: String,
        val compatibleText: String,
        val remoteUrl: String,
        val localPath: String,
    ) : AbsContent()

    /** Stands in for a recalled message; [text] is the original text when it was a text message. */
    data class RecalledContent(val isText: Boolean, val text: String, val recaller: String) : AbsContent()

    /**
     * A single shared instance, so all unknown messages share one span cache.
     */
    object UnknownContent : AbsContent()

    // ---------------------------------------------------------------- media v2 (uploaded by the app)

    /**
     * Image / video whose file the app uploads itself: [remotePath] is empty until the upload is
     * done; [sizeRate] is height / width as a decimal string.
     */
    sealed class BaseMediaV2Content(
        open val remotePath: String,
        open val thumbnailBase64: String?,
        open val thumbnailRemotePath: String?,
        open val sizeRate: String,
        open val originPath: String?,
        open val localPath: String,
    ) : AbsContent() {
        /** The thumbnail's bytes, decoded from [thumbnailBase64] (empty when there is none or it is not base64). */
        val b64: ByteArray get() = thumbnailBase64?.let { runCatching { android.util.Base64.decode(it, android.util.Base64.DEFAULT) }.getOrNull() } ?: ByteArray(0)
        /**
         * Non-numeric, zero or negative sizeRate falls back to 1, so bubbles are never zero-height
         * or flipped. For example, "1.5" gives 1.5 and "abc" gives 1.
         */
        val rate: Float get() = sizeRate.toFloatOrNull()?.takeIf { it > 0f } ?: 1f
        /**
         * Every media bubble has the same base width, and only the height follows the ratio.
         */
        val width: Int get() = BASE_WIDTH
        /**
         * The height is truncated. With rate 1.5 it is 270, and with "0.333" it is 180 * 0.333 =
         * 59.94, which becomes 59.
         */
        val height: Int get() = (BASE_WIDTH * rate).toInt()

        /** The local files still to upload (empty once the remote paths are set). */
        val fileToBeUpload: MutableList<UploadFileEntry>
            get() {
                // A new list is built on every read, so changing it does not change the content.
                // The main file comes first and the thumbnail second.
                val list = ArrayList<UploadFileEntry>()
                // The main file is queued only while remotePath is empty and a local path exists.
                // The boolean is true for images and false for videos.
                if (remotePath.isEmpty() && localPath.isNotEmpty()) list.add(UploadFileEntry(KEY_MAIN, localPath, this is ImageV2Content))
                // For images this is originPath, without a disk check. For videos it is the
                // thumbnail file only if it exists.
                val thumb = thumbnailLocalPath()
                // The thumbnail is always queued with true, and only while no remote thumbnail
                // path is set.
                if (thumbnailRemotePath.isNullOrEmpty() && thumb != null) list.add(UploadFileEntry(KEY_THUMB, thumb, true))
                return list
            }

        /**
         * Each subclass says where its local preview file lives. Null means there is none.
         */
        protected abstract fun thumbnailLocalPath(): String?

        /** How a bubble shows it: local file first, else (a video) the remote one, else download (a picture's row shows only local files). */
        internal val bindViewHolderArgs: BindViewArgs
            get() {
                // Uses the thumbnail file if it exists, else the main local file if it exists,
                // else null, which means nothing local can be shown.
                val localThumb = thumbnailLocalPath()?.takeIf { File(it).exists() }
                    ?: localPath.takeIf { it.isNotEmpty() && File(it).exists() }
                // The full-size source: the uploaded path, or the local file before upload.
                val big = remotePath.ifEmpty { localPath }
                // Case 0 shows a local file. Case 1 is only for videos with a remote thumbnail, so
                // an image with only remote paths gets case 2 even when thumbnailRemotePath is
                // set.
                val case = when {
                    localThumb != null -> 0
                    this is VideoV2Content && !thumbnailRemotePath.isNullOrEmpty() -> 1
                    else -> 2
                }
                // Only a video whose local file exists counts as downloaded, and images always
                // pass null here.
                val downloaded = localPath.takeIf { this is VideoV2Content && it.isNotEmpty() && File(it).exists() }
                // An empty remotePath is passed as null.
                return BindViewArgs(case, localThumb, big, remotePath.takeIf { it.isNotEmpty() }, downloaded)
            }

        companion object {
            /**
             * Keys that tie an upload entry to the field it fills. cloneAfterUploadSuccess matches
             * results by them.
             */
            const val KEY_MAIN = "main"
            const val KEY_THUMB = "thumb"
            /**
             * Bubble width in the same units as height.
             */
            const val BASE_WIDTH = 180
        }
    }

    data class ImageV2Content(
        override val remotePath: String,
        override val thumbnailBase64: String?,
        override val thumbnailRemotePath: String?,
        override val sizeRate: String,
        override val originPath: String?,
        override val localPath: String,
    ) : BaseMediaV2Content(remotePath, thumbnailBase64, thumbnailRemotePath, sizeRate, originPath, localPath) {
        /**
         * The picture's own original file serves as its local thumbnail. An empty originPath
         * counts as none.
         */
        override fun thumbnailLocalPath(): String? = originPath?.takeIf { it.isNotEmpty() }

        /**
         * The first entry keyed "main" supplies remotePath, and the first keyed "thumb" supplies
         * thumbnailRemotePath. A missing entry or a null sendResult keeps the old value, and
         * entries with other keys are ignored.
         */
        fun cloneAfterUploadSuccess(entries: List<UploadFileEntry>): ImageV2Content = copy(
            remotePath = entries.firstOrNull { it.key == KEY_MAIN }?.sendResult ?: remotePath,
            thumbnailRemotePath = entries.firstOrNull { it.key == KEY_THUMB }?.sendResult ?: thumbnailRemotePath,
        )

        companion object {
            // Null thumbnail or origin fields are left out, so the reader's strOrNull sees them as
            // absent.
            fun from(c: ImageV2Content): MutableMap<String, String> = mapOfNotNull(
                "remotePath" to c.remotePath, "thumbnailBase64" to c.thumbnailBase64,
                "thumbnailRemotePath" to c.thumbnailRemotePath, "sizeRate" to c.sizeRate,
                "originPath" to c.originPath, "localPath" to c.localPath,
            )

            /** Its sender uploads no thumbnail: the picture itself is its thumbnail, as the image row downloads it. */
            fun of(map: Map<String, *>) = ImageV2Content(
                map.str("remotePath"), map.strOrNull("thumbnailBase64"), map.strOrNull("thumbnailRemotePath") ?: map.strOrNull("remotePath"),
                map.str("sizeRate").ifEmpty { "1" }, map.strOrNull("originPath"), map.str("localPath"),
            )
        }
    }

    data class VideoV2Content(
        override val remotePath: String,
        override val thumbnailBase64: String?,
        override val thumbnailRemotePath: String?,
        override val sizeRate: String,
        override val originPath: String?,
        override val localPath: String,
        val fileSize: Long?,
    ) : BaseMediaV2Content(remotePath, thumbnailBase64, thumbnailRemotePath, sizeRate, originPath, localPath) {
        /**
         * The thumbnail sits beside the origin file, or beside the local file when originPath is
         * empty. For example, "/a/v.mp4" gives "/a/v.mp4.thumb.jpg". It is null unless that file
         * exists.
         */
        override fun thumbnailLocalPath(): String? =
            getVideoThumbnailPath(originPath?.takeIf { it.isNotEmpty() } ?: localPath).takeIf { File(it).exists() }

        /**
         * Same key matching as the image clone. fileSize is carried over unchanged by copy.
         */
        fun cloneAfterUploadSuccess(entries: List<UploadFileEntry>): VideoV2Content = copy(
            remotePath = entries.firstOrNull { it.key == KEY_MAIN }?.sendResult ?: remotePath,
            thumbnailRemotePath = entries.firstOrNull { it.key == KEY_THUMB }?.sendResult ?: thumbnailRemotePath,
        )

        companion object {
            /** Where the first frame of a local video is kept, next to the video. */
            fun getVideoThumbnailPath(videoPath: String): String = "$videoPath.thumb.jpg"

            // fileSize is written as its decimal text and left out when null.
            fun from(c: VideoV2Content): MutableMap<String, String> = mapOfNotNull(
                "remotePath" to c.remotePath, "thumbnailBase64" to c.thumbnailBase64,
                "thumbnailRemotePath" to c.thumbnailRemotePath, "sizeRate" to c.sizeRate,
                "originPath" to c.originPath, "localPath" to c.localPath, "fileSize" to c.fileSize,
            )

            // Unlike the image reader, a missing thumbnailRemotePath stays null. fileSize goes
            // through toLongOrNull, so a value stored as the Double 12.0 reads as "12.0" and
            // becomes null.
            fun of(map: Map<String, *>) = VideoV2Content(
                map.str("remotePath"), map.strOrNull("thumbnailBase64"), map.strOrNull("thumbnailRemotePath"),
                map.str("sizeRate").ifEmpty { "1" }, map.strOrNull("originPath"), map.str("localPath"),
                map.strOrNull("fileSize")?.toLongOrNull(),
            )
        }
    }

    data class FileV2Content(
        val fileName: String,
        val remotePath: String?,
        val localPath: String?,
        val fileSize: Long,
    ) : AbsContent() {
        /**
         * A file has only a main entry, sent with false. The list is empty once remotePath is set
         * or when there is no local path.
         */
        val fileToBeUpload: MutableList<UploadFileEntry>
            get() = if (remotePath.isNullOrEmpty() && !localPath.isNullOrEmpty())
                mutableListOf(UploadFileEntry(BaseMediaV2Content.KEY_MAIN, localPath, false)) else mutableListOf()

        /**
         * Only the "main" result is used. With no such entry, or a null result, remotePath is
         * kept.
         */
        fun cloneAfterUploadSuccess(entries: List<UploadFileEntry>): FileV2Content =
            copy(remotePath = entries.firstOrNull { it.key == BaseMediaV2Content.KEY_MAIN }?.sendResult ?: remotePath)

        /**
         * Null paths are left out, and fileSize is written as text.
         */
        fun toHxMap(): MutableMap<String, String> = mapOfNotNull(
            "fileName" to fileName, "remotePath" to remotePath, "localPath" to localPath, "fileSize" to fileSize,
        )

        companion object {
            // fileSize goes through long, so "12.0" gives 12 and a missing key gives 0. Empty
            // paths read as null.
            fun of(map: Map<String, *>) =
                FileV2Content(map.str("fileName"), map.strOrNull("remotePath"), map.strOrNull("localPath"), map.long("fileSize"))
        }
    }

    data class LargeEmotionContent(
        val emotionId: String,
        val url: String,
        val width: Int,
        val height: Int,
        val desc: String?,
    ) : AbsContent() {
        /**
         * An emotion has a single URL, which serves as both the full picture and the thumbnail.
         */
        val remotePath: String get() = url
        val thumbnailRemotePath: String get() = url

        companion object {
            /**
             * A null remoteUrl drops the "url" key, which of then reads as "". Width and height
             * are written as text and read back through int, with 0 when missing.
             */
            fun from(emotionId: String, remoteUrl: String?, width: Int, height: Int, desc: String?) = mapOfNotNull(
                "emotionId" to emotionId, "url" to remoteUrl, "width" to width, "height" to height, "desc" to desc,
            )

            fun of(map: Map<String, *>) =
                LargeEmotionContent(map.str("emotionId"), map.str("url"), map.int("width"), map.int("height"), map.strOrNull("desc"))
        }
    }

    // ---------------------------------------------------------------- cards

    data class NameCardContent(val userId: String, val nick: String, val avatar: String) : AbsContent() {
        companion object {
            /**
             * A null userId drops the key, and it reads back as "".
             */
            fun from(userId: String?, name: String, avatar: String) = mapOfNotNull("userId" to userId, "nick" to name, "avatar" to avatar)
            fun of(map: Map<String, *>) = NameCardContent(map.str("userId"), map.str("nick"), map.str("avatar"))
        }
    }

    data class GroupNameCardContent(val id: String, val nick: String, val avatar: String, val yxGroupId: String) : AbsContent() {
        /**
         * A group card reports no size, always 0 by 0.
         */
        val width: Int get() = 0
        val height: Int get() = 0

        companion object {
            /**
             * The name is written under "nick", the key of reads it from.
             */
            fun from(id: String, name: String, avatar: String, yxGroupId: String) =
                mapOfNotNull("id" to id, "nick" to name, "avatar" to avatar, "yxGroupId" to yxGroupId)

            fun of(map: Map<String, *>) = GroupNameCardContent(map.str("id"), map.str("nick"), map.str("avatar"), map.str("yxGroupId"))
        }
    }

    data class TribeNameCardContent(val accid: String, val nick: String, val avatar: String?, val desc: String, val code: String) :
        AbsContent() {
        companion object {
            /**
             * id is written under "accid" and the name under "name", matching the keys of reads. A
             * null avatar is dropped and reads back as null.
             */
            fun from(id: String, name: String, avatar: String?, desc: String, code: String) =
                mapOfNotNull("accid" to id, "name" to name, "avatar" to avatar, "desc" to desc, "code" to code)

            fun of(map: Map<String, *>) =
                TribeNameCardContent(map.str("accid"), map.str("name"), map.strOrNull("avatar"), map.str("desc"), map.str("code"))
        }
    }

    data class TopicCardContent(
        val topicId: String,
        val topicUserId: String,
        val nick: String,
        val avatar: String,
        val title: String,
        val text: String,
        val mediaType: String,
        val mediaUrl: String?,
        val mediaAspectRatio: Float,
    ) : AbsContent() {
        /** mediaType "8" is a video topic (MediaBean.shareMediaType; "4" and "6" too, as the share dialog reads them); "1" (the default) a text one, "7" an image one. */
        val isVideo: Boolean get() = mediaType == "4" || mediaType == "6" || mediaType == "8"

        companion object {
            /**
             * mediaAspectRatio is written as Float text, such as "1.5", which float reads back.
             */
            fun from(
                topicId: String, topicUserId: String, nick: String, avatar: String, title: String, text: String,
                mediaType: String, mediaUrl: String?, mediaAspectRatio: Float,
            ) = mapOfNotNull(
                "topicId" to topicId, "topicUserId" to topicUserId, "nick" to nick, "avatar" to avatar, "title" to title,
                "text" to text, "mediaType" to mediaType, "mediaUrl" to mediaUrl, "mediaAspectRatio" to mediaAspectRatio,
            )

            /**
             * A missing mediaType defaults to "1", and a missing or non-numeric aspect ratio
             * defaults to 1.
             */
            fun of(map: Map<String, *>) = TopicCardContent(
                map.str("topicId"), map.str("topicUserId"), map.str("nick"), map.str("avatar"), map.str("title"),
                map.str("text"), map.str("mediaType").ifEmpty { "1" }, map.strOrNull("mediaUrl"), map.float("mediaAspectRatio", 1f),
            )
        }
    }

    data class DappCardContent(
        val id: String,
        val dappDesc: String,
        val dappLogo: String,
        val dappName: String,
        val dappUrl: String,
        val ctime: String,
        val userId: String,
        val isOfficial: Boolean,
        val dappShareImage: String,
        val fullScreen: Boolean,
        val tribeId: String,
    ) : AbsContent() {
        companion object {
            /**
             * The two booleans are written as "true" or "false", which bool reads back as the same
             * values.
             */
            fun from(
                id: String, dappDesc: String, dappLogo: String, dappName: String, dappUrl: String, ctime: String,
                userId: String, isOfficial: Boolean, dappShareImage: String, fullScreen: Boolean, tribeId: String,
            ) = mapOfNotNull(
                "id" to id, "dappDesc" to dappDesc, "dappLogo" to dappLogo, "dappName" to dappName, "dappUrl" to dappUrl,
                "ctime" to ctime, "userId" to userId, "isOfficial" to isOfficial, "dappShareImage" to dappShareImage,
                "fullScreen" to fullScreen, "tribeId" to tribeId,
            )

            fun of(map: Map<String, *>) = DappCardContent(
                map.str("id"), map.str("dappDesc"), map.str("dappLogo"), map.str("dappName"), map.str("dappUrl"),
                map.str("ctime"), map.str("userId"), map.bool("isOfficial"), map.str("dappShareImage"),
                map.bool("fullScreen"), map.str("tribeId"),
            )
        }
    }

    data class DigitalCurrencyContent(
        val contract: String,
        val tokenName: String,
        val tokenIcon: String,
        val chainName: String,
        val chainCode: String,
        val chainIcon: String,
    ) : AbsContent() {
        /**
         * Writes the same six keys that of reads, so a content written here and read back comes
         * out the same.
         */
        fun toHxMap(): MutableMap<String, String> = mapOfNotNull(
            "contract" to contract, "tokenName" to tokenName, "tokenIcon" to tokenIcon,
            "chainName" to chainName, "chainCode" to chainCode, "chainIcon" to chainIcon,
        )

        companion object {
            fun of(extra: Map<String, *>) = DigitalCurrencyContent(
                extra.str("contract"), extra.str("tokenName"), extra.str("tokenIcon"),
                extra.str("chainName"), extra.str("chainCode"), extra.str("chainIcon"),
            )
        }
    }

    data class ExternalLinksContent(val title: String, val shareContent: String, val url: String, val icon: String) : AbsContent() {
        companion object {
            fun of(map: Map<String, *>) = ExternalLinksContent(map.str("title"), map.str("shareContent"), map.str("url"), map.str("icon"))
        }
    }

    // ---------------------------------------------------------------- money

    data class RedEnvelopeContent(val redId: String, val greeting: String, val receive: Int) : AbsContent() {
        /** 1 once opened by the current user, 0 before. */
        fun isReceive(): Int = receive

        companion object {
            /**
             * receive goes through int, so "1" or 1.0 gives 1 and a missing key gives 0.
             */
            fun of(map: Map<String, *>) = RedEnvelopeContent(map.str("redId"), map.str("greeting"), map.int("receive"))
        }
    }

    data class TransactionContent(val txId: String, val amount: String, val token: String, val toUserID: String) : AbsContent() {
        companion object {
            fun of(map: Map<String, *>) =
                TransactionContent(map.str("txId"), map.str("amount"), map.str("token"), map.str("toUserID"))
        }
    }

    /** An on-chain transfer; [status] "-1" while pending, "1" done, "0" failed. */
    data class TransactionV2Content(
        val amount: String,
        val hash: String,
        val host: String,
        val icon: String,
        val chainCode: String,
        val token: String,
        var status: String,
    ) : AbsContent() {
        companion object {
            /**
             * Writes the current status, which may have changed since decoding because status is a
             * var.
             */
            fun from(c: TransactionV2Content): MutableMap<String, String> = mapOfNotNull(
                "amount" to c.amount, "hash" to c.hash, "host" to c.host, "icon" to c.icon,
                "chainCode" to c.chainCode, "token" to c.token, "status" to c.status,
            )

            /**
             * A message with no status decodes as "-1".
             */
            fun of(map: Map<String, *>) = TransactionV2Content(
                map.str("amount"), map.str("hash"), map.str("host"), map.str("icon"),
                map.str("chainCode"), map.str("token"), map.str("status").ifEmpty { "-1" },
            )
        }
    }

    // ---------------------------------------------------------------- notifications

    /** Wallet / pay notification; the plain form is a placeholder row with a digest. */
    open class NotifyContent(val event: CustomMsgEvent, val digest: String, val time: Long) : AbsContent() {
        /**
         * The plain notice has no type, message id, amount or token. Subclasses override what they
         * carry.
         */
        open val type: String get() = ""
        /** The IM message the notice came in (the pay list pages on it). */
        open val hxMessageId: String get() = ""
        /** The amount as the pay list shows it (empty when the notice carries none). */
        open val displayAmountText: String get() = ""
        open val token: String get() = ""
        /** Title and icon of the pay list row (the payment notifications' own). */
        open val overrideInAppBubbleNotificationTitle: Int get() = R.string.message_notification_pay
        open val overrideInAppBubbleNotificationAvatar: Int get() = R.drawable.conversation_wallet
    }

    class NotifyWalletContent(
        event: CustomMsgEvent,
        time: Long,
        val serverMessageId: String,
        val chainId: String,
        override val token: String,
        val amount: String,
        val orderNo: String,
        override val type: String,
    ) : NotifyContent(event, "$amount $token", time) {
        override val hxMessageId: String get() = serverMessageId
        /**
         * Unlike the digest, this is trimmed. With amount "5" and an empty token, the digest is "5
         * " but this gives "5".
         */
        override val displayAmountText: String get() = "$amount $token".trim()

        companion object {
            // The IM message id becomes serverMessageId, and the message time becomes time.
            fun of(params: Map<String, *>, event: CustomMsgEvent, msgId: String, msgTime: Long) = NotifyWalletContent(
                event, msgTime, msgId, params.str("chainId"), params.str("token"), params.str("amount"),
                params.str("orderNo"), params.str("type"),
            )
        }
    }

    /** Notification whose page is a React Native wallet page; [content] is the raw JSON of its params. */
    class NotifyRNWalletContent(
        event: CustomMsgEvent,
        time: Long,
        val serverMessageId: String,
        val chainId: String,
        val content: String,
        override val type: String,
        val extra: Map<String, *>,
    ) : NotifyContent(event, extra.str("title").ifEmpty { extra.str("content") }, time) {
        override val hxMessageId: String get() = serverMessageId
        // Read from the raw params on each access.
        override val displayAmountText: String get() = extra.str("amount")
        override val token: String get() = extra.str("token")
        /** The order a recharge / withdrawal notice is about. */
        val orderNo: String get() = extra.str("orderNo")
        companion object {
            // The digest is the "title" param, or "content" when the title is empty. content is
            // every param's string value serialised as JSON.
            fun of(extra: Map<String, *>, eventType: CustomMsgEvent, serverMessageId: String, serverMessageTime: Long) =
                NotifyRNWalletContent(
                    eventType, serverMessageTime, serverMessageId, extra.str("chainId"),
                    org.json.JSONObject(extra.mapValues { it.value?.toString() }).toString(), extra.str("type"), extra,
                )
        }
    }

    /** Tribe notification (deleted, kicked, @, join request / agree, role change ...). */
    data class NotifyTribeContent(
        val event: CustomMsgEvent,
        val tb_mid: String,
        val s_name: String,
        val nick: String,
        val avatar: String,
        val content: String,
        val msg_id: String,
        val type: String,
        /** 0 not handled yet, 1 agreed, 2 refused (join requests). */
        var handle: Int,
        /** The user the notice is about (the applicant of a join request). */
        val ouid: String = "",
    ) : AbsContent() {
        companion object {
            /**
             * A missing handle reads as 0, and a missing ouid as "".
             */
            fun of(map: Map<String, *>, event: CustomMsgEvent) = NotifyTribeContent(
                event, map.str("tb_mid"), map.str("s_name"), map.str("nick"), map.str("avatar"),
                map.str("content"), map.str("msg_id"), map.str("type"), map.int("handle"), map.str("ouid"),
            )
        }
    }

    /** Community notification: type 0 liked post, 1 comment, 2 reply, 3 liked comment. */
    data class NotifyCommunityContent(
        val postId: Long,
        val title: String,
        val content: String,
        val avatar: String,
        val publisherHeadPicUrl: String,
        val publisherName: String,
        val publisherId: String,
        val createTime: Long,
        val type: Int = 0,
        val hxMessageId: String = "",
        /** "1" when the post is a video; [dynamic_img] its cover / first picture. */
        val is_video: String = "",
        val dynamic_img: String? = "",
    ) : AbsContent() {
        val nick: String get() = publisherName
        val time: Long get() = createTime
        /** The comment / reply text the notice quotes. */
        val text: String get() = content
        /** The post (dynamic) and its author, as the topic page takes them. */
        val did: String get() = postId.toString()
        /**
         * The aliases read the constructor fields, so they follow any copy().
         */
        val duid: String get() = publisherId

        companion object {
            /**
             * A missing postId gives -1, and a missing createTime falls back to the message time.
             * dynamic_img is read with str, so it is "" rather than null here.
             */
            fun of(params: Map<String, *>, msgId: String, msgTime: Long) = NotifyCommunityContent(
                params.long("postId", -1), params.str("title"), params.str("content"), params.str("avatar"),
                params.str("publisherHeadPicUrl"), params.str("publisherName"), params.str("publisherId"),
                params.long("createTime", msgTime), params.int("type"), msgId,
                params.str("is_video"), params.str("dynamic_img"),
            )
        }
    }

    /** Friend request / accepted / one-way friend notice; [uid] is the other user. */
    data class FriendVerifyNotifyContent(val uid: String, val nick: String, val to_uid: String, val to_nick: String, val msg: String) :
        AbsContent() {
        companion object {
            fun of(map: Map<String, *>) =
                FriendVerifyNotifyContent(map.str("uid"), map.str("nick"), map.str("to_uid"), map.str("to_nick"), map.str("msg"))
        }
    }

    data class ContactContent(val uid: String, val nick: String, val type: String) : AbsContent() {
        companion object {
            fun of(map: Map<String, *>) = ContactContent(map.str("uid"), map.str("nick"), map.str("type"))
        }
    }

    // ---------------------------------------------------------------- calls

    data class CallVoipContent(
        val event: CustomMsgEvent,
        val channelId: String,
        val targetId: String,
        val targetName: String,
        val targetAvatar: String,
        val duration: String?,
    ) : AbsContent() {
        /**
         * Passes a null Context with the duration and event. The result is cached on first bind.
         */
        fun obtainSpanText(build: (Context?, String?, CustomMsgEvent) -> CharSequence): CharSequence =
            cacheSpan { build(null, duration, event) }

        companion object {
            /**
             * An absent or empty duration is null.
             */
            fun of(attr: Map<String, *>, event: CustomMsgEvent) = CallVoipContent(
                event, attr.str("channelId"), attr.str("targetId"), attr.str("targetName"),
                attr.str("targetAvatar"), attr.strOrNull("duration"),
            )
        }
    }

    // ---------------------------------------------------------------- group system notices

    data class GroupNoticeContent(val notice: String) : AbsContent() {
        companion object {
            /**
             * The map must match what of reads: the single key "notice".
             */
            fun from(notice: String) = mutableMapOf("notice" to notice)
            fun of(map: Map<String, *>) = GroupNoticeContent(map.str("notice"))
        }
    }

    data class GroupIntroductionContent(val text: String) : AbsContent() {
        companion object {
            fun from(text: String) = mutableMapOf("text" to text)
            fun of(map: Map<String, *>) = GroupIntroductionContent(map.str("text"))
        }
    }

    data class GroupNoticeChangedContent(val nickname: String, val notice: String) : AbsContent() {
        companion object {
            fun of(map: Map<String, *>) = GroupNoticeChangedContent(map.str("nickname"), map.str("notice"))
        }
    }

    data class AutoClearHistoryContent(val nick: String, val duration: Int) : AbsContent() {
        companion object {
            /**
             * duration is written as text and read back through int, giving 0 when it is missing
             * or not a number.
             */
            fun from(nick: String, duration: Int) = mutableMapOf("nick" to nick, "duration" to duration.toString())
            fun of(map: Map<String, *>) = AutoClearHistoryContent(map.str("nick"), map.int("duration"))
        }
    }

    /** Whole group muted ("1") or unmuted ("2") by [name]. */
    data class GroupMuteContent(val name: String, val type: String) : AbsContent() {
        /**
         * The builder gets name and then type, and the result is cached per content.
         */
        fun obtainSpanText(build: (String, String) -> String): CharSequence = cacheSpan { build(name, type) }

        companion object {
            fun of(map: Map<String, *>) = GroupMuteContent(map.str("name"), map.str("type"))
        }
    }

    /** [nick] muted ("1") / unmuted ("2") [toNick]. */
    data class GroupSingleMuteContent(val nick: String, val toNick: String, val type: String) : AbsContent() {
        /**
         * The other user's nick is read from "to_nick". The builder gets nick, toNick and type in
         * that order.
         */
        fun obtainSpanText(build: (String, String, String) -> String): CharSequence = cacheSpan { build(nick, toNick, type) }

        companion object {
            fun of(map: Map<String, *>) = GroupSingleMuteContent(map.str("nick"), map.str("to_nick"), map.str("type"))
        }
    }

    /** [nick] made ("1") / removed ("2") [toNick] as manager. */
    data class GroupSetManagerContent(val nick: String, val toNick: String, val type: String) : AbsContent() {
        /**
         * Same argument order and key as the single-mute notice, and the result is cached per
         * content.
         */
        fun obtainSpanText(build: (String, String, String) -> String): CharSequence = cacheSpan { build(nick, toNick, type) }

        companion object {
            fun of(map: Map<String, *>) = GroupSetManagerContent(map.str("nick"), map.str("to_nick"), map.str("type"))
        }
    }

    /** [nick] created the group with [members] (display names, comma separated). */
    data class GroupCreatedContent(val nick: String, val members: String) : AbsContent() {
        /**
         * The argument order differs from the constructor: members first, then nick.
         */
        fun obtainSpanText(build: (String, String) -> String): CharSequence = cacheSpan { build(members, nick) }

        companion object {
            fun of(map: Map<String, *>) = GroupCreatedContent(map.str("nick"), map.str("members"))
        }
    }

    data class GroupCreateNotFriendContent(val nick: String) : AbsContent() {
        companion object {
            fun of(map: Map<String, *>) = GroupCreateNotFriendContent(map.str("nick"))
        }
    }

    data class GroupSomeOneExitContent(val nick: String) : AbsContent() {
        companion object {
            fun of(map: Map<String, *>) = GroupSomeOneExitContent(map.str("nick"))
        }
    }

    data class GroupSomeOneJoinedContent(val inviterName: String, val inviteeName: String) : AbsContent() {
        companion object {
            /**
             * Both names are plain text, and missing keys give "".
             */
            fun of(map: Map<String, *>) = GroupSomeOneJoinedContent(map.str("inviterName"), map.str("inviteeName"))
        }
    }

    data class GroupSomeOneKickContent(val operateName: String, val deleteUserName: String) : AbsContent() {
        companion object {
            /**
             * The operator's name comes first, then the removed user's name, and missing keys give
             * "".
             */
            fun of(map: Map<String, *>) = GroupSomeOneKickContent(map.str("operateName"), map.str("deleteUserName"))
        }
    }
}
