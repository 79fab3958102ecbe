/*
 * Carries one chosen member's uid, nickname and avatar Uri through a Parcel. The Parcel
 * constructor and writeToParcel must handle the three fields in the same order, or reads land on
 * the wrong data.
 */
package com.briberex.mimolite.message.ui.chat.widget

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * 选中的成员模型
 * @param uid 用户uid
 * @param nick 昵称
 * @param avatar 头像
 */
data class SelectedMemberModel(
    val uid: String,
    val nick: CharSequence,
    val avatar: Uri
):Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SelectedMemberModel> = object : Parcelable.Creator<SelectedMemberModel> {
            override fun createFromParcel(parcel: Parcel): SelectedMemberModel = SelectedMemberModel(parcel)
            override fun newArray(size: Int): Array<SelectedMemberModel?> = arrayOfNulls(size)
        }
    }
    /**
     * Reads uid, nick and avatar in the order writeToParcel writes them. The !! turns a null uid
     * or avatar into a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        parcel.readParcelable<Uri>(SelectedMemberModel::class.java.classLoader)!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        // TextUtils writes the CharSequence along with its parcelable spans, matching
        // CHAR_SEQUENCE_CREATOR on the read side.
        TextUtils.writeToParcel(nick, out, flags)
        out.writeParcelable(avatar, flags)
    }
}
