/*
 * Applies the app dialog theme on create and clears the window background on each resume. It shows
 * itself through a commit that tolerates state loss.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import social.cyberflow.zapry.R

open class ThemedDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The normal dialog style, themed with the app dialog theme.
        setStyle(STYLE_NORMAL, R.style.Theme_client_MimoDialog)
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            add(this@ThemedDialogFragment, tag)
            // This does not throw after state is saved, but the add can be lost on restore.
            commitAllowingStateLoss()
        }
    }

    companion object
}
