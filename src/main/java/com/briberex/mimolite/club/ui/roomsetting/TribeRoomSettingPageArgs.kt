/*
 * Carries the conversation id and tribe info to the room settings screen as a hand-written
 * Parcelable.
 */
package com.briberex.mimolite.club.ui.roomsetting

import android.os.Parcel
import android.os.Parcelable
import com.briberex.mimolite.common.entity.ConversationInfo

class TribeRoomSettingPageArgs(val conversationId: String, val tribeInfo: ConversationInfo.Tribe): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order, string first and then the tribe parcelable, and
     * createFromParcel must read them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(conversationId)
        dest.writeParcelable(tribeInfo, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TribeRoomSettingPageArgs> = object : Parcelable.Creator<TribeRoomSettingPageArgs> {
            override fun createFromParcel(source: Parcel): TribeRoomSettingPageArgs {
                val conversationId = source.readString()!!
                // This class's class loader is passed so that the nested Tribe type can be
                // resolved while reading; a null result fails the !!.
                val tribeInfo = source.readParcelable<ConversationInfo.Tribe>(TribeRoomSettingPageArgs::class.java.classLoader)!!
                return TribeRoomSettingPageArgs(conversationId, tribeInfo)
            }

            override fun newArray(size: Int): Array<TribeRoomSettingPageArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
