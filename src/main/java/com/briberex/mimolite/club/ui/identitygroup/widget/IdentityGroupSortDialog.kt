/*
 * A dialog where the user drags identity groups into a new order and saves it. onCreateView binds
 * cancel and save and builds the GroupsDataManager on the list. onViewCreated collects the view
 * model's loading flag and events, then fills the list from the roles in the arguments. Saving
 * sends the tribe id and the bracketed ids to the view model.
 */
package com.briberex.mimolite.club.ui.identitygroup.widget

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.club.databinding.DialogIdentityGroupSortBinding
import com.briberex.mimolite.club.ui.identitygroup.viewmodel.IdGroupSortDialogViewModel
import kotlinx.coroutines.launch
import unnamed.BaseDialogFragment
import unnamed.EmptyStateHolder
import unnamed.IdGroupSortDialogListener
import unnamed.IdentityGroupInfo
import unnamed.ToastEvent
import unnamed.ViewClickBinder
import unnamed.showToast

class IdentityGroupSortDialog : BaseDialogFragment() {

    private val viewModelDelegate: IdGroupSortDialogViewModel by viewModels()

    private var binding: DialogIdentityGroupSortBinding? = null

    /**
     * Created in onCreateView, so onViewCreated and the save click both rely on that having run
     * first.
     */
    private lateinit var manager: GroupsDataManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogIdentityGroupSortBinding.inflate(inflater, container, false).also {
            // Cancel: CancelClickListener case 1; save: DialogActionClickListener case 1 (both merged
            // dispatchers are out of the build, their branches for this dialog are written here).
            ViewClickBinder.bind({ dismiss() }, it.tvCancel)
            ViewClickBinder.bind({ sendSortedIds() }, it.tvSave)
            // The loading cover swallows taps.
            it.vLoading.setOnClickListener { }
            manager = GroupsDataManager(it.rvGroups)
        }
        // binding was assigned just above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors use the fragment's lifecycleScope, so they run until the fragment itself
        // is destroyed, not just its view.
        lifecycleScope.launch {
            viewModelDelegate.isLoading.collect { isLoading ->
                if (isLoading) {
                    binding!!.vLoading.visibility = View.VISIBLE
                    // The root is disabled for as long as the loading flag stays true and enabled
                    // again when it turns false.
                    binding!!.root.isEnabled = false
                } else {
                    binding!!.vLoading.visibility = View.GONE
                    binding!!.root.isEnabled = true
                }
            }
        }
        lifecycleScope.launch {
            viewModelDelegate.events.collect { event ->
                if (event is ToastEvent) {
                    context?.showToast(event.message, true)
                } else if (event is EmptyStateHolder) {
                    // An EmptyStateHolder event closes the dialog even if state is already saved,
                    // then tells the host activity only if it implements
                    // IdGroupSortDialogListener.
                    dismissAllowingStateLoss()
                    (activity as? IdGroupSortDialogListener)?.onGroupsSorted()
                }
            }
        }

        // The role order in the arguments becomes the initial list order, with each role wrapped
        // in an IdentityGroupInfo.
        manager.setDataList(
            PageArgs.readPageInput(this).roles.map { IdentityGroupInfo(it) }
        )
    }


    /** Sends the groups' ids in their new order, as "[id1,id2,...]". */
    private fun sendSortedIds() {
        // For items with ids "3" then "7" this yields "[3,7]"; an empty list yields "[]".
        val sort = manager.items.joinToString(",", "[", "]") { it.roleInfo.id }
        viewModelDelegate.sendConfirmRequest(PageArgs.readPageInput(this).tribeId, sort)
    }

    object PageArgs {

        @Suppress("DEPRECATION")
        fun readPageInput(dlg: IdentityGroupSortDialog): IdGroupSortDialogPageInput {
            val arguments = dlg.arguments
            // From API 33 the typed getParcelable overload is used; older versions use the untyped
            // one, which is why the deprecation warning is suppressed.
            val pageInput = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("EXTRA_DATA", IdGroupSortDialogPageInput::class.java)
            } else {
                arguments?.getParcelable<IdGroupSortDialogPageInput>("EXTRA_DATA")
            }
            // Throws if there are no arguments or no "EXTRA_DATA" entry; both onViewCreated and
            // save reach this.
            return pageInput!!
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
