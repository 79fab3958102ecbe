/*
 * Drives the account security screens under Robolectric against the in-process backend of
 * BackendRule. Every test starts signed in as an account whose password is set. Each test builds a
 * screen and clicks views by id. It then turns the intent the shadow recorded into the next
 * screen, either directly or through AppWay.next. Finally it polls with waitUntil for a toast, the
 * screen finishing, or the state AccountRoutes and SettingsRoutes kept, such as a new password, a
 * new custom id or a cleared session.
 */
package com.wellarix.mimolite.mine

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendRule
import backend.AccountRoutes
import backend.SettingsRoutes
import backend.signIn
import backend.waitUntil
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.ChainService
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.login.ui.LoginActivity
import com.wellarix.mimolite.mine.settings.view.AccountBoundActivity
import com.wellarix.mimolite.mine.settings.view.AccountSecurityActivity
import com.wellarix.mimolite.mine.settings.view.BindCustomAccountActivity
import com.wellarix.mimolite.mine.settings.view.BindEmailActivity
import com.wellarix.mimolite.mine.settings.view.BiometricLoginActivity
import com.wellarix.mimolite.mine.settings.view.LoginTypeActivity
import com.wellarix.mimolite.mine.settings.view.PasswordVerifyActivity
import com.wellarix.mimolite.mine.settings.view.PayVerifyActivity
import com.wellarix.mimolite.mine.settings.view.ResetPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import social.cyberflow.zapry.R
import unnamed.ConfigPreference
import unnamed.PersonalUserInfo

/** Account security: change the password, check it before paying, log out from the app lock screen. */
@RunWith(RobolectricTestRunner::class)
class AccountSecurityTest {
    @get:Rule val backend = BackendRule()
    private lateinit var account: AccountRoutes.Account

    @Before
    fun signIn() {
        // With pwdSet "1", the set-password row of the security screen opens
        // ResetPasswordActivity; the type 80 account signed in with "0" in a later test gets
        // BindCustomAccountActivity from the same row instead.
        account = signIn(AccountRoutes.addAccount("ann@example.com", "oldpw1", nick = "Ann"), "s-ann", profile = true, pwdSet = "1")
    }

    @Test
    fun changePasswordFromAccountSecurity() {
        val security = Robolectric.buildActivity(AccountSecurityActivity::class.java).setup().get()
        // the app lock row's words lie inside the row the code clicks, so a tap on them reaches it
        val (row, words) = listOf(R.id.constraint_app_lock, R.id.tv_app_lock).map { id -> Rect().also { security.findViewById<View>(id)!!.getGlobalVisibleRect(it) } }
        // The emptiness check stops a zero-size label rect from passing, since a rect with no area
        // can sit inside the row's bounds even when nothing is drawn.
        assertTrue("$row holds $words", !words.isEmpty && row.contains(words))
        security.findViewById<View>(R.id.tv_mine_set_pwd)!!.performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so it can be read only
        // once.
        val next = shadowOf(security).nextStartedActivity
        assertEquals(ResetPasswordActivity::class.java.name, next.component!!.className)
        // Building from the recorded intent hands the reset page any extras the security screen
        // put on it.
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, next).setup().get()
        // Sets the old, new and repeated password, then presses save; both attempts below share
        // one page.
        fun fill(old: String, new: String, ensure: String) {
            reset.findViewById<EditText>(R.id.edt_old_pwd)!!.setText(old)
            reset.findViewById<EditText>(R.id.edt_set_password)!!.setText(new)
            reset.findViewById<EditText>(R.id.edt_ensure_password)!!.setText(ensure)
            reset.findViewById<View>(R.id.btn_save)!!.performClick()
        }
        // New and repeat match here, so only the old password can be what is refused.
        fill("wrong1", "newpw22", "newpw22")
        // getTextOfLatestToast is null until a toast is shown, hence the ?. call inside the poll.
        waitUntil("refusal") { ShadowToast.getTextOfLatestToast()?.toString() == "Wrong old password" }
        assertFalse(reset.isFinishing)

        // Advances the main looper clock by 600 ms and runs what falls due, so the second save
        // comes well after the first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        fill("oldpw1", "newpw22", "newpw22")
        waitUntil("saved") { reset.isFinishing }
        // The backend's account object now holds the new password, showing the change reached the
        // server.
        assertEquals("newpw22", account.password)
        assertEquals(reset.getString(R.string.modify_password_reset), ShadowToast.getTextOfLatestToast().toString())
    }

    @Test
    fun loginMethodsOfAnIdAccountShowTheIdAndOfferToBindAnEmail() {
        // Signs in a second account whose login name is an id, not an address; the screens below
        // show this account rather than the @Before one.
        signIn(AccountRoutes.addAccount("kite-runner7", "kitepw1", nick = "Kite"), "s-kite", profile = true, pwdSet = "1")
        val security = AppWay.accountSecurity()
        security.findViewById<View>(R.id.tv_login_type).performClick()
        val types = AppWay.next<LoginTypeActivity>(security)
        // The login types page fills its rows after a request, so the id row is polled until it
        // shows the id.
        waitUntil("the bind list") { types.findViewById<TextView>(R.id.tv_diy_account).text.toString() == "kite-runner7" }
        // An account without a bound e-mail shows the not-bound title on the e-mail row.
        assertEquals(types.getString(R.string.mine_no_bind_title), types.findViewById<TextView>(R.id.tv_email).text.toString())
        types.findViewById<View>(R.id.ll_email).performClick()
        assertEquals(BindEmailActivity::class.java.name, shadowOf(types).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAccountIdRowOfLoginMethodsChangesTheId() {
        val kite = signIn(AccountRoutes.addAccount("kite-runner7", "kitepw1", nick = "Kite"), "s-kite", profile = true, pwdSet = "1")
        val security = AppWay.accountSecurity()
        security.findViewById<View>(R.id.tv_login_type).performClick()
        val types = AppWay.next<LoginTypeActivity>(security)
        waitUntil("the bind list") { types.findViewById<TextView>(R.id.tv_diy_account).text.toString() == "kite-runner7" }
        // the id's row -> the page showing it -> change
        types.findViewById<View>(R.id.ll_account).performClick()
        // peekNextStartedActivity leaves the intent queued, so AppWay.next on the following line
        // can still take it.
        assertEquals(AccountBoundActivity::class.java.name, shadowOf(types).peekNextStartedActivity().component!!.className)
        val bound = AppWay.next<AccountBoundActivity>(types)
        assertEquals("kite-runner7", bound.findViewById<TextView>(R.id.tv_custom_account).text.toString())
        bound.findViewById<View>(R.id.btn_change_account).performClick()
        val change = AppWay.next<BindCustomAccountActivity>(bound)
        change.findViewById<EditText>(R.id.edt_set_account).setText("kite-flyer8")
        change.findViewById<View>(R.id.btn_save).performClick()
        // SettingsRoutes.customAccounts maps each custom id to a user id; the check passes only
        // once the new id points at this account and the change page has closed.
        waitUntil("the new id kept") { SettingsRoutes.customAccounts["kite-flyer8"] == kite.userId && change.isFinishing }
    }

    @Test
    fun passwordCheckBeforePayingAcceptsOnlyTheAccountsPassword() {
        // Built with no intent; the password it must accept is the one the @Before sign-in gave
        // the account.
        val verify = Robolectric.buildActivity(PasswordVerifyActivity::class.java).setup().get()
        val field = verify.findViewById<EditText>(R.id.et_pwd)!!
        field.setText("nope")
        verify.findViewById<View>(R.id.btn_confirm)!!.performClick()
        // The refusal shows as the biometric_error_password text, read from the page's own
        // resources.
        waitUntil("refusal") { ShadowToast.getTextOfLatestToast()?.toString() == verify.getString(R.string.biometric_error_password) }
        assertFalse(verify.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        field.setText("oldpw1")
        verify.findViewById<View>(R.id.btn_confirm)!!.performClick()
        waitUntil("accepted") { verify.isFinishing }
        // The accepted check hands RESULT_OK back to whoever started the page.
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)
    }

    @Test
    fun thePasswordSetWithACustomIdIsTheOneCheckedBeforePaying() {
        // a one-key account (type 80, no password) with a wallet: home -> mine -> account security -> set password
        signIn(AccountRoutes.addAccount("guest77", "", userType = "80"), "s-guest", profile = true, pwdSet = "0")
        // The local user info is set to type 80 as well, so the screens read the same account type
        // as the server holds.
        PersonalUserInfoManager.instance.setUserInfo(PersonalUserInfo(userType = "80"))
        // Saving an address through ChainService gives the account its wallet.
        ARouter.getInstance().navigation(ChainService::class.java).saveAddress("0x00000000000000000000000000000000000000a1")
        val security = AppWay.accountSecurity()
        security.findViewById<View>(R.id.tv_mine_set_pwd)!!.performClick()
        // For this account the set-password row opens the custom id page, which binds an id and a
        // password together.
        val bind = AppWay.next<BindCustomAccountActivity>(security)
        bind.findViewById<EditText>(R.id.edt_set_account)!!.setText("guest-2024")
        bind.findViewById<EditText>(R.id.edt_set_password)!!.setText("secret1")
        bind.findViewById<EditText>(R.id.edt_ensure_password)!!.setText("secret1")
        bind.findViewById<View>(R.id.btn_save)!!.performClick()
        waitUntil("bound") { bind.isFinishing }

        // The security screen is still alive, so the same instance goes on to pay verification.
        security.findViewById<View>(R.id.tv_pay_verify)!!.performClick()
        val pay = AppWay.next<PayVerifyActivity>(security)
        pay.findViewById<View>(R.id.tv_password)!!.performClick()
        val verify = AppWay.next<PasswordVerifyActivity>(pay)
        // The password typed here is the one just bound with the custom id.
        verify.findViewById<EditText>(R.id.et_pwd)!!.setText("secret1")
        verify.findViewById<View>(R.id.btn_confirm)!!.performClick()
        waitUntil("accepted") { verify.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)
    }

    @Test
    fun switchAccountOnTheLockScreenLogsOutAndOpensLogin() {
        // ARouter keeps the context of the first Application it was started with; each test has a new one
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        val lock = Robolectric.buildActivity(BiometricLoginActivity::class.java).setup().get()
        lock.findViewById<View>(R.id.tv_switch_account)!!.performClick()
        // Login is looked for in the application's record of started activities, not the lock
        // screen's.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil("login opened") {
            // Each poll drains queued intents until the queue is empty or a LoginActivity intent
            // is found; drained intents are gone for later reads.
            generateSequence { app.nextStartedActivity }.any { it.component?.className == LoginActivity::class.java.name }
        }
        assertEquals("", account.sessionId)
        assertFalse(ConfigPreference.isLoggedIn())
    }
}
