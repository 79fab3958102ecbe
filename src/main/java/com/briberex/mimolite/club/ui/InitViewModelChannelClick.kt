/*
 * Handles a tapped tribe channel item by calling the fragment's handleChannelClick for it.
 */
package com.briberex.mimolite.club.ui

import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.club.item.TribeChannelItem
import kotlinx.coroutines.launch

internal class InitViewModelChannelClick(
    private val fragment: TribeDetailFragment
) : (TribeChannelItem) -> Unit {
    override fun invoke(data: TribeChannelItem) {
        // The call runs in a coroutine on the fragment's lifecycleScope, so it is cancelled once
        // that lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            fragment.handleChannelClick(data)
        }
    }
}
