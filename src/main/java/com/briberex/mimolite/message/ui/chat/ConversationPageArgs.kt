/*
 * Carries the arguments for opening a conversation page and moves them across process and
 * component boundaries as a Parcelable. The factory turns the SDK conversation type, plus optional
 * conversation info, into a UI chat type. The copy helpers return the same instance when nothing
 * would change. Equality and hashing cover every field except extra. The parcel layout is written
 * in writeToParcel and must be read back in the same order by the private creator.
 */
package com.briberex.mimolite.message.ui.chat

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.briberex.mimolite.common.entity.ConversationInfo
import com.briberex.mimolite.message.entity.MsgSearchEntity
import com.briberex.mimolite.sdk.im.constant.ConversationType
import kotlinx.parcelize.parcelableCreator

class ConversationPageArgs(
    val conversationId: String,
    val name: CharSequence,
    val chatType: UIChatType,
    val windowMode: ConversationWindowMode,
    val searchEntity: MsgSearchEntity?,
    val extra: String?,
) : Parcelable {

    /**
     * Extra is left out, so two args that differ only in extra compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ConversationPageArgs

        if (conversationId != other.conversationId) return false
        if (name != other.name) return false
        if (chatType != other.chatType) return false
        if (windowMode != other.windowMode) return false
        if (searchEntity != other.searchEntity) return false

        return true
    }

    /**
     * Hashes the same five fields that equals compares and leaves out extra, which keeps equal
     * objects at equal hashes.
     */
    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + chatType.hashCode()
        result = 31 * result + windowMode.hashCode()
        result = 31 * result + (searchEntity?.hashCode() ?: 0)
        return result
    }

    /**
     * Only the chat type and id are included.
     */
    override fun toString(): String {
        return "[${chatType}/$conversationId]"
    }

    companion object Factory {

        fun create(
            type: ConversationType,
            id: String,
            name: CharSequence = "",
            info: ConversationInfo? = null,
            windowMode: ConversationWindowMode = ConversationWindowMode.Normal,
            searchEntity: MsgSearchEntity? = null,
            extra: String? = null,
        ): ConversationPageArgs {
            // A GROUP maps to TribeRoom, carrying the info, only when info is a
            // ConversationInfo.Tribe. A null or any other info gives a plain Group. For PRIVATE
            // the info is ignored.
            val chatType = when(type) {
                ConversationType.PRIVATE -> {
                    UIChatType.Private
                }
                ConversationType.GROUP -> {
                    if (info is ConversationInfo.Tribe) {
                        UIChatType.TribeRoom(info)
                    } else {
                        UIChatType.Group
                    }
                }
            }
            return ConversationPageArgs(id, name, chatType, windowMode, searchEntity, extra)
        }

        /**
         * Null arguments mean keep the original value, so this cannot clear searchEntity back to
         * null. If origin uses Normal mode and is copied with windowMode = Normal and no search
         * entity, the origin instance itself is returned. Extra always carries over unchanged.
         */
        fun copy(
            origin: ConversationPageArgs,
            windowMode: ConversationWindowMode? = null,
            searchEntity: MsgSearchEntity? = null,
        ) : ConversationPageArgs {
            val newMode = windowMode ?: origin.windowMode
            val newSearchEntity = searchEntity ?: origin.searchEntity
            return if (origin.windowMode != newMode  || origin.searchEntity != newSearchEntity) {
                ConversationPageArgs(
                    conversationId = origin.conversationId,
                    name = origin.name,
                    chatType = origin.chatType,
                    windowMode = newMode,
                    searchEntity = newSearchEntity,
                    extra = origin.extra
                )
            } else {
                origin
            }
        }

        @JvmField val CREATOR: Parcelable.Creator<ConversationPageArgs> = ArgsCreator
    }

    fun copy(windowMode: ConversationWindowMode? = null, searchEntity: MsgSearchEntity? = null) =
        Factory.copy(this, windowMode, searchEntity)

    override fun describeContents(): Int = 0

    /**
     * Write order is id, title, chat type, window mode, a 0/1 presence flag, the search entity
     * only when the flag is 1, and then extra.
     */
    override fun writeToParcel(out: Parcel, p1: Int) {
        out.writeString(conversationId)
        TextUtils.writeToParcel(name, out, p1)
        out.writeParcelable(chatType, p1)
        out.writeParcelable(windowMode, p1)
        if (searchEntity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            searchEntity.writeToParcel(out, p1)
        }
        out.writeString(extra)
    }

    private object ArgsCreator : Parcelable.Creator<ConversationPageArgs> {

        /**
         * Reads the fields in the exact order writeToParcel wrote them; any reordering on either
         * side misaligns every later field.
         */
        override fun createFromParcel(input: Parcel): ConversationPageArgs {
            val conversationId = input.readString()
            val title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(input)
            val chatType = input.readParcelable<UIChatType>(ConversationPageArgs::class.java.classLoader)
            val windowMode = input.readParcelable<ConversationWindowMode>(ConversationPageArgs::class.java.classLoader)
            return ConversationPageArgs(
                conversationId, title, chatType, windowMode,
                if (input.readInt() != 0) parcelableCreator<MsgSearchEntity>().createFromParcel(input) else null,
                input.readString(),
            )
        }

        override fun newArray(size: Int): Array<ConversationPageArgs?> = arrayOfNulls(size)
    }
}
