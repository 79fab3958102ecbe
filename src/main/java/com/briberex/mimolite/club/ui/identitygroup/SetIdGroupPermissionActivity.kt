package com.briberex.mimolite.club.ui.identitygroup

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.briberex.mimolite.club.databinding.ActivitySetIdGroupPermissionBinding
import com.briberex.mimolite.club.ui.identitygroup.entity.IdGroupItem
import com.briberex.mimolite.club.ui.identitygroup.entity.PermissionOption
import com.briberex.mimolite.club.ui.identitygroup.entity.SetIdGroupPermissionPageData
import com.briberex.mimolite.club.ui.identitygroup.entity.SetPermissionPageMode
import com.briberex.mimolite.club.ui.identitygroup.entity.IdGroupMemberPageData
import com.briberex.mimolite.club.ui.identitygroup.viewmodel.SetIdGroupPermissionViewModel
import com.briberex.mimolite.club.ui.identitygroup.widget.IdGroupColorSelectDialog
import com.briberex.mimolite.club.ui.identitygroup.widget.TribeRoleNameDialog
import com.briberex.mimolite.common.app.BaseViewBindingActivity
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.CloseEvent
import unnamed.ConfirmDialog
import unnamed.DelegateAdapter
import unnamed.IdentityGroupItems
import unnamed.Logger2
import unnamed.RequestFailEvent
import unnamed.RoleSavedEvent
import unnamed.SystemUiUtils
import unnamed.getParcelableExtraCompat
import unnamed.launchActivity
import unnamed.showRequestFailToast
import unnamed.throttleClicks

class SetIdGroupPermissionActivity :
    BaseViewBindingActivity<ActivitySetIdGroupPermissionBinding>(), IIdGroupDialogCallback {

    val viewModel by viewModels<SetIdGroupPermissionViewModel>()

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Read from the intent on every access, so replacing "EXTRA_DATA" after a save switches the
     * page mode for all later reads; a missing extra throws here.
     */
    private val pageData: SetIdGroupPermissionPageData
        get() = intent.getParcelableExtraCompat("EXTRA_DATA", SetIdGroupPermissionPageData::class.java)!!

    val tribeInfo: TribeInfo get() = pageData.tribeInfo

    override fun initView(viewBinding: ActivitySetIdGroupPermissionBinding) {
        // Consume clicks so the views under the loading mask stay untouched
        viewBinding.flMask.setOnClickListener { }
        viewBinding.ivBack.throttleClicks {
            finish()
        }
        // Passes true so the page finishes once the role is saved.
        viewBinding.tvSave.throttleClicks {
            viewModel.saveRole(tribeInfo.id, true)
        }
        viewBinding.rvList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvList.adapter = IdentityGroupItems(
            onItemClick = { item ->
                when (item.option) {
                    PermissionOption.RoleNameOption -> {
                        showTribeRoleNameDialog(item as IdGroupItem.TextItem)
                    }

                    PermissionOption.ColorOption -> {
                        showColorDialog(item as IdGroupItem.ColorItem)
                    }

                    PermissionOption.DeleteRoleOption -> {
                        viewModel.deleteRole(tribeInfo.id)
                    }

                    PermissionOption.MemberCountOption -> {
                        when (val mode = pageData.mode) {
                            is SetPermissionPageMode.Edit -> {
                                val data = IdGroupMemberPageData(
                                    tribeInfo,
                                    mode.roleId,
                                )
                                val intent = Intent(this, IdGroupMemberActivity::class.java)
                                intent.putExtra("EXTRA_PAGE_ARGS", data)
                                launchActivity(intent)
                            }

                            // A role being created has no id yet, so it must be saved before its
                            // members can be opened.
                            SetPermissionPageMode.Create -> {
                                showSaveConfirmDialog()
                            }

                            // The member-count row does nothing in this mode.
                            SetPermissionPageMode.AllMembers -> {
                            }
                        }
                    }

                    else -> {

                    }
                }
            },
            onItemCheckedChange = { option, checked ->
                mainHandler.post {
                    viewModel.updateCheckState(option, checked)
                }
            }
        )

        // Edit and AllMembers keep the title from the layout.
        if (pageData.mode is SetPermissionPageMode.Create) {
            viewBinding.tvTitle.text = getString(R.string.tribe_identity_create_identity_group)
        }
        lifecycleScope.launch {
            // The adapter is the DelegateAdapter set above; this cast depends on that assignment.
            viewModel.permissionItemsFlow.collect {
                (viewBinding.rvList.adapter as DelegateAdapter).setData(it)
            }
        }
        lifecycleScope.launch {
            viewModel.isLoading.collect {
                // The mask covers the list while a request runs, and its empty click listener
                // swallows taps.
                viewBinding.flMask.isVisible = it
            }
        }
        lifecycleScope.launch {
            viewModel.events.collect {
                when (it) {
                    is RequestFailEvent -> showRequestFailToast(it.message, true)
                    is CloseEvent -> finish()
                    is RoleSavedEvent -> {
                        // After the first save of a new group, the intent is rewritten to Edit
                        // mode with the returned roleId, so later saves and the member-count row
                        // act on that role instead of creating another one.
                        if (pageData.mode is SetPermissionPageMode.Create) {
                            val mode = SetPermissionPageMode.Edit(it.roleId)
                            val data = pageData
                            val newData = SetIdGroupPermissionPageData(mode, data.tribeInfo)
                            intent.putExtra("EXTRA_DATA", newData)
                            // Reloads the items under the new Edit mode so the list reflects the
                            // saved role.
                            onContentReady()
                        }
                        // Only the header save button asks to finish; the save from the confirm
                        // dialog stays on the page so the user can continue.
                        if (it.shouldFinish) {
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun showSaveConfirmDialog() {
        ConfirmDialog.fire(supportFragmentManager, "MORE_OPT_REMOVE_BAN") {
            subtitle("\u9700\u8981\u5148\u4fdd\u5b58\uff0c\u662f\u5426\u4fdd\u5b58\uff1f")
            cancelText(R.string.common_cancel)
            confirmText(R.string.common_ensure)
            confirmCallback(onConfirm = {
                viewModel.saveRole(tribeInfo.id, false)
            })
        }
    }

    private fun showTribeRoleNameDialog(item: IdGroupItem.TextItem) {
        TribeRoleNameDialog
            .Factory
            .create(item.content)
            .show(supportFragmentManager, "SetIdGroupNameDialog")
    }

    private fun showColorDialog(item: IdGroupItem.ColorItem) {
        IdGroupColorSelectDialog().apply {
            arguments = Bundle().apply { putString("EXTRA_COLOR_ID", item.colorId) }
        }.show(supportFragmentManager, "IdentityGroupSortDialog")
    }

    override fun onNameChanged(name: String) {
        Logger2.debug(logTag, "onNameChanged $name")
        viewModel.updateOptionContent(PermissionOption.RoleNameOption, name)
    }

    /**
     * Passes the received colorId as the color option's new content.
     */
    override fun onColorRemoved(colorId: String) {
        Logger2.debug(logTag, "colorId $colorId")
        viewModel.updateOptionContent(PermissionOption.ColorOption, colorId)
    }

    override fun onRelease() {
        super.onRelease()
        // Drops any posted check-state updates so none reach the view model after release.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Skipped on the first resume, which presumably relies on onContentReady from the base class;
     * later resumes reload, for example after returning from the member page.
     */
    override fun onResumeExceptFirstTime() {
        super.onResumeExceptFirstTime()
        onContentReady()
    }

    override fun onShowSystemUI() {
        SystemUiUtils.setupSystemBars(this)
        SystemUiUtils.setStatusBarAppearance(
            window, SystemUiUtils.BarStyle(
                ContextCompat.getColor(
                    this@SetIdGroupPermissionActivity, R.color.white_5th
                ), false, true
            )
        )
    }

    override fun onContentReady() {
        viewModel.requestPermissions(tribeInfo.id, pageData.mode)
    }
}
