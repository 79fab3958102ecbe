/*
 * Backs a group room settings page. getBaseInfo runs four lookups at once and, only when the base
 * info and the tribe detail both succeed, publishes a combined TribeRoomPageState through
 * pageState; setConversationDnd later patches that state after a successful change. The icon
 * upload, ban toggle and notify switch report their outcome through one-off events (loading,
 * toast, upload success, ban rollback) instead of the state. The message service is looked up
 * through ARouter on each call rather than held in a field.
 */
package com.briberex.mimolite.club.ui.roomsetting.viewmodel

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.club.repository.TribeRepository
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.ConversationInfo
import com.briberex.mimolite.common.entity.DndUiLevel
import com.briberex.mimolite.common.entity.http.response.GetMetaTokenResponse
import com.briberex.mimolite.common.entity.http.response.TribeDetailResponse
import com.briberex.mimolite.common.entity.http.response.TribeRoomBaseInfo
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.Upload2AwsUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.LoadingEvent
import unnamed.Logger2
import unnamed.ToastEvent
import unnamed.TribeBanEvent
import unnamed.TribeRoomPageState
import unnamed.UploadPaths
import unnamed.UploadTarget
import unnamed.UploadSuccessEvent

private const val TAG = "TribeRoomSettingViewModel"

class TribeRoomSettingViewModel : BaseViewModel() {
    private val repository: TribeRepository = TribeRepository.getInstance()

    /**
     * Stays null until getBaseInfo succeeds, and each update replaces the whole state object.
     */
    private val mutablePageState: MutableStateFlow<TribeRoomPageState?> = MutableStateFlow(null)
    val pageState = mutablePageState.asStateFlow()

    /**
     * 设置群消息免打扰模式
     */
    fun setConversationDnd(cid: String, dndUiLevel: DndUiLevel) {
        viewModelScope.launch {
            val messageService: MessageComponentService =
                ARouter.getInstance().navigation(MessageComponentService::class.java)
            val r = messageService.setConversationDnd(isGroup = true, cid, dndUiLevel)
            Logger2.info(
                TAG,
                "setConversationDnd $cid $dndUiLevel r=$r"
            )
            if (r) {
                // If no page state has been loaded yet, a successful change is not reflected
                // anywhere.
                val s = pageState.value ?: return@launch
                // isNotDisturb is derived from the level so that the two fields always agree.
                val newState = s.copy(isNotDisturb = dndUiLevel.isDndEnabled, dndUiLevel = dndUiLevel)
                mutablePageState.value = newState
            }
        }
    }

    /**
     * 设置群消息开关
     */
    fun setNotDisturb(conversationId: String, notDisturb: Boolean) {
        viewModelScope.launch {
            runLoading {
                // The start time is used only to log how long the call took. The call's result is
                // not read and pageState is left unchanged.
                val begin = SystemClock.elapsedRealtime()
                val messageService =
                    ARouter.getInstance().navigation(MessageComponentService::class.java)
                messageService.setGroupNotDisturb(conversationId, notDisturb)
                Logger2.info(
                    TAG,
                    "setNotDisturb spent ${SystemClock.elapsedRealtime() - begin}"
                )
            }
        }
    }

    /**
     * 获取群聊详细基础信息
     */
    fun getBaseInfo(tribeInfo: ConversationInfo.Tribe) {
        viewModelScope.launch {
            sendEvent(LoadingEvent(true))
            // The four jobs start together in viewModelScope, so the wait lasts about as long as
            // the slowest request.
            val baseInfoQueryJob = async {
                repository.getTribeRoomBaseInfo(tribeInfo)
            }

            val tribeInfoUpdateJob = async {
                repository.getTribeDetail(tribeInfo.tribeId)
            }
            val dndJob = async {
                ARouter.getInstance().navigation(MessageComponentService::class.java)
                    .getConversationDnd(tribeInfo.conversationId)
            }

            val metaTokenJob = async {
                repository.getMetaToken()
            }

            // awaitAll returns results in argument order, so indices 0 to 3 below match base info,
            // detail, DND level and meta token.
            val results = awaitAll(
                baseInfoQueryJob, tribeInfoUpdateJob, dndJob, metaTokenJob
            )
            sendEvent(LoadingEvent(false))

            // The results list is typed Any?, so each element is cast back according to that
            // order. The generic ApiResult cast cannot be checked at runtime, hence the
            // suppression.
            @Suppress("UNCHECKED_CAST")
            val baseInfoRet = results[0] as ApiResult<TribeRoomBaseInfo>
            val tribeInfoRet = results[1] as TribeDetailResponse?
            val notDisturb = results[2] as DndUiLevel
            val metaTokenRet = results[3] as GetMetaTokenResponse?

            if (metaTokenRet != null && metaTokenRet.isSuccess == true) {
                metaTokenRet.data
            }
            // Both calls must succeed. A failed ApiResult, a null detail response or isSuccess
            // being false or null all fall through to the failure log and leave pageState as it
            // was.
            if (baseInfoRet is ApiResult.Success && tribeInfoRet?.isSuccess == true) {
                Logger2.info(
                    TAG,  "get base info success"
                )

                // Success carrying null data logs an error and publishes nothing.
                baseInfoRet.data?.let { tribeRoomBaseInfo ->
                    val r = TribeRoomPageState(
                        tribeRoomBaseInfo,
                        tribeInfoRet.data,
                        notDisturb.isDndEnabled,
                        null,
                        dndUiLevel = notDisturb
                    )

                    Logger2.info(
                        TAG,
                        "page data=$r"
                    )
                    mutablePageState.value = r
                }  ?: Logger2.error(
                    TAG,
                    "room data is null"
                )
                // Returning here keeps the failure log below on the failure path only.
                return@launch
            }
            Logger2.info(
                TAG,
                "get base info failed"
            )
        }
    }

    /**
     * 修改群头像
     */
    fun uploadIcon(path: String, tribeInfo: ConversationInfo.Tribe) {
        viewModelScope.launch {
            setLoading(true)

            // An upload exception is turned into null, so it is handled the same way as a missing
            // URL.
            val url = try {
                Upload2AwsUtil.uploadFile2Aws(path, UploadTarget.Folder(UploadPaths.Tribe.group), true)
            } catch (e: Exception) {
                Logger2.error(TAG, e.stackTraceToString())
                null
            }.also { Logger2.info(TAG, "uploaded url:$it") }.let {
                // A null or empty URL skips the modify request. For example, an upload that
                // returns "" becomes null, and the user gets the failure toast.
                if (it.isNullOrEmpty()) {
                    Logger2.info(
                        TAG, "upload failed"
                    )
                    null
                } else {
                    // The uploaded URL is passed on only when the server accepts the new icon. Any
                    // other result yields null.
                    repository.modifyTribeRoomIcon(tribeInfo, it).let { ret ->
                        if (ret is ApiResult.Success) {
                            Logger2.info(
                                TAG,
                                "modify success"
                            )

                            it
                        } else {
                            Logger2.info(
                                TAG,
                                "modify failed"
                            )
                            null
                        }
                    }
                }
            }

            // Loading is cleared before the toast on both paths.
            setLoading(false)

            if (url.isNullOrEmpty()) {
                sendEvent(ToastEvent(getString2(R.string.common_failed)))
            } else {
                sendEvent(ToastEvent(getString2(R.string.common_success)))
                // The success toast goes first, then the URL, so the page can show the new icon.
                // pageState itself is not changed here.
                sendEvent(UploadSuccessEvent(url))
            }
        }
    }

    /**
     * 修改禁言状态，如果失败需要回退
     */
    fun banTribeRoom(ban: Boolean, tribeInfo: ConversationInfo.Tribe) {
        viewModelScope.launch {
            val r = runLoading {
                repository.banTribeRoom(tribeInfo, ban)
            }

            Logger2.info(
                TAG,
                "banTribeRoom ban=$ban $r"
            )
            // A successful result needs no action. Any other result sends the opposite of the
            // requested value so the UI can undo its toggle; for example, a failed ban=true sends
            // TribeBanEvent(false).
            when (r) {
                is ApiResult.Success -> {

                }
                else -> {
                    sendEvent(TribeBanEvent(!ban))
                }
            }
        }
    }
}
