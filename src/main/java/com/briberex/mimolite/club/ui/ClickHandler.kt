/*
 * Routes clicks from several unrelated screens through one View.OnClickListener, picking a branch
 * by the integer kind and casting target to the host that branch expects. Each kind is tied to
 * exactly one target type, so a mismatched pair throws ClassCastException on the first click. Most
 * branches hand the click straight to a method on the host, while kind 0 first validates the form
 * and kind 3 builds the launch intent itself.
 */
package com.briberex.mimolite.club.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.club.databinding.DialogRoomNameBinding
import com.briberex.mimolite.club.ui.identitygroup.SetIdGroupPermissionActivity
import com.briberex.mimolite.common.entity.http.response.community.CommentBean
import com.briberex.mimolite.community.ui.CommentDetailActivity
import com.briberex.mimolite.community.ui.TopicDetailActivity
import com.briberex.mimolite.login.ui.RegisterWithEmailActivity
import com.briberex.mimolite.message.ui.home.PersonDetailActivity
import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.SendRedEnvelopeHelpDialog
import unnamed.toast

class ClickHandler(val target: Any, val kind: Int): View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 0 to 6 falls through to else, so the target must then be a
        // SendRedEnvelopeHelpDialog.
        when(kind) {
            0 -> {
                val host = target as CreateAppRoomActivity
                val rawUrl: String =
                    host.binding!!.edtAppLink.getText().toString()
                // Checks run in order (empty link, unusable link, empty name), and only the first
                // failure stops the flow, so at most one toast is shown.
                if (rawUrl.isEmpty()) {
                    host.toast(host.getString(R.string.tribe_app_input_link), true)
                } else if (host.extractUrl(rawUrl).isNullOrEmpty()) {
                    return
                } else {
                    val url: String = host.extractUrl(rawUrl).toString()
                    val description: String =
                        host.binding!!.edtAppDesc.getText().toString()
                    val name: String =
                        host.binding!!.edtAppName.getText().toString()
                    if (name.isEmpty()) {
                        host.toast(host.getString(R.string.tribe_app_input_name), true)
                    } else {
                        val isFullscreen: Boolean =
                            host.binding!!.swFullscreen.isChecked()
                        // The submission runs in the activity's lifecycleScope, so it is cancelled
                        // if the activity is destroyed mid-request.
                        host.lifecycleScope.launch {
                            submitAppRoom(host, description, name, url, isFullscreen)
                        }
                    }
                }
            }
            1 -> {
                val host = target as SetIdGroupPermissionActivity
                host.viewModel.remove(host.tribeInfo.id, true)
            }
            2 -> {
                val host = target as DialogRoomNameBinding
                // Clears the room-name field in the dialog binding.
                host.etName.setText(null as? CharSequence)
            }
            3 -> {
                val host = target as TopicDetailActivity
                // The clicked view's tag must hold the comment's Int index in the adapter's items;
                // a missing or non-Int tag throws here.
                val item: CommentBean = host.commentAdapter.items[view.tag as Int]
                val has_view_topic_permission: Int? =
                    host.viewModel.tribeInfo?.is_query
                // With is_query 0, access requires m_members == 1; any other is_query, including
                // null when tribeInfo is absent, grants access. Example: is_query 0 and m_members
                // 0 gives false.
                val hasAccess = if (has_view_topic_permission == 0) host.viewModel.tribeInfo?.accessList?.access?.m_members == 1 else true
                val topicId: String = host.viewModel.topicId
                val commentId: String = host.viewModel.duid
                val tribeId: String = host.viewModel.tribeId
                val isDiscovery: Boolean =
                    host.getIntent().getBooleanExtra("EXTRA_IsDiscovery", true)
                val topicType = host.getTopicType()
                host.startActivity(
                    Intent(
                        host,
                        CommentDetailActivity::class.java
                    ).putExtra(
                        "EXTRA_COMMENT_MODEL",
                        item
                    ).putExtra(
                        "EXTRA_TOPICID",
                        topicId
                    ).putExtra(
                        "EXTRA_DUID",
                        commentId
                    ).putExtra(
                        "EXTRA_TribeId",
                        tribeId
                    ).putExtra(
                        "EXTRA_IsDiscovery",
                        isDiscovery
                    ).putExtra(
                        "HAS_ACCESS_TO_PERSON_ACTIVITY",
                        hasAccess
                    ).putExtra("EXTRA_HOT_COMMENT", topicType)
                )
            }
            4 -> (target as RegisterWithEmailActivity).submitRegister()
            5 -> (target as PersonDetailActivity).onBottomActionClick(view)
            6 -> (target as PrivateChatSettingActivity).launchFriendSelectForGroup(view)
            else -> { (target as SendRedEnvelopeHelpDialog).dismiss() }
        }
    }
}
