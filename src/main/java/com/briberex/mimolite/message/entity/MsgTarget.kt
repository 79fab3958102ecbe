/*
 * Identifies a message recipient by id and conversation type, with an optional nick and avatar for
 * display, and can be passed through an Android Parcel. Equality and hashing use only id and
 * conversation type, so two targets that differ only in nick or avatar are equal and collide in
 * sets and maps.
 */
package com.briberex.mimolite.message.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.briberex.mimolite.sdk.im.constant.ConversationType

class MsgTarget(val id: String, val conversationType: ConversationType = ConversationType.PRIVATE, val nick: CharSequence? = null, val avatar: Uri? = null) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MsgTarget
        if (id != other.id) return false
        if (conversationType != other.conversationType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + conversationType.hashCode()
        return result
    }

    override fun toString() = "MsgTarget(id='$id', conversationType=$conversationType)"

    /**
     * Fields go out in the order createFromParcel reads them: id, the enum name, nick through
     * TextUtils so spans in the CharSequence survive, then avatar.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.conversationType.name)
        TextUtils.writeToParcel(this.nick, parcel, flags)
        parcel.writeParcelable(avatar,flags)
    }

    companion object CREATOR: Parcelable.Creator<MsgTarget> {
        /**
         * The conversation type is rebuilt from its name, so a name with no matching constant
         * makes valueOf throw.
         */
        override fun createFromParcel(p: Parcel) = MsgTarget(
                id = p.readString()!!, conversationType = ConversationType.valueOf(p.readString()!!), nick = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(p),avatar = p.readParcelable(MsgTarget::class.java.classLoader)
        )

        override fun newArray(size: Int)= arrayOfNulls<MsgTarget>(size)
    }
}
