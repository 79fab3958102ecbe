/*
 * Shows one floating message bubble with avatar, title and emoji-expanded text, fades it out after
 * a delay, and opens the message's intent on tap. scheduleShowExit launches a coroutine in the
 * hosting activity's lifecycle scope; after the delay, it enqueues a 500 ms alpha fade on
 * exitActions. A new call cancels the pending one, so only the latest delay counts. The layout
 * intercepts touches and handles them itself: dragging moves it upward only, and lifting the
 * finger starts the exit and, if no drag passed the hover slop, performs a click. bindMessage must
 * run before a click, since the click action reads the lateinit message.
 */
package com.briberex.mimolite.message.ui.floatingbubble.layout

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewConfigurationCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.common.util.ThreadUtil
import com.briberex.mimolite.message.databinding.LayoutFloatingMessageBubbleItemBinding
import social.cyberflow.zapry.R
import unnamed.ActivityUtil
import unnamed.AppLogger
import unnamed.BubbleMessage
import unnamed.Catching
import unnamed.DimenUtil
import unnamed.EmotionHelper
import kotlinx.coroutines.delay
import unnamed.TaskQueue
import kotlin.math.absoluteValue

class FloatingMessageBubbleItemLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The running animators are kept in fields so that detach and the exit action can cancel them.
     */
    @Volatile
    private var enterAnimator: AnimatorSet? = null;

    @Volatile
    private var exitAnimator: ObjectAnimator? = null;

    private var scheduledJob: Job? = null;

    private val exitActions = TaskQueue()
    private val clickActions = TaskQueue()

    private val hoverSlop: Int by lazy {
        ViewConfigurationCompat.getScaledHoverSlop(ViewConfiguration.get(context))
    }

    private lateinit var message: BubbleMessage

    @Volatile
    private var attached = true;

    private val binding =
        LayoutFloatingMessageBubbleItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.bg_white_solid_r15)
        elevation = DimenUtil.dpToPxF(8f)
        // Every new bubble starts with a 3 second timer before fading out.
        scheduleShowExit(3000)


    }

    fun scheduleShowExit(delay: Long) {
        ThreadUtil.checkThread(true)

        // Cancels any earlier timer. If the context yields no LifecycleOwner, no job starts and
        // the bubble never fades on its own.
        scheduledJob?.cancel()
        scheduledJob = (ActivityUtil.fromContext(context) as? LifecycleOwner)?.let {
            it.lifecycleScope.launch {
                delay(delay)

                val activity = this@FloatingMessageBubbleItemLayout

                activity.exitActions.enqueue {
                    AppLogger.info("FloatingMessageBubbleItemLayout", "showExitAnim")

                    // 停止enter动画
                    activity.enterAnimator.tryCancel()
                    activity.enterAnimator = null

                    // 退出
                    ObjectAnimator.ofFloat(activity, "alpha", 1f, 0f).apply {
                        duration = 500
                        addListener(LayoutAnimatorListener(activity))
                        activity.exitAnimator = this
                    }.start()


                    activity.setOnClickListener(null)

                }
            }
        }
    }


    fun bindMessage(message: BubbleMessage) {
        this.message = message
        binding.tvName.text = message.title
        // Emoji are expanded at the message text view's current text size.
        val messageWithEmoji = EmotionHelper.addEmotions(
            context,
            SpannableStringBuilder(message.content),
            binding.tvMsg.textSize
        )

        binding.tvMsg.text = messageWithEmoji

        GlideEngine.api.loadWithStyle(
            context,
            message.icon, binding.ivAvatar, ImageLoadStyle.PlaceholderStyle(message.avatarRes)
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLogger.info("FloatingMessageBubbleItemLayout", "onDetachedFromWindow")

        attached = false

        // Cancelling and dropping both animators stops them from running against a detached view.
        enterAnimator.tryCancel()
        enterAnimator = null

        exitAnimator.tryCancel()
        exitAnimator = null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Intercepting down, move and up sends every main gesture to this view's onTouchEvent, so
        // child views never receive them.
        val handled = when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_UP -> true

            else -> false
        }
        AppLogger.debug(
            "FloatingMessageBubbleItemLayout",
            "onInterceptTouchEvent $handled $ev"
        )
        return handled
    }

    private var dragged = false

    private var downRawY = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rawY = event.rawY

        val handled = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {

                downRawY = rawY
                dragged = false
                true
            }

            MotionEvent.ACTION_MOVE -> {

                // dy is negative for upward motion. For example, down at raw y 500 and a move to
                // 460 gives translationY -40; a move to 520 gives dy 20, clamped to 0, so the
                // bubble can only be pushed up.
                val dy = rawY - downRawY
                // Once dy passes the hover slop, the gesture counts as a drag until the next down;
                // dy is truncated to an int before the comparison.
                if (dy.toInt().absoluteValue > hoverSlop) {
                    dragged = true
                }
                translationY = if (dy > 0f) 0f else dy
                true
            }

            MotionEvent.ACTION_UP -> {
                // Lifting the finger starts the fade immediately, whether or not the gesture was a
                // tap.
                scheduleShowExit(0)

                if (!dragged) {
                    this.performClick()
                }
                true
            }

            else -> {
                // Other actions, such as cancel, are not handled and leave translationY where it
                // was.
                false
            }
        }
        AppLogger.debug(
            "FloatingMessageBubbleItemLayout",
            "onTouchEvent $handled $event"
        )
        return handled
    }


    override fun performClick(): Boolean {
        super.performClick()

        // Starting the message's intent is queued on clickActions and only happens when the view
        // resolves to an AppCompatActivity.
        clickActions.enqueue {
            (ActivityUtil.fromView(this@FloatingMessageBubbleItemLayout) as? AppCompatActivity)?.let {
                it.startActivity(message.intent)
            }
        }
        return true
    }

    /**
     * 从父布局中移除自身
     */
    fun removeMySelf() {
        Catching.tryRun {
            (parent as? ViewGroup)?.removeView(this)
        }
    }


    @Keep
    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
    }

    @Keep
    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}

/**
 * Null-safe cancel used for both animator fields; the call runs inside Catching.tryRun.
 */
private inline fun Animator?.tryCancel() = Catching.tryRun {
    this?.cancel()
}
