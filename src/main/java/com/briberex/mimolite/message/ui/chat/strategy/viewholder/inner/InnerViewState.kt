/*
 * Sealed set of inner view display states: a thumbnail with a border flag, nothing, or text.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

sealed class InnerViewState {
    class ThumbnailState(
        val thumbnail: String,
        val withBorder: Boolean,
    ) : InnerViewState()

    object EmptyState : InnerViewState()
    class TextState(val text: String) : InnerViewState()
}
