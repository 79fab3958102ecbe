package com.briberex.mimolite.club.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.briberex.mimolite.club.adapter.TribeAvatarAdapter
import com.briberex.mimolite.club.databinding.FragmentClubLayoutBinding
import com.briberex.mimolite.club.viewmodel.TribeViewModel
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.TribeMsg
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.chad.library.adapter4.BaseQuickAdapter
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.message.manager.TribeEncodeUtil
import social.cyberflow.zapry.R
import unnamed.BaseFragment
import unnamed.ConfigPreference
import unnamed.FlowEventType
import unnamed.Logger2
import unnamed.MoveAllowingTouchCallback
import unnamed.ProviderRegistry
import unnamed.TribeDragListener
import unnamed.TribeItemClickListener
import kotlin.jvm.internal.Ref

/**
 * The tribe tab: the joined tribes as avatars in a side column and, beside it, the page of the
 * selected tribe ([TribeDetailFragment]) or, with none selected, the tribe home page
 * ([TribeHomepageFragment]: recommended and hot clubs). The selected tribe id is kept under
 * "tribe_id" in [ConfigPreference].
 */
class TribeFragment : BaseFragment() {

    companion object {
        private const val TAG = "TribeFragment"
        private const val TAG_HOME = "tribe_home"
        private const val TAG_DETAIL = "tribe_detail"

        @JvmStatic
        fun newInstance(): TribeFragment = TribeFragment()
    }

    private var binding: FragmentClubLayoutBinding? = null

    private var unreads: Map<String, Int> = emptyMap()

    /** Each club avatar's unread count: its rooms' unread, kept under the encoded club id. */
    private fun showUnreads(tribes: List<TribeMsg>) = tribes.forEach { it.unread = unreads[TribeEncodeUtil.encodeTribeId(it.id.orEmpty())] ?: 0 }

    val viewModel: TribeViewModel by viewModels()

    @JvmField
    internal val mAdapter = TribeAvatarAdapter()

    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> = listOf(viewModel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentClubLayoutBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.rvTribe.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTribe.adapter = mAdapter
        @Suppress("UNCHECKED_CAST")
        mAdapter.setOnItemClickListener(TribeItemClickListener(this, mAdapter) as BaseQuickAdapter.OnItemClickListener<TribeMsg>)
        // A long press picks an avatar up; dropped at a new place, the order is saved ("/club/sort") and the list reloads.
        MoveAllowingTouchCallback().apply {
            longPressDragEnabled = true
            adapter = mAdapter
            callback = TribeDragListener(this@TribeFragment, Ref.IntRef(), Ref.IntRef(), Ref.ObjectRef<String>().apply { element = "" }, Ref.ObjectRef<String>().apply { element = "" })
        }.attachTo(binding.rvTribe)
        binding.ivHeadTribeIcon.setOnClickListener { setSelectedTribe(null, true) }
        binding.ivSideCreateTribe.setOnClickListener {
            startActivity(Intent(requireContext(), TribeCreateActivity::class.java))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.avatarListManager.upstream.collect { tribes ->
                showUnreads(tribes)
                mAdapter.submitList(tribes)
                val selected = ConfigPreference.getString3("tribe_id")
                // A stored tribe the user has left falls back to the home page.
                val stillJoined = tribes.any { it.id == selected }
                setSelectedTribe(if (stillJoined) selected else null, false)
            }
        }
        // The avatars' unread counts: the rooms' unread summed per club (keyed by the encoded club id).
        viewLifecycleOwner.lifecycleScope.launch {
            ARouter.getInstance().navigation(MessageComponentService::class.java)?.getUnreadGroupByTribe()?.collect(FlowCollector { counts ->
                unreads = counts.orEmpty()
                showUnreads(mAdapter.items)
                mAdapter.notifyDataSetChanged()
            })
        }
        viewModel.sortTribeSuccessLiveData.observe(viewLifecycleOwner) { viewModel.getTribeList() }
        // A tribe created (TribeCreateActivity), joined / left (TribeInfoActivity), edited or disbanded (TribeManagerActivity) reloads the avatars.
        viewLifecycleOwner.lifecycleScope.launch {
            FlowEventManager.getInstance()
                .observeEvents(FlowEventType.TribeChange::class.java)
                .collect { viewModel.getTribeList() }
        }
        // A joined club entered from its info page (TribeInfoActivity's Enter) is shown in the tab.
        viewLifecycleOwner.lifecycleScope.launch {
            FlowEventManager.getInstance()
                .observeEvents(FlowEventType.TribeEntered::class.java)
                .collect { setSelectedTribe(it.tribeId, true) }
        }
        // A join request the club approved (the applicant's notice, HXMsgStrategyTribeJoinAgreeNotify) reloads the avatars.
        viewLifecycleOwner.lifecycleScope.launch {
            FlowEventManager.getInstance()
                .observeEvents(FlowEventType.TribeJoinHandled::class.java)
                .collect { viewModel.getTribeList() }
        }
        viewModel.getTribeList()
    }

    /** Shows the page of [tribeId], or the tribe home page for null or empty. */
    fun setSelectedTribe(tribeId: String?, fromUser: Boolean) {
        Logger2.info(TAG, "setSelectedTribe() called with: tribeId = $tribeId, fromUser = $fromUser")
        val binding = binding ?: return
        val id = tribeId.orEmpty()
        ConfigPreference.put("tribe_id", id, ConfigPreference.applyAsync)
        mAdapter.items.forEach { it.isSelect = it.id == id }
        binding.ivTopItemSelect.visibility = if (id.isEmpty()) View.VISIBLE else View.INVISIBLE
        val fm = childFragmentManager
        val current = fm.findFragmentById(binding.flContainer.id)
        if (id.isEmpty()) {
            if (current is TribeHomepageFragment) return
            fm.beginTransaction().replace(binding.flContainer.id, TribeHomepageFragment(), TAG_HOME)
                .commitAllowingStateLoss()
            return
        }
        if (current is TribeDetailFragment && current.getTribeId() == id) return
        val detail: Fragment = TribeDetailFragment().apply { arguments = bundleOf("tribeId" to id) }
        fm.beginTransaction().replace(binding.flContainer.id, detail, TAG_DETAIL).commitAllowingStateLoss()
    }

    /** Redraws the avatars, e.g. after the selection changed. */
    fun refreshList() {
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
