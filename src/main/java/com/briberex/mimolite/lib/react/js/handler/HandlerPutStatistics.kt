/*
 * Records a statistics action from the script side in the report log and always answers with an
 * empty string.
 */
package com.briberex.mimolite.lib.react.js.handler

import androidx.appcompat.app.AppCompatActivity
import com.briberex.mimolite.common.util.ReportLogHelper

object HandlerPutStatistics : AbsReactNativeModuleHandler<StatisticsInParams, String>() {
    override val handlerName: String
        get() = "putStatistics"

    override fun requiresLoading(): Boolean {
        return false
    }

    override suspend fun onHandle(
        input: StatisticsInParams,
        activity: AppCompatActivity
    ): ModuleResult<String> {
        // A null action logs nothing, yet the call still resolves as success.
        input.action?.let {
            ReportLogHelper.getInstance()!!.addLogWithDefaults(it)
        }
        return ModuleResult.Success("")
    }
}
