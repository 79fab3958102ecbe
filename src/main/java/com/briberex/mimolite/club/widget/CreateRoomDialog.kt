/*
 * Shows a dialog with two tappable areas, each of which opens another screen through
 * CoreIM.router() and reports back through one shared result launcher. The tribe id, tribe group
 * id and optional member ids live in the arguments bundle and are read on each use. onAppResult
 * takes a picked DApp, asks TribeViewModel to create an app room, and on a zero result sends a
 * room-created event and dismisses the dialog.
 */
package com.briberex.mimolite.club.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.briberex.mimolite.club.databinding.CreateRoomDialogBinding
import com.briberex.mimolite.club.viewmodel.TribeViewModel
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.manager.event.FlowEventManager
import unnamed.BaseDialogFragment
import unnamed.CoreIM
import unnamed.FlowEventType
import unnamed.singleWithBinder

class CreateRoomDialog() : BaseDialogFragment() {
    // Kept in the arguments bundle, so the dialog recreated from saved state reads them back.
    constructor(tribeId: String, tribeGroupId: String, memberIds: java.util.ArrayList<String>?) : this() {
        arguments = bundleOf("tribeId" to tribeId, "tribeGroupId" to tribeGroupId, "memberIds" to memberIds)
    }

    /**
     * Read from the arguments on every access. requireArguments() throws if no bundle was set, and
     * a missing key yields an empty string.
     */
    val tribeId: String get() = requireArguments().getString("tribeId").orEmpty()
    val tribeGroupId: String get() = requireArguments().getString("tribeGroupId").orEmpty()
    private val memberIds: java.util.ArrayList<String>? get() = requireArguments().getStringArrayList("memberIds")
    private val viewModel by viewModels<TribeViewModel>()
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. Both routes below share this launcher.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), com.briberex.mimolite.club.widget.CreateRoomResultCallback(this))
    private var _binding: CreateRoomDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CreateRoomDialogBinding.inflate(inflater, container, false)
        singleWithBinder({ _ ->
            CoreIM.router().launchCreateCommonRoomWithResult(
                this,
                resultLauncher,
                tribeId,
                tribeGroupId,
                memberIds
            )
        }, _binding!!.clCommonRoom)
        // Unlike the common-room route, this route is not given the member ids.
        singleWithBinder({ _ ->
            CoreIM.router().launchDAppListWithResult(
                this,
                resultLauncher,
                tribeId,
                tribeGroupId
            )
        }, _binding!!.clAppRoom)
        return _binding!!.root
    }

    // Creates an app room for the picked DApp; on success posts an event and closes the dialog.
    internal suspend fun onAppResult(item: DApp?) {
        if(item == null) {
            return
        }
        val done = viewModel.createAppRoom(
            tribeId,
            tribeGroupId,
            item,
            INITIAL_COUNT.toString(),
            null
        )
        // Only 0 counts as success. Any other value leaves the dialog open and sends no event.
        if(done == 0) {
            FlowEventManager.getInstance().send(FlowEventType.TribeRoomCreated(tribeId, 3))
            dismiss()
        }
    }

    companion object {
        private const val INITIAL_COUNT = 0
    }
}
