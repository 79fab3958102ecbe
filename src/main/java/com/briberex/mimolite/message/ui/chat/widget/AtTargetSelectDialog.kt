/*
 * Shows a bottom sheet listing group or tribe members so the user can pick mention targets, either
 * one at a time or several in a multi-select mode. onCreateView builds the binding, and
 * onViewCreated wires the adapter, search watcher and buttons, then starts a member request chosen
 * by the arguments. refreshMemberList rebuilds the visible rows from allMembers and displayMembers
 * using the current search text. onMultipleClick switches into multi-select and later hands the
 * checked rows to onConfirmListener. The binding only exists after onCreateView, so memberAdapter,
 * searchText and refreshMemberList must not run before it.
 */
package com.briberex.mimolite.message.ui.chat.widget

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.briberex.mimolite.common.entity.http.response.GroupMemberSortResponse
import com.briberex.mimolite.message.databinding.DialogAtTargetSelectBinding
import com.briberex.mimolite.message.ui.chat.repository.SearchRepository
import com.briberex.mimolite.message.ui.contact.util.IndexBarUtil
import com.briberex.mimolite.message.ui.setting.layout.MsgTargetListAdapter
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem.DividerItem
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem.LetterHeaderItem
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem.UserItem
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem.UserItem.UserItemComparator
import kotlinx.coroutines.launch
import unnamed.BaseBottomSheetFragment
import unnamed.Logger2
import unnamed.AtTargetTextWatcher
import unnamed.PinyinConverter
import social.cyberflow.zapry.R

class AtTargetSelectDialog : BaseBottomSheetFragment() {
    var binding: DialogAtTargetSelectBinding? = null
    /**
     * Despite its name, this is the multi-select flag: false until the first click on multipleTv
     * and true after, so the next click confirms instead.
     */
    var isEmptySearch: Boolean = false

    val allMembers: ArrayList<GroupMemberSortResponse.Data> = ArrayList()
    /**
     * These are the rows shown in the list; refreshMemberList replaces them with copies carrying
     * the matched nick, and onMultipleClick reads their checked flags.
     */
    var displayMembers: MutableList<UserItem> = mutableListOf()
    val matchStrategy = PinyinConverter
    val searchRepository: SearchRepository = SearchRepository.instance

    /**
     * Casts whatever adapter rvMembers holds, so it only works after onViewCreated has installed
     * the MsgTargetListAdapter.
     */
    val memberAdapter: MsgTargetListAdapter
        get() = binding!!.rvMembers.adapter as MsgTargetListAdapter
    val searchText: String
        get() = binding!!.etSearch.text?.toString().orEmpty()
    var onSelectionChanged: ((nick: String, key: CharSequence, uri: Uri?) -> Unit)? = null
    /**
     * Receives the checked members when multi-select is confirmed; the list may be empty.
     */
    var onConfirmListener: ((List<SelectedMemberModel>) -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null

    fun dismissSafely() {
        // Any exception thrown by dismiss is logged with its stack trace instead of propagating.
        try {
            dismiss()
        } catch (e: Exception) {
            Logger2.error("AtTargetSelectDialog", Log.getStackTraceString(e))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogAtTargetSelectBinding.inflate(LayoutInflater.from(context))
        binding!!.apply {
            // DialogActionClickListener's kind 8 (an R8-merged dispatcher that stays out), in place
            ivCancel.setOnClickListener { dismiss() }
            rvMembers.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            val groupId = arguments?.getString("GroupId")
            val tribeId = arguments?.getString("TribeId")
            // A row's tap selects (one) or toggles (several), its avatar toggles; the leading row mentions all members.
            val select = SelectItemListener(this@AtTargetSelectDialog)
            val atTargets = MsgTargetListAdapter(
                checkable = true,
                onItemAction = { select(it, !it.checked) },
                onItemToggle = select,
                onAddClick = DismissListener(this@AtTargetSelectDialog)
            )

            rvMembers.adapter = atTargets
            etSearch.addTextChangedListener(AtTargetTextWatcher(this@AtTargetSelectDialog))
            multipleTv.setOnClickListener { onMultipleClick() }
            // CancelClickListener's kind 5 (R8-merged, stays out), in place: clearing the text resets the search.
            ivClearText.setOnClickListener { etSearch.setText("") }

            // With no arguments nothing is requested. A non-empty TribeId takes precedence;
            // otherwise GroupId is required, and a missing one throws at the !! before any
            // coroutine starts.
            if (arguments != null) {
                if (tribeId.isNullOrEmpty()) {
                    val id = groupId!!
                    lifecycleScope.launch {
                        requestUsers(id)
                    }
                } else {
                    lifecycleScope.launch {
                        requestTribeUsers(tribeId, "0")
                    }
                }
            }
        }
    }

    /**
     * ClickDispatcher2's kind 2 (an R8-merged dispatcher that stays out), in place: a two-state button. The first click
     * enters multi-select (every member becomes selectable); the next delivers the checked members (list order, maybe
     * none) and closes the dialog.
     */
    fun onMultipleClick() {
        if (isEmptySearch) {
            // Selected members keep displayMembers order, which after an empty-search refresh is
            // the sorted order.
            val selected = displayMembers.filter { it.checked }.map { SelectedMemberModel(it.uid, it.nick, it.avatar) }
            Logger2.debug("AtTargetSelectDialog", "select $selected")
            onConfirmListener?.invoke(selected)
            dismissSafely()
            return
        }
        // First click: enter multi-select, relabel the button with the finish text, make every
        // displayed row selectable and redraw all rows.
        isEmptySearch = true
        binding!!.multipleTv.text = resources.getText(R.string.community_finish)
        displayMembers.forEach { it.selectable = true }
        memberAdapter.notifyDataSetChanged()
    }

    // 按搜索词刷新成员列表，并重建字母索引
    fun refreshMemberList() {
        val text = searchText.lowercase()
        val searchEmpty = text.isEmpty()
        val keyword = searchText
        val matchedNicks = LinkedHashMap<String, String>()
        allMembers.forEach {
            // Each member is matched against the raw search text, then its display name (possibly
            // the matched nick) is stored by user id; members without user_id get no entry.
            it.matchSearchNick(keyword)
            val uid = it.user_id ?: return@forEach
            matchedNicks[uid] = it.getDisplayNameMayHaveMatchedNick().orEmpty()
        }
        // Rows are rebuilt as copies; a row whose uid has no entry ends up with an empty nick.
        displayMembers = displayMembers.map {
            val nick = matchedNicks[it.uid].orEmpty()
            it.copy(nick = nick)
        }.toMutableList()
        // Case-insensitive substring filter on the nick. With an empty search no copy is made, so
        // the sort below also reorders displayMembers itself.
        val sortedMembers = if (text.isEmpty()) displayMembers else displayMembers.filter {
            if (it.nick.toString().lowercase().contains(text)) {
                return@filter true
            }
            false
        }.toMutableList()
        sortedMembers.sortWith(UserItemComparator())

        val finalList = mutableListOf<SettingListItem>()
        val indexMap = hashMapOf<String, Int>()
        var lastFirstLetter = ""
        // The leading divider appears only when not searching.
        if (searchEmpty) finalList.add(DividerItem)
        sortedMembers.forEach {
            if (lastFirstLetter.isEmpty() || lastFirstLetter != it.firstLetter) {
                finalList.add(LetterHeaderItem(it.firstLetter))
                lastFirstLetter = it.firstLetter
            }
            // For each first letter, this records the index of its header, which is the row just
            // added. Example with an empty search and Amy, Ann, Bob: the rows are Divider 0, A 1,
            // Amy 2, Ann 3, B 4, Bob 5, giving A→1 and B→4.
            indexMap.getOrPut(it.firstLetter) { if (finalList.size > 0) finalList.size - 1 else 0 }
            finalList.add(it)
        }
        IndexBarUtil.initIndexBar(binding!!.ibIndex, binding!!.rvMembers, indexMap)
        memberAdapter.setData(finalList)
    }
}
