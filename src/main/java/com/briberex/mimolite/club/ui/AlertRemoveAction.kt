/*
 * Removes one blacklist entry if the fragment has tribe info: the view model call goes first, then
 * the adapter row is dropped.
 */
package com.briberex.mimolite.club.ui

import com.briberex.mimolite.club.model.BlackItem

internal class AlertRemoveAction(private val fragment: BlackListFragment, private val item: BlackItem) : () -> Unit {
    override fun invoke() {
        fragment.tribeInfo ?: return
        fragment.viewModel.removeBlack(fragment.tribeInfo!!.id, item)
        fragment.adapter.remove(item)
    }
}
