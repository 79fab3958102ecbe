/*
 * Collects an emotion through a background request and reports the outcome. On success it posts an
 * app-wide EmotionFav event with the image's url and original size, then toasts success.
 */
package com.briberex.mimolite.message.ui.chat.viewmodel

import unnamed.CoroutineConfig
import unnamed.FlowEventType
import com.briberex.mimolite.common.app.BaseViewModel.Companion.getString2
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import kotlinx.coroutines.withContext
import social.cyberflow.zapry.R

suspend fun ConversationViewModel.favEmotionToMineAndNotify(emotionId: String, remoteUrl: String, originWidth: Int, originHeight: Int ) {
    // The request runs in CoroutineConfig.DefaultScope, and the branches below run after
    // withContext returns to the caller's context.
    when (val ret = withContext(CoroutineConfig.DefaultScope) {
        favEmotionRequest(emotionId)
    }) {
        is ApiResult.Success -> {
            //新增表情收藏成功，需要通知各个页面更新页面
            FlowEventManager.instance.post(FlowEventType.EmotionFav(emotionId,remoteUrl, originWidth, originHeight))

            showToast(getString2(R.string.common_success))
        }

        is ApiResult.Failure -> {
            // Each failure type supplies its message in its own way, and any other result kind
            // shows nothing.
            showToast(ret.errorMessage())
        }

        is ApiResult.Failure2 -> {
            showToast(ret.msg)
        }
        else -> {}
    }
}
