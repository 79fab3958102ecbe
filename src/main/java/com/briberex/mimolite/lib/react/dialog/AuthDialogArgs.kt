/*
 * Parcelable argument types for an authorization dialog; each variant carries a title and message
 * plus its own extra strings. The abstract base exposes title and message through open getters,
 * and each subclass overrides them to return its own JvmField copies. Each subclass writes its
 * fields to a Parcel in declaration order and rebuilds itself through a CREATOR whose reads follow
 * that same order. Only the concrete subclasses have creators, so a parcel is always read back as
 * one specific variant.
 */
package com.briberex.mimolite.lib.react.dialog

import android.os.Parcel
import android.os.Parcelable

abstract class AuthDialogArgs(private val title: String, private val message: String) : Parcelable {
    open fun getTitle(): String {
        return title
    }

    open fun getMessage(): String {
        return message
    }

    /**
     * Variant that adds one free-text content field to the title and message.
     */
    class NonTransfer(@JvmField val title: String, @JvmField val message: String, @JvmField val content: String) :
        AuthDialogArgs(title, message) {

        override fun getTitle(): String {
            return title
        }

        override fun getMessage(): String {
            return message
        }

        /**
         * No file descriptors are written, so the content flags are 0.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * This write order is the parcel layout (title, message, content), and createFromParcel
         * must read in exactly this order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(message)
            out.writeString(content)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which the platform looks up by
             * reflection when unparcelling.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<NonTransfer> = NonTransferCreator()
        }

        class NonTransferCreator : Parcelable.Creator<NonTransfer> {
            override fun createFromParcel(`in`: Parcel): NonTransfer {
                // Each readString is non-null asserted; writeToParcel writes only non-null
                // Strings, so its own output always passes, while a null read throws
                // NullPointerException.
                return NonTransfer(`in`.readString()!!, `in`.readString()!!,
                    `in`.readString()!!)
            }

            override fun newArray(size: Int): Array<NonTransfer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Variant carrying an amount and a currency, both kept as Strings, so no numeric parsing
     * happens here.
     */
    class TransferCurrency(
        @JvmField val title: String,
        @JvmField val message: String,
        @JvmField val amount: String,
        @JvmField val currency: String,
    ) : AuthDialogArgs(title, message) {
        override fun getTitle(): String {
            return title
        }

        override fun getMessage(): String {
            return message
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Four strings in order: title, message, amount, currency. The creator reads them back by
         * position, so swapping two writes would silently swap amount and currency.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(message)
            out.writeString(amount)
            out.writeString(currency)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TransferCurrency> = TransferCurrencyCreator()
        }

        class TransferCurrencyCreator : Parcelable.Creator<TransferCurrency> {
            override fun createFromParcel(`in`: Parcel): TransferCurrency {
                return TransferCurrency(
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TransferCurrency?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Variant carrying an NFT name and token id, using the same four-string layout as
     * TransferCurrency.
     */
    class TransferNft(
        @JvmField val title: String,
        @JvmField val message: String,
        @JvmField val nftName: String,
        @JvmField val nftTokenId: String,
    ) : AuthDialogArgs(title, message) {
        override fun getTitle(): String {
            return title
        }

        override fun getMessage(): String {
            return message
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(message)
            out.writeString(nftName)
            out.writeString(nftTokenId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TransferNft> = TransferNftCreator()
        }

        class TransferNftCreator : Parcelable.Creator<TransferNft> {
            override fun createFromParcel(`in`: Parcel): TransferNft {
                return TransferNft(
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TransferNft?> {
                return arrayOfNulls(size)
            }
        }
    }
}
