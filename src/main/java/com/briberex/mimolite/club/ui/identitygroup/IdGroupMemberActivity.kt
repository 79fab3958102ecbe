/*
 * Hosts IdGroupMemberFragment, built from the IdGroupMemberPageData in the EXTRA_PAGE_ARGS extra,
 * and shows the system UI with a white status bar.
 */
package com.briberex.mimolite.club.ui.identitygroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briberex.mimolite.club.ui.identitygroup.entity.IdGroupMemberPageData
import com.briberex.mimolite.club.ui.identitygroup.fragment.IdGroupMemberFragment
import com.briberex.mimolite.common.app.BaseSingleFragmentActivity
import social.cyberflow.zapry.R
import unnamed.IntentExtras
import unnamed.SystemUiUtils

/**
 * @description ：群组成员页面
 */
class IdGroupMemberActivity : BaseSingleFragmentActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }
    /**
     * The extra must be present; when it is missing, the non-null assertion throws as the fragment
     * is created.
     */
    override fun createFragment(): Fragment = IdGroupMemberFragment.newInstance(
        args = IntentExtras.getParcelableExtraCompat(intent, "EXTRA_PAGE_ARGS", IdGroupMemberPageData::class.java)!!
    )

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        val window = window
        SystemUiUtils.applyStatusBarStyle(window, SystemUiUtils.Style(ContextCompat.getColor(this, R.color.white), false, true))
    }
}
