/*
 * Runs the account security settings screen and keeps its rows in step with user info, biometric
 * state and cloud backup status. onCreate wires click handlers and view-model observers, then
 * registers the password-verification launcher. onResume re-reads lock status, pay-verify type,
 * backup state and the bind list each time the screen comes back to the front. The app-lock row
 * goes through toggleLock; a successful biometric prompt and a RESULT_OK from password
 * verification both end in switchAppLock. Privacy toggles send 1 or 0 to AccountSecurityViewModel,
 * whose userConf feed sets them from the stored config.
 */
package com.wellarix.mimolite.mine.settings.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.biometric.BiometricHelper
import com.briberex.mimolite.common.component.service.ChainService
import com.briberex.mimolite.common.component.service.RedEnvelopeComponentService
import com.briberex.mimolite.common.manager.drive.BackedPrefsUpdateWrapper
import com.briberex.mimolite.common.manager.drive.GoogleSignInManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.util.GsonUtils
import com.wellarix.mimolite.mine.databinding.ActivityAccountSecurityBinding
import com.wellarix.mimolite.mine.settings.viewmodel.AccountSecurityViewModel
import com.wellarix.mimolite.mine.settings.viewmodel.LoginTypeViewModel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.AppLogger
import unnamed.ConfirmDialog
import unnamed.PersonalUserInfo
import unnamed.SystemUiUtils
import unnamed.RNPage
import unnamed.WindowInsetsUtils
import unnamed.bindClick
import unnamed.showToast

@Route(path = "/mine/AccountSecurityActivity")
class AccountSecurityActivity : BaseActivity() {

    companion object {
        private const val TAG = "AccountSecurityActivity"
        /**
         * Wire values for the three privacy toggles: a checked switch is sent as 1 and an
         * unchecked one as 0, and userConf fields are read back the same way, where only 1 counts
         * as checked.
         */
        private const val TOGGLE_NOT_SELECT = 0
        private const val TOGGLE_SELECT = 1

        /**
         * Compared against the user's userType to pick the password-row target and to hide the
         * security and wallet entries.
         */
        private const val QUICK_REGISTER_ACCOUNT = "80"

        /** An observer of this screen hands the value to its callback (CallbackObserver's third kind). */
        @JvmStatic
        fun invokeCallback(callback: (Any?) -> Any?, value: Any?) {
            callback(value)
        }
    }

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so every
     * later binding use sees the same view tree.
     */
    private val binding by lazy { ActivityAccountSecurityBinding.inflate(LayoutInflater.from(this)) }
    private val viewModel by viewModels<AccountSecurityViewModel>()
    private val loginTypeViewModel by viewModels<LoginTypeViewModel>()

    /**
     * Assigned in onCreate after initView; it is only launched from the biometric error dialog,
     * which can appear only after onCreate has finished.
     */
    lateinit var closeLockLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initViewModel()
        closeLockLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Password verification only reports success through RESULT_OK, so cancelling that
                // screen leaves the lock unchanged.
                switchAppLock()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so that changes made in PayVerifyActivity,
        // PasswordVerifyActivity or system enrollment show up without recreating the screen.
        updateLockStatus()
        val verifyTypeString: Int = when (BiometricHelper.getVerifyType()) {
            BiometricHelper.VerifyType.NOT_SETTING -> R.string.settings_set
            BiometricHelper.VerifyType.PASSWORD -> R.string.biometric_password
            BiometricHelper.VerifyType.BIOMETRICS -> R.string.biometrics
        }
        binding.tvPayVerifyType.text = getString(verifyTypeString)

        // The cast throws ClassCastException if wrapperFor returns any other wrapper type.
        viewModel.fetchBackedUpState(GoogleSignInManager.wrapperFor(applicationContext) as BackedPrefsUpdateWrapper)
        loginTypeViewModel.getBindList()
    }

    private fun initView() {
        binding.ivBack.bindClick {
            finish()
        }
        binding.tvMineSetPwd.bindClick { view ->
            val userInfo = PersonalUserInfoManager.getInstance().userInfo.value
            // 短号账户跳转到绑定账户页面，而不是重置密码
            if (userInfo.userType?.contains(QUICK_REGISTER_ACCOUNT) == true) {
                view.context.startActivity(
                    Intent(view.context, BindCustomAccountActivity::class.java)
                )
                return@bindClick
            }
            val pwdSet = userInfo.pwdSet
            val intent = Intent(view.context, ResetPasswordActivity::class.java)
            // Passes the current pwdSet flag so ResetPasswordActivity can tell whether a password
            // already exists.
            intent.putExtra("pwd_set", pwdSet)
            view.context.startActivity(intent)
        }
        binding.tvLoginType.bindClick { view ->
            view.context.startActivity(Intent(view.context, LoginTypeActivity::class.java))
        }
        binding.constraintAppLock.bindClick {
            toggleLock()
        }


        val address = ARouter.getInstance().navigation(ChainService::class.java).getAddress()
        // The pay-verify row is only useful with a chain address, so a null or empty address hides
        // it entirely.
        binding.constraintVerify.visibility = if(address.isNullOrEmpty()) {
            View.GONE
        } else View.VISIBLE

        val verifyClick = { _: View ->
            startActivity(Intent(this, PayVerifyActivity::class.java))
        }
        binding.tvPayVerify.bindClick(verifyClick)
        binding.tvPayVerifyType.bindClick(verifyClick)
        // Shared by the three cloud-backup views. It first checks Google Play services and shows a
        // toast if they are unavailable; otherwise it asks for storage info and opens the wallet
        // page only when an account comes back, and a null result does nothing.
        val gd: (View) -> Unit = { view: View ->
            lifecycleScope.launch {
                val context = view.context
                val code: Int = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                if (code != ConnectionResult.SUCCESS) {
                    showToast(context, context.getString(R.string.google_drive_cannot_use), true)
                } else {
                    val wrapper = GoogleSignInManager.wrapperFor(context)
                    val googleSignInAccount = wrapper.getStorageInfo(this@AccountSecurityActivity)
                    if (googleSignInAccount != null) {
                        ARouter.getInstance()
                            .navigation(RedEnvelopeComponentService::class.java)
                            .launchRNWallet(view.context, RNPage.Wallet(null, null, false).toBundle(), -1)
                    }
                }
            }
        }
        binding.tvCloudBackup.bindClick(gd)
        binding.tvCloudBackupType.bindClick(gd)
        binding.tvCloudBackupArrow.bindClick(gd)

        // Collects for the life of the activity's lifecycleScope, so each new backedUpState value
        // repaints the backup row.
        lifecycleScope.launch {
            viewModel.backedUpState.collect(::updateBackUpState)
        }

        binding.toggleShowDynamic.setOnCheckedChangeListener { _, isChecked ->
            val result = if (isChecked) {
                TOGGLE_SELECT
            } else {
                TOGGLE_NOT_SELECT
            }
            viewModel.setDynamicShow(result)
        }

        binding.toggleAddFriendVerify.setOnCheckedChangeListener { _, isChecked ->
            val result = if (isChecked) {
                TOGGLE_SELECT
            } else {
                TOGGLE_NOT_SELECT
            }
            viewModel.setAddFriendVerify(result)
        }

        binding.toggleCanBeSearch.setOnCheckedChangeListener { _, isChecked ->
            val result = if (isChecked) {
                TOGGLE_SELECT
            } else {
                TOGGLE_NOT_SELECT
            }
            viewModel.setCanBeSearch(result)
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateBackUpState(backedUp: Boolean?) {
        AppLogger.d(logTag, "updateBackUpState $backedUp")
        if (backedUp == true) {
            binding.tvCloudBackupType.text = getString(R.string.biometric_backed_up)
            binding.tvCloudBackupType.setTextColor(ContextCompat.getColor(this, R.color.gray_5th))
            binding.ivCloudBackupRedDot.visibility = View.GONE
        } else if (backedUp == false) {
            binding.tvCloudBackupType.text = getString(R.string.biometric_not_backup)
            binding.tvCloudBackupType.setTextColor(ContextCompat.getColor(this, R.color.red_2nd))
            binding.ivCloudBackupRedDot.visibility = View.VISIBLE
        } else if (backedUp == null) {
            binding.tvCloudBackupType.text = ""
            binding.ivCloudBackupRedDot.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViewModel() {
        // Exact match here, unlike the contains test in the password click handler.
        if (PersonalUserInfoManager.getInstance().userInfo.value.userType == QUICK_REGISTER_ACCOUNT) {
            // 短号账户隐藏账户安全与钱包入口
            binding.tvAccountSecurity.visibility = View.GONE
            binding.constraintWallet.visibility = View.GONE
        }
        viewModel.getUserPrivacySettings()

        // Each config update is serialised to JSON and stored on the shared user info before the
        // switches are set. A null config or any field other than 1 leaves that switch unchecked,
        // so friend_verify = 0 or 2 both show off.
        viewModel.userConf.observe(this) {
            val userConfigStr =  GsonUtils.toJson(it)
            AppLogger.i(TAG, "userConfig to string == $userConfigStr")
            PersonalUserInfoManager.getInstance().setUserInfo(
                PersonalUserInfo(userConfig = userConfigStr)
            )
            binding.toggleShowDynamic.isChecked = it?.dynamic_show == 1
            binding.toggleAddFriendVerify.isChecked = it?.friend_verify == 1
            binding.toggleCanBeSearch.isChecked= it?.is_search == 1
        }
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }

    private fun promptSwitchAuth() {
        // Cancel and negative-button errors are ignored on purpose; any other error offers a
        // password fallback whose success comes back through closeLockLauncher to switchAppLock.
        // onAuthenticationFailed only logs, since a single unmatched finger does not end the
        // prompt.
        val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                AppLogger.e(TAG, "onAuthenticationError() called with: errorCode = $errorCode, errString = $errString")
                when (errorCode) {
                    BiometricPrompt.ERROR_USER_CANCELED -> {// 用户取消身份验证 10

                    }
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {// 用户点击了否定按钮 13

                    }
                    else -> {
                        val infoDialog = ConfirmDialog().apply {
                            setIcon(R.drawable.ic_fingerprint)
                            setSubtitle(R.string.biometric_fingerprint_unable_recognize)
                            setCancel(R.string.common_cancel)
                            setConfirm(R.string.biometric_password_login) {
                                closeLockLauncher.launch(
                                    Intent(this@AccountSecurityActivity, PasswordVerifyActivity::class.java)
                                )
                            }
                        }
                        infoDialog.show(supportFragmentManager, TAG)
                    }
                }
            }

            override fun onAuthenticationFailed() {
                AppLogger.e(TAG, "onAuthenticationFailed() called")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                switchAppLock()
            }
        }
        BiometricHelper.authenticate(this, authenticationCallback)
    }

    private fun switchAppLock() {
        // Flips the stored flag and reads the message from the old value: with enable true the
        // lock becomes false and the disabled toast is shown.
        val enable = BiometricHelper.isEnabled()
        BiometricHelper.setEnabled(!enable)
        // Repaints the toggle icon right away instead of waiting for the next onResume.
        updateLockStatus()
        val msgId = if (enable) {
            R.string.biometric_fingerprint_disabled
        } else {
            R.string.biometric_fingerprint_enabled
        }
        showToast(this, resources.getString(msgId), false)
    }

    private fun updateLockStatus() {
        val iconId = if (BiometricHelper.isEnabled()) {
            R.drawable.svg_toggle_on
        } else {
            R.drawable.svg_toggle_off
        }
        binding.tvAppLock.run {
            // The toggle icon sits at the end (right in LTR) of the row text; the zero ids clear
            // the start, top and bottom drawables.
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconId, 0)
        }
    }

    private fun toggleLock() {
        // checkAvailability returns a pair: hardware available, then enrolled. Available and
        // enrolled leads to the prompt, available but not enrolled starts enrollment, and no
        // hardware only logs, so the lock cannot change.
        val (available, enrolled) = BiometricHelper.checkAvailability(this)
        if (available && enrolled) {
            promptSwitchAuth()
        } else if (available) {
            BiometricHelper.enroll(this)
        } else {
            AppLogger.e(TAG, "toggleLock: biometric not work")
        }
    }
}
