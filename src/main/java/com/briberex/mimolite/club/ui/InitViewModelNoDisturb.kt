package com.briberex.mimolite.club.ui

import com.briberex.mimolite.club.widget.TribeNoDisturbDialog
import unnamed.ActivityUtil

internal class InitViewModelNoDisturb(
    private val fragment: TribeDetailFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        val context = fragment.requireContext()
        // Gives a 200 ms haptic cue before the dialog opens, then shows it in the fragment's own
        // child fragment manager. The dialog holds its listener weakly: the fragment's own
        // listener is handed in, as a wrapper made here could be collected before the result.
        ActivityUtil.vibrate(context, 200L)
        TribeNoDisturbDialog.newInstance(
            isGroup = true,
            cid = it,
            listener = fragment.dndLevelListener
        ).show(fragment.childFragmentManager, "TribeNoDisturbDialog")
    }
}
