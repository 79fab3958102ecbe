/*
 * Carries the member-limit page's inputs across a Parcel: the parent room-setting args plus an
 * optional default amount and token.
 */
package com.briberex.mimolite.club.ui.roomsetting

import android.os.Parcel
import android.os.Parcelable

class TribeMemberLimitPageArgs(

    val roomSettingPageArgs: TribeRoomSettingPageArgs
    , val defaultAmount: String?
    , val defaultToken: String?

) :Parcelable {

    override fun describeContents(): Int{

        return 0

    }
    override fun writeToParcel(dest: Parcel, flags: Int){

        // Write order must match createFromParcel: room-setting args first, then amount, then
        // token. Changing one side alone misreads the fields.
        roomSettingPageArgs.writeToParcel(dest, flags)

        dest.writeString(defaultAmount)
        dest.writeString(defaultToken)

    }

    class PageArgsCreator: Parcelable.Creator<TribeMemberLimitPageArgs>{

        override fun createFromParcel(parcel: Parcel): TribeMemberLimitPageArgs{

            val  pageArgs = TribeRoomSettingPageArgs.CREATOR.createFromParcel(parcel)

            return TribeMemberLimitPageArgs(
                pageArgs,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TribeMemberLimitPageArgs?>{

            return kotlin.arrayOfNulls(size)

        }
    }

    companion object {

        @JvmField

        val CREATOR: Parcelable.Creator<TribeMemberLimitPageArgs> =  PageArgsCreator()

    }
}
