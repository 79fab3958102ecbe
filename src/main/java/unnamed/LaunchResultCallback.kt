package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.ViewModelProvider
import com.briberex.mimolite.quotations.PriceFragment
import com.briberex.mimolite.quotations.viewmodel.QuotationsViewModel

/**
 * Result of the coin detail opened from the quotations tab: when the favourite was toggled there
 * (RESULT_OK), the favourites list (rank 0) is loaded again.
 */
class LaunchResultCallback(private val fragment: PriceFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK || !fragment.isAdded) return
        ViewModelProvider(fragment.requireActivity())[QuotationsViewModel::class.java].loadFavorites(1)
    }
}
