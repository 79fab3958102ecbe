/*
 * Shows the email bound to the account and lets the user unbind it or change it. Unbinding runs
 * from a confirm dialog to `unBindEmail`, and its success comes back through `unbindSuccess`,
 * which sets the result and closes the screen. Changing opens `BindEmailActivity` for a result,
 * which `resultLauncher` handles. Both view models are handed to the base class through
 * `onInitMVIViewModel`.
 */
package com.wellarix.mimolite.mine.settings.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.wellarix.mimolite.mine.databinding.ActivityEmailBoundBinding
import com.wellarix.mimolite.mine.settings.viewmodel.EmailBoundViewModel
import com.wellarix.mimolite.mine.settings.viewmodel.LoginTypeViewModel
import social.cyberflow.zapry.R
import unnamed.ConfirmDialog
import unnamed.ProviderRegistry
import unnamed.SystemUiUtils
import unnamed.WindowInsetsUtils
import unnamed.click
import unnamed.showToast

class EmailBoundActivity : BaseActivity() {

    /**
     * Assigned in `onCreate`; the click handlers, the observer and the result callback all read
     * it, so none of them may run before that.
     */
    private lateinit var binding: ActivityEmailBoundBinding
    private val unbindViewModel: EmailBoundViewModel by viewModels()
    private val loginTypeViewModel: LoginTypeViewModel by viewModels()

    /**
     * Code 1002 is the change screen's answer with the newly bound email: it is shown and the
     * login type is re-fetched; any other result code is ignored.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                1002 -> {
                    binding.tvEmailAccount.text = it.data?.getStringExtra("email")
                    loginTypeViewModel.getBindList()
                }
            }
        }

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, 0, window)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailBoundBinding.inflate(LayoutInflater.from(this))

        // If the extra is missing this is null, and the text view shows empty text.
        val emailAccount = intent.getStringExtra("email")
        binding.tvEmailAccount.text = emailAccount
        binding.btnUnbindEmail.click {
            showUnbindDialog()
        }
        binding.btnChangeAccount.click {
            // Launched through `resultLauncher`, so the 1002 reply with the new email comes back
            // to this screen rather than being lost.
            resultLauncher.launch(Intent(this, BindEmailActivity::class.java).putExtra("changeEmail", true))
        }
        binding.ivBack.click {
            finish()
        }
        // The observer is tied to this activity's lifecycle, and a false value is ignored, so only
        // a successful unbind closes the screen.
        unbindViewModel.unbindSuccess.observe(this) {
            if (it) {
                // Sends 1001 (unbound) to the caller, so the caller can also refresh.
                setResult(1001)
                showToast(this, getString(R.string.mine_unbind_success), true)
                finish()
            }
        }
        setContentView(binding.root)
    }

    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(unbindViewModel, loginTypeViewModel)
    }

    private fun showUnbindDialog() {
        // Confirming only starts the request; any toast, result and finish wait for
        // `unbindSuccess` to emit true.
        ConfirmDialog(
            titleResId = R.string.mine_unbind_account,
            cancelResId = R.string.common_cancel,
            confirmResId = R.string.common_ensure,
            confirmCallback = {
                unbindViewModel.unBindEmail()
            }
        ).show(supportFragmentManager, "unbindDialog")
    }

}
