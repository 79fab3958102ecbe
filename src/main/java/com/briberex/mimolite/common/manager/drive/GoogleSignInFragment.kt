/*
 * Runs the Google sign-in activity from a fragment and reports the outcome through callback.
 * onCreate registers a result launcher and launches the intent supplied by GoogleSignInManager.
 * The result must be RESULT_OK with data; GoogleSignIn then resolves the account asynchronously,
 * and callback receives true on success, while failures go to SignInFailureListener. A fragment
 * recreated from saved state, or created without a callback, removes itself instead of signing in.
 */
package com.briberex.mimolite.common.manager.drive

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.briberex.mimolite.common.biometric.BiometricHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn

import unnamed.ActivityUtil
import unnamed.AppLogger
import unnamed.BaseFragment
import unnamed.MainExecutor
import unnamed.SignInFailureListener

class GoogleSignInFragment : BaseFragment() {

    /**
     * Must be assigned before the fragment is created; it does not survive recreation, which is
     * why onCreate bails out in that case.
     */
    lateinit var callback: ((success: Boolean) -> Unit)

    private lateinit var signInResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored instance has no callback to report to, so it removes itself if a fragment
        // tagged "GoogleSignInFragment" is still in the host's manager.
        if (this::callback.isInitialized.not() || savedInstanceState != null) {
            AppLogger.info(logTag, "quit when restore")

            activity?.let {
                AppLogger.info(logTag, "host exists")
                val fm = it.supportFragmentManager
                if (fm.findFragmentByTag("GoogleSignInFragment") != null) {
                    fm.beginTransaction().apply {
                        remove(this@GoogleSignInFragment)
                    }.commit()

                    AppLogger.info(logTag, "removed")
                }
            }
            return
        }

        // Registered during onCreate, before the fragment starts, as the Activity Result API
        // requires; the launch follows immediately.
        signInResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleSignInResult(this, result)
        }

        // Start Google sign in
        requestSignIn()
    }

    private fun requestSignIn() {
        AppLogger.info(logTag, "requestSignIn")
        BiometricHelper.setSystemActivityTrigger(false)
        val intent = GoogleSignInManager.get(ActivityUtil.getHost()).getSignInIntent()
        signInResultLauncher.launch(intent)
        BiometricHelper.setSystemActivityTrigger(false)
    }

    companion object {

        private fun handleSignInResult(fragment: GoogleSignInFragment, result: ActivityResult) {
            val data = result.data
            var extras = ""
            data?.extras?.let {
                for (k in it.keySet()) {
                    extras += "$k:${it[k]}"
                }
            }
            AppLogger.info(fragment.logTag, "sign in result ${result.resultCode} $extras")

            // A cancelled sign-in or a missing intent reports false at once, without asking
            // GoogleSignIn for the account.
            if (result.resultCode != Activity.RESULT_OK || data == null) {
                AppLogger.error(fragment.logTag, "start activity result is not ok")
                fragment.callback.invoke(false)
                return
            }

            AppLogger.info(fragment.logTag, "handle sign in result $data")
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            task.addOnSuccessListener(MainExecutor.executor) {
                AppLogger.info(fragment.logTag, "Signed in as ${it.email}")
                fragment.callback.invoke(true)
            }
            task.addOnFailureListener(SignInFailureListener(fragment))
        }
    }

}
