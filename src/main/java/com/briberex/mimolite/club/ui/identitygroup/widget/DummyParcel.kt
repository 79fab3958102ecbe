/*
 * Parcelable placeholder that writes one int and, when read back, consumes it and returns the
 * shared DUMMY instance, so every unparcelled copy is the same object.
 */
package com.briberex.mimolite.club.ui.identitygroup.widget

import android.os.Parcel
import android.os.Parcelable

internal class DummyParcel : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
    companion object {
        @JvmField
        val DUMMY = DummyParcel()
        @JvmField
        val CREATOR: Parcelable.Creator<DummyParcel> = DummyParcelCreator()
    }

    internal class DummyParcelCreator : Parcelable.Creator<DummyParcel> {
        override fun createFromParcel(parcel: Parcel): DummyParcel {
            // Consumes the int written above so the parcel position stays aligned for data that
            // follows.
            parcel.readInt()
            return DUMMY
        }

        override fun newArray(size: Int): Array<DummyParcel?> {
            return arrayOfNulls(size)
        }
    }
}
