package com.briberex.mimolite.common.app

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.DefaultLogger
import com.alibaba.android.arouter.utils.PackageUtils
import unnamed.AppContextHolder

class ARouterInitializer : BaseYXApp.InitTask {
    override fun init(app: BaseYXApp) {
        if (!AppContextHolder.isRelease()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        // The route indexes, registered by name as ARouter's register plugin does (no dex to scan here);
        // LogisticsCenter.register logs and skips a table whose class is not in the build.
        // register() reports a missing table through ARouter.logger, which only init sets: give it ARouter's own logger first.
        ARouter.logger = DefaultLogger()
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        (listOf("Root\$\$arouterapi", "Providers\$\$arouterapi") + listOf("app", "community", "lib_react_native", "login",
            "message", "mine", "quotations", "redEnvelope").flatMap { listOf("Root\$\$$it", "Providers\$\$$it") })
            .forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it") }
        // With the indexes registered, this version counts as scanned (as with the plugin), so init reads the
        // (empty) scan cache instead of scanning dex files, which a JVM host doesn't have.
        if (PackageUtils.isNewVersion(app)) PackageUtils.updateVersion(app)
        ARouter.init(app)
    }
}
