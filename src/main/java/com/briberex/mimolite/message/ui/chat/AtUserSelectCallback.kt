/*
 * Receives a picked member and passes only the user id, together with false and this group id, to
 * the view model's atOther.
 */
package com.briberex.mimolite.message.ui.chat

import android.net.Uri

internal class AtUserSelectCallback(private val fragment: BottomInputFragment,
                                    private val groupId: String) :
    Function3<String, CharSequence, Uri?, Unit> {
    override fun invoke(selectUserId: String, selectUserName: CharSequence, selectUserAvatar: Uri?) {
        fragment.viewModel.atOther(selectUserId, false, groupId)
    }
}
