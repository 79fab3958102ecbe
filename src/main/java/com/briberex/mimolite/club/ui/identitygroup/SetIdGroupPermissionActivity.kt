/*
 * Shows and edits one tribe identity group's settings: its name, colour, permission switches,
 * member count and delete action. The page data comes from the launching intent, and the view
 * model's item, loading and event flows drive the list, the loading mask and what happens after a
 * save or delete. Choices made in the name and colour dialogs come back through the listener
 * callbacks and are written into the view model. In Create mode, a successful save rewrites the
 * intent extra to Edit mode with the returned role id and reloads, so the page then behaves as an
 * edit of that role.
 */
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
import unnamed.ConfirmDialog
import unnamed.ContextUtils
import unnamed.DataListener
import unnamed.DeleteRoleEvent
import unnamed.DelegateAdapter
import unnamed.IdentityGroupItems
import unnamed.Logger2
import unnamed.OnColorSelectedListener
import unnamed.SaveRoleEvent
import unnamed.SystemUiUtils
import unnamed.ToastEvent
import unnamed.click
import unnamed.getParcelableExtraCompat
import unnamed.showToast

class SetIdGroupPermissionActivity :
    BaseViewBindingActivity<ActivitySetIdGroupPermissionBinding>(), DataListener, OnColorSelectedListener {

    /**
     * Owned by the activity through the viewModels delegate, so it keeps the item list and state
     * across configuration changes.
     */
    val viewModel by viewModels<SetIdGroupPermissionViewModel>()

    /**
     * Queues the check-state updates; onRelease clears anything still pending.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Read from the intent on every access rather than cached, so the Create-to-Edit rewrite after
     * a save is seen by every later read; a launch without EXTRA_DATA throws on first access.
     */
    private val pageData: SetIdGroupPermissionPageData
        get() = intent.getParcelableExtraCompat("EXTRA_DATA", SetIdGroupPermissionPageData::class.java)!!

    val tribeInfo: TribeInfo get() = pageData.tribeInfo

    override fun onBindingReady(viewBinding: ActivitySetIdGroupPermissionBinding) {
        // Consume clicks so the views under the loading mask stay untouched
        viewBinding.flMask.setOnClickListener { }
        viewBinding.ivBack.click {
            finish()
        }
        viewBinding.tvSave.click {
            // The save button passes true as the second argument, while the Create-mode confirm
            // dialog passes false.
            viewModel.sendSaveRequest(tribeInfo.id, true)
        }
        viewBinding.rvList.layoutManager = LinearLayoutManager(this)
        // The collector below casts this adapter to DelegateAdapter, so the adapter must stay of
        // that type or the cast throws.
        viewBinding.rvList.adapter = IdentityGroupItems(
            chosen = { item ->
                when (item.getPermissionOption()) {
                    PermissionOption.RoleNameOption -> {
                        // Assumes the name row is always a TextItem (and the colour row a
                        // ColorItem); any other item type throws a ClassCastException here.
                        showTribeRoleNameDialog(item as IdGroupItem.TextItem)
                    }

                    PermissionOption.ColorOption -> {
                        showColorDialog(item as IdGroupItem.ColorItem)
                    }

                    PermissionOption.DeleteRoleOption -> {
                        viewModel.sendDeleteRequest(tribeInfo.id)
                    }

                    PermissionOption.MemberCountOption -> {
                        // Edit opens the member list for the role id; Create has no role id yet,
                        // so it first asks to save; AllMembers does nothing.
                        when (val mode = pageData.mode) {
                            is SetPermissionPageMode.Edit -> {
                                val data = IdGroupMemberPageData(
                                    tribeInfo,
                                    mode.roleId,
                                )
                                val intent = Intent(this, IdGroupMemberActivity::class.java)
                                intent.putExtra("EXTRA_PAGE_ARGS", data)
                                ContextUtils.launchActivity(this, intent)
                            }

                            SetPermissionPageMode.Create -> {
                                showSaveConfirmDialog()
                            }

                            SetPermissionPageMode.AllMembers -> {
                            }
                        }
                    }

                    else -> {

                    }
                }
            },
            check = { option, checked ->
                mainHandler.post {
                    // Posted rather than run directly, so the view model update happens on a later
                    // main-loop turn, after the adapter's check callback has returned.
                    viewModel.updateCheckState(option, checked)
                }
            }
        )

        // Only Create changes the title; the other modes keep the layout's own title.
        if (pageData.mode is SetPermissionPageMode.Create) {
            viewBinding.tvTitle.text = getString(R.string.tribe_identity_create_identity_group)
        }
        // All three collectors run in lifecycleScope and stop when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.permissionItemsFlow.collect {
                (viewBinding.rvList.adapter as DelegateAdapter).setData(it)
            }
        }
        lifecycleScope.launch {
            viewModel.isLoading.collect {
                viewBinding.flMask.isVisible = it
            }
        }
        lifecycleScope.launch {
            viewModel.events.collect {
                when (it) {
                    is ToastEvent -> showToast(it.message, true)
                    is DeleteRoleEvent -> finish()
                    is SaveRoleEvent -> {
                        // Switches the page to Edit for the newly saved role: after a Create-mode
                        // save that returns role id R, pageData yields Edit(R). The reload then
                        // loads R, and tapping the member count opens the member page instead of
                        // the confirm dialog.
                        if (pageData.mode is SetPermissionPageMode.Create) {
                            val mode = SetPermissionPageMode.Edit(it.roleId)
                            val data = pageData
                            val newData = SetIdGroupPermissionPageData(mode, data.tribeInfo)
                            intent.putExtra("EXTRA_DATA", newData)
                            onContentReady()
                        }
                        // Checked after the mode switch, so a save that asks to finish still
                        // records the new mode before closing.
                        if (it.finish) {
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Reached only from the member-count row in Create mode; confirming saves without the finish
     * flag, and the SaveRoleEvent handler then moves the page to Edit.
     */
    private fun showSaveConfirmDialog() {
        ConfirmDialog(
            subtitle = "\u9700\u8981\u5148\u4fdd\u5b58\uff0c\u662f\u5426\u4fdd\u5b58\uff1f",
            cancelResId = R.string.common_cancel,
            confirmResId = R.string.common_ensure,
            confirmCallback = {
                viewModel.sendSaveRequest(tribeInfo.id, false)
            },
        ).show(supportFragmentManager, "MORE_OPT_REMOVE_BAN")
    }

    private fun showTribeRoleNameDialog(item: IdGroupItem.TextItem) {
        TribeRoleNameDialog
            .Factory
            .create(item.content)
            .show(supportFragmentManager, "SetIdGroupNameDialog")
    }

    private fun showColorDialog(item: IdGroupItem.ColorItem) {
        IdGroupColorSelectDialog().apply {
            // The current colour id is handed to the dialog through its arguments, so the dialog
            // can open with that colour preselected.
            arguments = Bundle().apply { putString("EXTRA_COLOR_ID", item.colorId) }
        }.show(supportFragmentManager, "IdentityGroupSortDialog")
    }

    /**
     * The name dialog's result becomes the content of the role-name row.
     */
    override fun onDataReceived(name: String) {
        Logger2.debug(logTag, "onNameChanged $name")
        viewModel.updateOptionContent(PermissionOption.RoleNameOption, name)
    }

    /**
     * Despite the name, this carries a colour id into the colour row's content.
     */
    override fun onDataRemoved(colorId: String) {
        Logger2.debug(logTag, "colorId $colorId")
        viewModel.updateOptionContent(PermissionOption.ColorOption, colorId)
    }

    /** The colour dialog's pick: the same as [onDataRemoved], the colour slot of this page's dialog callback. */
    override fun onColorSelected(colorId: String) = onDataRemoved(colorId)

    override fun onRelease() {
        super.onRelease()
        // Drops any check updates still queued, so none reach the view model after release.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResumeExceptFirstTime() {
        super.onResumeExceptFirstTime()
        // Reloads on every return to the page except the first, for example after coming back from
        // the member list.
        onContentReady()
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        SystemUiUtils.applyStatusBarStyle(
            window, SystemUiUtils.Style(
                ContextCompat.getColor(
                    this@SetIdGroupPermissionActivity, R.color.white_5th
                ), false, true
            )
        )
    }

    override fun onContentReady() {
        // Uses the current mode, so after the Create-to-Edit switch this loads the saved role.
        viewModel.request(tribeInfo.id, pageData.mode)
    }
}
