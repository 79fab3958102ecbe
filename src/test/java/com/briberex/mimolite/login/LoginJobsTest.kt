/*
 * Drives the login part's screens through Robolectric, one flow per test, with accounts, mailed
 * codes and QR sessions seeded and read back through AccountRoutes. Each test builds the screen
 * with open, presses views through tap, and then polls with waitFor, because backend replies
 * arrive off the main thread. The tests read shared state to judge each outcome: the user in
 * PersonalUserInfoManager, ConfigPreference's logged-in flag, toasts and the queue of started
 * activities. started only peeks at that queue, so a flow that starts several screens must take
 * each one off with nextStartedActivity before it waits for the next one.
 */
package com.briberex.mimolite.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.BackendRule
import backend.AccountRoutes
import backend.signIn
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.LoginComponentService
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.login.ui.ForgetPasswordActivity
import com.briberex.mimolite.login.ui.LoginActivity
import com.briberex.mimolite.login.ui.LoginActivityByPwd
import com.briberex.mimolite.login.ui.PrivacyPolicyActivity
import com.briberex.mimolite.login.ui.RegisterAccountActivity
import com.briberex.mimolite.login.ui.RegisterWithEmailActivity
import com.briberex.mimolite.login.ui.ScanAuthLoginActivity
import com.briberex.mimolite.login.ui.UserDataSettingsActivity
import com.briberex.mimolite.message.AppWay
import com.wellarix.mimolite.mine.settings.view.BindCustomAccountActivity
import com.wellarix.mimolite.mine.settings.view.LoginTypeActivity
import com.wellarix.mimolite.mine.settings.view.ResetPasswordActivity
import org.junit.Assert.assertEquals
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

/** The login part's jobs, each reached as the app reaches it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * A JUnit rule, so it wraps every test in this class; the accounts and codes the tests seed
     * through AccountRoutes are answered by it.
     */
    @get:Rule val backend = BackendRule()

    /**
     * Runs before each test and is also called in the middle of one to log out again. It sets the
     * shared user instance to empty ids, so screens that check for a session see none.
     */
    @Before
    fun loggedOut() {
        PersonalUserInfoManager.instance.setUserInfo(PersonalUserInfo(userId = "", sessionId = "", nickname = "", avatar = ""))
    }

    /**
     * setup() takes the activity through create, start and resume before returning it. Passing an
     * intent another screen started opens the screen with that intent's extras, as the app would.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Runs the main looper until [done] holds (backend replies arrive on other threads). */
    private fun waitFor(done: () -> Boolean) {
        // There are up to 200 rounds, and each one advances the main looper's clock by 25 ms and
        // then sleeps 25 ms of real time. That gives about 5 s of looper time and at least 5 s of
        // wall-clock time before it fails. The check comes after each idle, so a condition that
        // already holds still costs one 25 ms step.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25))
            if (done()) return
            // idleFor only moves the looper's fake clock. The real sleep gives backend threads
            // time to answer and post their results to the main looper.
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** A user's tap: taps closer than the app's 500 ms debounce count once, so time passes first. */
    private fun tap(view: View) {
        // The 600 ms clears the 500 ms window with 100 ms to spare, so two taps in a row both
        // register. Any tasks that fall due in that time run first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        // performClick runs the listener at once, so local input checks that toast directly can be
        // asserted on the next line without waitFor.
        view.performClick()
    }

    /**
     * This peeks and does not consume, so waitFor can poll it many times. It is null while nothing
     * has started.
     */
    private fun started(from: Activity): Intent? = shadowOf(from).peekNextStartedActivity()

    /**
     * Only the latest toast counts. A toast with the same text left over from an earlier step
     * would end the wait at once.
     */
    private fun toast(text: String) = waitFor { ShadowToast.getTextOfLatestToast()?.toString() == text }

    @Test
    fun loginEntryChecksTheAccountThenGoesToPasswordOrRegistration() {
        // This seeded account makes the later lookup for the same id find an existing account.
        AccountRoutes.addAccount("alice-1", "secret1", nick = "Alice")
        val screen = open(LoginActivity::class.java)
        // The binding is a private field read by reflection, so renaming _loginBinding breaks this
        // test at runtime.
        val b = screen.javaClass.getDeclaredField("_loginBinding").apply { isAccessible = true }.get(screen)
                as com.briberex.mimolite.login.databinding.ActivityLoginBinding

        // The input is rejected before any backend call: the toast is read straight after the tap.
        b.edtAccount.setText("1x")
        tap(b.btnLogin)
        assertEquals(screen.getString(R.string.register_input_specification_account), ShadowToast.getTextOfLatestToast())

        b.edtAccount.setText("alice-1")
        tap(b.btnLogin)
        waitFor { started(screen)?.component?.className == LoginActivityByPwd::class.java.name }
        // nextStartedActivity also takes this start off the queue, so the next wait cannot match
        // it again.
        assertEquals("alice-1", shadowOf(screen).nextStartedActivity.getStringExtra("EXTRA_LOGIN_BY_PWD_ACTIVITY_ARGS"))

        b.edtAccount.setText("newbie-1")
        tap(b.btnLogin)
        waitFor { started(screen)?.component?.className == RegisterAccountActivity::class.java.name }
        // Consumes the registration start so that the email case waits for a start of its own.
        shadowOf(screen).nextStartedActivity
        b.edtAccount.setText("new@mail.test")
        tap(b.btnLogin)
        waitFor { started(screen)?.component?.className == RegisterWithEmailActivity::class.java.name }
    }

    @Test
    fun googleAndOneKeyOptionsSignInAndAskForTheProfile() {
        val screen = open(LoginActivity::class.java)
        tap(screen.findViewById(R.id.iv_google_login)!!)
        // The Google option starts sign-in for a result; answering with the same intent routes the
        // result back to this screen.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(600, request.requestCode)
        // what Google's sign-in page hands back for the chosen account
        val account = com.google.android.gms.auth.api.signin.GoogleSignInAccount.zaa("g-4711", "id-token", "gina@gmail.test",
            "Gina", null, null, null, Long.MAX_VALUE / 2000, "gina", HashSet())
        // These extra keys and the success status form the result the screen reads as a completed
        // sign-in.
        val data = Intent().putExtra("googleSignInAccount", account)
            .putExtra("googleSignInStatus", com.google.android.gms.common.api.Status.RESULT_SUCCESS)
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, data)
        waitFor { started(screen)?.component?.className == UserDataSettingsActivity::class.java.name }
        // The new account is stored under the Google id that was handed back.
        assertEquals("30", AccountRoutes.accounts()["g-4711"]!!.userType)
        assertTrue(ConfigPreference.isLoggedIn())
        // Consumed so that the one-key step's wait sees its own start of the profile screen.
        shadowOf(screen).nextStartedActivity

        // one-key registration: a guest account made on the server, then the same profile step
        tap(screen.findViewById(R.id.btn_one_key_register)!!)
        waitFor { started(screen)?.component?.className == UserDataSettingsActivity::class.java.name }
        // Two accounts exist now: the one made by Google sign-in and the guest account from
        // one-key registration.
        assertEquals(2, AccountRoutes.accounts().size)
    }

    /** What Google's sign-in page hands back for the chosen account [id]. */
    private fun googleResult(id: String, email: String): Intent = Intent()
        .putExtra("googleSignInAccount", com.google.android.gms.auth.api.signin.GoogleSignInAccount.zaa(id, "id-token", email,
            "Gina", null, null, null, Long.MAX_VALUE / 2000, "gina", HashSet()))
        .putExtra("googleSignInStatus", com.google.android.gms.common.api.Status.RESULT_SUCCESS)

    @Test
    fun aGoogleAccountBoundInLoginTypesSignsInToThatAccount() {
        val alice = signIn(AccountRoutes.addAccount("alice-1", "secret1", nick = "Alice"), "s-alice", profile = true, pwdSet = "1")
        // home -> mine -> account security -> login types -> Google (the view the screen binds the sign-in to)
        val security = AppWay.accountSecurity()
        tap(security.findViewById(R.id.tv_login_type)!!)
        val types = AppWay.next<LoginTypeActivity>(security)
        // The email text fills in only once the login-types screen has loaded the account's
        // bindings from the backend.
        waitFor { types.findViewById<android.widget.TextView>(R.id.tv_google_email)!!.text.isNotEmpty() }
        assertTrue(types.findViewById<View>(R.id.iv_unbind_google)!!.isShown)
        // With no Google account bound yet, this view starts Google sign-in for a result, and that
        // binds the returned id.
        tap(types.findViewById(R.id.iv_unbind_google)!!)
        val request = shadowOf(types).nextStartedActivityForResult
        shadowOf(types).receiveResult(request.intent, Activity.RESULT_OK, googleResult("g-5150", "alice@gmail.test"))
        // The next arrow hides once the binding is saved; the test uses that as proof that the
        // bind finished.
        waitFor { types.findViewById<View>(R.id.iv_next)!!.visibility == View.GONE }

        // logged out, the login page's Google option with that Google account opens Alice's account
        loggedOut()
        val login = open(LoginActivity::class.java)
        tap(login.findViewById(R.id.iv_google_login)!!)
        val google = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_OK, googleResult("g-5150", "alice@gmail.test"))
        // The login completes asynchronously, so the wait is for any user id before the asserts
        // compare it with the bound account.
        waitFor { PersonalUserInfoManager.instance.userInfo.value.userId.orEmpty().isNotEmpty() }
        assertEquals(alice.userId, PersonalUserInfoManager.instance.userInfo.value.userId)
        assertEquals("Alice", PersonalUserInfoManager.instance.userInfo.value.nickname)
    }

    @Test
    fun aOneKeyAccountLogsInAgainWithTheIdAndPasswordItSetInAccountSecurity() {
        val login = open(LoginActivity::class.java)
        // A one-key account is created and logged in with no id or password typed.
        tap(login.findViewById(R.id.btn_one_key_register)!!)
        waitFor { ConfigPreference.isLoggedIn() }
        val me = PersonalUserInfoManager.instance.userInfo.value.userId

        // home -> mine -> account security -> set password: a one-key account binds an id with the password
        val security = AppWay.accountSecurity()
        tap(security.findViewById(R.id.tv_mine_set_pwd)!!)
        // Checked straight after the tap: for an account without its own id, set password opens
        // the bind screen.
        assertEquals(BindCustomAccountActivity::class.java.name, started(security)?.component?.className)
        val bind = AppWay.next<BindCustomAccountActivity>(security)
        bind.findViewById<EditText>(R.id.edt_set_account)!!.setText("quinn77")
        bind.findViewById<EditText>(R.id.edt_set_password)!!.setText("secret1")
        bind.findViewById<EditText>(R.id.edt_ensure_password)!!.setText("secret1")
        bind.findViewById<View>(R.id.btn_save)!!.performClick()
        // The bind screen finishes only after the backend accepts the id and password.
        waitFor { bind.isFinishing }

        // mine -> log out, then the login page with that id and password
        val home = AppWay.home(4)
        tap(home.findViewById(R.id.btn_setting_logout)!!)
        // single() fails if the home screen holds anything other than exactly one mine fragment.
        val mine = home.supportFragmentManager.fragments.single { it is com.wellarix.mimolite.mine.settings.view.MineFragment }
        waitFor { mine.childFragmentManager.fragments.isNotEmpty() }
        (mine.childFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment).dialog!!.findViewById<View>(R.id.confirm_btn).performClick()
        waitFor { !ConfigPreference.isLoggedIn() }
        val again = open(LoginActivity::class.java)
        again.findViewById<EditText>(R.id.edt_account)!!.setText("quinn77")
        tap(again.findViewById(R.id.btn_login)!!)
        waitFor { started(again)?.component?.className == LoginActivityByPwd::class.java.name }
        // Logs in with the account text the entry screen passed on, not the literal, which proves
        // that the id resolved to this account.
        pwdLogin(shadowOf(again).nextStartedActivity.getStringExtra("EXTRA_LOGIN_BY_PWD_ACTIVITY_ARGS")!!, "secret1")
        waitFor { ConfigPreference.isLoggedIn() }
        assertEquals(me, PersonalUserInfoManager.instance.userInfo.value.userId)
        // logged in with its id, the account is a custom-id one: set password now changes the password
        val later = AppWay.accountSecurity()
        tap(later.findViewById(R.id.tv_mine_set_pwd)!!)
        // After logging in by id, the same entry opens the reset screen instead of the bind
        // screen.
        assertEquals(ResetPasswordActivity::class.java.name, started(later)?.component?.className)
    }

    /**
     * Opens the password page as the entry screen does, with the account in the extra, so only the
     * password field is filled. The screen is returned so callers can wait for it to finish.
     */
    private fun pwdLogin(account: String, password: String): LoginActivityByPwd {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivityByPwd::class.java)
            .putExtra("EXTRA_LOGIN_BY_PWD_ACTIVITY_ARGS", account)
        return open(LoginActivityByPwd::class.java, intent).also {
            it.binding.edtConfirmPwd.setText(password)
            it.binding.btnLoginByPwd.performClick()
        }
    }

    @Test
    fun passwordLoginRightLogsInWrongOrEmptyIsRefused() {
        AccountRoutes.addAccount("alice-1", "secret1", nick = "Alice")
        // A wrong password is refused by the backend, which is why toast waits rather than reading
        // at once.
        pwdLogin("alice-1", "nope")
        toast("Wrong account or password")
        pwdLogin("alice-1", "")
        toast("Please enter your password")
        assertTrue(!ConfigPreference.isLoggedIn())

        // a link opened before login (kept by the splash) is replayed once logged in
        com.briberex.mimolite.common.applink.AppLinkStrategy.BrowsableLink.tempUrl = "zapry://open?type=guest&id=7"
        val screen = pwdLogin("alice-1", "secret1")
        waitFor { ConfigPreference.isLoggedIn() }
        assertEquals("Alice", PersonalUserInfoManager.instance.userInfo.value.nickname)
        // The password page closes itself after a successful login.
        waitFor { screen.isFinishing }
        assertEquals("", com.briberex.mimolite.common.applink.AppLinkStrategy.BrowsableLink.tempUrl)
    }

    @Test
    fun registerChecksTheInviteCodeThenAsksForTheProfile() {
        // This account's invite code is the valid one used on the second try.
        val friend = AccountRoutes.addAccount("friend-1", "pw", nick = "Friend")
        val intent = Intent(RuntimeEnvironment.getApplication(), RegisterAccountActivity::class.java)
            .putExtra("EXTRA_REGISTER_ACCOUNT_ACTIVITY_ARGS", "bob-12")
        val screen = open(RegisterAccountActivity::class.java, intent)
        screen.binding.edtInputPwd.setText("pass12")
        screen.binding.edtConfirmPwd.setText("pass12")
        screen.binding.edtInvite.setText("WRONG123")
        tap(screen.binding.createAccountBtn)
        // A wrong code shows the inline error tip, not a toast, and no account is created for the
        // entered id.
        waitFor { screen.binding.llErrorTip.visibility == View.VISIBLE }
        assertTrue(AccountRoutes.accounts()["bob-12"] == null)

        screen.binding.edtInvite.setText(friend.inviteCode)
        tap(screen.binding.createAccountBtn)
        waitFor { started(screen)?.component?.className == UserDataSettingsActivity::class.java.name }
        assertEquals("pass12", AccountRoutes.accounts()["bob-12"]!!.password)
        // Registering also makes the new account the current user, which the profile step needs.
        assertEquals(AccountRoutes.accounts()["bob-12"]!!.userId, PersonalUserInfoManager.instance.userId)
    }

    @Test
    fun registerWithTheCodeMailedToTheAddress() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RegisterWithEmailActivity::class.java).putExtra("EMAIL", "carol@mail.test")
        val screen = open(RegisterWithEmailActivity::class.java, intent)
        tap(screen.binding.tvSendVerifyCode)
        // codeFor stays null until the screen's send request reaches the backend.
        waitFor { AccountRoutes.codeFor("carol@mail.test") != null }
        screen.binding.edtInputVerifyCode.setText(AccountRoutes.codeFor("carol@mail.test"))
        screen.binding.edtInputPwd.setText("pw-carol")
        screen.binding.edtConfirmPwd.setText("pw-carol")
        tap(screen.binding.createAccountBtn)
        waitFor { started(screen)?.component?.className == UserDataSettingsActivity::class.java.name }
        // The account is registered under the mailed address, with the user type this route
        // assigns.
        assertEquals("10", AccountRoutes.accounts()["carol@mail.test"]!!.userType)
    }

    @Test
    fun profileCompletionSavesNicknameAndAvatar() {
        val account = AccountRoutes.addAccount("dave-1", "pw")
        pwdLogin("dave-1", "pw")
        waitFor { ConfigPreference.isLoggedIn() }
        val screen = open(UserDataSettingsActivity::class.java)
        // An empty nickname is refused locally, before any upload or save.
        tap(screen.binding.btnEnterMimo)
        assertEquals(screen.getString(R.string.settings_please_input_username), ShadowToast.getTextOfLatestToast())

        // the picked picture goes up through the S3 client into the S3 stand-in
        val picture = java.io.File.createTempFile("dave", ".png").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        // the picker ignores a second open within its double-tap window, timed by a clock each test starts anew
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        tap(screen.binding.ivSelectPhoto)
        // The selector's result listener is called directly with the temporary file, as if the
        // picture had been chosen; the upload starts from here.
        com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(com.luck.picture.lib.entity.LocalMedia().apply { realPath = picture.path }))
        // A non-empty avatar on the shared user means that the upload finished and the URL was
        // stored.
        waitFor { PersonalUserInfoManager.instance.userInfo.value.avatar.orEmpty().isNotEmpty() }
        // single() also asserts that the picture was the only object uploaded.
        val stored = AccountRoutes.S3.objects.entries.single()
        // The object key holds the user's id followed by a dash.
        assertTrue(stored.key.startsWith("mimo-s3/user/account_info/${account.userId}-"))
        assertTrue(stored.value.contentEquals(picture.readBytes()))
        screen.binding.edtInputNick.setText("Dave")
        // Read before saving so the last assert can show that the save kept the same session.
        val session = PersonalUserInfoManager.instance.userInfo.value.sessionId
        tap(screen.binding.btnEnterMimo)
        toast("Profile saved")
        assertEquals("Dave", account.nick)
        // The stored avatar is the configured endpoint, a slash and the object key.
        assertEquals(System.getProperty(AccountRoutes.S3.ENDPOINT_SETTING) + "/" + stored.key, account.avatar)
        // the message service takes the new profile into the app's own copy; the session stays
        val me = PersonalUserInfoManager.instance.userInfo.value
        assertEquals(listOf("Dave", account.avatar, session), listOf(me.nickname, me.avatar, me.sessionId))
    }

    @Test
    fun forgotPasswordSetsANewOneWithTheMailedCode() {
        val account = AccountRoutes.addAccount("erin@mail.test", "old-pw", nick = "Erin")
        val login = open(LoginActivity::class.java)
        val b = login.javaClass.getDeclaredField("_loginBinding").apply { isAccessible = true }.get(login)
                as com.briberex.mimolite.login.databinding.ActivityLoginBinding
        b.edtAccount.setText("erin@mail.test")
        tap(b.tvForgetPassword)
        // The forgot-password screen is opened with the intent the login page started, which
        // carries the typed address.
        val screen = open(ForgetPasswordActivity::class.java, shadowOf(login).nextStartedActivity)
        val fb = screen.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(screen)
                as com.briberex.mimolite.login.databinding.ActivityForgetPasswordBinding
        assertEquals("erin@mail.test", fb.etEmail.text.toString())
        tap(fb.clCodeSendLayout.findViewById<View>(R.id.tv_send_verify_code)!!)
        waitFor { AccountRoutes.codeFor("erin@mail.test") != null }

        fb.clCodeSendLayout.findViewById<android.widget.EditText>(R.id.et_code)!!.setText(AccountRoutes.codeFor("erin@mail.test"))
        fb.etPassword.setText("new-pw")
        fb.etPassword2.setText("other")
        tap(fb.btnSave)
        // A mismatch is refused locally, so the toast is read at once.
        assertEquals("password mismatch", ShadowToast.getTextOfLatestToast())
        fb.etPassword2.setText("new-pw")
        tap(fb.btnSave)
        waitFor { screen.isFinishing }
        assertEquals("new-pw", account.password)

        // an id account that bound an address in account security resets its password through that address
        val ivan = signIn(AccountRoutes.addAccount("ivan-id7", "old-pw", nick = "Ivan"), "s-ivan", profile = true, pwdSet = "1")
        val bind = open(com.wellarix.mimolite.mine.settings.view.BindEmailActivity::class.java)
        bind.findViewById<EditText>(R.id.edt_input_account)!!.setText("ivan@mail.test")
        tap(bind.findViewById(R.id.tv_send_verify_code)!!)
        waitFor { AccountRoutes.codeFor("ivan@mail.test") != null }
        bind.findViewById<EditText>(R.id.edt_input_verify_code)!!.setText(AccountRoutes.codeFor("ivan@mail.test"))
        tap(bind.findViewById(R.id.btn_bind_email)!!)
        waitFor { bind.isFinishing }
        // Opened without extras, so its address field starts empty and is typed below.
        val forgot = open(ForgetPasswordActivity::class.java)
        val ib = forgot.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(forgot)
                as com.briberex.mimolite.login.databinding.ActivityForgetPasswordBinding
        ib.etEmail.setText("ivan@mail.test")
        tap(ib.clCodeSendLayout.findViewById<View>(R.id.tv_send_verify_code)!!)
        waitFor { AccountRoutes.codeFor("ivan@mail.test") != null }
        ib.clCodeSendLayout.findViewById<EditText>(R.id.et_code)!!.setText(AccountRoutes.codeFor("ivan@mail.test"))
        ib.etPassword.setText("ivan-new")
        ib.etPassword2.setText("ivan-new")
        tap(ib.btnSave)
        waitFor { forgot.isFinishing }
        assertEquals("ivan-new", ivan.password)
    }

    @Test
    fun privacyLinkOpensThePolicyPage() {
        val login = open(LoginActivity::class.java)
        val b = login.javaClass.getDeclaredField("_loginBinding").apply { isAccessible = true }.get(login)
                as com.briberex.mimolite.login.databinding.ActivityLoginBinding
        val text = b.tvPrivacyText.text as android.text.Spanned
        // single() requires exactly one clickable span in the privacy text; calling its onClick
        // does what a touch on the link would.
        text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).single().onClick(b.tvPrivacyText)
        val policy = open(PrivacyPolicyActivity::class.java, shadowOf(login).nextStartedActivity)
        assertTrue(!policy.isFinishing)
    }

    @Test
    fun theProfileStepSaysWhenTheServerRefusesIt() {
        // a session the server does not know refuses the profile
        PersonalUserInfoManager.instance.setUserInfo(PersonalUserInfo(userId = "9", sessionId = "s-gone", avatar = "https://img.test/9.png"))
        val screen = open(UserDataSettingsActivity::class.java)
        screen.binding.edtInputNick.setText("Nine")
        tap(screen.binding.btnEnterMimo)
        toast("Please log in")
        // On refusal the profile screen stays open instead of finishing.
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun scannedDesktopLoginIsConfirmedThroughTheLoginService() {
        AccountRoutes.addAccount("fay-1", "pw", nick = "Fay")
        pwdLogin("fay-1", "pw")
        waitFor { ConfigPreference.isLoggedIn() }
        // A pending QR login whose status and user the desktop side would read.
        val qr = AccountRoutes.newQrLogin()
        val app = RuntimeEnvironment.getApplication()
        // Started from the application context through the component service, as other parts of
        // the app reach it.
        ARouter.getInstance().navigation(LoginComponentService::class.java).launchScanAuthLogin(app, qr.id)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ScanAuthLoginActivity::class.java.name, intent.component!!.className)
        val screen = open(ScanAuthLoginActivity::class.java, intent)
        val login = screen.findViewById<View>(R.id.btn_login)!!
        // The confirm controls appear only after the screen has queried the code's state.
        waitFor { screen.findViewById<View>(R.id.ll_login_op)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_other_device_logged)!!.visibility)
        tap(login)
        waitFor { screen.isFinishing }
        // Confirming sets the code to the status asserted here and attaches the logged-in account.
        assertEquals(2, qr.status)
        assertEquals(AccountRoutes.accounts()["fay-1"]!!.userId, qr.userId)

        // a second device's code: the page tells that the account is already logged in on another device
        ARouter.getInstance().navigation(LoginComponentService::class.java).launchScanAuthLogin(app, AccountRoutes.newQrLogin().id)
        val second = open(ScanAuthLoginActivity::class.java, shadowOf(app).nextStartedActivity)
        waitFor { second.findViewById<View>(R.id.ll_login_op)!!.visibility == View.VISIBLE }
        // The account is already logged in through the first code, so the second screen shows the
        // note about another device.
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.tv_other_device_logged)!!.visibility)
    }
}
