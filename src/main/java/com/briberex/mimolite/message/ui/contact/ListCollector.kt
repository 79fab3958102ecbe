package com.briberex.mimolite.message.ui.contact

import android.view.View
import unnamed.Logger2
import unnamed.SelectedItem
import unnamed.TripleCallbackItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Requires the activity's binding to be set and its list adapter to be a TripleCallbackItem.
 */
class ListCollector<T>(private val activity: AddFriendRequestActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Emitted values are treated as a nullable list of SelectedItem.
        val list = value as List<SelectedItem>?
        Logger2.log(activity.logTag, "collect $list")
        // The empty view shows only for an empty list; the list shows only when it has items.
        activity.binding!!.clNoContent.visibility =
            if (list?.isEmpty() == true) View.VISIBLE else View.GONE
        // A null list hides both the empty view and the list, and the adapter receives an empty
        // list.
        activity.binding!!.rvList.visibility =
            if (list !== null && list.isNotEmpty()) View.VISIBLE else View.GONE
        (activity.binding!!.rvList.adapter as TripleCallbackItem).setData(list ?: emptyList())
    }
}
