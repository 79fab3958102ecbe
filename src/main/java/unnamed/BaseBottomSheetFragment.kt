/*
 * Base for bottom-sheet dialogs: onCreate applies the shared bottom-sheet theme, onCreateDialog
 * builds the dialog with it, and show adds the fragment through its own transaction. Subclasses
 * cannot override dialog creation or showing.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.briberex.mimolite.club.ui.webview.SignMessageAlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import social.cyberflow.zapry.R

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which reads theme when it builds the dialog.
        setStyle(DEFAULT_STYLE, R.style.BottomSheetDialogFragment)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only SignMessageAlertDialog gets a hand-built dialog with BottomSheetExpandListener on
        // show; other subclasses keep the library default.
        return if (this is SignMessageAlertDialog) {
            BottomSheetDialog(requireContext(), theme).apply {
                setOnShowListener(BottomSheetExpandListener())
            }
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        val fragmentTransaction = manager.beginTransaction()
        fragmentTransaction.add(this, tag)
        // Commits even after the manager's state is saved, so show does not throw then.
        fragmentTransaction.commitAllowingStateLoss()
    }

    companion object {

        const val DEFAULT_STYLE: Int = DialogFragment.STYLE_NORMAL
    }
}
