package com.chad.library.adapter4

import androidx.recyclerview.widget.RecyclerView

class c(val a: d) : BaseQuickAdapter.e {
    override fun a(holder: RecyclerView.ViewHolder) = Unit

    override fun b(holder: RecyclerView.ViewHolder) {
        val loader = a.b
        // A holder that is not bound to an adapter gives a count of 0, so lastPos becomes -1 and
        // every position returns early.
        val itemCount = holder.bindingAdapter?.itemCount ?: 0
        val lastPos = itemCount - 1
        val position = holder.bindingAdapterPosition
        val distance = lastPos - position
        val threshold = 0

        // only load more once the last item gets attached
        if (position > lastPos || distance > threshold) return

        loader.h()
    }
}
