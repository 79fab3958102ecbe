/*
 * Saves a room name: it reads the room identifiers stored by attachArgs, sends the typed name
 * through the repository, and on success notifies a weakly held callback.
 */
package com.briberex.mimolite.club.ui.roomsetting.widget

import android.os.Build
import com.briberex.mimolite.club.repository.TribeRepository
import com.briberex.mimolite.common.network.retrofit.ApiResult
import java.lang.ref.WeakReference

class RoomNameDialog: BaseTribeInputDialog() {
    var callback: WeakReference<NameCallback>? = null

    fun setCallback(callback: NameCallback) {
        this.callback = WeakReference(callback)
    }

    interface NameCallback {
        fun onNameSaved(text: String)
    }

    private val repository = TribeRepository.getInstance()
    var zoneMode: Boolean = false

    override suspend fun onSendConfirmRequest(text: String): ApiResult<*> {
        // Throws if no RoomNamePageArgs was stored under EXTRA_PAGE_ARGS.
        val args = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(BaseTribeInputDialog.EXTRA_PAGE_ARGS, RoomNamePageArgs::class.java)
            } else {
                @Suppress("DEPRECATION") it.getParcelable<RoomNamePageArgs>(BaseTribeInputDialog.EXTRA_PAGE_ARGS)
            }
        }!!

        // When zoneMode is true the type "ZONE" is sent; otherwise "CHANNEL" is sent.
        val result = repository.modifyTribeRoomName(args, text, if (zoneMode) "ZONE" else "CHANNEL")
        if (result.isSuccess) {
            // Runs before the base class shows its toast; if the callback has already been
            // collected, it is skipped silently.
            this.callback?.get()?.onNameSaved(text)
        }

        return result
    }
}
