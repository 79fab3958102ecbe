/*
 * Holds one chain's data, read by Gson from the JSON keys given in @SerializedName, along with its
 * nested tokens, and lets both travel through Android Parcels. Chain.writeToParcel writes its own
 * fields, then a presence flag, a count and each Token through Token.writeToParcel. Chain.Creator
 * reads them back in the same order and hands each token to Token.CREATOR. A Parcel carries no
 * field names, so every write sequence must match its read sequence field for field. Chain also
 * meets ChainInfo by exposing chainId.
 */
package com.briberex.mimolite.club.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a Chain can be built with none of them: chainCode and chainId
 * start at 0, and all other fields start at null.
 */
data class Chain(
    // 链码
    @SerializedName("chainCode")
    val chainCode: Int = 0,
    /// 链id
    @SerializedName("chainId")
    override val chainId: Int = 0,
    /// 链名称
    @SerializedName("chainName")
    val chainName: String? = null,
    /// 网址
    @SerializedName("chainScan")
    val chainScan: String? = null,
    @SerializedName("hosts")
    val hosts: List<String>? = null,
    @SerializedName("icon")
    val icon: String? = null,
    /// 协议码
    @SerializedName("pCode")
    val pCode: Int? = null,
    /// 代币列表
    @SerializedName("tokens")
    val tokens: List<Token>? = null
) : Parcelable, ChainInfo {
    /**
     * One token on a chain; every field is nullable, so its Parcel form records whether each Int
     * or Long is present.
     */
    data class Token(
        /// 链码
        @SerializedName("chainCode")
        val chainCode: Int? = null,
        @SerializedName("chainName")
        val chainName: String? = null,
        /// 合约
        @SerializedName("contact")
        val contact: String? = null,
        @SerializedName("exApi")
        val exApi: String? = null,
        @SerializedName("gasLimit")
        val gasLimit: Long? = null,
        /// gas符号
        @SerializedName("gasSymbol")
        val gasSymbol: String? = null,
        /// icon
        @SerializedName("icon")
        val icon: String? = null,
        /// id
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("issuer")
        val issuer: String? = null,
        /// 币种
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("packIcon")
        val packIcon: String? = null,
        @SerializedName("scaleShow")
        val scaleShow: Int? = null,
        @SerializedName("sort")
        val sort: Int? = null,
        @SerializedName("token")
        val token: String? = null,
        @SerializedName("unit")
        val unit: Long? = null,
        @SerializedName("unitWei")
        val unitWei: String? = null
    ) : Parcelable {

        // Nullable numbers are written as a presence flag (0/1) followed by the value
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The write order here must match the read order in Creator.createFromParcel, which
            // follows the constructor's parameter order from chainCode to unitWei.
            if (chainCode == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(chainCode)
            }
            // Strings get no flag because writeString and readString carry null themselves.
            parcel.writeString(chainName)
            parcel.writeString(contact)
            parcel.writeString(exApi)
            if (gasLimit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Long fields are written with writeLong, so the reader must call readLong at the
                // same slot; reading an Int there would shift every later field.
                parcel.writeLong(gasLimit)
            }
            parcel.writeString(gasSymbol)
            parcel.writeString(icon)
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(issuer)
            parcel.writeString(name)
            parcel.writeString(packIcon)
            if (scaleShow == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(scaleShow)
            }
            if (sort == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sort)
            }
            parcel.writeString(token)
            if (unit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(unit)
            }
            parcel.writeString(unitWei)
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each "readInt() == 0" consumes the presence flag before the value, so a null gasLimit
         * takes up only a single 0 and no Long is read.
         */
        class Creator : Parcelable.Creator<Token> {
            override fun createFromParcel(parcel: Parcel): Token {
                // Kotlin evaluates these arguments left to right, so the reads happen in
                // constructor parameter order, matching writeToParcel.
                return Token(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()
                )
            }

            /**
             * Slots start null and are filled by the Parcelable framework.
             */
            override fun newArray(size: Int): Array<Token?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Token> = Creator()
        }

    }

    /**
     * chainCode and chainId are non-null Ints, so they are written bare; writeStringList also
     * records a null hosts list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(chainCode)
        parcel.writeInt(chainId)
        parcel.writeString(chainName)
        parcel.writeString(chainScan)
        parcel.writeStringList(hosts)
        parcel.writeString(icon)
        if (pCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pCode)
        }
        // Tokens are written as a flag, a count, then each Token inline; two tokens give 1, 2, A,
        // B, a null list gives a single 0, and an empty list gives 1, 0.
        if (tokens == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tokens.size)
            for (token in tokens) {
                token.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Chain> {
        /**
         * Fields are read into locals in exactly the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): Chain {
            val chainCode = parcel.readInt()
            val chainId = parcel.readInt()
            val chainName = parcel.readString()
            val chainScan = parcel.readString()
            // createStringArrayList returns null when a null list was written, so a null hosts and
            // an empty hosts stay distinct.
            val hosts = parcel.createStringArrayList()
            val icon = parcel.readString()
            val pCode = if (parcel.readInt() == 0) null else parcel.readInt()
            var tokens: ArrayList<Token>? = null
            // A non-zero flag means a count follows; the list is sized to that count, and an empty
            // list comes back empty rather than null.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                tokens = ArrayList(size)
                repeat(size) {
                    tokens.add(Token.CREATOR.createFromParcel(parcel))
                }
            }
            return Chain(chainCode, chainId, chainName, chainScan, hosts, icon, pCode, tokens)
        }

        override fun newArray(size: Int): Array<Chain?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Chain> = Creator()
    }
}
