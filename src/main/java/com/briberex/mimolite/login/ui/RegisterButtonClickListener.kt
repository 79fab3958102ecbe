/*
 * Handles the register button: it copies the typed account into the shared holder, then launches
 * the activity's registration only when password and confirmation match exactly, otherwise it
 * shows an error toast.
 */
package com.briberex.mimolite.login.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.showToast

class RegisterButtonClickListener(private val account: Ref.ObjectRef<String>, private val activity: RegisterAccountActivity):View.OnClickListener {
    override fun onClick(view: View) {
        // The account is stored before the password check, so whoever holds the same reference
        // sees it even when registration is refused.
        account.element = activity.binding.edtInputAccount.text.toString()
        val password = activity.binding.edtInputPwd.text.toString()
        val confirmPassword = activity.binding.edtConfirmPwd.text.toString()
        val inviteCode = activity.binding.edtInvite.text.toString()
        if (password == confirmPassword){
            activity.lifecycleScope.launch {
                activity.submitRegister(inviteCode, account.element, password)
            }
        }else{
            val str = activity.getString(R.string.register_password_to_be_the_same)
            activity.showToast(str,isError = true)
        }

    }
}
