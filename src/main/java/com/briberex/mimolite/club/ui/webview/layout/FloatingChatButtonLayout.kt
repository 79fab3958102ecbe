/*
 * Hosts the FloatingChatButton inside a FrameLayout and restores its saved position. The
 * constructor styles the inflated button and sets a starting unread count of 9; setUnread,
 * setButtonVisible and setOnClick pass straight through to the views. Every measure with a nonzero
 * width submits a task to a TaskQueue that posts restoreMargin to the view's handler, so the
 * widths it reads are taken in a later message-loop turn.
 */
package com.briberex.mimolite.club.ui.webview.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.briberex.mimolite.club.databinding.LayoutFloatingChatButtonBinding
import com.briberex.mimolite.common.manager.GlobalConfigOfAllPreference
import unnamed.CollectionUtils2
import unnamed.DisplayUtil
import unnamed.Logger2
import unnamed.ResourceUtils
import unnamed.TaskQueue

class FloatingChatButtonLayout : FrameLayout {

  private var _binding: LayoutFloatingChatButtonBinding? =
    LayoutFloatingChatButtonBinding.inflate(LayoutInflater.from(context), this)

  private val binding: LayoutFloatingChatButtonBinding
    get() = _binding!!

  constructor(context: Context, set: AttributeSet?) : super(context, set, 0) {
    binding.clButton.setBackgroundResource(social.cyberflow.zapry.R.drawable.bg_dapp_float_chat_button_dark)
    binding.ivIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context,
      social.cyberflow.zapry.R.drawable.svg_h5_float_chat_white
    ))
    binding.clButton.elevation = CollectionUtils2.dpToPx(0).toFloat()
    binding.tvUnread.setCount(9)
    clipChildren = false
  }

  private val scheduler = TaskQueue()

  private val button: FloatingChatButton
    get() {
      return binding.clButton
    }

  fun setUnread(unread: Int) {
    binding.tvUnread.setCount(unread)
  }

  fun setButtonVisible(visible: Boolean) {
    button.visibility = if (visible) VISIBLE else INVISIBLE
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Clears every pending callback and message on this handler, including restore posts queued by
    // onMeasure.
    handler?.removeCallbacksAndMessages(null)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    if (measuredWidth > 0) {
      scheduler.submit {
        handler.post {
          restoreMargin(this)
        }
      }
    }
  }

  fun setOnClick(onClick: () -> Unit) {
    button.onClickChat = onClick
  }

  companion object {
    private fun restoreMargin(layout: FloatingChatButtonLayout) {
      var margin = GlobalConfigOfAllPreference.getInt2(
        "KEY_D_APP_CHAT_BUTTON_MARGIN",
        DisplayUtil.screenHeight / 2 + 1000000
      )
      var rightMargin = 0
      // Values of 1000000 or more mark the right side. A stored 1000300 gives top 300 and a start
      // margin of layout width minus button width, which updatePosition snaps to the right edge
      // minus 10 dp. The default puts the button mid-screen on the right.
      if (margin >= 1000000) {
        margin -= 1000000
        rightMargin = layout.width - layout.button.width
      }
      Logger2.log("FloatingChatButtonLayout", "set marginStart=${rightMargin} topMargin=${margin}")
      // Passing save as false keeps the restored value from being written straight back.
      layout.button.updatePosition(rightMargin, margin, false)
    }
  }
}
