/*
 * Starts the app from its launcher intent under Robolectric and drives the mine tab of the home
 * screen against the backend of BackendRule. Before each test it signs in as a password-less
 * account of type 30. The helpers share one queue of started intents: next and loginOpened read
 * the application's record, open builds the screen an entry starts, and confirm presses the
 * confirm button of the newest dialog. Tests cover the tab's entries, logout and deletion with
 * their confirmations, login type binding and unbinding, privacy, notification and language
 * settings, and the app lock, checking the backend's routes after waitUntil. Static state that
 * outlives a test, such as ARouter's context, the app lock flags and the chosen language, is reset
 * in @Before and @After.
 */
package com.wellarix.mimolite.mine

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.BackendRule
import backend.BackendServer
import backend.AccountRoutes
import backend.ChatRoutes
import backend.signIn
import backend.SettingsRoutes
import backend.waitUntil
import com.briberex.mimolite.common.biometric.BiometricHelper
import com.briberex.mimolite.login.ui.LoginActivity
import com.briberex.mimolite.message.ui.FeedbackActivity
import com.wellarix.mimolite.mine.settings.view.AccountSecurityActivity
import com.wellarix.mimolite.mine.settings.viewmodel.AccountSecurityViewModel
import androidx.lifecycle.ViewModelProvider
import com.wellarix.mimolite.mine.settings.view.BiometricLoginActivity
import com.wellarix.mimolite.mine.settings.view.BindEmailActivity
import com.wellarix.mimolite.mine.settings.view.EmailBoundActivity
import com.wellarix.mimolite.mine.settings.view.LanguageActivity
import com.wellarix.mimolite.mine.settings.view.LoginTypeActivity
import com.wellarix.mimolite.mine.settings.view.MineFragment
import com.wellarix.mimolite.mine.settings.view.MsgNotificationActivity
import com.wellarix.mimolite.mine.settings.view.MyQRCodeActivity
import com.wellarix.mimolite.mine.settings.view.PersonalMessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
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
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

/** The mine tab from the app's start (profile, entries, logout with and without a password), e-mail binding, and the app lock on return. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    @get:Rule val backend = BackendRule()
    private lateinit var account: AccountRoutes.Account
    /**
     * A getter, so each read returns the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // ARouter keeps the context of the first Application it was started with; each test has a new one
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // a Google account: no password (the profile the mine tab fetches tells it), so logging out asks a second time
        account = signIn(AccountRoutes.addAccount("bob@gmail.com", "", nick = "Bob", userType = "30"), "s-bob", profile = true)
        // the app lock's switch and background flag outlive a test; only the lock test turns them on
        BiometricHelper.setEnabled(false)
        BiometricHelper.enteredBackground = false
    }

    /**
     * Returns the next intent started in the app and removes it from the queue; first() throws if
     * none is queued.
     */
    private fun next(): android.content.Intent = generateSequence { shadowOf(app).nextStartedActivity }.first()

    /**
     * Presses confirm on the most recently added dialog, idling the looper before so the dialog
     * exists and after so the click's work runs.
     */
    private fun confirm(activity: FragmentActivity) {
        shadowOf(Looper.getMainLooper()).idle()
        // Looks one level into each fragment's child fragments, so a dialog shown from inside a
        // fragment is found too; last picks the newest.
        val dialogs = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        (dialogs.last { it is DialogFragment } as DialogFragment).dialog!!.findViewById<View>(R.id.confirm_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Home from the launcher, on its Mine tab once the profile shows [nick]: the home screen and the tab's view. */
    private fun mineTab(nick: String): Pair<FragmentActivity, View> {
        // The package's launcher intent names the first screen the app opens.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher).setup()
        // Runs what the launcher posts within 500 ms; the intent it started is then read as the
        // home screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val home = Robolectric.buildActivity(Class.forName(next().component!!.className).asSubclass(FragmentActivity::class.java)).setup().get()
        // single fails unless the home screen holds exactly one MineFragment.
        val mine = home.supportFragmentManager.fragments.single { it is MineFragment }
        val tabs = home.findViewById<android.view.ViewGroup>(R.id.ll_home_tabs)
        // The last child of the tab bar is the mine tab.
        tabs.getChildAt(tabs.childCount - 1).performClick()
        assertFalse(mine.isHidden)
        val view = mine.requireView()
        // The profile loads from the backend, so the nick is polled before the view is returned.
        waitUntil("profile shown") { view.findViewById<TextView>(R.id.tv_user_nick).text.toString() == nick }
        return home to view
    }

    /**
     * Drains started intents until one opens LoginActivity; those drained before it are lost to
     * later reads.
     */
    private fun loginOpened() = waitUntil("login opened") {
        generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == LoginActivity::class.java.name }
    }

    @Test
    fun mineTabFromStartShowsProfileOpensEntriesAndLogsOut() {
        val (home, view) = mineTab("Bob")
        // The account has no introduction, so the placeholder text shows.
        assertEquals(home.getString(R.string.mine_no_introduction), view.findViewById<TextView>(R.id.tv_user_introduce).text.toString())

        view.findViewById<View>(R.id.iv_scan).performClick()
        // The scan icon answers with a toast rather than a screen.
        assertEquals("Coming soon～", ShadowToast.getTextOfLatestToast().toString())
        // Each entry's click must start the named screen next; the looper clock moves 600 ms on
        // before every click.
        mapOf(R.id.tv_account_security to AccountSecurityActivity::class.java, R.id.tv_msg_notification to MsgNotificationActivity::class.java,
            R.id.tv_set_language to LanguageActivity::class.java, R.id.tv_mine_feedback to FeedbackActivity::class.java,
            R.id.iv_edit_msg to PersonalMessageActivity::class.java, R.id.iv_mine_qrcode to MyQRCodeActivity::class.java).forEach { (id, screen) ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            view.findViewById<View>(id).performClick()
            assertEquals(screen.name, next().component!!.className)
        }

        // the tab's profile request tells it the account has no password
        waitUntil("profile fetched") { com.briberex.mimolite.common.manager.user.PersonalUserInfoManager.instance.userInfo.value.pwdSet == "0" }
        // With pwdSet "0", logout is confirmed twice before login opens.
        view.findViewById<View>(R.id.btn_setting_logout).performClick()
        confirm(home)
        confirm(home)
        loginOpened()
        assertEquals("", account.sessionId)
    }

    @Test
    fun deletingTheAccountTakesTwoConfirmationsThenTheServerForgetsIt() {
        val (home, view) = mineTab("Bob")
        // Deleting asks twice; after both, the backend no longer lists the address and the session
        // is cleared.
        view.findViewById<View>(R.id.tv_log_off).performClick()
        confirm(home)
        confirm(home)
        waitUntil("account deleted") { AccountRoutes.accounts()["bob@gmail.com"] == null }
        assertEquals("", account.sessionId)
    }

    @Test
    fun anAccountWithAPasswordLogsOutAfterOneConfirmation() {
        // Replaces the @Before account with one whose password is set; mineTab then shows this
        // account.
        account = signIn(AccountRoutes.addAccount("carol@mail.example", "carolpw1", nick = "Carol"), "s-carol", profile = true, pwdSet = "1")
        val (home, view) = mineTab("Carol")
        view.findViewById<View>(R.id.btn_setting_logout).performClick()
        // One confirmation is enough for an account with a password.
        confirm(home)
        loginOpened()
        assertEquals("", account.sessionId)
    }

    @Test
    fun unbindingGoogleInLoginTypesLeavesItsRowReadyToBindAgain() {
        account = signIn(AccountRoutes.addAccount("dan@mail.example", "danpw1", nick = "Dan", userType = "10"), "s-dan", profile = true, pwdSet = "1")
        // Records type "30", the type the @Before Google account has, as a third-party login bound
        // to this user.
        SettingsRoutes.thirdParty.getOrPut(account.userId) { ConcurrentHashMap.newKeySet() }.add("30")
        val types = Robolectric.buildActivity(LoginTypeActivity::class.java).setup().get()
        val next = types.findViewById<View>(R.id.iv_next)
        val google = types.findViewById<View>(R.id.iv_unbind_google)
        // The next arrow hides while Google shows bound, which is the cue the list has loaded.
        waitUntil("google shown bound") { next.visibility == View.GONE }
        google.performClick()
        confirm(types)
        waitUntil("google shown not bound") { types.findViewById<TextView>(R.id.tv_google_email).text.toString() == "Not bound" }
        // Once unbound, the row shows its next arrow again and the unbind icon stays visible.
        assertEquals(View.VISIBLE to View.VISIBLE, next.visibility to google.visibility)
    }

    @Test
    fun bindEmailFromLoginTypesWithTheCodeSentToIt() {
        val types = Robolectric.buildActivity(LoginTypeActivity::class.java).setup().get()
        types.findViewById<View>(R.id.ll_email).performClick()
        val bind = Robolectric.buildActivity(BindEmailActivity::class.java, shadowOf(types).nextStartedActivity).setup().get()
        bind.findViewById<EditText>(R.id.edt_input_account).setText("bob@mail.example")
        bind.findViewById<View>(R.id.tv_send_verify_code).performClick()
        waitUntil("code sent") { ShadowToast.getTextOfLatestToast()?.toString() == bind.getString(R.string.register_verification_code_sent) }
        // The backend keeps the code it sent to each address.
        val code = AccountRoutes.codeFor("bob@mail.example")!!
        // Picks a code sure to be wrong: "000000", unless that is the real code, in which case
        // "111111"; for a sent code "000000" this yields "111111".
        bind.findViewById<EditText>(R.id.edt_input_verify_code).setText("000000".takeIf { it != code } ?: "111111")
        bind.findViewById<View>(R.id.btn_bind_email).performClick()
        // The clock moves 600 ms on before the real code is tried.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        bind.findViewById<EditText>(R.id.edt_input_verify_code).setText(code)
        bind.findViewById<View>(R.id.btn_bind_email).performClick()
        // The backend keeps one bound address per user id.
        waitUntil("bound, bind screen closed") { SettingsRoutes.boundEmails[account.userId] == "bob@mail.example" && bind.isFinishing }

        // the bound address opens the change/unbind screen; unbinding removes it
        val again = Robolectric.buildActivity(LoginTypeActivity::class.java).setup().get()
        // The new screen fetches the list again, so the row is polled for the address.
        waitUntil("shown") { again.findViewById<TextView>(R.id.tv_email).text.toString() == "bob@mail.example" }
        again.findViewById<View>(R.id.ll_email).performClick()
        val bound = Robolectric.buildActivity(EmailBoundActivity::class.java, shadowOf(again).nextStartedActivity).setup().get()
        // "Change e-mail" binds another address with the code sent to it
        bound.findViewById<View>(R.id.btn_change_account).performClick()
        // The intent is kept, since receiveResult later needs it to match the request.
        val changeTo = shadowOf(bound).nextStartedActivity
        assertEquals(BindEmailActivity::class.java.name, changeTo.component!!.className)
        val change = Robolectric.buildActivity(BindEmailActivity::class.java, changeTo).setup().get()
        change.findViewById<EditText>(R.id.edt_input_account).setText("bob@new.example")
        change.findViewById<View>(R.id.tv_send_verify_code).performClick()
        waitUntil("new code sent") { AccountRoutes.codeFor("bob@new.example") != null }
        change.findViewById<EditText>(R.id.edt_input_verify_code).setText(AccountRoutes.codeFor("bob@new.example"))
        change.findViewById<View>(R.id.btn_bind_email).performClick()
        waitUntil("the new address bound") { SettingsRoutes.boundEmails[account.userId] == "bob@new.example" && change.isFinishing }
        // back on the change/unbind screen, it shows the new address
        shadowOf(bound).receiveResult(changeTo, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        assertEquals("bob@new.example", bound.findViewById<TextView>(R.id.tv_email_account).text.toString())
        bound.findViewById<View>(R.id.btn_unbind_email).performClick()
        confirm(bound)
        waitUntil("unbound") { SettingsRoutes.boundEmails[account.userId] == null && bound.isFinishing }
    }

    /** Opens the screen the mine tab's [entry] starts. */
    private inline fun <reified A : Activity> open(view: View, entry: Int): A {
        // The clock moves 600 ms on before each click, so back-to-back opens of the same entry are
        // spaced out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.findViewById<View>(entry).performClick()
        return Robolectric.buildActivity(A::class.java, next()).setup().get()
    }

    @Test
    fun privacySwitchesSetInAccountSecurityAreOnWhenItReopens() {
        val (_, view) = mineTab("Bob")
        val security = open<AccountSecurityActivity>(view, R.id.tv_account_security)
        // this screen's own load, even when it finds no settings (null); the mine tab's user info also writes "user_config"
        var loaded = false
        // Any emission, null included, counts as the screen's own load.
        ViewModelProvider(security)[AccountSecurityViewModel::class.java].userConf.observeForever { loaded = true }
        waitUntil("switches loaded") { loaded }
        security.findViewById<CompoundButton>(R.id.toggle_can_be_search).performClick()
        // friend verification shows on from the start (requests to bob wait for him), and its switch sends that back as it loads
        waitUntil("saved") { SettingsRoutes.userConf[account.userId] == mapOf("is_search" to "1", "friend_verify" to "1") }
        // Finishing leaves the server's state as saved; the reopened screen reads it back.
        security.finish()

        val again = open<AccountSecurityActivity>(view, R.id.tv_account_security)
        waitUntil("shown on") { again.findViewById<CompoundButton>(R.id.toggle_can_be_search).isChecked }
        assertTrue(again.findViewById<CompoundButton>(R.id.toggle_add_friend_verify).isChecked)
        // Show dynamic was never set, so it stays off.
        assertFalse(again.findViewById<CompoundButton>(R.id.toggle_show_dynamic).isChecked)
    }

    @Test
    fun friendVerificationShowsOnForANewAccountWhoseRequestsWaitForConfirming() {
        // A new password-less account of type 30 replaces the @Before one.
        account = signIn(AccountRoutes.addAccount("dana@gmail.com", "", nick = "Dana", userType = "30"), "s-dana", profile = true)
        val (_, view) = mineTab("Dana")
        val security = open<AccountSecurityActivity>(view, R.id.tv_account_security)
        var loaded = false
        ViewModelProvider(security)[AccountSecurityViewModel::class.java].userConf.observeForever { loaded = true }
        waitUntil("switches loaded") { loaded }
        // On the backend, requests to this user wait for confirmation rather than being accepted
        // at once.
        assertFalse(ChatRoutes.acceptsAll(BackendServer, account.userId))
        assertTrue(security.findViewById<CompoundButton>(R.id.toggle_add_friend_verify).isChecked)
    }

    @Test
    fun notificationDetailsShowWhenTheServerHasNotificationsOn() {
        val (_, view) = mineTab("Bob")
        val notifications = open<MsgNotificationActivity>(view, R.id.tv_msg_notification)
        val newMessages = notifications.findViewById<CompoundButton>(R.id.toggle_new_msg_notification)
        waitUntil("switches loaded") { newMessages.isChecked }
        assertEquals(View.VISIBLE, notifications.findViewById<View>(R.id.cl_voice_vibrator).visibility)
        assertEquals(View.VISIBLE, notifications.findViewById<View>(R.id.cl_show_detail_msg).visibility)
        // turned off, the details go; turned on again, they come back to be set
        newMessages.performClick()
        // No wait is needed here: hiding the details follows the click itself, not a server reply.
        assertEquals(View.GONE, notifications.findViewById<View>(R.id.cl_voice_vibrator).visibility)
        newMessages.performClick()
        assertEquals(View.VISIBLE, notifications.findViewById<View>(R.id.cl_voice_vibrator).visibility)
    }

    @Test
    fun aLanguagePickedIsCheckedWhenTheScreenReopens() {
        val (_, view) = mineTab("Bob")
        // The language list is the RadioGroup that forms the content view's first child.
        val languages = open<LanguageActivity>(view, R.id.tv_set_language).findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RadioGroup
        assertTrue((languages.getChildAt(0) as RadioButton).isChecked) // follows the system until one is picked
        assertEquals("简体中文", (languages.getChildAt(2) as RadioButton).text.toString())
        languages.getChildAt(2).performClick()
        // Picking the third entry sends "zh_CN" as the user's language setting.
        waitUntil("told the server") { SettingsRoutes.userConf[account.userId]?.get("language") == "zh_CN" }

        val again = open<LanguageActivity>(view, R.id.tv_set_language).findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RadioGroup
        // Only the third button is checked on reopening.
        assertEquals(listOf(false, false, true), (0..2).map { (again.getChildAt(it) as RadioButton).isChecked })
    }

    /**
     * Runs after every test, so a language picked in one test does not carry into others: the
     * stored choice is removed and the app locales go back to the empty list.
     */
    @After
    fun followTheSystemLanguage() {
        ConfigPreference.remove("language", true)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    @Test
    fun appLockAsksToVerifyWhenTheAppComesBack() {
        // Turns the app lock on for this test; @Before turns it off again for the next.
        BiometricHelper.setEnabled(true)
        // the app's one lifecycle tracker was registered with the JVM's first Application (each test has a new one),
        // and other tests leave the lock disarmed for their system screens
        app.registerActivityLifecycleCallbacks(unnamed.AppLifecycle.get().foregroundTracker())
        BiometricHelper.setSystemActivityTrigger(true)
        val controller = Robolectric.buildActivity(AccountSecurityActivity::class.java).setup()
        // Pause and stop take the screen out of the foreground; the one-second idle then runs what
        // that posts.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // what the process lifecycle's ON_STOP does (its start counter is shared by every test of the JVM, so not relied on)
        BiometricHelper.enteredBackground = true
        // Drains every queued intent so next() below sees only what the return starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        controller.start().resume()
        // Coming back with the lock on and the background flag set opens the lock screen.
        assertEquals(BiometricLoginActivity::class.java.name, next().component!!.className)
    }
}
