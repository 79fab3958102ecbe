/*
 * ARouter-registered DiscoverComponentService that creates the community fragments and starts
 * community screens for callers that look it up by route path. Each method builds its fragment or
 * Intent with fixed extra keys, which have to match the keys the target reads. init only logs.
 */
package com.briberex.mimolite.community.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.common.component.service.DiscoverComponentService
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.community.ui.CommunityTabFragment
import com.briberex.mimolite.community.ui.RewardCenterActivity
import com.briberex.mimolite.community.ui.TopicDetailActivity
import com.briberex.mimolite.community.ui.TopicSubmitActivity
import com.briberex.mimolite.community.ui.TribeCommunityActivity
import com.briberex.mimolite.community.ui.TribeCommunitySettingActivity
import com.briberex.mimolite.community.ui.TribeTopicListFragment
import com.briberex.mimolite.community.ui.discover.HotClubActivity
import unnamed.Logger2
import unnamed.ScopedViewModel

/**
 * The path is the key other modules pass to ARouter to get this service. Changing it breaks their
 * lookups.
 */
@Route(path = "/community/DiscoverComponentService", name = "发现组件服务")
class DiscoverComponentServiceImpl : DiscoverComponentService {
    companion object {
        private const val TAG = "DiscoverComponentServiceImpl"
    }

    override fun init(context: Context?) {
        Logger2.d(TAG, "init")
    }

    override fun createDiscoverFragment(): Fragment {
        return CommunityTabFragment()
    }

    override fun createTopicListFragment(
        userId: String,
        isCollect: Boolean,
        lockDynamic: Boolean
    ): ScopedViewModel {
        // The fragment is returned as a ScopedViewModel, so TribeTopicListFragment has to be a
        // subtype of it. Its three values go in as arguments before anyone attaches it.
        val fragObj = TribeTopicListFragment()
        val bundle = Bundle()
        bundle.putString("EXTRA_USER_ID", userId)
        bundle.putBoolean("EXTRA_IS_COLLECT", isCollect)
        bundle.putBoolean("EXTRA_IS_LOCK_DYNAMIC", lockDynamic)
        fragObj.arguments = bundle
        return fragObj
    }

    override fun launchTopicSubmitActivity(context: Context) {
        TopicSubmitActivity.Launcher.start(context, null, null, false)
    }

    override fun launchTopicDetailActivity(
        context: Context,
        topicId: String,
        topicUserId: String
    ) {
        TopicDetailActivity.Launcher.start(
            context = context,
            topicId = topicId,
            duid = topicUserId
        )
    }


    // 社群详情页
    override fun launchTribeCommunityActivity(context: Context, info: TribeInfo, tag: String) {
        // The tag parameter goes under EXTRA_TRIBE_ID next to the TribeInfo model.
        var intent = Intent(context, TribeCommunityActivity::class.java)
        intent.putExtra("EXTRA_TRIBE_MODEL", info)
        intent.putExtra("EXTRA_TRIBE_ID", tag)
        context.startActivity(intent)
    }

    override fun launchRewardCenterActivity(context: Activity, url: String) {
        var intent = Intent(context, RewardCenterActivity::class.java)
        intent.putExtra("url", url)
        context.startActivity(intent)
    }

    override fun launchTribeCommunitySettingActivity(context: Context, tribeId: String) {
        var intent = Intent(context, TribeCommunitySettingActivity::class.java)
        // The model key is present but holds null. The cast selects the Parcelable overload of
        // putExtra, which a bare null could not choose.
        intent.putExtra("EXTRA_TribeCommunityData_MODEL", null as Parcelable?)
        intent.putExtra("EXTRA_TRIBEID", tribeId)
        context.startActivity(intent)
    }

    override suspend fun suspendLaunchHotClub(context: Context, id: String) {
        // with(HotClubActivity) brings the companion's suspendLaunch extension into scope on
        // context. This function suspends until that call returns.
        with(HotClubActivity) { context.suspendLaunch(id) }
    }
}
