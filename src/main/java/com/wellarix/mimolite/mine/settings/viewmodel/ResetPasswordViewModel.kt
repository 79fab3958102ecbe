/*
 * Submits a password change through the settings repository inside runLoading. It then reports the
 * outcome to the user as a toast and, on success only, also emits a ResetPasswordEvent.
 */
package com.wellarix.mimolite.mine.settings.viewmodel

import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.wellarix.mimolite.mine.settings.repositroy.SettingsRepository
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.ResetPasswordEvent

class ResetPasswordViewModel : BaseViewModel() {

    /**
     * The three passwords go to the repository in the same pwd, nPwd, oPwd order.
     */
    fun resetPassword(pwd: String, nPwd: String, oPwd: String) {
        viewModelScope.launch {
            val result = runLoading {
                SettingsRepository.getInstance()
                    .resetPassword(pwd, nPwd, oPwd)
            }
            // The success path shows the fixed string resource and sends the event. Every other
            // result shows its own errorMessage instead.
            if (result is ApiResult.Success<*>) {
                showToast(getString2(R.string.modify_password_reset))
                sendEvent(ResetPasswordEvent())
            } else {
                showToast(result.errorMessage())
            }
        }
    }

}
