/*
 * A RecyclerView that, when it is built, lays itself out as a five-column grid and creates its own
 * GroupMemberAdapter, which callers fetch from adapter to fill.
 */
package com.briberex.mimolite.message.ui.setting.layout

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GroupMemberRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = GridLayoutManager(context, 5)
        adapter = GroupMemberAdapter()
    }
}
