/*
 * Models the rows of the chat list screens. ConversationListItem is one conversation,
 * ChatHistoryItem is a history row that also carries a message id and a keyword, and MoreItem is a
 * single shared row. All of them extend ChatListItem with a timestamp, an enabled flag and a
 * preformatted time. ConversationItemFactory turns an AbsConversation, plus a timestamp, enabled
 * flag and draft from the caller, into an immutable ConversationListItem, resolving remarks, red
 * prefixes and null fallbacks. Each subclass gives a DiffCallback that matches rows by a key and
 * compares contents with equals, so changing any constructor property makes a list diff treat the
 * row as changed.
 */
package com.briberex.mimolite.message.ui.chat.item

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.briberex.mimolite.common.entity.IConversationListItemLite
import com.briberex.mimolite.message.ext.userManager
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.sdk.im.api.AbsConversation
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgStatus
import java.util.Date
import social.cyberflow.zapry.R
import unnamed.AppContextHolder
import unnamed.ChatListItem
import unnamed.CloseUtil
import unnamed.DiffCallback
import unnamed.LocaleUtils
import unnamed.ResourceUtils

/**
 * Base for every row. ConversationListItem and ChatHistoryItem override timestamp, isEnabled and
 * displayTime with their own properties, while MoreItem keeps the values 0, false and null passed
 * here.
 */
abstract class BaseConversationListItem(open val timestamp: Long, open val isEnabled: Boolean, open val displayTime: String?) : ChatListItem() {

    /**
     * 对话框项数据类。
     */
    data class ConversationListItem(
        override val id: String,
        val conversationType: ConversationType,
        val name: CharSequence,
        val avatar: Uri,
        override val messageForDisplay: CharSequence,
        override val unread: Int,
        val msgStatus: MsgStatus,
        val singleAck: Boolean,
        val msgDirection: MsgDirection,
        override val timestamp: Long,
        val enabled: Boolean,
        override val displayTime: String
    ) : IConversationListItemLite, BaseConversationListItem(timestamp, enabled, displayTime) {

        object ConversationItemFactory {
            /**
             * Returns null when the conversation has no type, so callers must skip such
             * conversations. The timestamp comes from the caller, not from the conversation, and
             * is both stored and formatted into displayTime.
             */
            fun fromConversation(conversation: AbsConversation, timestamp: Long, enabled: Boolean, draft: String?): ConversationListItem? {
                val conversationType = conversation.conversationType ?: return null
                val name = conversation.getName()
                // Private chats show the remark stored for the conversation id, with the
                // conversation name as the second argument; every other type shows the raw name.
                val convPosName = if (conversationType == ConversationType.PRIVATE) {
                    userManager.remarkApi.getRemark(conversation.id, name.toString())
                } else {
                    name
                }
                val messageForDisplay = conversation.getMessageDigestForDisplay().let {
                    // The mention check wins over a draft: when both apply, the red tag is put
                    // before the digest and the draft is not shown.
                    if (conversation.atMe()) {
                        SpannableStringBuilder("[${ResourceUtils.getString(R.string.message_list_someone_at)}]").apply {
                            // The span is set inside apply, before append runs, so length is only
                            // the bracketed tag's length; the appended digest keeps the default
                            // color.
                            setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.red_3rd)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }.append(it)
                    } else if (!draft.isNullOrEmpty()) {
                        // 草稿前缀标红
                        SpannableStringBuilder(ResourceUtils.getString(R.string.message_list_draft, draft)).apply {
                            // A draft replaces the digest entirely. The red span ends at the
                            // length of the template formatted with an empty draft, so if that
                            // prefix has 4 characters, characters 0 to 3 turn red and the draft
                            // text after them does not.
                            setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.red_3rd)), 0,
                                ResourceUtils.getString(R.string.message_list_draft, "").length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    } else {
                        it
                    }
                }
                val lastMessage = conversation.lastMessage
                val id = conversation.id
                val avatar = conversation.avatar
                val unread = conversation.getUnread()
                // With no last message, the row shows as a successful, not single-acked, received
                // message.
                val msgStatus = lastMessage?.status ?: MsgStatus.SUCCESS
                val singleAck = lastMessage?.isSingleAck() ?: false
                val msgDirection = lastMessage?.msgDirection ?: MsgDirection.RECEIVE
                val realTimeStamp = timestamp
                // The time text is formatted once, with a locale context built from the app, and
                // stored as a plain String, so it does not change if the locale changes later.
                val displayTime = CloseUtil.formatTime(LocaleUtils.createLocaleContext(AppContextHolder.getApp()), Date(realTimeStamp), false)
                val displayName = convPosName

                // Null fallbacks: a missing name shows the id, a missing avatar becomes Uri.EMPTY
                // and a missing digest becomes an empty string.
                return ConversationListItem(
                    id, conversationType, displayName ?: id, avatar ?: Uri.EMPTY, messageForDisplay ?: "", unread, msgStatus, singleAck, msgDirection,
                    realTimeStamp, enabled, displayTime)
            }
        }

        /**
         * Looks the conversation up through the IM API on every read, so it reflects current state
         * rather than the snapshot this row was built from, and it can be null.
         */
        val conversation2: AbsConversation?
            get() = IMManager.instance.api.getConversation(conversationType, id, false)

        /**
         * False both when the lookup returns null and when the conversation is not topped; each
         * read repeats the lookup.
         */
        val isTopped: Boolean
            get() = conversation2?.isTop == true

        override val msgStatusInt: Int
            get() = msgStatus.value

        /**
         * Maps the base flag onto enabled, which is the property the data class compares in
         * equals.
         */
        override val isEnabled: Boolean
            get() = enabled

        /**
         * Rows count as the same row when they pass isSameType and share an id. Their contents
         * match only when every constructor property is equal, so a new unread count or
         * displayTime marks the row as changed.
         */
        override val differenceComparator: DiffCallback get() {
            return object : DiffCallback {
                override fun isTheSame(other: ChatListItem): Boolean {
                    return ChatListItem.isSameType(this@ConversationListItem, other) &&
                        (other as ConversationListItem).id == id
                }

                override fun isContentTheSame(other: ChatListItem): Boolean {
                    return this@ConversationListItem == other
                }
            }
        }

        /**
         * Prints only id, type and name, leaving message text and the other fields out of logs.
         */
        override fun toString(): String {
            return "ConversationListItem(id='$id', conversationType=$conversationType, name=$name)"
        }

        companion object {

            /**
             * 复制会话项，未读数置为 -1。
             */
            fun copy(item: ConversationListItem): ConversationListItem {
                // Unlike the generated data-class copy, this takes the item as an argument and
                // always sets unread to -1, keeping every other field. The result is content-equal
                // to the source only if the source already had -1.
                return ConversationListItem(
                    item.id, item.conversationType, item.name, item.avatar, item.messageForDisplay,
                    -1, item.msgStatus, item.singleAck,
                    item.msgDirection, item.timestamp, item.isEnabled, item.displayTime
                )
            }

        }
    }

    /**
     * A history row keyed by conversation and message id that carries a keyword and a pinned flag,
     * and can be written to and rebuilt from a Parcel.
     */
    data class ChatHistoryItem(
        val type: Int,
        val conversationId: String,
        val msgId: String,
        val conversationType: ConversationType,
        val name: CharSequence,
        val avatar: Uri,
        val messageForDisplay: CharSequence,
        val msgStatus: MsgStatus,
        val keyword: String,
        val pinned: Boolean,
        override val timestamp: Long,
        val enabled: Boolean,
        override val displayTime: String
    ) : Parcelable, BaseConversationListItem(timestamp, enabled, displayTime) {
        /**
         * Serves as the companion object. createFromParcel must read fields in exactly the order
         * writeToParcel writes them, and it throws if a string read back is null or an enum name
         * is not a constant of that enum.
         */
        companion object CREATOR : Parcelable.Creator<ChatHistoryItem> {

            override fun createFromParcel(parcel: Parcel): ChatHistoryItem {
                return ChatHistoryItem(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    ConversationType.valueOf(parcel.readString()!!),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(ChatHistoryItem::class.java.classLoader)!!,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    MsgStatus.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ChatHistoryItem?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Convenience constructor: status defaults to SUCCESS, pinned to true and enabled to
         * false, and displayTime is formatted from timestamp at construction.
         */
        constructor(
            type: Int,
            conversationId: String,
            msgId: String,
            conversationType: ConversationType,
            name: String,
            avatar: Uri,
            messageForDisplay: String,
            keyword: String,
            timestamp: Long,
        ) : this(
            type, conversationId, msgId, conversationType, name, avatar, messageForDisplay,
            MsgStatus.SUCCESS, keyword, true, timestamp, false,
            CloseUtil.formatTime(LocaleUtils.createLocaleContext(AppContextHolder.getApp()), Date(timestamp), false)
        )

        override val isEnabled: Boolean
            get() = enabled

        override val differenceComparator: DiffCallback get() {
            return object : DiffCallback {
                /**
                 * Identity uses conversationId only, so two rows for the same conversation with
                 * different msgId count as the same row whose content changed.
                 */
                override fun isTheSame(other: ChatListItem): Boolean {
                    return ChatListItem.isSameType(this@ChatHistoryItem, other) &&
                        (other as ChatHistoryItem).conversationId == conversationId
                }

                override fun isContentTheSame(other: ChatListItem): Boolean {
                    return this@ChatHistoryItem == other
                }
            }
        }

        override fun toString(): String {
            return "ChatHistoryItem(type=$type, conversationId='$conversationId', conversationType=$conversationType, name=$name, avatar=$avatar)"
        }

        /**
         * Writes 13 values in the order createFromParcel reads them. Enums travel as their names,
         * booleans as 1 or 0, and the CharSequence fields go through TextUtils so supported spans
         * survive.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            parcel.writeString(conversationId)
            parcel.writeString(msgId)
            parcel.writeString(conversationType.name)
            TextUtils.writeToParcel(name, parcel, flags)
            parcel.writeParcelable(avatar, flags)
            TextUtils.writeToParcel(messageForDisplay, parcel, flags)
            parcel.writeString(msgStatus.name)
            parcel.writeString(keyword)
            parcel.writeInt(if (pinned) 1 else 0)
            parcel.writeLong(timestamp)
            parcel.writeInt(if (enabled) 1 else 0)
            parcel.writeString(displayTime)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * 更多未读消息项
     */
    class MoreItem protected constructor() :
        BaseConversationListItem(0, false, null) {
        /**
         * Any two rows that pass isSameType count as the same row; content equality goes through
         * the equals below.
         */
        override val differenceComparator: DiffCallback get() {
            return object : DiffCallback {
                override fun isTheSame(other: ChatListItem): Boolean {
                    return ChatListItem.isSameType(this@MoreItem, other)
                }

                override fun isContentTheSame(other: ChatListItem): Boolean {
                    return this@MoreItem == other
                }
            }
        }

        /**
         * Equal to any other MoreItem, because the only field compared, timestamp, is always 0
         * from the base constructor.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as MoreItem

            if (null != null) return false
            if (timestamp != other.timestamp) return false

            return true
        }

        /**
         * Consistent with equals: the result depends only on timestamp, so every instance has the
         * same hash.
         */
        override fun hashCode(): Int {
            var result = null.hashCode()
            result = 31 * result + timestamp.hashCode()
            return result
        }

        /**
         * Returns a fixed string, since the row has no per-instance data.
         */
        override fun toString(): String {
            return "ConversationListItemMoreMessages(messageForDisplay=null, unread=0)"
        }

        companion object {
            /** The chats tab's one "more messages" row (every instance is equal). */
            @JvmField
            val ROW = MoreItem()
        }

    }

}
