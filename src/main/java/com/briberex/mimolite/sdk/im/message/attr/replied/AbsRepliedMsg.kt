/*
 * Models the earlier message that a reply quotes, as a sealed, serializable hierarchy with one
 * subclass per quoted kind. Each subclass stores msgId, userId and either text or a thumbnail URL.
 * It derives msgType from a fixed RepliedMsgType entry, so the type code always matches the
 * subclass. Because the class is sealed and @Serializable, kotlinx.serialization encodes a
 * subclass polymorphically and picks the concrete class from a discriminator, not from msgType.
 * @Keep stops code shrinking from removing or renaming these classes and their members.
 */
package com.briberex.mimolite.sdk.im.message.attr.replied

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
sealed class AbsRepliedMsg {
    /**
     * Callers can read these five members on any subclass without a type check. Image, video and
     * emotion kinds fill thumbnailUrl and leave text empty, while the others fill text and return
     * a null thumbnailUrl.
     */
    abstract val msgId: String
    abstract val userId: String
    abstract val msgType: Int
    abstract val text: String
    abstract val thumbnailUrl: String?

    @Keep
    @Serializable
    class RepliedImage(
        override val thumbnailUrl: String,
        override val msgId: String,
        override val userId: String
    ) : AbsRepliedMsg() {
        // Because it is initialized in the body, it has a backing field, and kotlinx.serialization
        // treats it as an optional serialized property that defaults to the empty string.
        override val text: String = ""
        // This getter has no backing field, so msgType is computed on each read and is not part of
        // the serialized form. The same holds for every subclass's msgType and for the null
        // thumbnailUrl getters.
        override val msgType: Int
            get() = RepliedMsgType.IMAGE.wireValue
    }

    @Keep
    @Serializable
    class RepliedVideo(
        override val thumbnailUrl: String,
        override val msgId: String,
        override val userId: String
    ) : AbsRepliedMsg() {
        override val text: String = ""
        override val msgType: Int
            get() = RepliedMsgType.VIDEO.wireValue
    }

    @Keep
    @Serializable
    class RepliedEmotion(
        override val thumbnailUrl: String,
        override val msgId: String,
        override val userId: String
    ) : AbsRepliedMsg() {
        override val text: String = ""
        override val msgType: Int
            get() = RepliedMsgType.LARGE_EMOTION.wireValue
    }

    /**
     * Text-bearing kinds take text from the constructor and report no thumbnail.
     */
    @Keep
    @Serializable
    class RepliedText(
        override val text: String,
        override val msgId: String,
        override val userId: String,
    ) : AbsRepliedMsg() {
        /**
         * This is always null here, so code that reads thumbnailUrl through the base type must
         * handle null.
         */
        override val thumbnailUrl: String?
            get() = null
        override val msgType: Int
            get() = RepliedMsgType.TEXT.wireValue
    }

    @Keep
    @Serializable
    class RepliedNameCard(
        override val text: String,
        override val msgId: String,
        override val userId: String,
    ) : AbsRepliedMsg() {
        override val thumbnailUrl: String?
            get() = null
        override val msgType: Int
            get() = RepliedMsgType.NAME_CARD.wireValue
    }

    /**
     * Unlike RepliedText, RepliedNameCard, RepliedVoice and the media classes, this is a data
     * class. Two instances with equal fields therefore compare equal, and it gains copy and
     * componentN functions, while the plain classes compare by identity.
     */
    @Keep
    @Serializable
    data class RepliedDigitalCurrency(
        override val text: String,
        override val msgId: String,
        override val userId: String,
    ) : AbsRepliedMsg() {
        override val thumbnailUrl: String?
            get() = null
        override val msgType: Int
            get() = RepliedMsgType.DIGITAL_CURRENCY.wireValue
    }

    @Keep
    @Serializable
    data class RepliedGroupNameCard(
        override val text: String,
        override val msgId: String,
        override val userId: String,
    ) : AbsRepliedMsg() {
        override val thumbnailUrl: String?
            get() = null
        override val msgType: Int
            get() = RepliedMsgType.GROUP_NAME_CARD.wireValue
    }

    @Keep
    @Serializable
    data class RepliedTribeNameCard(
        override val text: String,
        override val msgId: String,
        override val userId: String,
    ) : AbsRepliedMsg() {
        override val thumbnailUrl: String?
            get() = null
        override val msgType: Int
            get() = RepliedMsgType.TRIBE_NAME_CARD.wireValue
    }

    @Keep
    @Serializable
    data class RepliedCombine(
        override val text: String,
        override val msgId: String,
        override val userId: String,
    ) : AbsRepliedMsg() {
        override val thumbnailUrl: String?
            get() = null
        override val msgType: Int
            get() = RepliedMsgType.COMBINE.wireValue
    }

    @Keep
    @Serializable
    class RepliedVoice(
        override val text: String,
        override val msgId: String,
        override val userId: String
    ) : AbsRepliedMsg() {
        override val thumbnailUrl: String?
            get() = null
        override val msgType: Int
            get() = RepliedMsgType.Voice.wireValue
    }

    @Keep
    @Serializable
    data class RepliedFile(
        override val text: String,
        override val msgId: String,
        override val userId: String,
    ) : AbsRepliedMsg() {
        override val thumbnailUrl: String?
            get() = null
        override val msgType: Int
            get() = RepliedMsgType.FILE.wireValue
    }

    /**
     * silentDelete is the only field outside the base contract. It defaults to 0, so input that
     * lacks it still decodes, and reading it requires a cast to RepliedRecalled.
     */
    @Keep
    @Serializable
    data class RepliedRecalled(
        override val text: String,
        override val msgId: String,
        override val userId: String,
        val silentDelete: Int = 0,
    ) : AbsRepliedMsg() {
        override val thumbnailUrl: String?
            get() = null
        override val msgType: Int
            get() = RepliedMsgType.RECALLED.wireValue
    }

    @Keep
    @Serializable
    data class RepliedExtLink(
        override val text: String,
        override val msgId: String,
        override val userId: String,
    ) : AbsRepliedMsg() {
        override val thumbnailUrl: String?
            get() = null
        override val msgType: Int
            get() = RepliedMsgType.EXT_LINK.wireValue
    }

    @Keep
    @Serializable
    data class RepliedDappCard(
        override val text: String,
        override val msgId: String,
        override val userId: String,
    ) : AbsRepliedMsg() {
        override val thumbnailUrl: String?
            get() = null
        override val msgType: Int
            get() = RepliedMsgType.DAPP_CARD.wireValue
    }

    @Keep
    @Serializable
    data class RepliedTopicCard(
        override val text: String,
        override val msgId: String,
        override val userId: String,
    ) : AbsRepliedMsg() {
        override val thumbnailUrl: String?
            get() = null
        /**
         * As in every subclass, the code comes from RepliedMsgType's wireValue, so changing that
         * enum entry changes what this class reports without any edit here.
         */
        override val msgType: Int
            get() = RepliedMsgType.TOPIC_CARD.wireValue
    }
}
