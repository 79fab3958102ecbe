package com.briberex.mimolite.club.widget

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.club.databinding.DialogRecentEnterDAppBinding
import com.briberex.mimolite.club.manager.TribeDetailManager
import com.briberex.mimolite.club.viewmodel.RecentEnterDAppViewModel
import kotlinx.coroutines.launch
import unnamed.BaseBottomSheetFragment
import unnamed.DelegateAdapter
import unnamed.RecentEnterDAppItem

/**
 * The sheet of a DApp room: who entered its DApp lately, and a button that opens the DApp.
 * Its page data comes in the "EXTRA_DATA" argument.
 */
class RecentEnterDAppDialog : BaseBottomSheetFragment() {
    private lateinit var binding: DialogRecentEnterDAppBinding
    private val viewModel by viewModels<RecentEnterDAppViewModel>()
    private val adapter = DelegateAdapter().apply { register(RecentEnterDAppItem()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRecentEnterDAppBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = readPageData(this) ?: return dismissAllowingStateLoss()
        binding.tvTitle.text = data.channel.name
        binding.rvList.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.members.collect { members ->
                adapter.items = members.toMutableList()
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.requestData(data.channel.tb_mid, data.lastVisitDAppId)
        binding.btnConfirm.setOnClickListener {
            val dApp = data.channel.dApp ?: return@setOnClickListener
            activity?.let { TribeDetailManager.launchDApp(it, dApp.dappId, dApp.dappUrl, dApp.fullScreen == "1", false) }
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun readPageData(dialog: RecentEnterDAppDialog): RecentEnterPageData? = dialog.arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("EXTRA_DATA", RecentEnterPageData::class.java)
            else it.getParcelable("EXTRA_DATA")
        }
    }
}
