package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import social.cyberflow.zapry.R

/** The gallery's long-press menu: one "save picture" row; [onItemClick] hears the row's index and text. */
class GallerySaveDialog : DialogFragment() {
    var onItemClick: ((Int, String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val items = arrayOf(getString(R.string.gallery_save_picture))
        return AlertDialog.Builder(requireContext())
            .setItems(items) { _, which -> onItemClick?.invoke(which, items[which]) }
            .create()
    }
}
