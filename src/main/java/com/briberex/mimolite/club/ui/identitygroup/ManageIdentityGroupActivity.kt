/*
 * Lists a tribe's identity groups and opens the permission page to create a group, edit one, or
 * set the all-members permissions, plus a dialog to reorder them. The tribe comes from the
 * TRIBE_INFO extra. onContentReady asks the view model for the group list, and the observer fills
 * the RecyclerView and the count. The list is fetched again on every resume after the first and
 * after a sort, and a change reported by the view model sets RESULT_OK for the caller.
 */
package com.briberex.mimolite.club.ui.identitygroup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.briberex.mimolite.club.databinding.ActivityManageIdentityGroupBinding
import com.briberex.mimolite.club.ui.identitygroup.entity.SetIdGroupPermissionPageData
import com.briberex.mimolite.club.ui.identitygroup.entity.SetPermissionPageMode
import com.briberex.mimolite.club.ui.identitygroup.viewmodel.ManageIdGroupViewModel
import com.briberex.mimolite.club.ui.identitygroup.widget.IdGroupSortDialogPageInput
import com.briberex.mimolite.club.ui.identitygroup.widget.IdentityGroupSortDialog
import com.briberex.mimolite.common.app.BaseViewBindingActivity
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import social.cyberflow.zapry.R
import unnamed.ConfiguredItem
import unnamed.ContextUtils
import unnamed.IdGroupSortDialogListener
import unnamed.IntentExtras
import unnamed.Logger2
import unnamed.SystemUiUtils
import unnamed.click

/**
 * @description ：管理群组页面
 */
class ManageIdentityGroupActivity : BaseViewBindingActivity<ActivityManageIdentityGroupBinding>(), IdGroupSortDialogListener {

    companion object {
        const val DEFAULT_CODE = 0
    }

    private val viewModel by viewModels<ManageIdGroupViewModel>()

    override fun onBindingReady(binding: ActivityManageIdentityGroupBinding) {
        binding.ivBack.click { finish() }
        binding.rvGroups.layoutManager = LinearLayoutManager(this)
        // Tapping a row opens the permission page in edit mode for that row's group id.
        binding.rvGroups.adapter = ConfiguredItem {
            openPermissionPage(SetPermissionPageMode.Edit(it.group.id))
        }
        // The sort page is the sort dialog, given the tribe and its groups in their current order.
        binding.tvEditSortOrder.click {
            // Before the list has loaded, the dialog gets an empty list.
            val roles = viewModel.roleListData.value.orEmpty().map { it.group }
            IdentityGroupSortDialog().apply {
                arguments = Bundle().apply { putParcelable("EXTRA_DATA", IdGroupSortDialogPageInput(mTribeInfo!!.id, roles)) }
            }.show(supportFragmentManager, "IdentityGroupSortDialog")
        }
        binding.clCreateIdentityGroup.click {
            openPermissionPage(SetPermissionPageMode.Create)
        }
        // The permissions every member has (TaggedClickListener case 0).
        binding.clAllMembersPermission.click {
            openPermissionPage(SetPermissionPageMode.AllMembers)
        }

        viewModel.roleListData.observe(this) {
            // A null list hides the gRoles views; otherwise the title gets the count, so three
            // groups give the string followed by (3).
            if (it == null) {
                binding.gRoles.visibility = View.GONE
            } else {
                binding.gRoles.visibility = View.VISIBLE
                (binding.rvGroups.adapter as ConfiguredItem).setData(it)
                binding.tvAllGroups.text = getString(R.string.tribe_identity_all_identity_group) + "(${it.size})"
            }
        }
        viewModel.listChangedData.observe(this) { changed ->
            if (changed) {
                // Only true sets the result; false leaves any earlier RESULT_OK in place.
                setResult(Activity.RESULT_OK)
            }
        }
    }

    /**
     * Read from the intent again on every access; null when the extra is missing.
     */
    val mTribeInfo: TribeInfo?
        get() = intent?.let { IntentExtras.getParcelableExtraCompat(it, "TRIBE_INFO", TribeInfo::class.java) }

    override fun shouldInitialize(): Boolean {
        // Without the tribe the activity finishes and returns false, since the loading and
        // page-opening code here assert mTribeInfo is non-null.
        if (mTribeInfo == null) {
            Logger2.w(logTag, "tribe info not found")
            finish()
            return false
        }
        return true
    }

    override fun onResumeExceptFirstTime() {
        super.onResumeExceptFirstTime()
        // Refetches the list when the user comes back, for example from the permission page.
        onContentReady()
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        val window = window
        SystemUiUtils.applyStatusBarStyle(window, SystemUiUtils.Style(ContextCompat.getColor(this, R.color.white_5th), false, true))
    }


    override fun onContentReady() {
        Logger2.d(logTag, "refreshUI")
        viewModel.getRoleList(mTribeInfo!!.id)
    }

    /**
     * 打开身份组权限设置页面
     */
    private fun openPermissionPage(mode: SetPermissionPageMode) {
        val intent = Intent(this, SetIdGroupPermissionActivity::class.java)
        // The permission page gets the mode and the whole tribe under EXTRA_DATA.
        intent.putExtra("EXTRA_DATA", SetIdGroupPermissionPageData(mode, mTribeInfo!!))
        ContextUtils.launchActivity(this, intent)
    }

    /** The sort dialog saved a new order: show it. */
    override fun onGroupsSorted() {
        onContentReady()
    }

}
