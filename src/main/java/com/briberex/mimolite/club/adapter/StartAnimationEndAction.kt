/*
 * When run, snaps the avatar and the selected mark back to full scale with zero duration. It then
 * clears every item's selection flag and redraws the whole list.
 */
package com.briberex.mimolite.club.adapter

internal class StartAnimationEndAction(private val adapter: TribeAvatarAdapter, private val holder: TribeAvatarAdapter.ViewHolder) : () -> Unit {

    override fun invoke() {
        adapter.animateScale(holder.avatar, 0, 1F, AvatarResetNoop)
        adapter.animateScale(holder.selectedMark, 0, 1F, SelectedMarkResetNoop)
        adapter.items.forEach { it.isSelect = false }
        adapter.notifyDataSetChanged()
    }
}
