/*
 * Handles the JS sendError call by showing the reported message as a toast on the application
 * context, then returning Success.
 */
package com.briberex.mimolite.lib.react.js.handler

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.briberex.mimolite.lib.react.model.TransferSendErrorV2FromRN
import unnamed.AppContextHolder
import unnamed.showToast

//发送失败时，js 调用 sendError 方法，弹出错误提示
object SendErrorHandler : AbsReactNativeModuleHandler<TransferSendErrorV2FromRN, Unit>() {

    override val handlerName: String
        get() = "sendError"

    override fun requiresLoading(): Boolean {
        return false
    }

    override suspend fun onHandle(
        param: TransferSendErrorV2FromRN,
        activity: AppCompatActivity,
    ): ModuleResult<Unit> {
        // A null or empty message shows no toast, but the call still resolves as Success.
        if (!TextUtils.isEmpty(param.message)) {
            showToast(AppContextHolder.getContext(), param.message, true)
        }
        return ModuleResult.Success(Unit)
    }
}
