package com.wellarix.mimolite.mine.settings.view

import android.os.Bundle
import android.widget.TextView
import com.briberex.mimolite.common.app.BaseActivity
import unnamed.AppContextHolder
import unnamed.EnvConfig

/**
 * The debug page the mine tab opens on a long press of the version label: the environment the app talks to
 * and the installed version.
 */
class DebugActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val env = EnvConfig.current()
        setContentView(TextView(this).apply {
            setPadding(48, 48, 48, 48)
            text = "version: ${AppContextHolder.getVersionName(this@DebugActivity)}\n" +
                "baseUrl: ${env.baseUrl}\nofficeLink: ${env.officeLink}\nimAppKey: ${env.imAppKey}"
        })
    }
}
