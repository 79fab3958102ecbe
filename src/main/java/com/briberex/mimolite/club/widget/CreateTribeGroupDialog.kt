/*
 * Handles the confirm step of a tribe input dialog by creating a tribe group named by the entered
 * value. A group-created event is sent when the request succeeds.
 */
package com.briberex.mimolite.club.widget

import android.os.Build
import com.briberex.mimolite.club.repository.TribeRepository
import com.briberex.mimolite.club.ui.roomsetting.widget.BaseTribeInputDialog
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import unnamed.FlowEventType

class CreateTribeGroupDialog : BaseTribeInputDialog() {
    private val tribeRepository = TribeRepository.getInstance()

    override suspend fun onSendConfirmRequest(value: String): ApiResult<*> {
        // API 33 and up use the typed getParcelable overload, while older releases fall back to
        // the untyped one.
        val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "EXTRA_PAGE_ARGS",
                CreateTribeGroupPageArgs::class.java
            )
        } else {
            arguments?.getParcelable<CreateTribeGroupPageArgs>("EXTRA_PAGE_ARGS")
        }
        // args!! throws if the arguments hold no page args. The ApiResult is returned unchanged
        // whether or not it succeeded.
        return tribeRepository.createTribeGroup(args!!.tribeId, value).apply {
            if (this.isSuccess) {
                FlowEventManager.getInstance().send(
                    FlowEventType.TribeGroupCreated(
                        args.tribeId,
                    )
                )
            }
        }
    }
}
