/*
 * Provider contract for the profile module: it builds the profile fragment and starts the
 * personal-info and lock-verification screens, each from an Activity.
 */
package com.briberex.mimolite.common.component.service

import android.app.Activity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

interface MineComponentService : IProvider {

    /**
     *  我页面fragment
     */
    fun createMineFragment(): Fragment

    /**
     * 启动个人资料页
     */
    fun launchPersonMsgActivity(activity: Activity)

    /**
     * 启动锁定验证
     */
    fun launchLockVerify(activity: Activity)

}
