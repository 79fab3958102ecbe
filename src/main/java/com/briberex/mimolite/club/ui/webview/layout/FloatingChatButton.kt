/*
 * Makes a draggable chat button that snaps to a screen edge. DOWN and MOVE are intercepted so
 * every touch reaches onTouchEvent and its GestureDetector: scrolling moves the button by
 * translation, and a confirmed single tap calls onClickChat. On release after a drag,
 * updatePosition folds the offset into the FrameLayout margins, clears the translation, clamps the
 * top, snaps to the nearer side and saves the spot. The parent must be a FrameLayout, because the
 * layout params are cast to FrameLayout.LayoutParams.
 */
package com.briberex.mimolite.club.ui.webview.layout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.briberex.mimolite.common.manager.GlobalConfigOfAllPreference
import unnamed.CollectionUtils2
import unnamed.CoroutineBuilders
import unnamed.DefaultCoroutineScope
import unnamed.Logger2

class FloatingChatButton : ConstraintLayout {

  constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

  constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i)

  private val gestureDetector: GestureDetector

  /**
   * 终点-起点，rawXY
   */
  private var downX = 0f
  private var downY = 0f
  /**
   * Set by any scroll in the gesture and cleared on each DOWN; only a gesture that scrolled is
   * turned into new margins on release.
   */
  private var dragging = false

  var onClickChat: (() -> Unit)? = null

  init {
    gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
      override fun onDown(e: MotionEvent): Boolean {
        downX = e.rawX
        downY = e.rawY
        return true
      }

      override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
      ): Boolean {
        dragging = true
        // 处理滑动事件
        Logger2.log("FloatingChatButtonLayout", "onScroll $e2")
        // update translateXY
        if (e2.actionMasked == MotionEvent.ACTION_MOVE) {
          // This is the total travel since the gesture began, not the per-event distance, so the
          // translation follows the finger; a null start event makes the raw position itself the
          // offset.
          val nowX = e2.rawX - (e1?.rawX ?: 0f)
          val nowY = e2.rawY - (e1?.rawY ?: 0f)

          translationX = nowX
          translationY = nowY
        }
        return true
      }

      override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // 处理点击事件
        Logger2.log("FloatingChatButtonLayout", "onSingleTapConfirmed $e")
        onClickChat?.invoke()
        return true
      }
    })
  }

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    return when (ev?.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        true
      }

      MotionEvent.ACTION_MOVE -> {
        true
      }

      else -> false
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    event ?: return false
    Logger2.log("FloatingChatButtonLayout", "onTouch: $event")
    val handled = gestureDetector.onTouchEvent(event)
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        dragging = false
      }

      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        if (dragging) {
          // This is the total travel since onDown. For example, moving from raw (100, 400) to
          // (700, 450) gives dx 600 and dy 50, which are added to the current margins.
          val dx = event.rawX - downX
          val dy = event.rawY - downY

          val layoutParams = layoutParams as FrameLayout.LayoutParams
          val margin = layoutParams.marginStart + dx
          val top = layoutParams.topMargin + dy

          updatePosition(margin.toInt(), top.toInt(), true)
        }
      }
    }
    return handled
  }

  fun updatePosition(margin: Int, top: Int, save: Boolean) {
    translationX = 0f
    translationY = 0f
    val layoutParams = (layoutParams as FrameLayout.LayoutParams)
    val parentLayout = parent as ViewGroup
    val maxTopMargin = parentLayout.height - height
    val maxStartMargin = parentLayout.width - width

    var useMargin = margin
    var useTop = top
    if (useMargin < 0) {
      useMargin = 0
    }
    if (useTop < 0) {
      useTop = 0
    }
    if (useTop > maxTopMargin) {
      useTop = maxTopMargin
    }
    //左右 1/2
    if (useMargin > maxStartMargin) {
      useMargin = maxStartMargin
    }
    // Only the side is kept. With a 1080 px parent and a 200 px button, maxStartMargin is 880, so
    // a margin of 600 (not below 540) becomes 880 minus 10 dp, and anything below 540 becomes 10
    // dp.
    useMargin = if (useMargin < parentLayout.width / 2) {
      CollectionUtils2.dpToPx(10)
    } else {
      maxStartMargin - CollectionUtils2.dpToPx(10)
    }
    layoutParams.marginStart = useMargin
    layoutParams.topMargin = useTop
    setLayoutParams(layoutParams)

    if (save) {
      CoroutineBuilders.launch(DefaultCoroutineScope) {
        // Stored as the top margin plus 1000000 when the button is not at the left 10 dp spot, so
        // top 300 on the right saves 1000300; restoreMargin in the layout decodes this.
        val margin =
          (this@FloatingChatButton.layoutParams as FrameLayout.LayoutParams).topMargin + (if ((this@FloatingChatButton.layoutParams as FrameLayout.LayoutParams).marginStart == CollectionUtils2.dpToPx(10)) 0 else 1000000)
        GlobalConfigOfAllPreference.put(
          "KEY_D_APP_CHAT_BUTTON_MARGIN",
          margin, false
        )
      }
    }
  }
}
