/*
 * Joins the current user to a group and then opens its conversation, running as a Runnable that
 * launches a coroutine. It shows a loading indicator and fetches the group's base info to check
 * membership. Only when the user is not yet a member does it send a join request naming the
 * inviter. At the end it hides the indicator and, on success, starts the conversation screen. The
 * Context is held weakly, so the UI steps at the start and at the end are skipped if it has been
 * collected.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import android.content.Context
import com.briberex.mimolite.common.entity.http.response.GroupBaseInfoResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.impl.GetGroupBaseInfoRequester
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import com.briberex.mimolite.sdk.im.constant.ConversationType
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import unnamed.CollectionUtils2
import unnamed.DefaultConfig
import unnamed.DispatcherContextProvider
import unnamed.InGroupRequester
import unnamed.Logger2

class JoinGroupTask(
    private val contextRef: WeakReference<Context>,
    private val groupId: String,
    private val yxGroupId: String,
    private val inviter: String
) : Runnable {
    override fun run() {
        DispatcherContextProvider.launch {
            contextRef.get()?.let { DefaultConfig.loading.show(it) }
            // Joins the group only when the membership check succeeded and the user is not a member yet
            val success = when (val res =
                GetGroupBaseInfoRequester(
                    groupId,
                    false,
                    false
                ).request()) {
                is ApiResult.Success -> {
                    // Only in_member == 1 counts as a member; null data or any other value leads
                    // to a join attempt.
                    val isIn = (res.response as GroupBaseInfoResponse).data?.in_member == 1
                    Logger2.i("GroupNameCardLeftVH", "isIn=$isIn")
                    if (!isIn) {
                        when (
                            InGroupRequester(
                                yxGroupId,
                                listOf(inviter)
                            ).request()
                        ) {
                            is ApiResult.Success -> true
                            else -> false
                        }
                    } else {
                        true
                    }
                }
                else -> {
                    Logger2.e("GroupNameCardLeftVH", "isInResult failed: ${res.message()}")
                    false
                }
            }

            contextRef.get()?.let {
                DefaultConfig.loading.hide()
                if (success) {
                    // The page is keyed by groupId, while the join request used yxGroupId.
                    val args = ConversationPageArgs.Factory.create(
                        ConversationType.GROUP,
                        groupId
                    )
                    // Launches the whole intent array from createBackStackIntents in one call.
                    it.startActivities(ConversationActivity.createBackStackIntents(it, args))
                }
            }
        }
    }
}
