/*
 * Shows a centred dialog where the user edits a join request, prefilled with defaultContent, and
 * sends it with the tribe id and share code through the activity-scoped TribeInfoViewModel. The
 * dialog then waits on the view model's toastMessage: the next value it delivers closes the
 * dialog, with a toast when that value is non-null.
 */
package com.briberex.mimolite.club.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.briberex.mimolite.club.databinding.JoinTribeDialogBinding
import com.briberex.mimolite.club.viewmodel.TribeInfoViewModel
import unnamed.showToast

/**
 * Constructor arguments are kept in the fragment's arguments bundle, so the dialog recreated from
 * saved state through the no-argument constructor reads them back.
 */
class JoinTribeDialog() : DialogFragment() {

    constructor(tribeId: String, defaultContent: String?, shareCode : String) : this() {
        arguments = bundleOf("tribeId" to tribeId, "defaultContent" to defaultContent, "shareCode" to shareCode)
    }

    /**
     * tribeId and shareCode read as empty strings when absent, while defaultContent stays
     * nullable.
     */
    private val tribeId: String get() = requireArguments().getString("tribeId").orEmpty()
    private val defaultContent: String? get() = requireArguments().getString("defaultContent")
    private val shareCode: String get() = requireArguments().getString("shareCode").orEmpty()

    private var binding: JoinTribeDialogBinding? = null
    /**
     * Scoped to the host activity, so this dialog shares one instance and its toastMessage with
     * the activity and any other fragment using it.
     */
    private val viewModel by activityViewModels<TribeInfoViewModel>()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = JoinTribeDialogBinding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    override fun onResume() {
        super.onResume()
        // Window attributes are set here because the dialog window exists by onResume; the null
        // drawable removes the window's own background.
        dialog?.window?.apply {
            val param = attributes
            param.gravity = Gravity.CENTER
            param.width = ViewGroup.LayoutParams.MATCH_PARENT
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT
            param.dimAmount = 0.6f
            setBackgroundDrawable(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any value dismisses, null included; dismissAllowingStateLoss avoids the exception
        // dismiss would raise after the activity saved its state.
        viewModel.toastMessage.observe(viewLifecycleOwner, Observer {
            if (it != null) activity?.showToast(it, true)
            dismissAllowingStateLoss()
        })
        // binding is assigned in onCreateView, which runs before onViewCreated, so these
        // assertions hold; the text is read when the button is pressed.
        binding!!.btnEnsure.setOnClickListener {
            viewModel.applyForJoinTribe(tribeId, binding!!.edtContent.text.toString(), shareCode)
        }
        binding!!.btnCancel.setOnClickListener { dismiss() }

        binding!!.edtContent.setText(defaultContent)

    }
}
