/*
 * A click opens the club creation screen from a fragment.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.briberex.mimolite.club.ui.TribeCreateActivity

/** Opens the create-a-club screen. */
class CreateTribeClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // A fragment not attached to a context ignores the click.
        val context = fragment.context ?: return
        fragment.startActivity(Intent(context, TribeCreateActivity::class.java))
    }
}
