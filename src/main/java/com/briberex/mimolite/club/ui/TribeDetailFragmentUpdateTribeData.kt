/*
 * Refreshes tribe details through the fragment's view model.
 */
package com.briberex.mimolite.club.ui

internal fun TribeDetailFragment.updateTribeDataInternal(tribeId: String, forceUpdate: Boolean) {
    getTribeViewModel().getTribeDetailMsg(tribeId, forceUpdate)
}
