package com.wellarix.mimolite.mine.settings.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.component.service.DiscoverComponentService
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager

/**
 * "My changes" of the mine tab: the signed-in user's own topics, in the topic list the community module
 * makes (as the own profile page shows them).
 */
class MyChangesActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState != null) return
        val userId = PersonalUserInfoManager.getInstance().userInfo.value.userId ?: ""
        val fragment = ARouter.getInstance().navigation(DiscoverComponentService::class.java)
            ?.createTopicListFragment(userId, false, false) ?: return
        fragment.stateFlow = {}
        supportFragmentManager.beginTransaction().add(container.id, fragment).commit()
    }
}
