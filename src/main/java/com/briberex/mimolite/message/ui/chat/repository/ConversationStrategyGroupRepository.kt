/*
 * Loads a group conversation's base info and publishes it as LiveData for the chat screen: the
 * name as title, the notice as subtitle, the member count, and a hint text that is non-empty when
 * the current user cannot send messages. pageArgs must be assigned before either suspend method
 * runs, since both read its conversationId. A failed request leaves every field unchanged.
 */
package com.briberex.mimolite.message.ui.chat.repository

import androidx.lifecycle.MutableLiveData
import com.briberex.mimolite.common.entity.http.response.GroupBaseInfoResponse
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.impl.GetGroupBaseInfoRequester
import com.briberex.mimolite.message.ext.userManager
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import social.cyberflow.zapry.R
import unnamed.ManagerHolder
import unnamed.ResourceUtils

class ConversationStrategyGroupRepository{

    lateinit var pageArgs: ConversationPageArgs

    val inputText = MutableLiveData<String>()

    val titleText = MutableLiveData<CharSequence>()

    val subtitleText = MutableLiveData<CharSequence?>()

    val memberCount = MutableLiveData<Int>()

    var groupInfo: GroupBaseInfoResponse.Data? = null

    suspend fun fetchBaseData(){
        when (val result = GetGroupBaseInfoRequester(pageArgs.conversationId).request()) {
            is ApiResult.Success ->{
                with(result.value.data) {
                    groupInfo = this
                    // This local shadows the inputText property, which is why the LiveData is
                    // written through the qualified this@ receiver below; null means no
                    // restriction.
                    var inputText = null as String?
                    val userManager = com.briberex.mimolite.message.ext.userManager
                    // Branch order sets precedence: the owner or any manager can speak even when
                    // the whole group is banned, so is_ban = 1 with the current user as manager
                    // still yields an empty hint.
                    when{
                        userManager.isCurrentUser(this?.userInfo?.user_id ?: "") ||
                                this?.managers?.any { userManager.isCurrentUser(it.user_id ?: "") } == true-> {
                            //正常发言
                        }
                        this?.is_ban == 1 -> {//群被禁言
                            inputText = ResourceUtils.getString(R.string.tribe_room_ban_all_members)
                        }
                        // Only reached for ordinary members; a member entry matching the current
                        // user with status "1" marks them as muted.
                        this?.members?.any { it.user_id == PersonalUserInfoManager.getInstance().userInfo.value.userId && it.status == "1" } == true-> {//用户被禁言
                            inputText = ResourceUtils.getString(R.string.tribe_toast_muted)
                        }
                        //用户不在群成员中，不能聊天
                        this?.members?.any { it.user_id == PersonalUserInfoManager.getInstance().userInfo.value.userId } != true->{
                            inputText = ResourceUtils.getString(R.string.session_page_input_removed)
                        }
                    }
                    this@ConversationStrategyGroupRepository.inputText.value = inputText ?: ""

                    // A null data block gives 0 members, an empty title and a null subtitle.
                    memberCount.value = this?.members?.size ?: 0

                    titleText.value = this?.name ?: ""

                    subtitleText.value = this?.group_notice
                }
            }
            else -> {}
        }
    }

    suspend fun preloadMyCustomUserInfo(){
        // An empty user id is passed when the current user has none.
        ManagerHolder.userCustomInfoManager.fetchInfo(pageArgs.conversationId, PersonalUserInfoManager.getInstance().userInfo.value.userId ?: "")
    }
}
