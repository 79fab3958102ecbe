/*
 * Starts the messaging component's forward flow for a token described by the script side. It
 * passes the contract, token and chain details to forwardDigitalCurrency, and the callback only
 * shows a success or failure toast built from string resources.
 */
package com.briberex.mimolite.lib.react.js.handler

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.MessageComponentService
import unnamed.CoroutineBuilders
import com.briberex.mimolite.lib.react.model.ShareTokenByRN
import social.cyberflow.zapry.R

object HandlerShareTokenByRN :
    AbsReactNativeModuleHandler<ShareTokenByRN, Unit>() {


    override val handlerName: String
        get() = "shareTokenByRN"

    override fun requiresLoading(): Boolean {
        return false
    }

    override suspend fun onHandle(
        input: ShareTokenByRN,
        activity: AppCompatActivity
    ): ModuleResult<Unit> {
        ARouter.getInstance().navigation(MessageComponentService::class.java)
            .forwardDigitalCurrency(
                activity.supportFragmentManager,
                input.contract,
                input.tokenName,
                input.tokenIcon,
                input.chainName,
                input.chainCode,
                input.chainIcon,
            ) { result ->
                CoroutineBuilders.showToast(
                    activity,
                    activity.getString(
                        if (result) {
                            R.string.common_success
                        } else {
                            R.string.common_failed
                        }
                    ), true
                )
            }

        // Success is returned without reading the callback's outcome, so it does not report
        // whether forwarding worked.
        return ModuleResult.Success(Unit)
    }

}
