/*
 * Shows the custom account that is currently bound and lets the user change it. The first text
 * comes from the CUSTOM_ACCOUNT string extra. The change button opens BindCustomAccountActivity in
 * change mode through a result launcher. When that screen returns its RESULT_CODE, the view model
 * reloads the bind list, and the observer replaces the text with the new diyNo.
 */
package com.wellarix.mimolite.mine.settings.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.briberex.mimolite.common.app.BaseActivity
import com.wellarix.mimolite.mine.databinding.ActivityAccountBoundBinding
import com.wellarix.mimolite.mine.settings.viewmodel.LoginTypeViewModel
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils

class AccountBoundActivity : BaseActivity() {
	private lateinit var binding: ActivityAccountBoundBinding
	
	private val viewModel: LoginTypeViewModel by viewModels()
	
	/**
	 * This is created as a property initializer because the Activity Result API requires
	 * registration before the activity reaches STARTED.
	 */
	private val resultLauncher: ActivityResultLauncher<Intent> =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
			// Only 10001 triggers a reload, so backing out of the bind screen leaves the shown
			// account unchanged.
			if (it.resultCode == BindCustomAccountActivity.RESULT_CODE) {
				viewModel.getBindList()
			}
		}
	
	companion object {
		const val BIND_CUSTOM_ACCOUNT_CODE: Int = 0
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityAccountBoundBinding.inflate(LayoutInflater.from(this))
		
		binding.tvCustomAccount.text = intent.getStringExtra("CUSTOM_ACCOUNT")
		ViewClickBinder.clicks({ onBackPressedDispatcher.onBackPressed() }, binding.ivBack)
		ViewClickBinder.clicks({
			resultLauncher.launch(
				Intent(this@AccountBoundActivity, BindCustomAccountActivity::class.java)
					.putExtra(BindCustomAccountActivity.CHANGE_ACCOUNT, true)
			)
		}, binding.btnChangeAccount)
		
		// 观察修改绑定结果
		viewModel.bindListResult.observe(this@AccountBoundActivity) {
			// A null result clears the text instead of keeping the old value.
			binding.tvCustomAccount.text = it?.diyNo
		}
		
		setContentView(binding.root)
	}
	
	override fun onShowSystemUI() {
		SystemUiUtils.showSystemUI(this)
		WindowInsetsUtils.setStatusBarStyle(true, 0, window)
	}
}
