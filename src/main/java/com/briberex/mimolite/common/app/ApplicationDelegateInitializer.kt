/*
 * Fetches the delegate routed at /application/ApplicationDelegate and adds it to the map passed
 * in. It then calls onCreate on every delegate in the map's insertion order.
 */
package com.briberex.mimolite.common.app

import com.alibaba.android.arouter.launcher.ARouter

class ApplicationDelegateInitializer(appMap: LinkedHashMap<String, ApplicationDelegate>) :
    BaseYXApp.InitTask {

    /**
     * This is the caller's map itself, not a copy.
     */
    private val delegates: MutableMap<String, ApplicationDelegate> = appMap

    override fun init(app: BaseYXApp) {
        val delegate: ApplicationDelegate =
            ARouter.getInstance().build("/application/ApplicationDelegate").navigation() as ApplicationDelegate
        delegates["/application/ApplicationDelegate"] = delegate
        delegates.forEach {
            it.value.onCreate()
        }
    }

}
