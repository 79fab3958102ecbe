/*
 * Wallet record with address, mnemonic and private key. Gson fills it from JSON, and it is written
 * to and rebuilt from a Parcel. The fields are private, so the getters are the only way to read
 * them.
 */
package com.briberex.mimolite.lib.react.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RNWalletInfo(
    @SerializedName("address") private val address: String? = "",
    @SerializedName("mnemonic") private val mnemonic: String? = "",
    @SerializedName("privateKey") private val privateKey: String? = ""
) : Parcelable {

    fun getAddress(): String? {
        return address
    }

    fun getMnemonic(): String? {
        return mnemonic
    }

    fun getPrivateKey(): String? {
        return privateKey
    }

    /**
     * The write order of address, mnemonic, then privateKey must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(mnemonic)
        parcel.writeString(privateKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RNWalletInfo> {
            override fun createFromParcel(parcel: Parcel): RNWalletInfo {
                return RNWalletInfo(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<RNWalletInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
