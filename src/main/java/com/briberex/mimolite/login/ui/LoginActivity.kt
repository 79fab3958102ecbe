/*
 * Drives the first login step: the user types an account or picks Google sign-in, the screen asks
 * LoginViewModel to check that account, and it then routes by which LiveData emits. onCreate must
 * inflate the binding before initView and initViewModel run, because both read it through the
 * non-null getter. Click handlers live in the companion and receive the activity and binding as
 * arguments. A valid email is sent with the email type, other text must match the custom-account
 * pattern, and Google accounts come back through onActivityResult with the Google type. The view
 * model's answers lead to the password screen, to a registration screen, or to LoginFinishHandler.
 */
package com.briberex.mimolite.login.ui

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.login.databinding.ActivityLoginBinding
import com.briberex.mimolite.login.viewmodel.LoginViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import social.cyberflow.zapry.R
import java.util.regex.Matcher
import java.util.regex.Pattern
import unnamed.AccountTexts
import unnamed.ClickableCallbackSpan
import unnamed.CollectionUtils2
import unnamed.ContextUtils
import unnamed.ExceptionUtils
import unnamed.GoogleLoginRepository
import unnamed.KeyboardUtil
import unnamed.Logger2
import unnamed.LoginFinishHandler
import unnamed.ProviderRegistry
import unnamed.ResourceUtils
import unnamed.SystemUiUtils
import unnamed.ToastUtils
import unnamed.ViewClickBinder
import unnamed.getButtonDrawable
import unnamed.WindowInsetsUtils

@Route(path = "/login/LoginActivity")
class LoginActivity : BaseActivity() {

    private val viewModel: LoginViewModel by viewModels()

    private var _loginBinding: ActivityLoginBinding? = null
    /**
     * Throws if read before onCreate assigns _loginBinding.
     */
    private val binding get() = _loginBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _loginBinding = ActivityLoginBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Listeners and observers are wired only after setContentView, so every callback sees the
        // inflated binding.
        initView(binding)
        initViewModel()
    }

    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(viewModel)
    }

    companion object {

        private const val TAG = "LoginActivity"

        // The account type of the Google login: 30
        private const val USER_TYPE_OF_GOOGLE = "30"

        // The account type of the Email: 10
        private const val USER_TYPE_OF_EMAIL = "10"

        // The account type of the Customize: 70
        private const val USER_TYPE_OF_CUSTOMIZE = "70"

        /** An observer's body: hands the observed value to the screen's callback. */
        @JvmStatic
        fun dispatchPwdLoginNavigation(callback: (Any?) -> Unit, value: Any?) = callback(value)

        /**
         * Clearing the text fires AccountTextWatcher, which hides the clear icon and restyles the
         * login button.
         */
        private fun onClearAccountClick(binding: ActivityLoginBinding, v: View) {
            binding.edtAccount.setText("")
        }

        private fun onLoginClick(binding: ActivityLoginBinding, activity: LoginActivity, v: View) {
            var loginAccount = binding.edtAccount.text.toString().trim()
            var typeOfLogin: String
            // Anything that is not an email address, including empty input, falls through to the
            // custom-account pattern.
            if (loginAccount.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(loginAccount).matches()) {
                // Needs a leading letter, then 4 to 18 letters, digits or hyphens, then a closing
                // letter or digit, so 6 to 20 characters in all: "ab-cd1" passes, while "abc12"
                // (five characters) and "1abcde" fail.
                val pattern: Pattern =
                    Pattern.compile("^[a-zA-Z][a-zA-Z0-9-]{4,18}[a-zA-Z0-9]$")
                val accountMatcher: Matcher =
                    pattern.matcher(binding.edtAccount.text.toString().trim())
                if (!accountMatcher.matches()) {
                    ToastUtils.showToast(
                        v.context,
                        activity.getString(R.string.register_input_specification_account),
                        true
                    )
                    // Invalid input stops here with a toast, and the view model is never called.
                    return
                } else {
                    typeOfLogin = USER_TYPE_OF_CUSTOMIZE
                }
            } else {
                typeOfLogin = USER_TYPE_OF_EMAIL
            }
            // The flag is true on this typed path and false on the Google path; the account is
            // re-read and trimmed, so it equals loginAccount.
            LoginViewModel.doLoginCheckAccount(
                activity.viewModel,
                true,
                binding.edtAccount.text.toString().trim(),
                "",
                typeOfLogin
            )
        }

        private fun onForgetPasswordClick(activity: LoginActivity, v: View) {
            val context = v.context
            // Passes the raw field text, without the trim the other paths apply.
            val account = activity.binding.edtAccount.text.toString()
            val intent = Intent(context, ForgetPasswordActivity::class.java).apply {
                putExtra("EXTRA_ACCOUNT", account)
            }
            ContextUtils.launchActivity(context, intent)
        }

        private fun onOneKeyRegisterClick(activity: LoginActivity, v: View) {
            activity.viewModel.oneKeySignUp()
        }

        private fun onGoogleLoginClick(activity: LoginActivity, v: View) {
            //login with google account
            GoogleLoginRepository.signInWithGoogle(activity)
        }
    }

    /**
     * Held as a property so it can be handed to buildSpanTextView; it only runs on a tap, once the
     * activity is running.
     */
    private val onClickPrivacyPolicy: () -> Unit = {
        ContextUtils.launchActivity(this, Intent(this, PrivacyPolicyActivity::class.java))
    }

    /**
     * Called by AccountTextWatcher; it only restyles btnLogin and never disables it, so an empty
     * field still reaches onLoginClick, which rejects it.
     */
    fun updateNextBtnUI(enable: Boolean) {
        if (enable) {
            binding.btnLogin.background =
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.btn_next_step_blue_7th
                )
            binding.btnLogin.setTextColor(ResourceUtils.getColor(R.color.white_1st))
        } else {
            binding.btnLogin.background =
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.btn_next_step_normal_state
                )
            binding.btnLogin.setTextColor(ResourceUtils.getColor(R.color.blue_4th))
        }
    }

    private fun buildSpanTextView(
        tv: TextView,
        promptText: String,
        clickText: String,
        callback: (() -> Unit)? = null
    ) {
        // Produces "prompt clickText" with one space between the two parts.
        val textBuild = SpannableStringBuilder()
            .append(promptText)
            .append(" ")

        val clickBuild = SpannableStringBuilder(clickText)
        // Without a callback the click text stays plain and nothing reacts to taps.
        if (callback != null) {
            // The span covers only the click text, from 0 to its length, and exclusive bounds keep
            // it from spreading onto text inserted at either edge.
            clickBuild.setSpan(
                ClickableCallbackSpan(callback),
                0,
                clickBuild.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val span = textBuild.append(clickBuild)
        // Without LinkMovementMethod the TextView does not pass touch events on to the spans in
        // its text.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.text = span
    }

    private fun initView(binding: ActivityLoginBinding) {
        // The watcher calls back into updateNextBtnUI, so the activity is passed along with the
        // binding.
        binding.edtAccount.addTextChangedListener(AccountTextWatcher(binding, this))
        ViewClickBinder.setClickListener({ onLoginClick(binding, this, it) }, binding.btnLogin)
        ViewClickBinder.setClickListener({ onOneKeyRegisterClick(this, it) }, binding.btnOneKeyRegister)
        buildSpanTextView(
            tv = binding.tvPrivacyText,
            promptText = AccountTexts.signInAgreeText,
            clickText = AccountTexts.privacyPolicyText,
            onClickPrivacyPolicy
        )
        ViewClickBinder.setClickListener({ onGoogleLoginClick(this, it) }, binding.ivGoogleLogin)
        ViewClickBinder.setClickListener({ onClearAccountClick(binding, it) }, binding.ivClearText)
        //软键盘弹起- 订正视图位置
        with(KeyboardUtil) { binding.root.runOnPreDraw(CollectionUtils2.dp(-20)) }
        // The account field's background is swapped on every focus change to match its focus
        // state.
        binding.edtAccount.setOnFocusChangeListener { v, hasFocus ->
            binding.edtAccount.background = getButtonDrawable(this, hasFocus)
        }
        // Opens the test home page when its route can be resolved
        binding.ivLoginBg.setOnLongClickListener {
            val postcard = ARouter.getInstance().build("/test/TestHomeActivity")
            // LogisticsCenter.completion throws when no route is registered for the path, so a
            // caught exception marks the page as unavailable.
            val reachable = try {
                LogisticsCenter.completion(postcard)
                true
            } catch (e: Exception) {
                Logger2.error("DebugUtil", ExceptionUtils.stackTraceOf(e))
                false
            }
            Logger2.debug("DebugUtil", "reachable=$reachable")
            if (reachable) {
                postcard.navigation()
            }
            // Returning true consumes the long press.
            true
        }
        ViewClickBinder.setClickListener({ onForgetPasswordClick(this, it) }, binding.tvForgetPassword)
    }

    private fun initViewModel() {
        // The emitted value is ignored; any emission opens the password screen with the trimmed
        // account.
        viewModel.hintMessage.observe(this) {
            val accountStr = binding.edtAccount.text.toString().trim()
            val intent = Intent(this, LoginActivityByPwd::class.java)
            intent.putExtra("EXTRA_LOGIN_BY_PWD_ACTIVITY_ARGS", accountStr)
            startActivity(intent)
        }

        // Any emission here opens a registration screen, chosen by whether the current account
        // looks like an email.
        viewModel.errorMessage.observe(this) {
            val account = binding.edtAccount.text.toString().trim()

            // An empty field opens nothing.
            if (!TextUtils.isEmpty(account)) {
                if (Patterns.EMAIL_ADDRESS.matcher(account).matches()) {
                    val intent = Intent(this, RegisterWithEmailActivity::class.java)
                    intent.putExtra("EMAIL", account)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, RegisterAccountActivity::class.java)
                    intent.putExtra("EXTRA_REGISTER_ACCOUNT_ACTIVITY_ARGS", account)
                    startActivity(intent)
                }
            }

        }
        viewModel.loginInfoPublic.observe(this) {
            // Each emitted login info is handed straight to LoginFinishHandler.
            LoginFinishHandler.handleLoginSuccess(this, it)
        }

        viewModel.signUpSuccessView.observe(this) {
            // Finishes login only on true and only when loginInfo already holds a value; otherwise
            // the event is dropped.
            if (it) {
                val account = viewModel.loginInfo.value
                if (account != null) {
                    LoginFinishHandler.handleLoginSuccess(this, account)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 600 is handled; every other result is ignored here.
        when (requestCode) {
            600 -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
            }
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows a failed sign-in as ApiException, which the catch below logs.
            val account = completedTask.getResult(ApiException::class.java)
            val userId = account.id
            if (userId != null) {
                Logger2.debug(TAG, "account openId is $userId")
                val idToken = account.idToken
                // Both an account id and a non-empty ID token are required, yet only the id is
                // sent on, with the Google account type.
                if (!idToken.isNullOrEmpty()) {
                    LoginViewModel.doLoginCheckAccount(
                        viewModel,
                        false,
                        userId,
                        "",
                        USER_TYPE_OF_GOOGLE
                    )
                }
            } else {
                Logger2.debug(TAG, "account openId is null")
            }
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Logger2.error(TAG, "google auth exception:$e")
        }
    }

    override fun onShowSystemUI() {
        // Shows the system bars, then applies the status bar style with true as its first
        // argument.
        SystemUiUtils.showSystemUI(this)
        val window = window
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }
}
