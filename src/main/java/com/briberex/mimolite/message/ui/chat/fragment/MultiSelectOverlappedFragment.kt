/*
 * Shows a multi-select overlay inside the root container, driven by three flows from a view model
 * scoped to the host activity. The view-mode flow adds one MultiSelectOverlayView when true and
 * empties the container when false. The title and selection flows update that overlay only while
 * it is the container's first child. Overlay clicks call back into the view model: close turns
 * view mode off, while forward and delete send conversation events carrying the current selection.
 */
package com.briberex.mimolite.message.ui.chat.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.message.databinding.FragmentMultiSelectOverlappedBinding
import com.briberex.mimolite.message.ui.chat.viewmodel.MultiSelectOverlappedViewModel
import kotlinx.coroutines.launch
import unnamed.BaseViewBindingFragment
import unnamed.ConversationEvent
import unnamed.MultiSelectOverlayView

class MultiSelectOverlappedFragment: BaseViewBindingFragment<FragmentMultiSelectOverlappedBinding>() {
    /**
     * Because the instance belongs to the activity, its flow values outlive this fragment's view
     * and are re-collected when the view is recreated.
     */
    private val viewModel: MultiSelectOverlappedViewModel by activityViewModels()
    /**
     * Nothing is bound here; the overlay is only built once view mode turns on.
     */
    override fun bindView(
        viewBinding: FragmentMultiSelectOverlappedBinding
    ) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each flow is collected in its own coroutine tied to the view lifecycle, so all three
        // stop when the fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.title.collect {
                val viewGroup = binding!!.clRoot
                // Before the overlay exists, title updates are dropped here; the overlay picks up
                // the latest title from title.value when it is created.
                if (viewGroup.childCount != 0) {
                    val first = viewGroup[0]
                    if (first is MultiSelectOverlayView) {
                        first.setTitle(it)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewMode.collect { isVisible ->
                val viewGroup = binding!!.clRoot
                if (isVisible) {
                    // This check keeps a repeated true emission from stacking a second overlay.
                    if (viewGroup.childCount == 0) {
                        val overlayView = MultiSelectOverlayView(view.context, null, 0, 0)
                        overlayView.setTitle(viewModel.title.value)
                        // With an empty selection the buttons start disabled; for example, zero
                        // items gives false.
                        overlayView.setButtonsEnable(viewModel.selectedItems.value.isNotEmpty())
                        overlayView.setOnClickClose { viewModel.setViewMode(false) }
                        overlayView.setOnClickForward {
                            // The selection is read at click time, so items chosen after the
                            // overlay was created are included.
                            val items = viewModel.selectedItems.value
                            viewModel.sendEvent(ConversationEvent.ForwardEvent(items, it))
                        }
                        overlayView.setOnClickDelete {
                            val items = viewModel.selectedItems.value
                            viewModel.sendEvent(ConversationEvent.RecallEvent(items))
                        }
                        viewGroup.addView(overlayView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                } else {
                    if (viewGroup.childCount > 0) {
                        // Removing the overlay discards its listeners, and the next true emission
                        // builds a fresh overlay with the current title and selection.
                        viewGroup.removeAllViews()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedItems.collect {
                val viewGroup = binding!!.clRoot
                if (viewGroup.childCount != 0) {
                    val first = viewGroup[0]
                    if (first is MultiSelectOverlayView) {
                        first.setButtonsEnable(it.isNotEmpty())
                    }
                }
            }
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
