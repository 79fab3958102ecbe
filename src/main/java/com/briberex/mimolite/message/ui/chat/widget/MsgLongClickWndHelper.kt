/*
 * Builds and positions the long-press menu for a chat message: a non-focusable popup whose grid
 * shows one cell for each entry in actions, in their given order. The constructor callbacks and
 * item are held here for MsgLongClickItemFactory, which receives this helper when the window is
 * created. showPopup places the menu above the anchor when the anchor sits low and below it
 * otherwise, and keeps the PopupHelper in popupWindow. The companion offers a separate colored
 * selection dialog.
 */
package com.briberex.mimolite.message.ui.chat.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.briberex.mimolite.message.databinding.LayoutMsgLongClickPopupBinding
import com.briberex.mimolite.message.entity.ShareToChatContentEntity
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.sdk.im.api.AbsConversation
import com.briberex.mimolite.sdk.im.api.AbsMessage
import social.cyberflow.zapry.R
import unnamed.ConfirmCancelCallback
import unnamed.ChatItem
import unnamed.DelegateAdapter
import unnamed.LongClickItem
import unnamed.LongClickMenuAdapter
import unnamed.Logger2
import unnamed.PopupHelper
import unnamed.SelectionDialog

class MsgLongClickWndHelper(
    val actions: List<MsgLongClickAction>,
    val item: ChatItem,
    val conversation: AbsConversation?,
    val onClickDeleteBlock: (AbsMessage, showRecallMenu: Boolean) -> Unit,
    val onShareClick: ((ShareToChatContentEntity) -> Unit)?,
    val onClickReplyBlock: (ChatItem) -> Unit,
    val onClickRecallBlock: (ChatItem) -> Unit,
    val onClickEmotionFavBlock: (ChatItem) -> Unit,
    val onClickMultiSelect: (ChatItem) -> Unit
) {
    var popupWindow: PopupHelper? = null

    companion object {
        val emptyItems = ArrayList<ConfirmCancelCallback>()

        fun showSelectionDialog(
            context: Context, items: List<CharSequence>, onSelected: (Int) -> Unit
        ) {
            val selectionPopup = SelectionDialog(context, items)
            val colors = arrayListOf<Int>()
            selectionPopup.listener = object : SelectionDialog.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    onSelected(position)
                }

            }
            // Colors are set by position: the first item is gray, the last is black and the rest
            // are red. A single item counts as first and is gray, so three items give gray, red,
            // black.
            items.forEachIndexed { index, _ ->
                when (index) {
                    0 -> {
                        colors.add(ContextCompat.getColor(context, R.color.gray_20th))
                    }

                    items.size - 1 -> {
                        colors.add(ContextCompat.getColor(context, R.color.black_2nd))
                    }

                    else -> {
                        colors.add(ContextCompat.getColor(context, R.color.red_2nd))
                    }
                }
            }
            selectionPopup.colors = colors
            selectionPopup.setup()
            selectionPopup.show()
        }
    }

    fun showPopup(
        anchor: View, bottomDivideLineY: Int,
    ) {
        val context = anchor.context
        val builder = object : PopupHelper.Builder2 {

            override fun createWindow(): PopupWindow {
                val binding = LayoutMsgLongClickPopupBinding.inflate(LayoutInflater.from(context))
                val factory = MsgLongClickItemFactory(this@MsgLongClickWndHelper, context)
                val adapter: DelegateAdapter = LongClickMenuAdapter(factory)
                val dataList = actions.map { LongClickItem(it) }
                adapter.setData(dataList)
                binding.rvItems.apply {
                    layoutManager = GridLayoutManager(context, 5)
                    this.adapter = adapter
                }

                // The window wraps its content, and the last argument makes it not focusable.
                return PopupWindow(
                    binding.root, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false
                )
            }

            override fun onShow(window: PopupWindow?) {
                val location = IntArray(2)
                anchor.getLocationInWindow(location)
                // Despite the name, x holds the anchor's vertical position in the window (index 1
                // of the location pair).
                val x = location[1]
                val h = anchor.height
                Logger2.debug(
                    "MsgLongClickWndHelper",
                    "bottomDivideLineY = $bottomDivideLineY"
                )
                // 展示位置底部过低
                if (x + h > (bottomDivideLineY / 1.5)) {
                    // This branch runs when the anchor's bottom lies below two thirds of
                    // bottomDivideLineY. Example: bottomDivideLineY 1500 gives 1000; an anchor at
                    // 900 with height 200 ends at 1100, so the menu goes above.
                    window?.contentView?.measure(
                        View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
                    )
                    // Measuring without bounds gives the menu's natural height; 210 is used only
                    // if the window or its content view is null.
                    val windowH = window?.contentView?.measuredHeight ?: 210
                    // The top edge is the anchor top minus the menu height, so the menu's bottom
                    // meets the anchor's top; with height 300 and the anchor at 900, the menu is
                    // placed at 600.
                    window?.showAtLocation(anchor, Gravity.TOP, 0, x - windowH)
                } else {
                    // Otherwise the menu drops down 20 pixels below the anchor.
                    window?.showAsDropDown(anchor, 0, 20)
                }
            }
        }
        val popupHelper = PopupHelper(context, builder)
        // Touches outside do not close the menu.
        popupHelper.canceledOnTouchOutside = false
        popupWindow = popupHelper
        popupHelper.show()
    }
}
