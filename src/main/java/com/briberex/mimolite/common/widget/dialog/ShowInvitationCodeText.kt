/*
 * Sets tvInvitationCode to getInviteCode(); throws if binding is null.
 */
package com.briberex.mimolite.common.widget.dialog

/**
 * 显示邀请码
 */
suspend fun InviteFriendDialog.showInvitationCodeText() {
    binding!!.tvInvitationCode.text = getInviteCode()
}
