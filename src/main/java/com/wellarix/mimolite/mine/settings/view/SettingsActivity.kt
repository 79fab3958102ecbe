package com.wellarix.mimolite.mine.settings.view

import android.app.Activity
import android.content.ComponentName
import android.content.Intent

/**
 * The settings entries that other mine screens open through it. Only its e-mail binding entry is used here;
 * the screen itself is not in the sources.
 */
object SettingsActivity {

    private const val BIND_EMAIL_ACTIVITY = "com.wellarix.mimolite.mine.settings.view.BindEmailActivity"

    /**
     * Opens e-mail binding; [pwdSet] ("1" when the account has a password) tells it whether a password is
     * asked for. Started for a result: the binding answers 1002 with the bound address, or 1001 when unbound.
     */
    @JvmStatic
    fun navToEmailBind(activity: Activity, pwdSet: String) {
        val intent = Intent().setComponent(ComponentName(activity, BIND_EMAIL_ACTIVITY)).putExtra("pwd_set", pwdSet)
        activity.startActivityForResult(intent, 1000)
    }
}
