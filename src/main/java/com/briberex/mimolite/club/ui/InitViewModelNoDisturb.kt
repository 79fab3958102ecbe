package com.briberex.mimolite.club.ui

import com.briberex.mimolite.club.widget.TribeNoDisturbDialog
import unnamed.ActivityUtil

internal class InitViewModelNoDisturb(
    private val fragment: TribeDetailFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        val context = fragment.requireContext()
        // Gives a 200 ms haptic cue before the dialog opens, then shows it in the fragment's own
        // child fragment manager.
        ActivityUtil.vibrate(context, 200L)
        TribeNoDisturbDialog.newInstance(
            isGroup = true,
            cid = it,
            listener = DndLevelSelected(fragment)
        ).show(fragment.childFragmentManager, "TribeNoDisturbDialog")
    }
}
