/*
 * Handles the JS sendDone call after a transfer is sent. It checks the transaction hash and the
 * chain's host list, then passes the transfer details to the message component service it gets
 * through ARouter. Every path returns Success, so JS never receives a reject from this handler.
 */
package com.briberex.mimolite.lib.react.js.handler

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.util.ReportLogHelper
import com.briberex.mimolite.lib.react.model.TransferDoneV2FromRN

/*
发送完毕后，js 调用 sendDone 方法，通知消息组件转账完成。
*/
object SendDoneHandler : AbsReactNativeModuleHandler<TransferDoneV2FromRN, Unit>() {

    override val handlerName: String
        get() = "sendDone"

    override fun requiresLoading(): Boolean {
        return false
    }

    override suspend fun onHandle(
        param: TransferDoneV2FromRN,
        activity: AppCompatActivity,
    ): ModuleResult<Unit> {
        // TextUtils.isEmpty is true for null as well as for a zero-length string, so a hash
        // missing from the JSON is logged and not forwarded.
        return if (TextUtils.isEmpty(param.hash)) {
            ReportLogHelper.getInstance()
                .reportLog("TransferV2Manager transferV2DoneFrom hash == null")
            ModuleResult.Success(Unit)
        } else {
            val hostsArray = param.chain.hosts
            // With no host there is nothing to pass on, so the call is logged and still ends as
            // Success.
            if (hostsArray == null || hostsArray.isEmpty()) {
                ReportLogHelper.getInstance()
                    .reportLog("TransferV2Manager transferV2DoneFrom hostsArray == null")
                ModuleResult.Success(Unit)
            } else {
                // Only the first host is forwarded. For hosts ["a", "b"], the service receives
                // "a".
                ARouter.getInstance()
                    .navigation(MessageComponentService::class.java)
                    .transferDoneV2FromRN(
                        activity.supportFragmentManager,
                        param.toAddress,
                        param.amount,
                        param.hash,
                        param.chain.chainCode,
                        hostsArray[0],
                        param.token.icon,
                        param.token.token
                    )
                ModuleResult.Success(Unit)
            }
        }
    }
}
