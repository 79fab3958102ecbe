/*
 * Carries a tribe id between screens as a Parcelable. writeToParcel writes the single string, and
 * the parcel constructor used by CREATOR reads it back.
 */
package com.briberex.mimolite.club.widget

class CreateTribeGroupPageArgs(val tribeId: String) : android.os.Parcelable {
    /**
     * readString()!! throws if the parcel holds a null string at this position.
     */
    constructor(parcel: android.os.Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(tribeId)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : android.os.Parcelable.Creator<CreateTribeGroupPageArgs> {
        override fun createFromParcel(parcel: android.os.Parcel): CreateTribeGroupPageArgs {
            return CreateTribeGroupPageArgs(parcel)
        }

        override fun newArray(size: Int): Array<CreateTribeGroupPageArgs?> {
            return arrayOfNulls(size)
        }
    }
}
