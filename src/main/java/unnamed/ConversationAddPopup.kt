/*
 * Shows a drop-down popup with three options below an anchor view. createPopupWindow inflates the
 * layout and wires each option. attachPopup then gives the window a background and places it under
 * the anchor.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.briberex.mimolite.message.databinding.LayoutConversationListAddPopupBinding

class ConversationAddPopup(
    val context: Context,
    val listener: ContactSelectController,
    val anchorView: View,
) : OutsideClickPopupController.Builder {


    override fun createPopupWindow(): PopupWindow {
        val binding = LayoutConversationListAddPopupBinding
            .inflate(LayoutInflater.from(context))
        // Each option forwards a debounced click to one of the handlers held by the listener.
        binding.tvNewGroupChat.setDebouncedClickListener(listener.onContactPicked)
        binding.tvScan.setDebouncedClickListener(listener.onCancelled)
        binding.tvNameCard.setDebouncedClickListener(listener.onGroupPicked)
        val popupWindow = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return popupWindow
    }
    override fun attachPopup(window: PopupWindow?) {
        window?.setBackgroundDrawable(BitmapDrawable())
        val xOff = 0
        // Converts -13 dp to pixels; a negative offset pulls the popup up, so it overlaps the
        // anchor's bottom edge by that amount.
        val yOff = CollectionUtils2.dpToPx(-13)
        window?.showAsDropDown(anchorView,xOff, yOff)
    }

}
