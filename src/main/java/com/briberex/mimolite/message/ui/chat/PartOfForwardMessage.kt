/*
 * Defines the kinds of content that can be forwarded into a chat as Parcelable variants of one
 * sealed class: a token card, a dapp card, a tribe name card and a topic card. Each variant writes
 * its fields to a Parcel in a fixed order and rebuilds itself through its own CREATOR, so an
 * instance can be written into a Parcel and restored. Once the target conversation is known,
 * createMessage turns the variant into an outgoing AbsMessage through IMManager's codec.
 */
package com.briberex.mimolite.message.ui.chat

import android.os.Parcel
import android.os.Parcelable
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.constant.ConversationType

// 可转发的消息类型
sealed class PartOfForwardMessage : Parcelable {

    /**
     * Builds the outgoing message for the conversation identified by cType and cid from this
     * variant's fields. Every variant delegates to IMManager.instance.codec, so the caller needs
     * only the target conversation and not the concrete variant.
     */
    abstract fun createMessage(cType: ConversationType, cid: String): AbsMessage

    // 交易链卡片
    class DigitalCurrency(
        val contract: String,
        val tokenName: String,
        val tokenIcon: String,
        val chainName: String,
        val chainCode: String,
        val chainIcon: String,
    ) : PartOfForwardMessage() {

        /**
         * Writes the six strings in constructor order, and createFromParcel reads them back by
         * position, so adding, removing or reordering a field must change both sides together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(contract)
            parcel.writeString(tokenName)
            parcel.writeString(tokenIcon)
            parcel.writeString(chainName)
            parcel.writeString(chainCode)
            parcel.writeString(chainIcon)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun createMessage(cType: ConversationType, cid: String): AbsMessage {
            return IMManager.instance.codec.createDigitalCurrencyMessage(cid, cType, contract, tokenName, tokenIcon, chainName, chainCode, chainIcon)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DigitalCurrency> {
                override fun createFromParcel(parcel: Parcel): DigitalCurrency {
                    return DigitalCurrency(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<DigitalCurrency?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * dapp分享
     */
    class DappCard(
        val id: String,
        val dappName: String?,
        val dappLogo: String,
        val dappUrl: String?,
        val dappDesc: String?,
        val dappType: String?,
        val dappVersion: String?,
        val hasSubtitle: Boolean,
        val subtitle: String?,
        val notifyEnabled: Boolean,
        val tribeId: String
    ) : PartOfForwardMessage() {
        /**
         * Nullable strings go through writeString as they are, so a null survives the round trip.
         * The two Booleans are stored as ints, so hasSubtitle = true is written as 1 and read back
         * as true by readInt() != 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(dappName)
            parcel.writeString(dappLogo)
            parcel.writeString(dappUrl)
            parcel.writeString(dappDesc)
            parcel.writeString(dappType)
            parcel.writeString(dappVersion)
            parcel.writeInt(if (hasSubtitle) 1 else 0)
            parcel.writeString(subtitle)
            parcel.writeInt(if (notifyEnabled) 1 else 0)
            parcel.writeString(tribeId)
        }

        override fun describeContents(): Int = 0

        /**
         * Nullable fields become empty strings through orEmpty before they reach the codec, so
         * dappUrl = null is sent as "". id, dappLogo and tribeId are passed unchanged.
         */
        override fun createMessage(cType: ConversationType, cid: String): AbsMessage {
            return IMManager.instance.codec.createDappCardSendMessage(id, dappName.orEmpty(), dappLogo, dappUrl.orEmpty(), dappDesc.orEmpty(), dappType.orEmpty(), dappVersion.orEmpty(), hasSubtitle, subtitle.orEmpty(), notifyEnabled, tribeId, cid, cType)
        }

        /**
         * Naming the companion object CREATOR makes Kotlin keep it in a static CREATOR field of
         * DappCard, which is the lookup Parcel needs. The two later variants use the same pattern.
         */
        companion object CREATOR : Parcelable.Creator<DappCard> {
            override fun createFromParcel(parcel: Parcel): DappCard {
                // Reads must follow writeToParcel exactly. The !! appears only on id, dappLogo and
                // tribeId, which are the non-null constructor parameters, and each Boolean comes
                // from a readInt.
                return DappCard(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DappCard?> = arrayOfNulls(size)
        }
    }

    /**
     * 名片
     */
    class TribeNameCard(val nick: String, val id: String, val avatar: String, val desc: String, val code: String) : PartOfForwardMessage() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(nick)
            parcel.writeString(id)
            parcel.writeString(avatar)
            parcel.writeString(desc)
            parcel.writeString(code)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<TribeNameCard> {
            override fun createFromParcel(parcel: Parcel): TribeNameCard {
                return TribeNameCard(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TribeNameCard?> = arrayOfNulls(size)
        }

        override fun createMessage(cType: ConversationType, cid: String): AbsMessage {
            // The codec takes id before nick, the reverse of the constructor order, so keep this
            // call in step with the codec's signature when editing either one.
            return IMManager.instance.codec.createTribeNameCardSendMessage(id, nick, avatar, desc , code, cid, cType)
        }
    }

    /**
     * 话题卡片
     */
    class TopicCard(
        val topicId: String,
        val topicUserId: String,
        val nick: String,
        val topicContent: String?,
        val topicCover: String?,
        val topicUrl: String?,
        val mediaType: String,
        val topicSummary: String?,
        val rating: Float,
    ) : PartOfForwardMessage() {
        /**
         * rating is written last as a float after the eight strings, and createFromParcel reads it
         * last with readFloat, so it must stay at the end on both sides.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(topicId)
            parcel.writeString(topicUserId)
            parcel.writeString(nick)
            parcel.writeString(topicContent)
            parcel.writeString(topicCover)
            parcel.writeString(topicUrl)
            parcel.writeString(mediaType)
            parcel.writeString(topicSummary)
            parcel.writeFloat(rating)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<TopicCard> {
            override fun createFromParcel(parcel: Parcel): TopicCard {
                return TopicCard(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<TopicCard?> = arrayOfNulls(size)
        }

        override fun createMessage(cType: ConversationType, cid: String): AbsMessage {
            // Content, cover and URL become empty strings when null, while topicSummary is passed
            // to the codec as it is and may be null.
            return IMManager.instance.codec.createTopicCardSendMessage(
                topicId, topicUserId, nick, topicContent.orEmpty(), topicCover.orEmpty(), topicUrl.orEmpty(),
                mediaType, topicSummary, rating, cid, cType
            )
        }
    }

}
