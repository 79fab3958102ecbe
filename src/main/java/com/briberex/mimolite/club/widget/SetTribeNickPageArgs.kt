package com.briberex.mimolite.club.widget

/** The nickname dialog's page arguments: the id of the tribe whose nickname is set. */
class SetTribeNickPageArgs(val id: String) : android.os.Parcelable {
    constructor(parcel: android.os.Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : android.os.Parcelable.Creator<SetTribeNickPageArgs> {
        override fun createFromParcel(parcel: android.os.Parcel): SetTribeNickPageArgs = SetTribeNickPageArgs(parcel)

        override fun newArray(size: Int): Array<SetTribeNickPageArgs?> = arrayOfNulls(size)
    }
}
