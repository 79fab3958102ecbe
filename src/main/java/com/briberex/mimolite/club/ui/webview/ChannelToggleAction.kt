package com.briberex.mimolite.club.ui.webview

class ChannelToggleAction(private val fragment: DAppFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val info = DAppFragment.DAppFragmentArgs.getChannelInfo(fragment) ?: return
        fragment.updateChatButton(DAppFragment.unreadList.value, info)
    }
}
