/*
 * A parcelable record of a group manager's user id, nickname and avatar, all mutable and nullable.
 */
package com.briberex.mimolite.message.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class GroupManagers(
    var user_id: String? = null,
    var nick: String? = null,
    var avatar: String? = null
) : Parcelable
