/*
 * An input dialog for a role name that hands the text to the host activity instead of sending a
 * request. Factory.create sets the title and prefills the current name.
 */
package com.briberex.mimolite.club.ui.identitygroup.widget

import com.briberex.mimolite.club.ui.roomsetting.widget.BaseTribeInputDialog
import com.briberex.mimolite.club.ui.roomsetting.widget.BaseTribeInputPageArgs
import com.briberex.mimolite.common.network.retrofit.ApiResult
import social.cyberflow.zapry.R
import unnamed.DataListener
import unnamed.ResourceUtils

class TribeRoleNameDialog : BaseTribeInputDialog() {

    /**
     * If the host activity is not a DataListener, the early return skips the dismiss and the
     * dialog stays open.
     */
    override fun sendConfirmRequest(text: String) {
        (activity as? DataListener ?: return).onDataReceived(text)
        dismissAllowingStateLoss()
    }

    override suspend fun onSendConfirmRequest(nameInputted: String): ApiResult<Unit> {
        // Always reports success without doing any work, since the text has already been handed
        // off in sendConfirmRequest.
        return ApiResult.Success(Unit)
    }

    object Factory {
        fun create(roleNameInputted: String): TribeRoleNameDialog {
            return TribeRoleNameDialog().apply {
                // The inputted name becomes the initial text of the input field.
                BaseTribeInputDialog.PageArgsHelper.attachArgs(
                    this,
                    DummyParcel.DUMMY,
                    BaseTribeInputPageArgs(
                        title = ResourceUtils.getString(R.string.tribe_manager_role_name),
                        text = roleNameInputted
                    )
                )
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
