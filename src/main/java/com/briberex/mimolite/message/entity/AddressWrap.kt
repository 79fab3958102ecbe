package com.briberex.mimolite.message.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import unnamed.JsonName

/**
 * Parcelable wrapper for one address that may be null.
 */
@Parcelize
data class AddressWrap(@JsonName("address") val address: String? = null) :
    Parcelable
