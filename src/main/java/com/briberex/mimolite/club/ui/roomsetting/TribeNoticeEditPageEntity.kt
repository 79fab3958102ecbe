/*
 * Carries a notice's text, the edit permission and its conversation inside an Intent as a
 * Parcelable. writeToParcel and the Parcel constructor must use the same order: string, int flag,
 * then the conversation parcelable.
 */
package com.briberex.mimolite.club.ui.roomsetting

import android.os.Parcel
import android.os.Parcelable
import com.briberex.mimolite.common.entity.ConversationInfo

data class TribeNoticeEditPageEntity(
    val notice: String,
    val canEdit: Boolean,
    val conversationInfo: ConversationInfo,
) : Parcelable {
    /**
     * The !! makes a null notice or conversation fail while unparcelling, and any nonzero int
     * reads as canEdit true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readParcelable(TribeNoticeEditPageEntity::class.java.classLoader)!!,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notice)
        // canEdit is written as 1 or 0 because Parcel is read back with readInt here.
        parcel.writeInt(if (canEdit) 1 else 0)
        parcel.writeParcelable(conversationInfo, flags)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TribeNoticeEditPageEntity> {

            override fun createFromParcel(parcel: Parcel): TribeNoticeEditPageEntity {
                return TribeNoticeEditPageEntity(parcel)
            }

            override fun newArray(size: Int): Array<out TribeNoticeEditPageEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
