/*
 * Opens the member-limit page in a single-fragment activity and hands the intent's page arguments
 * to the fragment under the same key.
 */
package com.briberex.mimolite.club.ui.roomsetting

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.briberex.mimolite.common.app.BaseSingleFragmentActivity
import unnamed.IntentExtras

class TribeMemberLimitActivity : BaseSingleFragmentActivity() {

    companion object {

        const val defaultValue = 0

    }

    override fun createFragment(): Fragment {
        val f = TribeMemberLimitFragment()
        // The intent must carry the args under "EXTRA_PAGE_ARGS"; if it doesn't, the !! throws.
        val args = IntentExtras.getParcelableExtraCompat(
            intent,
            "EXTRA_PAGE_ARGS",
            TribeMemberLimitPageArgs::class.java
        )!! as TribeMemberLimitPageArgs
        f.arguments = Bundle().apply { putParcelable("EXTRA_PAGE_ARGS", args) }
        return f
    }
}
