/*
 * Carries the conversation type, conversation id and message id that a combined-message detail
 * page needs, so they can pass through a Parcel. The three values are written as strings, the type
 * by its enum name, and read back in the same order by the creator exposed as the CREATOR field.
 */
package com.briberex.mimolite.message.ui.chat.item

import android.os.Parcel
import android.os.Parcelable
import com.briberex.mimolite.sdk.im.constant.ConversationType

class CombineDetailPageArgs(
    val conversationType: ConversationType,
    val conversationId: String,
    val messageId: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CombineDetailPageArgs> = CombineDetailPageArgsCreator()
    }

    class CombineDetailPageArgsCreator : Parcelable.Creator<CombineDetailPageArgs> {

        /**
         * Reads the values in write order, and throws if a string is null or the type name is not
         * a ConversationType constant.
         */
        override fun createFromParcel(source: Parcel): CombineDetailPageArgs {
            return CombineDetailPageArgs(
                ConversationType.valueOf(source.readString()!!),
                source.readString()!!,
                source.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CombineDetailPageArgs?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(conversationType.name)
        dest.writeString(conversationId)
        dest.writeString(messageId)
    }

}
