/*
 * A parcelable wrapper for one optional address, which Gson maps from an "address" field.
 */
package com.briberex.mimolite.message.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class AddressWrap(@SerializedName("address") val address: String? = null) :
    Parcelable
