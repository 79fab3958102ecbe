/*
 * Shows the user's friends in an indexed list, either for tapping one friend or for picking
 * several message targets that are returned to the host activity. The mode comes from the fragment
 * arguments. Clicks, check toggles and the mode's preset targets go into an activity-scoped
 * FriendListViewModel, and the fragment redraws from that model's LiveData: items, section index,
 * loading flag and selected targets. When the view is created, a cached friend-list response is
 * loaded if one exists. That clears firstLoad, so the first fetch in onResume, which runs after
 * onViewCreated, gets false.
 */
package com.briberex.mimolite.message.ui.contact

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.common.entity.http.response.GetFriendListResponse
import com.briberex.mimolite.message.entity.MsgTargets
import com.briberex.mimolite.common.util.GsonUtils
import com.briberex.mimolite.message.databinding.FragmentFriendListBinding
import com.briberex.mimolite.message.ui.contact.FriendListMode.MultiSelect
import com.briberex.mimolite.message.ui.contact.util.IndexBarUtil
import com.briberex.mimolite.message.ui.contact.viewmodel.FriendListViewModel
import com.briberex.mimolite.message.ui.home.PersonDetailActivity
import com.briberex.mimolite.message.ui.setting.layout.MsgTargetListAdapter
import social.cyberflow.zapry.R
import unnamed.BaseFragment
import unnamed.Logger2
import unnamed.FriendRelationPreference
import unnamed.click

class FriendListFragment : BaseFragment() {
    /**
     * Scoped to the host activity, so the selections and lists outlive this fragment's view and
     * are shared with anything else in that activity.
     */
    private val viewModel by activityViewModels<FriendListViewModel>()

    private var _binding: FragmentFriendListBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any other access throws a
     * NullPointerException.
     */
    val binding get() = _binding!!

    /**
     * Stays true until either the cache loads in onViewCreated or the first onResume runs.
     */
    private var firstLoad = true

    /**
     * Re-read from the arguments on every access; with no "EXTRA_MODE" it falls back to Click(),
     * which is selectable.
     */
    val mode: FriendListMode
        get() {
            // API 33 and later use the typed getParcelable overload; older releases only have the
            // untyped, deprecated one.
            val tmpMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("EXTRA_MODE", FriendListMode::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<FriendListMode>("EXTRA_MODE")
            }

            return tmpMode ?: FriendListMode.Click()
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFriendListBinding.inflate(inflater, container, false)
        Logger2.debug(TAG, "mode=$mode $arguments")

        binding.clTitle.setTitleText(getString(R.string.share_select_friend))
        // The title bar, which holds the Done button, is hidden whenever the mode's isSelectable
        // returns false.
        binding.clTitle.isVisible = mode.isSelectable()
        binding.clTitle.setClickBackListener {
            requireActivity().onBackPressed()
        }

        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvFriendList.layoutManager = layoutManager
        val isMultiSelect = mode is FriendListMode.MultiSelect
        // In the toggle callback, the adapter is updated with the checked state returned by the
        // view model, not with the raw isChecked. The view model therefore decides the state that
        // is shown.
        binding.rvFriendList.adapter = MsgTargetListAdapter(
            isMultiSelect,
            onItemSelected = { data ->
                Logger2.debug(TAG, "onClickItem $data")
                viewModel.updateConversationOnClick(data.uid, data.nick, data.avatar)
            },
            onItemAction = { data ->
                Logger2.debug(TAG, "onClickAvatar $data")
                PersonDetailActivity.start(
                    requireContext(),
                    data.uid,
                    data.nick.toString(),
                    data.avatar.toString(),
                    FriendRelationPreference.isFriend(data.uid)
                )
            },
            onItemToggle = { data, isChecked ->
                Logger2.debug(TAG, "onCheckChange $data $isChecked")
                val checked = viewModel.updateItemOnCheckChanged(data, isChecked)
                (binding.rvFriendList.adapter as MsgTargetListAdapter).updateCheckedItem(data, checked)
            }
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume. The flag is true only on the first resume, and only when no
        // cached list was loaded.
        viewModel.fetchFriendsFromService(firstLoad)
        firstLoad = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mode = this.mode
        if (mode is MultiSelect) {
            // Seeds the locked and pre-checked targets from the mode before the observers below
            // attach.
            viewModel.updateTargets(mode.alwaysChecked, mode.checked)
        }
        viewModel.postFriendItems(ArrayList())

        viewModel.friendItemsSource.observe(viewLifecycleOwner) { list ->
            if (list == null) return@observe
            // An empty list hides the RecyclerView and shows the no-content panel, but it leaves
            // the adapter's old data in place.
            if (list.isNotEmpty()) {
                binding.rvFriendList.isVisible = true
                (binding.rvFriendList.adapter as MsgTargetListAdapter).setData(list)
                binding.clNoContent.isVisible = false
            } else {
                binding.rvFriendList.isVisible = false
                binding.clNoContent.isVisible = true
            }
        }

        // The index bar is rebuilt from scratch for each new section map.
        viewModel.sectionIndexSource.observe(viewLifecycleOwner) { map ->
            IndexBarUtil.initIndexBar(binding.ibIndex, binding.rvFriendList, map)
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            loading ?: return@observe
            // Skips updates once the fragment is detached from its activity.
            if (activity == null) return@observe
            if (loading) {
                binding.clLoading.isVisible = true
            } else {
                binding.clLoading.isVisible = false
            }
        }

        viewModel.targetListSource.observe(viewLifecycleOwner) { friends ->
            friends ?: return@observe
            Logger2.debug(TAG, "friends $friends selected")
            val size = friends.size
            // With 0 selected the plain finish label is shown; with 3 selected the label is
            // formatted with "3" and "9".
            val doneText = if (size <= 0) {
                getString(R.string.community_finish)
            } else {
                getString(R.string.share_finish, size.toString(), MAX_TARGETS.toString())
            }
            binding.clTitle.doneButton.text = doneText

            when (val currentMode = this.mode) {
                is FriendListMode.Click -> {
                    binding.clTitle.doneButton.isVisible = false
                }
                is MultiSelect -> {
                    binding.clTitle.doneButton.isVisible = true
                    // Done is enabled only for maxCount ≤ size ≤ 9. With the default maxCount of
                    // 1: 0 is disabled, 1 to 9 are enabled, and 10 is disabled.
                    binding.clTitle.doneButton.isEnabled =
                        when {
                            size < currentMode.maxCount -> false
                            size > MAX_TARGETS -> false
                            else -> true
                        }

                    // The listener is attached again on every targets update; the result reads
                    // targets.value at click time, not the observed snapshot, under the picker's
                    // result key.
                    binding.clTitle.doneButton.click {
                        val selected = viewModel.targetListSource.value.orEmpty()
                        requireActivity().setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra(MsgTargetSelectActivity.EXTRA_MULTI_SELECT_RESULT, MsgTargets(selected))
                        )
                        activity?.finish()
                    }
                }
            }
        }

        // Reads a cached friend-list response from preferences. A null or empty string skips
        // parsing, so getFriendList stays null.
        val cacheJson = FriendRelationPreference.getString3("ServiceJson")
        val getFriendList: GetFriendListResponse? = if (!TextUtils.isEmpty(cacheJson)) {
            GsonUtils.fromJson(
                GetFriendListResponse::class.java,
                cacheJson
            ) as GetFriendListResponse?
        } else {
            null
        }
        // A parsed cache fills the list at once and marks the first load as done, so the first
        // onResume fetch gets false.
        if (getFriendList != null) {
            viewModel.buildFriendItems(getFriendList.data)
            Logger2.debug(TAG, "fetchFriendsFromDB")
            firstLoad = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so that later access fails fast instead of touching a destroyed view.
        _binding = null
    }

    companion object {
        private const val TAG = "FriendListFragment"
        /**
         * This cap appears in the Done label and in the enablement check for Done.
         */
        private const val MAX_TARGETS = 9

        /**
         * Stores the mode under the same "EXTRA_MODE" key that the mode getter reads.
         */
        fun from(mode: FriendListMode) = FriendListFragment().apply {
            arguments = Bundle().apply { putParcelable("EXTRA_MODE", mode) }
        }
    }
}
