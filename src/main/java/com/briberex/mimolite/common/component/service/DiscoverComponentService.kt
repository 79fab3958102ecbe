/*
 * Provider contract for the discover module: it builds the discover and topic-list views and
 * starts topic, tribe community, reward center and tribe settings screens.
 */
package com.briberex.mimolite.common.component.service

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import unnamed.ScopedViewModel

interface DiscoverComponentService : IProvider {
    /**
     * 发现页
     */
    fun createDiscoverFragment(): Fragment

    /**
     * 启动Club详情
     */
    fun launchTopicDetailActivity(context: Context, topicId: String, source: String)

    fun launchTribeCommunityActivity(context: Context, tribeInfo: TribeInfo, sourceName: String)

    fun launchTopicSubmitActivity(context: Context)

    /**
     * Unlike the other launchers here, this one needs an Activity rather than any Context.
     */
    fun launchRewardCenterActivity(activity: Activity, inviteCode: String)

    fun launchTribeCommunitySettingActivity(context: Context, tribeId: String)

    /**
     * 创建话题列表fragment
     * @param isCollect 是否是收藏页面
     */
    fun createTopicListFragment(userId: String, isCollect: Boolean, lockDynamic: Boolean): ScopedViewModel

    /**
     * This is the only member here that suspends, so it must be called from a coroutine.
     */
    suspend fun suspendLaunchHotClub(context: Context, id: String)

}
