/*
 * Describes how a group picker behaves, as one of two parcelable variants: a plain click mode, or
 * a multi-select mode that carries a selection cap plus lists of fixed and pre-checked targets.
 * Each variant writes its fields in a fixed order, and its CREATOR reads them back in that same
 * order, so the two must change together.
 */
package com.briberex.mimolite.message.ui.contact

import android.os.Parcel
import android.os.Parcelable
import com.briberex.mimolite.message.entity.MsgTarget

sealed class MyGroupsMode : Parcelable {
    class Click() : MyGroupsMode() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Click has no state, but writes one placeholder int so that its CREATOR has a
            // matching value to consume.
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Click> = object : Parcelable.Creator<Click> {
                override fun createFromParcel(input: Parcel): Click {
                    // Reads and discards the placeholder; skipping either the write or the read
                    // would shift every later read from a shared parcel.
                    input.readInt()
                    return Click()
                }

                override fun newArray(size: Int): Array<Click?> = arrayOfNulls(size)
            }
        }
    }

    class MultiSelect(
        val maxSelect: Int = 1,
        val alwaysChecked: List<MsgTarget> = listOf(),
        val checked: List<MsgTarget> = listOf()
    ) : MyGroupsMode() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Parcel layout is the alwaysChecked count, each of its targets, maxSelect, the
            // checked count, then each checked target; createFromParcel follows this exact order.
            out.writeInt(alwaysChecked.size)
            for (item in alwaysChecked) {
                item.writeToParcel(out, flags)
            }
            out.writeInt(maxSelect)
            out.writeInt(checked.size)
            for (item in checked) {
                item.writeToParcel(out, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MultiSelect> =
                object : Parcelable.Creator<MultiSelect> {
                    override fun createFromParcel(input: Parcel): MultiSelect {
                        val fixedCount = input.readInt()
                        val fixed = ArrayList<MsgTarget>(fixedCount)
                        for (i in 0 until fixedCount) {
                            // Each target is rebuilt through MsgTarget.CREATOR, mirroring the
                            // per-item writeToParcel call above.
                            fixed.add(MsgTarget.CREATOR.createFromParcel(input))
                        }
                        val maxSelect = input.readInt()
                        val selectedCount = input.readInt()
                        val selected = ArrayList<MsgTarget>(selectedCount)
                        for (i in 0 until selectedCount) {
                            selected.add(MsgTarget.CREATOR.createFromParcel(input))
                        }
                        // Constructor order (maxSelect, fixed, selected) differs from parcel
                        // order; for example, a parcel holding 1, t1, 5, 0 gives maxSelect 5,
                        // alwaysChecked [t1] and checked empty.
                        return MultiSelect(maxSelect, fixed, selected)
                    }

                    override fun newArray(size: Int): Array<MultiSelect?> = arrayOfNulls(size)
                }
        }
    }
}
