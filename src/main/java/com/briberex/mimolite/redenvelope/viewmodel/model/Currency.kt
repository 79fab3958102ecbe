/*
 * Describes one currency entry from JSON as a ChatListItem that can also be sent through a Parcel.
 * writeToParcel and CurrencyCreator handle the six strings in constructor order.
 * differenceComparator tells a list diff which entries are the same item and whether their content
 * changed.
 */
package com.briberex.mimolite.redenvelope.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

import unnamed.ChatListItem
import unnamed.DiffCallback
import com.google.gson.annotations.SerializedName

data class Currency(
    @SerializedName("balance")
    val balance: String,
    @SerializedName("chain")
    val chain: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("contract")
    val contract: String
) : ChatListItem(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(balance)
        out.writeString(chain)
        out.writeString(icon)
        out.writeString(name)
        out.writeString(token)
        out.writeString(contract)
    }

    class CurrencyCreator : Parcelable.Creator<Currency> {
        override fun createFromParcel(parcel: Parcel): Currency? {
            return Currency(
                balance = parcel.readString()!!,
                chain = parcel.readString()!!,
                icon = parcel.readString()!!,
                name = parcel.readString()!!,
                token = parcel.readString()!!,
                contract = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Currency?> {
            return arrayOfNulls(size)
        }
    }

    override val differenceComparator: DiffCallback
        get() = object : DiffCallback {
            // Two entries count as the same item when isSameType holds and chain and token match;
            // balance, icon, name and contract are ignored. The cast runs only after isSameType
            // passes, because && short-circuits.
            override fun isTheSame(other: ChatListItem) =
                ChatListItem.isSameType(this@Currency, other) && Pair(
                    (other as Currency).chain, other.token
                ) == Pair((this@Currency).chain, (this@Currency).token)

            // Uses the data-class equality, which covers all six constructor fields, so a balance
            // change alone marks the content as changed.
            override fun isContentTheSame(other: ChatListItem) =
                this@Currency == other
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Currency> = CurrencyCreator()
    }
}
