/*
 * Represents content that a user shares into a chat as a closed set of Parcelable variants, so it
 * can move between Android components inside a Bundle or Intent. The companion's newInstance
 * checks a message's content type and builds the matching variant, filling in missing values where
 * that variant needs non-null fields. Each variant writes its fields to a Parcel in a fixed order,
 * and its CREATOR reads them back in exactly that order, so the two lists must always change
 * together. Nullable fields are written as null strings, while non-null ones are read with a
 * non-null assertion, so a null in one of those slots fails on read.
 */
package com.briberex.mimolite.message.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.api.AbsMessage

import social.cyberflow.zapry.R

import unnamed.ResourceUtils

/**
 * Each subclass has its own Parcelable implementation and CREATOR, and the sealed parent has none.
 * Reading one back therefore needs either a concrete subclass's CREATOR or a path that records the
 * class name, such as writeParcelable paired with readParcelable.
 */
sealed class ShareToChatContentEntity : Parcelable {
    data class Text(val content: String) : ShareToChatContentEntity() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This single string is the whole parcel payload, and createFromParcel reads it back
            // with a non-null assertion.
            parcel.writeString(content)
        }
        /**
         * Zero means the parcel holds no file descriptors, and every variant below returns the
         * same value.
         */
        override fun describeContents(): Int = 0
        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
             * machinery looks it up.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<Text> {
                // Reading must mirror writeToParcel exactly, and a null string in this slot throws
                // a NullPointerException.
                override fun createFromParcel(parcel: Parcel) = Text(parcel.readString()!!)
                // The platform calls this to build typed arrays when a Parcel holds an array of
                // this variant, and every slot starts as null.
                override fun newArray(size: Int) = arrayOfNulls<Text>(size)
            }
        }
    }

    /**
     * It has the same one-string layout as Text, but as a separate class it stays distinct from
     * Text in when checks and after a round trip that records the class.
     */
    data class MutableText(val content: String) : ShareToChatContentEntity() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(content)
        }
        override fun describeContents(): Int = 0
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MutableText> {
                override fun createFromParcel(parcel: Parcel) = MutableText(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<MutableText>(size)
            }
        }
    }

    /**
     * newInstance builds this from both personal and group name cards, and isGroup is the only
     * field that tells them apart. avatar is the one nullable field, and it is written even when
     * null.
     */
    data class Card(val name: String, val avatar: String?, val isGroup: Boolean) : ShareToChatContentEntity() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(avatar)
            // Booleans are sent as an int, 1 for true and 0 for false, and the reader treats any
            // non-zero value as true, so isGroup = true writes 1 and reads back as true.
            parcel.writeInt(if (isGroup) 1 else 0)
        }
        override fun describeContents(): Int = 0
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Card> {
                // The read order is name, avatar, isGroup, and only name is asserted non-null.
                override fun createFromParcel(parcel: Parcel) = Card(parcel.readString()!!, parcel.readString(), parcel.readInt() != 0)
                override fun newArray(size: Int) = arrayOfNulls<Card>(size)
            }
        }
    }

    /**
     * Holds display text that newInstance has already built from a string resource plus the
     * nickname, so no separate nick field is parceled.
     */
    data class TribeNameCard(val content: String) : ShareToChatContentEntity() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(content)
        }
        override fun describeContents(): Int = 0
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TribeNameCard> {
                override fun createFromParcel(parcel: Parcel) = TribeNameCard(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<TribeNameCard>(size)
            }
        }
    }

    /**
     * A single required url string is the whole payload, read back with a non-null assertion.
     */
    data class Video(val url: String) : ShareToChatContentEntity() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }
        override fun describeContents(): Int = 0
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Video> {
                override fun createFromParcel(parcel: Parcel) = Video(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<Video>(size)
            }
        }
    }

    /**
     * newInstance substitutes Uri.EMPTY for missing local Uris, so both Uri fields are never null
     * when they reach the parcel.
     */
    data class Image(val width: Int, val height: Int, val thumbnailUrl: String, val thumbnailLocalUri: Uri, val remoteUrl: String, val localUri: Uri) : ShareToChatContentEntity() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(width)
            parcel.writeInt(height)
            parcel.writeString(thumbnailUrl)
            // The flags passed to writeToParcel are forwarded to the nested Uri writes, and
            // writeParcelable records the Uri's class so it can be rebuilt.
            parcel.writeParcelable(thumbnailLocalUri, flags)
            parcel.writeString(remoteUrl)
            parcel.writeParcelable(localUri, flags)
        }
        override fun describeContents(): Int = 0
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Image> {
                // The reads come in write order: the two ints, then the thumbnail string,
                // thumbnail Uri, remote string and local Uri. Both Uris are loaded with this
                // class's class loader and asserted non-null.
                override fun createFromParcel(parcel: Parcel) = Image(parcel.readInt(), parcel.readInt(), parcel.readString()!!,
                    parcel.readParcelable<Uri>(Image::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readParcelable<Uri>(Image::class.java.classLoader)!!
                )
                override fun newArray(size: Int) = arrayOfNulls<Image>(size)
            }
        }
    }

    /**
     * All three strings are required, and they are written and read in the order name, icon,
     * coverUrl.
     */
    data class App(val name: String, val icon: String, val coverUrl: String) : ShareToChatContentEntity() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(icon)
            parcel.writeString(coverUrl)
        }
        override fun describeContents(): Int = 0
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<App> {
                override fun createFromParcel(parcel: Parcel) = App(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<App>(size)
            }
        }
    }

    /**
     * originPath is the only nullable field. thumbnailBase64 and thumbnailRemotePath can be null
     * on the source message, but newInstance turns null into an empty string so the non-null reads
     * below hold.
     */
    data class ImageV2(val remotePath: String, val thumbnailBase64: String,
                       val thumbnailRemotePath: String,
                       val sizeRate: String, val originPath: String?, val localPath: String
    ) : ShareToChatContentEntity() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(remotePath)
            parcel.writeString(thumbnailBase64)
            parcel.writeString(thumbnailRemotePath)
            parcel.writeString(sizeRate)
            parcel.writeString(originPath)
            parcel.writeString(localPath)
        }
        override fun describeContents(): Int = 0
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ImageV2> {
                // The fifth read is originPath, taken without an assertion to match its nullable
                // type, and the other five are asserted.
                override fun createFromParcel(parcel: Parcel) = ImageV2(parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!,
                        parcel.readString(), parcel.readString()!!
                )
                override fun newArray(size: Int) = arrayOfNulls<ImageV2>(size)
            }
        }
    }

    /**
     * It uses the same six-field layout and order as ImageV2, and being its own type lets the
     * receiver tell video from image.
     */
    data class VideoV2(val remotePath: String, val thumbnailBase64: String,
                       val thumbnailRemotePath: String,
                       val sizeRate: String, val originPath: String?, val localPath: String
    ) : ShareToChatContentEntity() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(remotePath)
            parcel.writeString(thumbnailBase64)
            parcel.writeString(thumbnailRemotePath)
            parcel.writeString(sizeRate)
            parcel.writeString(originPath)
            parcel.writeString(localPath)
        }
        override fun describeContents(): Int = 0
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<VideoV2> {
                override fun createFromParcel(parcel: Parcel) = VideoV2(parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!,
                        parcel.readString(), parcel.readString()!!
                )
                override fun newArray(size: Int) = arrayOfNulls<VideoV2>(size)
            }
        }
    }

    /**
     * Carries file details as a string map built by toHxMap. Values may be null, but keys are
     * non-null strings.
     */
    data class FileV2(val map: Map<String, String?>) : ShareToChatContentEntity() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count goes first so the reader knows how many key and value pairs follow. For
            // example, a map of name to a.pdf and size to null writes 2, name, a.pdf, size, null.
            parcel.writeInt(map.size)
            for ((key, value) in map) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        override fun describeContents(): Int = 0
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FileV2> {
                override fun createFromParcel(parcel: Parcel): FileV2 {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps the pairs in the order they were written, so iteration
                    // order survives the round trip, and size serves as the initial capacity.
                    val map = LinkedHashMap<String, String?>(size)
                    for (i in 0 until size) {
                        // A null key falls back to an empty string instead of failing. If that
                        // happens more than once, later pairs overwrite earlier ones under the
                        // same empty key.
                        val key = parcel.readString()?: ""
                        val value = parcel.readString()
                        map[key] = value
                    }
                    return FileV2(map)
                }
                override fun newArray(size: Int) = arrayOfNulls<FileV2>(size)
            }
        }
    }

    /**
     * Every string field is nullable and written as it is, so a missing name or logo comes back as
     * null. fullScreen uses the same 1 and 0 int encoding as Card.
     */
    data class Dapp(val dappDesc: String?, val dappLogo: String?,
                    val dappName: String?, val dappShareImage: String?, val fullScreen: Boolean
    ) : ShareToChatContentEntity() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(dappDesc)
            parcel.writeString(dappLogo)
            parcel.writeString(dappName)
            parcel.writeString(dappShareImage)
            parcel.writeInt(if (fullScreen) 1 else 0)
        }
        override fun describeContents(): Int = 0
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Dapp> {
                override fun createFromParcel(parcel: Parcel) = Dapp(parcel.readString(),
                                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
                override fun newArray(size: Int) = arrayOfNulls<Dapp>(size)
            }
        }
    }

    /**
     * topicId, topicUserId and mediaType are required, while title, text and mediaUrl may be null.
     */
    data class Topic(val topicId: String, val topicUserId: String,
                     val title: String?, val text: String?, val mediaType: String,
                     val mediaUrl: String?, val mediaAspectRatio: Float
    ) : ShareToChatContentEntity() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(topicId)
            parcel.writeString(topicUserId)
            parcel.writeString(title)
            parcel.writeString(text)
            parcel.writeString(mediaType)
            parcel.writeString(mediaUrl)
            // The float is written last and so must stay the last read, because moving it would
            // shift every read after it.
            parcel.writeFloat(mediaAspectRatio)
        }
        override fun describeContents(): Int = 0
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Topic> {
                override fun createFromParcel(parcel: Parcel) = Topic(parcel.readString()!!, parcel.readString()!!,
                        parcel.readString(), parcel.readString(),
                        parcel.readString()!!, parcel.readString(),
                        parcel.readFloat()
                )
                override fun newArray(size: Int) = arrayOfNulls<Topic>(size)
            }
        }
    }

    /**
     * All six strings are required and are asserted non-null on read, in the order they are
     * written.
     */
    data class TokenShare(val contract: String, val tokenName: String, val tokenIcon: String,
                          val chainName: String, val chainCode: String, val chainIcon: String) : ShareToChatContentEntity() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(contract)
            parcel.writeString(tokenName)
            parcel.writeString(tokenIcon)
            parcel.writeString(chainName)
            parcel.writeString(chainCode)
            parcel.writeString(chainIcon)
        }
        override fun describeContents(): Int = 0
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TokenShare> {
                override fun createFromParcel(parcel: Parcel) = TokenShare(parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<TokenShare>(size)
            }
        }
    }

    /**
     * Fallback for any content that newInstance does not map, holding only the message's display
     * digest.
     */
    data class Unknown(val digest: String) : ShareToChatContentEntity() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(digest)
        }
        override fun describeContents(): Int = 0
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Unknown> {
                override fun createFromParcel(parcel: Parcel) = Unknown(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<Unknown>(size)
            }
        }
    }

    /**
     * Content types are tested in order and the first match wins. Name cards and group name cards
     * share the Card variant, with isGroup set to false and true. Where the target variant
     * declares a field non-null but the message may lack it, the value falls back to Uri.EMPTY or
     * an empty string. A tribe name card is turned into a single display string at this point.
     */
    companion object {
        // Maps a message's content to its share entity; unsupported content falls back to the message digest.
        fun newInstance(chatItem: AbsMessage) = when (val content = chatItem.content) {
            is AbsContent.TextContent -> Text(content.text)
            is AbsContent.NameCardContent -> Card(content.nick, content.avatar, false)
            is AbsContent.GroupNameCardContent -> Card(content.nick, content.avatar, true)
            is AbsContent.ImageContent -> Image(content.width, content.height,
                    content.thumbnailUrl, content.thumbnailLocalUri ?: Uri.EMPTY, content.remoteUrl, content.localUri ?: Uri.EMPTY)
            is AbsContent.DappCardContent -> Dapp(content.dappDesc, content.dappLogo,
                    content.dappName, content.dappShareImage, content.fullScreen)
            is AbsContent.ImageV2Content -> ImageV2(content.remotePath,
                    content.thumbnailBase64.orEmpty(), content.thumbnailRemotePath.orEmpty(), content.sizeRate, content.originPath, content.localPath)
            is AbsContent.FileV2Content -> FileV2(content.toHxMap())
            is AbsContent.VideoV2Content -> VideoV2(content.remotePath,
                    content.thumbnailBase64.orEmpty(), content.thumbnailRemotePath.orEmpty(), content.sizeRate, content.originPath, content.localPath)
            is AbsContent.TopicCardContent -> Topic(content.topicId, content.topicUserId,
                    content.title, content.text, content.mediaType, content.mediaUrl, content.mediaAspectRatio)
            is AbsContent.DigitalCurrencyContent -> TokenShare(content.contract, content.tokenName,
                    content.tokenIcon, content.chainName, content.chainCode, content.chainIcon)
            is AbsContent.TribeNameCardContent -> TribeNameCard(ResourceUtils.getString(R.string.session_page_show_club_card) + content.nick)
            else -> Unknown(chatItem.digestForDisplay)
        }
    }
}
