/*
 * Carries a group id, a mapId and member items as a Parcelable, with the Parcel code generated by
 * parcelize.
 */
package com.briberex.mimolite.message.ui.setting

import android.os.Parcelable
import com.briberex.mimolite.message.ui.setting.layout.GroupMemberItem
import kotlinx.parcelize.Parcelize

@Parcelize
class OperateGroupMemberArgs(
    val yxGroupId: String,
    val mapId: String,
    val members: List<GroupMemberItem.Member>,
) : Parcelable
