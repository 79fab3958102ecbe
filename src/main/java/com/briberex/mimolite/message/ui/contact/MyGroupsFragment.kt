/*
 * Shows the user's groups in a RecyclerView fed by the activity-scoped MyGroupsViewModel and
 * reacts to taps according to the mode read from the fragment's arguments. onCreateView reads the
 * mode, builds the adapter with its callbacks, and seeds the view model's selection in
 * multi-select mode. It then collects groupItems into the adapter while the view is at least
 * STARTED, and asks the view model to load the groups.
 */
package com.briberex.mimolite.message.ui.contact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.message.entity.MsgTargets
import com.briberex.mimolite.message.ui.contact.viewmodel.MyGroupsViewModel
import com.briberex.mimolite.message.ui.setting.layout.MsgTargetListAdapter
import kotlinx.coroutines.launch
import unnamed.IntentExtras

/**
 * The list of the user's groups under their letters, in the mode [MyGroupsActivity] hands over
 * ("EXTRA_MODE"): a tap on a group picks it and closes the screen ([MyGroupsMode.Click]), or
 * toggles its check box ([MyGroupsMode.MultiSelect]; the screen's done button returns the checked
 * ones). The selection lives in the activity's [MyGroupsViewModel].
 */
class MyGroupsFragment : Fragment() {
    private val viewModel: MyGroupsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The arguments are copied into a throwaway Intent so the Intent-based compat reader can
        // take the mode out; any mode that is not MultiSelect, including none, gives a list
        // without check boxes and no seeded selection.
        val mode = IntentExtras.getParcelableExtraCompat(Intent().putExtras(requireArguments()), "EXTRA_MODE", MyGroupsMode::class.java)
        val adapter = MsgTargetListAdapter(
            checkable = mode is MyGroupsMode.MultiSelect,
            onItemSelected = { item ->
                requireActivity().run {
                    setResult(Activity.RESULT_OK, Intent().putExtra("EXTRA_MULTI_SELECT_RESULT", MsgTargets(listOf(item.toMsgTarget()))))
                    finish()
                }
            },
            onItemAction = { item -> if (item.selectable) viewModel.setChecked(item.toMsgTarget(), !item.checked) },
            onItemToggle = { item, checked -> if (item.selectable) viewModel.setChecked(item.toMsgTarget(), checked) },
        )
        if (mode is MyGroupsMode.MultiSelect) {
            // The preset targets are applied on every view creation, but the initial checks only
            // on the first one, so after recreation the user's changes kept in the view model are
            // not reset to the arguments' list.
            viewModel.setPresetTargets(mode.alwaysChecked)
            if (savedInstanceState == null) mode.checked.forEach { viewModel.setChecked(it, true) }
        }
        val list = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            this.adapter = adapter
        }
        // Tied to the view's lifecycle, collection stops when the view drops below STARTED,
        // restarts on return and ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.groupItems.collect { adapter.setData(it) }
            }
        }
        // Called after the collector is set up, and again on each view creation.
        viewModel.getMyGroups()
        return list
    }
}
