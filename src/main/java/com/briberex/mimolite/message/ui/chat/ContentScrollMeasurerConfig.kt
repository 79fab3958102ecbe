/*
 * Points a content scroll measurer at the rv_chat list and takes its scroll distance from this
 * fragment's AtDialogScrollOffset.
 */
package com.briberex.mimolite.message.ui.chat

import unnamed.ContentScrollMeasurer

internal class ContentScrollMeasurerConfig(private val fragment: BottomInputFragment) :
    Function1<ContentScrollMeasurer, Unit> {
    override fun invoke(configReceiver: ContentScrollMeasurer) {
        configReceiver.getScrollViewId = ChatListIdProvider
        configReceiver.getScrollDistance = AtDialogScrollOffset(fragment)
    }
}
