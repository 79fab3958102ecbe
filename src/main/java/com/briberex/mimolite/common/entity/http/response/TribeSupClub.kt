/*
 * Immutable club record of four required strings, made Parcelable so it can be passed in Android
 * bundles.
 */
package com.briberex.mimolite.common.entity.http.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TribeSupClub(
    val id: String,
    val name: String,
    val avatar: String,
    val desc: String
) : Parcelable
