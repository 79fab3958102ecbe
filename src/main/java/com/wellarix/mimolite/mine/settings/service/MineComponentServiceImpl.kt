/*
 * Makes the mine module available to other components through a service registered under an
 * ARouter path. init only logs. createMineFragment builds a new MineFragment on each call. The two
 * launch methods start a screen from the caller's Activity with an explicit Intent that carries no
 * extras.
 */
package com.wellarix.mimolite.mine.settings.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.common.component.service.MineComponentService
import com.wellarix.mimolite.mine.settings.view.BiometricLoginActivity
import com.wellarix.mimolite.mine.settings.view.MineFragment
import com.wellarix.mimolite.mine.settings.view.PersonalMessageActivity
import unnamed.Logger

/**
 * 个人中心组件服务 (Mine Fragment 的服务实现)
 */
@Route(name = "个人中心件服务", path = "/mine/MineComponentService")
class MineComponentServiceImpl : MineComponentService {
	
	
	override fun init(context: Context) {
		Logger.info(TAG, "init MineFragmentService")
	}
	
	// 定义静态常量
	companion object {
		/**
		 * Log tag used by init.
		 */
		private const val TAG = "MineComponentServiceImpl"
	}
	
	/**
	 * 获取 MineFragment 实例
	 */
	override fun createMineFragment(): Fragment {
		val defaultIndex = MineFragment.DEFAULT_INDEX
		return MineFragment()
	}
	
	/**
	 * 启动个人信息的页面
	 */
	override fun launchPersonMsgActivity(activity: Activity) {
		// Starting from the passed Activity rather than a Context means no new-task flag is
		// needed.
		val intent = Intent(activity, PersonalMessageActivity::class.java)
		activity.startActivity(intent)
	}
	
	
	/**
	 * 启动应用加锁认证页面
	 */
	override fun launchLockVerify(activity: Activity) {
		val intent = Intent(activity, BiometricLoginActivity::class.java)
		activity.startActivity(intent)
	}
	
}
