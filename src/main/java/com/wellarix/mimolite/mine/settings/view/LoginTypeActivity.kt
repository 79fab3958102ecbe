/*
 * Shows which sign-in methods (e-mail, custom account id, Google) are bound to the current user
 * and lets the user bind or unbind each one. onCreate wires the row clicks, starts the first
 * getBindList fetch and observes the view model's LiveData. bindListResult drives every label and
 * the Google row's icons. Screens started through activityLauncher, and results handled in
 * onActivityResult, end with getBindList so the page shows fresh data. Bind and unbind results
 * come back through their own observers, which refresh the list and, where shown, sign the Google
 * client out.
 */
package com.wellarix.mimolite.mine.settings.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.wellarix.mimolite.mine.databinding.ActivityLoginTypeBinding
import com.wellarix.mimolite.mine.settings.viewmodel.LoginTypeViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import social.cyberflow.zapry.R
import unnamed.ConfirmDialog
import unnamed.CoroutineBuilders
import unnamed.GoogleLoginRepository
import unnamed.Logger2
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils

/**
 * 登录方式
 */
class LoginTypeActivity : BaseActivity() {
    /**
     * Set in onCreate before any view access; reading binding earlier throws.
     */
    private var _binding: ActivityLoginTypeBinding? = null
    private val binding get() = _binding!!

    private val viewModel: LoginTypeViewModel by viewModels()

    /**
     * Registered as a property initializer so it exists before the activity starts; whatever the
     * child screen returns, the list is fetched again.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.getBindList()
        }

    /**
     * The resultCode switch below runs for every requestCode, including 600, so one result can
     * pass through both branches.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        // Google sign-in result
        if (requestCode == 600) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(result)
            try {
                // getResult throws ApiException when sign-in failed, which the catch turns into a
                // toast and an error log.
                val account = task.getResult(ApiException::class.java)
                val openId = account.id
                if (openId != null) {
                    Logger2.info("LoginTypeActivity", "account openId is $openId")
                    // Binding needs both a non-null id and a non-empty e-mail; an account without
                    // an e-mail is not bound, and only its id is logged.
                    val email = account.email?:""
                    if(email.isNotEmpty()){
                        viewModel.bindThirdPlatform(openId)
                    }
                } else {
                    Logger2.info("LoginTypeActivity", "account openId is null")
                }
            } catch (err: ApiException) {
                CoroutineBuilders.showToast(this, "Google authorization failed", true)
                Logger2.error("LoginTypeActivity", "google auth exception:$err")
            }
        }
        when (resultCode) {
            // Result carries the newly bound email
            1002 -> {
                val email = result?.getStringExtra("email")
                binding.tvEmail.text = email
                viewModel.getBindList()
            }
            // Only clears the label; there is no fetch, so the label stays blank until the next
            // bindListResult emission.
            1001 -> {
                binding.tvEmail.text = ""
            }
        }
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, 0, window)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views are attached only by setContentView at the end of onCreate; observers
        // registered in between already write to them.
        _binding = ActivityLoginTypeBinding.inflate(LayoutInflater.from(this))
        ViewClickBinder.click({
            finish()
        }, binding.ivBack)
        // Read once at creation, so the e-mail row keeps this value for the activity's lifetime.
        val pwd = PersonalUserInfoManager.getInstance().userInfo.value.pwdSet ?: ""
        ViewClickBinder.click({
            // The bound branch of the R8-merged SettingsClickListener (its userAccount is bindListResult): a bound
            // e-mail opens the change/unbind screen.
            if (viewModel.bindListResult.value?.bind?.account == 1) {
                activityLauncher.launch(Intent(this@LoginTypeActivity, EmailBoundActivity::class.java).putExtra("email", viewModel.bindListResult.value?.account ?: ""))
            } else SettingsActivity.navToEmailBind(this@LoginTypeActivity, pwd)
        }, binding.llEmail)
        ViewClickBinder.click({
            // The account id's row (the R8-merged ViewActionClickListener's branch of this page): with none bound it
            // opens the binding, with one the page that shows and changes it.
            val diy = viewModel.bindListResult.value?.diyNo
            if (diy.isNullOrEmpty()) activityLauncher.launch(Intent(this@LoginTypeActivity, BindCustomAccountActivity::class.java))
            else startActivity(Intent(this@LoginTypeActivity, AccountBoundActivity::class.java).putExtra("CUSTOM_ACCOUNT", diy))
        }, binding.llAccount)
        // Tapping this row only fetches the bind list again.
        ViewClickBinder.click({
            viewModel.getBindList()
        }, binding.llQuickGoogleLogin)

        ViewClickBinder.click({
            // Missing data counts as unbound (0), so a tap before the first fetch returns starts
            // Google sign-in.
            val oldGoogle = viewModel.bindListResult.value?.bind?.google ?: 0
            if(oldGoogle == 1){
                val userBindData = viewModel.bindListResult.value
                   // Unbinding is refused only when both e-mail (account) and custom id (diy) are
                   // 0, which leaves Google as the only way in; with null data both comparisons
                   // are false, so unbinding is allowed.
                   val isEnableUnbind =  !(userBindData?.bind?.account == 0 && userBindData?.bind?.diy == 0)
                if (! isEnableUnbind){
                    CoroutineBuilders.showToast(it.context, getString(R.string.mine_unbind_account_condition), true)
                    return@click
                }
                ConfirmDialog(
                    title = getString(R.string.common_tip),
                    subtitle = getString(R.string.mine_unbind_tip),
                    cancelResId = R.string.common_cancel,
                    confirmResId = R.string.common_ensure,
                    confirmCallback = {
                        viewModel.unBindGoogle()
                    },
                    confirmBackground = ContextCompat.getDrawable(it.context,R.drawable.btn_dis_enable_shape_24),
                ).show(supportFragmentManager, "LoginTypeActivity")
            }else{
                GoogleLoginRepository.signInWithGoogle(this)
            }
        }, binding.ivUnbindGoogle)

        // The first fetch; every label is filled only from its result.
        viewModel.getBindList()

        viewModel.bindSuccessResult.observe(this@LoginTypeActivity) {
            if (it) {
                CoroutineBuilders.showToast(this@LoginTypeActivity, getString(R.string.mine_bind_account_success), true)
                viewModel.getBindList()
            }
        }

        // Any bind error signs the Google client out, clearing its cached account, before the
        // error text is shown.
        viewModel.bindErrorResult.observe(this@LoginTypeActivity) {
         val client = GoogleSignIn.getClient(this, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build())
          client.signOut().addOnCompleteListener { }
            CoroutineBuilders.showToast(this@LoginTypeActivity, it, true)
        }
        viewModel.bindListResult.observe(this@LoginTypeActivity) {
            // Null data or any google value other than 1 counts as unbound.
            val hasGoogleBind= if (it != null && it.bind?.google == 1) {
                1
            } else {
                0
            }
            // Views are switched to the unbind state when Google is bound and back to the
            // sign-in state otherwise.
            if(hasGoogleBind==1){
                binding.ivNext.visibility = View.GONE
                binding.ivUnbindGoogle.visibility = View.VISIBLE
            } else {
                binding.ivNext.visibility = View.VISIBLE
                binding.ivUnbindGoogle.visibility = View.VISIBLE
            }
           // Raw values are written first, then replaced with the not-bound text where the
           // matching flag is exactly 0; a null bind object keeps the raw values.
           binding.tvDiyAccount.text  = it?.diyNo
           binding.tvEmail.text = it?.account
            if (it != null && it.bind?.diy == 0) {
                binding.tvDiyAccount.text = getString(R.string.mine_no_bind_title)
            }
            if (it != null && it.bind?.account == 0) {
                binding.tvEmail.text = getString(R.string.mine_no_bind_title)
            }
            // Only an explicit google == 0 shows the not-bound text; null data or a null bind
            // takes the else branch and shows it?.account, the same field the e-mail row uses.
            if (it != null && it.bind?.google == 0) {
                binding.tvGoogleEmail.text = getString(R.string.mine_no_bind_title)
            }else{
                binding.tvGoogleEmail.text = it?.account
            }


        }
        // On success the list is fetched again and the Google client is signed out; on failure the
        // unbind-condition message is shown.
        viewModel.unBindGoogleSuccessResult.observe(this@LoginTypeActivity) {
            if (it) {
                viewModel.getBindList()
                val client = GoogleSignIn.getClient(this, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build())
                client.signOut().addOnCompleteListener { }
                CoroutineBuilders.showToast(this, unbindResultMessage(true), true)
            }else{
                CoroutineBuilders.showToast(this, unbindResultMessage(false), true)
            }
            }

        setContentView(binding.root)
    }

    /**
     * Besides choosing the text, this hides the unbind icon on success; the next bindListResult
     * emission sets its visibility again.
     */
    private fun unbindResultMessage(unbindSuccess: Boolean): String {
        return if(unbindSuccess){
            binding.ivUnbindGoogle.visibility = View.GONE
            getString(R.string.mine_unbind_success)
        }else{
            getString(R.string.mine_unbind_account_condition)
        }
    }


    companion object {
        const val defaultValue = 0
    }
}
