/*
 * Input dialog that sends the entered text as the tribe nick for the id read from its fragment
 * arguments. It reports auto-dismiss as true.
 */
package unnamed

import android.os.Build
import com.briberex.mimolite.club.repository.TribeRepository
import com.briberex.mimolite.club.ui.roomsetting.widget.BaseTribeInputDialog
import com.briberex.mimolite.club.widget.SetTribeNickPageArgs
import com.briberex.mimolite.common.network.retrofit.ApiResult

class SetTribeNickDialog: BaseTribeInputDialog() {

    private val tribeRepository = TribeRepository.instance

    override fun isAutoDismiss(): Boolean {
        return true
    }

    override suspend fun onSendConfirmRequest(text: String): ApiResult<*> {
        // The Parcelable is read under EXTRA_PAGE_ARGS with the typed getter on API 33 and later,
        // and with the deprecated untyped getter below that.
        val params = when {
            arguments == null -> null
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                requireArguments().getParcelable(
                    "EXTRA_PAGE_ARGS",
                    SetTribeNickPageArgs::class.java)
            }
            else -> {
                @Suppress("DEPRECATION")
                requireArguments().getParcelable<SetTribeNickPageArgs>("EXTRA_PAGE_ARGS")
            }
        }

        // Missing arguments or a missing entry leave params null, and the !! then throws before
        // any request is sent.
        return tribeRepository.setTribeNick(params!!.id, text)
    }

}
