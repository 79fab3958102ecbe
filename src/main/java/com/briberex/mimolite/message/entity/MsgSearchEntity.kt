/*
 * A parcelable message-search entry that pairs a message id with searched text.
 */
package com.briberex.mimolite.message.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MsgSearchEntity(
    val messageId: String,
    val searchedText: String
) : Parcelable
