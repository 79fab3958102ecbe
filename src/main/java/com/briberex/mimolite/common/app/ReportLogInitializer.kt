/*
 * Creates the shared ReportLogHelper at most once, using double-checked locking on its class. It
 * then sets up its producer with the app and reports one startup message.
 */
package com.briberex.mimolite.common.app

import com.briberex.mimolite.common.util.ReportLogHelper

class ReportLogInitializer : BaseYXApp.InitTask {

    override fun init(app: BaseYXApp) {
        if (ReportLogHelper.instance == null) {
            synchronized(ReportLogHelper::class.java) {
                if (ReportLogHelper.instance == null) {
                    ReportLogHelper.instance = ReportLogHelper()
                }
            }
        }
        ReportLogHelper.getInstance().initProducer(app)
        ReportLogHelper.getInstance().reportLog("app start up")
    }
}
