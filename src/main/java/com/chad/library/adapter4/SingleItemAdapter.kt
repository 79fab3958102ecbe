/*
 * Adapter that always reports exactly one row and binds it from the constructor value j, ignoring
 * the list items. Subclasses implement t to bind that value, and removeAt is blocked.
 */
package com.chad.library.adapter4

import androidx.recyclerview.widget.RecyclerView

/**
 * 只展示一条数据的adapter
 */
abstract class SingleItemAdapter<T, VH : RecyclerView.ViewHolder>(val j: T): BaseQuickAdapter<Any, VH>() {

    final override fun getItemCount(items: List<Any>): Int {
        return 1
    }

    final override fun removeAt(index: Int) {
        throw RuntimeException("Please use setItem()")
    }

    final override fun onBindViewHolder(holder: VH, position: Int, item: Any?) {
        t(holder, j)
    }

    /**
     * Payloads are ignored, so partial updates fall back to a full rebind through t.
     */
    final override fun onBindViewHolder(holder: VH, position: Int, item: Any?, payloads: List<Any>) {
        t(holder, j)
    }

    abstract fun t(holder: VH, item: T)
}
