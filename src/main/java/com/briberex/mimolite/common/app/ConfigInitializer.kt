/*
 * Makes DefaultConfig the current ConfigHolder config during the startup tasks.
 */
package com.briberex.mimolite.common.app

import unnamed.ConfigHolder
import unnamed.DefaultConfig

class ConfigInitializer : BaseYXApp.InitTask {

    override fun init(app: BaseYXApp) {
        ConfigHolder.config = DefaultConfig
    }
}
