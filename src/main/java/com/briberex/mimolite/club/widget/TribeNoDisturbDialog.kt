/*
 * Shows a bottom sheet that lets the user pick a do-not-disturb level for one conversation.
 * newInstance puts the conversation id and group flag into the arguments and stores the result
 * listener. onViewCreated builds seven options and checks the one that equals the level the
 * message component service reports. A tapped option goes to the view model. When the view model
 * publishes a non-null level, the listener gets it and the sheet closes, while the view model's
 * loading flow toggles a mask over the list.
 */
package com.briberex.mimolite.club.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.club.databinding.DialogTribeNoDisturbBinding
import com.briberex.mimolite.club.viewmodel.TribeNoDisturbDialogViewModel
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.DndUiLevel
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import unnamed.BaseBottomSheetFragment
import unnamed.DndOption
import unnamed.NoDisturbAdapter

class TribeNoDisturbDialog : BaseBottomSheetFragment() {
	var binding: DialogTribeNoDisturbBinding? = null
	/**
	 * Read through a weak reference; a listener passed to newInstance is also held strongly by the
	 * dialog so it stays alive for the dialog's lifetime.
	 */
	var listenerRef: WeakReference<(DndUiLevel) -> Unit>? = null
	private var listenerHolder: ((DndUiLevel) -> Unit)? = null
	private val viewModel: TribeNoDisturbDialogViewModel by viewModels()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = DialogTribeNoDisturbBinding.inflate(inflater, container, false)
		binding!!.rvList.layoutManager = LinearLayoutManager(binding!!.rvList.context)
		// The arguments are read on every tap. If IS_GROUP is missing the flag defaults to true,
		// and if EXTRA_DATA is missing the id is an empty string.
		binding!!.rvList.adapter = NoDisturbAdapter { conversationDndLevel ->
			val isGroup = this@TribeNoDisturbDialog.arguments?.getBoolean("IS_GROUP") ?: true
			val cid = this@TribeNoDisturbDialog.arguments?.getString("EXTRA_DATA") ?: ""
			viewModel.setConversationDnd(isGroup, cid, conversationDndLevel)
		}
		return binding!!.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Null values are ignored. A non-null level forwards the result to the listener, if its
		// weak reference is still set, and closes the sheet, even when state has already been
		// saved.
		viewModel.dndLevelLiveData.observe(viewLifecycleOwner) { conversationDndLevel ->
			if (conversationDndLevel != null) {
				listenerRef?.get()?.invoke(conversationDndLevel)
				dismissAllowingStateLoss()
			}
		}
		lifecycleScope.launch {
			viewModel.isLoading.collect { maskVisible ->
				binding!!.flMask.isVisible = maskVisible
			}
		}
		val cid: String = arguments?.getString("EXTRA_DATA") ?: ""
		// The current level is fetched synchronously, through a service that ARouter looks up,
		// before the list is filled.
		val conversationDndLevel: DndUiLevel =
			ARouter.getInstance().navigation(MessageComponentService::class.java)
				.getConversationDnd(
					cid
				)
		// The order is Off, then Duration steps 0 through 4, then On. Each option takes its
		// duration and label from its level and starts unchecked.
		val optionList: MutableList<DndOption> =
			listOf(
				DndUiLevel.Off,
				DndUiLevel.Duration(0),
				DndUiLevel.Duration(1),
				DndUiLevel.Duration(2),
				DndUiLevel.Duration(3),
				DndUiLevel.Duration(4),
				DndUiLevel.On
			)
				.asSequence()
				.map { level ->
					DndOption(
						dndUiLevel = level,
						duration = level.durationInMs,
						text = level.text,
						isChecked = false
					)
				}
				.toMutableList()
		// Mark the option matching the conversation's current level as checked
		optionList.forEachIndexed { index, option ->
			if (option.dndUiLevel == conversationDndLevel) {
				// Matching uses DndUiLevel equality, so a current level of Duration(2) checks the
				// fourth option. If no option is equal, none is checked.
				optionList[index] = option.copy(isChecked = true)
			}
		}
		(binding!!.rvList.adapter as NoDisturbAdapter).setData(optionList)
	}

	companion object {
		fun newInstance(
			isGroup: Boolean,
			cid: String,
			listener: ((DndUiLevel) -> Unit)?
		): TribeNoDisturbDialog {
			return TribeNoDisturbDialog().apply {
				val bundle = Bundle()
				// These keys are the ones the adapter callback and onViewCreated read back.
				bundle.putString("EXTRA_DATA", cid)
				bundle.putBoolean("IS_GROUP", isGroup)
				arguments = bundle
				listenerHolder = listener
				listenerRef = listener?.let { WeakReference(it) }
			}
		}
	}
}
