/*
 * Inserts the localized all-members label as a blue @ span and records that same label, not a user
 * id, with atOthersHelper. It then resets the panel 120 ms later on the fragment's main handler.
 */
package com.briberex.mimolite.message.ui.chat

import androidx.core.content.ContextCompat
import social.cyberflow.zapry.R
import unnamed.AppContextHolder

internal class AtAllMembersAction(private val fragment: BottomInputFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.binding!!.editText.insertAtSpan(
            ContextCompat.getColor(fragment.requireContext(), R.color.blue_1st),
            AppContextHolder.app().getString(R.string.tribe_member_all),
            false)

        fragment.viewModel.atOthersHelper.addAtUser(AppContextHolder.app().getString(R.string.tribe_member_all))

        fragment.mainHandler.postDelayed({
            fragment.refreshPanel()
        }, 120L)
    }
}
