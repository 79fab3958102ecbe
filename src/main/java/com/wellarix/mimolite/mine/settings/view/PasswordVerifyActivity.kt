/*
 * Checks the password typed into etPwd and reports a match back to the caller. The confirm button
 * passes this activity to the companion's verifyPassword. That method sends the text through the
 * view model's loginVerify and observes the result with this activity as lifecycle owner. Only a
 * successful call whose result is true sets RESULT_OK and closes the screen; every other outcome
 * shows a message and leaves the screen open.
 */
package com.wellarix.mimolite.mine.settings.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.wellarix.mimolite.mine.databinding.ActivityPasswordVerifyBinding
import com.wellarix.mimolite.mine.settings.viewmodel.LoginTypeViewModel
import social.cyberflow.zapry.R
import unnamed.PasswordVerifyTextWatcher
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils
import unnamed.showMessage

/**
 * 密码验证界面
 */
class PasswordVerifyActivity : BaseActivity() {

    /**
     * Scoped to this activity by viewModels(), so it is created on first access and kept across
     * configuration changes.
     */
    private val viewModel: LoginTypeViewModel by viewModels()

    val binding: ActivityPasswordVerifyBinding by lazy {
        ActivityPasswordVerifyBinding.inflate(layoutInflater)
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, 0, window)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ViewClickBinder.setOnClick({
            finish()
        }, binding.ivBack)

        ViewClickBinder.setOnClick({
            verifyPassword(this)
        }, binding.btnConfirm)

        binding.etPwd.addTextChangedListener(PasswordVerifyTextWatcher(this))
    }

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * 验证密码
         */
        private fun verifyPassword(activity: PasswordVerifyActivity) {
            // The text is read at click time, and an empty field is still sent to loginVerify
            // because nothing here checks it first.
            val pwd = activity.binding.etPwd.text.toString()
            activity.viewModel.loginVerify(pwd).observe(activity) {
                when (it) {
                    is ApiResult.Empty -> activity.showMessage(it.msg, true)
                    is ApiResult.Failure -> activity.showMessage(it.errorMessage(), true)
                    is ApiResult.Failure2 -> activity.showMessage(it.msg, true)
                    is ApiResult.Success -> {
                        // Only an exact true counts as a match; any other value shows the
                        // wrong-password message and keeps the screen open.
                        if (it.data.result == true) {
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        } else {
                            //密码不对
                            activity.showMessage(activity.getString(R.string.biometric_error_password), true)
                        }
                    }
                }
            }

        }
    }
}
