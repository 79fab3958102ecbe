/*
 * Attach listener that lets the helper's trailing load-state adapter check preloading only when
 * the last row of its binding adapter is attached. Detach events are ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.chad.library.adapter4

import androidx.recyclerview.widget.RecyclerView

class c(val a: QuickAdapterHelper) : BaseQuickAdapter.OnViewAttachStateChangeListener {
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = Unit

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Without a trailing loader there is nothing to preload, so the listener does nothing.
        val loader = a.trailingLoadStateAdapter ?: return
        val itemCount = holder.bindingAdapter?.itemCount ?: 0
        val lastPos = itemCount - 1
        val position = holder.bindingAdapterPosition
        val distance = lastPos - position
        val threshold = 0

        // only load more once the last item gets attached
        if (position > lastPos || distance > threshold) return

        loader.checkPreload(itemCount, position)
    }
}
