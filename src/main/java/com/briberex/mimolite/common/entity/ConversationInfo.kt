/*
 * Parcelable conversation descriptors come in two kinds: a tribe conversation with ids, an access
 * mask and role flags, and a group conversation with only a group id. Each subtype writes its
 * fields to a Parcel in a fixed order, and its CREATOR companion reads them back in that same
 * order to rebuild the object.
 */
package com.briberex.mimolite.common.entity

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

/**
 * 会话信息
 */
sealed class ConversationInfo : Parcelable {

    data class Tribe(
        val tribeId: String,
        val tribeGroupId: String,
        val tribeRoomId: String,
        val conversationId: String,
        val accessMask: Int = 0,
        val isMaster: Boolean = false,
        val icRoom: String? = null,
        val queryEachOther: Boolean = true,
        val isTribeManager: Boolean = false,
    ) : ConversationInfo() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here must match createFromParcel exactly; booleans go out as 1 or 0
         * ints, and icRoom may be written as null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(tribeId)
            out.writeString(tribeGroupId)
            out.writeString(tribeRoomId)
            out.writeString(conversationId)
            out.writeInt(accessMask)

            out.writeInt(if (isMaster) 1 else 0)
            out.writeString(icRoom)

            out.writeInt(if (queryEachOther) 1 else 0)
            out.writeInt(if (isTribeManager) 1 else 0)
        }

        companion object CREATOR : Creator<Tribe> {
            override fun createFromParcel(parcel: Parcel): Tribe {
                // These positional reads mirror writeToParcel. The four ids use !!, so a null
                // string there throws NullPointerException, while any nonzero int reads back as
                // true.
                return Tribe(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Tribe?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class Group(
        val groupId: String
    ) : ConversationInfo() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(groupId)
        }

        companion object CREATOR : Creator<Group> {
            override fun createFromParcel(parcel: Parcel): Group {
                // Reads the single string written by writeToParcel; a null value throws.
                return Group(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Group?> {
                return arrayOfNulls(size)
            }
        }

    }

}
