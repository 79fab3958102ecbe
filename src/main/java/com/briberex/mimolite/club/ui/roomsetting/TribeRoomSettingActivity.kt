/*
 * Hosts a single TribeRoomSettingFragment whose arguments travel in the intent. Launcher.intentOf
 * stores a TribeRoomSettingPageArgs under EXTRA_PAGE_ARGS, and createFragment reads it back under
 * the same key.
 */
package com.briberex.mimolite.club.ui.roomsetting

import android.content.Intent
import androidx.fragment.app.Fragment
import com.briberex.mimolite.common.app.BaseSingleFragmentActivity
import unnamed.AppContextHolder
import unnamed.getParcelableExtraCompat

class TribeRoomSettingActivity: BaseSingleFragmentActivity() {

    override fun createFragment(): Fragment {
        // The !! crashes a launch that lacks the extra, so start this screen through Launcher.
        val index = intent.getParcelableExtraCompat("EXTRA_PAGE_ARGS", TribeRoomSettingPageArgs::class.java)!!
        return TribeRoomSettingFragment.newInstance(index)
    }

    companion object {

        const val DEFAULT_INDEX = 0

    }

    /** Builds the intent that opens the settings of one tribe room. */
    object Launcher {
        fun intentOf(args: TribeRoomSettingPageArgs): Intent =
            Intent(AppContextHolder.getApp(), TribeRoomSettingActivity::class.java)
                .putExtra("EXTRA_PAGE_ARGS", args)
    }

}
