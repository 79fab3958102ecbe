/*
 * Binds a custom account ID in one of two modes. A new binding sends the account, the password and
 * the confirmation. When the CHANGE_ACCOUNT extra is true, the screen hides the password section
 * and sends only the account. Both modes call BindAccountViewModel.bindAccount with the fixed type
 * CUSTOM_TYPE. A true bindSuccess sets the result, updates the cached user info, shows a toast and
 * finishes. Each bindErrorMessage value is shown as a toast.
 */
package com.wellarix.mimolite.mine.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.wellarix.mimolite.mine.databinding.ActivityBindCustomAccountBinding
import com.wellarix.mimolite.mine.settings.viewmodel.BindAccountViewModel
import social.cyberflow.zapry.R as ApplicationR
import unnamed.PersonalUserInfo
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils
import unnamed.showToast

/**
 * 绑定自定义账号
 */
@Route(path = "/mine/BindCustomAccountActivity")
class BindCustomAccountActivity : BaseActivity() {
	companion object {
		/**
		 * Callers compare resultCode against this value instead of RESULT_OK. AccountBoundActivity
		 * reloads its list when it receives it.
		 */
		const val RESULT_CODE: Int = 10001
		/** 修改绑定 **/
		const val CHANGE_ACCOUNT = "CHANGE_ACCOUNT"
		
		/** 已设置密码 **/
		private const val PWD_IS_SET = "1"
		
		/** 绑定自定义ID的 Type **/
		private const val CUSTOM_TYPE = "70"
	}
	
	/** 创建ViewBinding 实例对象 **/
	private var _binding: ActivityBindCustomAccountBinding? = null
	
	/** 获取绑定自定义ID的实例对象 **/
	private val viewModel: BindAccountViewModel by viewModels()
	
	/** 是否为修改绑定（新增，修改）**/
	private fun changeAccount(): Boolean = intent.getBooleanExtra(CHANGE_ACCOUNT, false)
	
	/**
	 * This is valid only after onCreate assigns _binding. Calling it earlier throws
	 * NullPointerException.
	 */
	private fun getBinding(): ActivityBindCustomAccountBinding = _binding!!
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		_binding = ActivityBindCustomAccountBinding.inflate(LayoutInflater.from(this))
		// 初始化View
		initView(getBinding())
		// 初始化ViewModel
		initViewModel()
		// 设置ContentView
		setContentView(getBinding().root)
	}
	
	private fun initView(binding: ActivityBindCustomAccountBinding) {
		if (changeAccount()) {
			// In change mode the password fields are hidden, and the save handler passes null for
			// them.
			getBinding().clSetPwd.visibility = View.GONE
		}
		ViewClickBinder.clicks({ finish() }, getBinding().ivBack)
	}
	
	private fun initViewModel() {
		
		// 保存
		ViewClickBinder.clicks({
			// The mode is read from the intent at click time, so it matches the choice made in
			// initView.
			if (changeAccount()) {
				// 编辑绑定自定义ID
				viewModel.bindAccount(CUSTOM_TYPE, getBinding().edtSetAccount.text.toString(), null, null)
			} else {
				// 新增绑定自定义ID
				viewModel.bindAccount(
					CUSTOM_TYPE,
					getBinding().edtSetAccount.text.toString(),
					getBinding().edtSetPassword.text.toString(),
					getBinding().edtEnsurePassword.text.toString()
				)
			}
		}, getBinding().btnSave)
		// 观察绑定成功的状态
		viewModel.bindSuccess.observe(this) { success ->
			if (success) {
				// The original intent is returned as the result data.
				setResult(RESULT_CODE, intent)
				showToast(getString(ApplicationR.string.common_success), true)
				// Both modes store a PersonalUserInfo with pwdSet "1" and userType "70".
				PersonalUserInfoManager.getInstance()
					.setUserInfo(PersonalUserInfo(pwdSet = PWD_IS_SET, userType = CUSTOM_TYPE))
				finish()
			}
		}
		// 观察错误消息
		viewModel.bindErrorMessage.observe(this) { message ->
			showToast(message, true)
		}
	}
	
	override fun onShowSystemUI() {
		SystemUiUtils.showSystemUI(this)
		WindowInsetsUtils.setStatusBarStyle(true, 0, window)
	}
}
