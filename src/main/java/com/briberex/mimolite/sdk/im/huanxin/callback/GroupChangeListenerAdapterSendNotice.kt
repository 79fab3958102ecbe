/*
 * Builds a localized group notice that names a member, then inserts it into the group conversation
 * through the shared huanXinWrapper, in one suspending call.
 */
package com.briberex.mimolite.sdk.im.huanxin.callback

import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.huanxin.manager.HXUserManager
import unnamed.GroupChangeListenerAdapter
import com.briberex.mimolite.sdk.im.huanxin.HXCodec
import unnamed.ResourceUtils

internal suspend fun GroupChangeListenerAdapter.sendNotice(member: String, stringResId: Int, groupId: String) {
    // Falls back to the raw member id when no user info is found
    val it = HXUserManager.getInstance().getUsers(listOf(member), withRemark = true).firstOrNull()?.nickname ?: member
    val msg = HXCodec.instance.createGroupNoticeSendMessage(ResourceUtils.getString(stringResId, it), groupId, ConversationType.GROUP)
    GroupChangeListenerAdapter.huanXinWrapper.insertMessage(msg)
}
