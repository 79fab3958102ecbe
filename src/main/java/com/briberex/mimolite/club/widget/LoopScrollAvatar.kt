/*
 * Shows up to three small circular avatars from a list of image URLs and, once started, cycles
 * them on a timer. addAvatar takes a view from viewPool, loads the next URL in round-robin order
 * through currentIndex and attaches it in a layout slot. AvatarHandler fires every interval +
 * animDuration ms, adds a new avatar on the left and moves the children by offsetX, which
 * onSizeChanged derives from the width. The timer chain is cleared on detach and rebuilt on attach
 * while isScrolling is set.
 */
package com.briberex.mimolite.club.widget

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.widget.CircleImageView
import java.lang.ref.WeakReference
import social.cyberflow.zapry.R
import unnamed.AvatarRecycleListener
import unnamed.dp2px

class LoopScrollAvatar(context: Context, attr: AttributeSet?) :
    RelativeLayout(context, attr) {
    private val animDuration = 700L
    private val interval = 1000L
    private var offsetX = 0F
    /**
     * Starting scale of a newly added avatar and end scale of the one fading out.
     */
    private val minScale = 0.1F
    private val avatarSize = dp2px(17)
    val viewPool = arrayListOf<CircleImageView>()
    /**
     * Keeps counting across setAvatarList calls and is taken modulo the list size: with
     * currentIndex 5 and three URLs, the next view loads the third URL.
     */
    private var currentIndex = 0

    var avatarList = emptyList<String>()
        private set

    fun setAvatarList(avatarList: List<String>) {
        this.avatarList = avatarList
        removeAllViews()
        // Size 0 also reaches the else branch, where addAvatar attaches nothing, so the layout
        // stays empty after removeAllViews.
        when (avatarList.size) {
            // One avatar is shown at once at full opacity and scale, because the handler never
            // animates a list of one or fewer.
            1 -> {
                val view =
                    if (viewPool.size > 0) viewPool.removeAt(0) else createAvatarView()
                (view.parent as? ViewGroup)?.removeView(view)
                view.alpha = 1F
                view.scaleX = 1F
                view.scaleY = 1F
                if (this.avatarList.isNotEmpty()) {
                    val index = currentIndex % this.avatarList.size
                    loadAvatar(view, this.avatarList[index])
                    currentIndex++
                    val lp = LayoutParams(avatarSize, avatarSize)
                    lp.addRule(ALIGN_PARENT_RIGHT)
                    view.layoutParams = lp
                    addView(view)
                }
            }

            // Both views share the centre slot and start transparent at minScale.
            2 -> {
                addAvatar(CENTER_HORIZONTAL)
                addAvatar(CENTER_HORIZONTAL)
            }

            else -> {
                addAvatar(ALIGN_PARENT_RIGHT)
                addAvatar(CENTER_HORIZONTAL)
                addAvatar(ALIGN_PARENT_LEFT)
            }
        }
    }

    private val handler by lazy { AvatarHandler(this) }

    init {
        // avatarList is still empty here, so these calls take three views from the pool but attach
        // none.
        viewPool.addAll(arrayOf(createAvatarView(), createAvatarView(), createAvatarView(), createAvatarView()))
        addAvatar(ALIGN_PARENT_RIGHT)
        addAvatar(CENTER_HORIZONTAL)
        addAvatar(ALIGN_PARENT_LEFT)
    }

    /**
     * Each new view starts invisible at minScale until the handler animates it; a reused view is
     * detached from any old parent first, since a view can have only one parent.
     */
    fun addAvatar(rule: Int) {
        val view =
            if (viewPool.size > 0) viewPool.removeAt(0) else createAvatarView()
        (view.parent as? ViewGroup)?.removeView(view)
        view.alpha = 0F
        view.scaleX = minScale
        view.scaleY = minScale
        if (avatarList.isNotEmpty()) {
            val index = currentIndex % avatarList.size
            loadAvatar(view, avatarList[index])
            currentIndex++
            val lp = LayoutParams(avatarSize, avatarSize)
            lp.addRule(rule)
            view.layoutParams = lp
            addView(view)
        }
    }

    private fun createAvatarView() = CircleImageView(context).apply {
        borderWidth = 2
        borderColor = ContextCompat.getColor(context, R.color.white)
    }

    private fun loadAvatar(view: CircleImageView, url: String) {
        if (url.isNotEmpty()) GlideEngine.api.loadDefault(context, url, view)
    }

    /** True once the cycling of avatars has been started. */
    var isScrolling = false

    /** Starts cycling the avatars: one step every [interval] + [animDuration] ms. */
    fun startScroll() {
        isScrolling = true
        scheduleNext()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isScrolling) {
            // Clearing pending messages first keeps a single timer chain after reattaching.
            handler.removeMessages(111)
            scheduleNext()
        }
    }

    override fun onDetachedFromWindow() {
        handler.removeMessages(111)
        super.onDetachedFromWindow()
    }

    fun scheduleNext() {
        // With the values above, each tick runs 1700 ms after the previous one.
        handler.sendEmptyMessageDelayed(111, interval + animDuration)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Negative half the gap between the side slots: a 100 px width and a 34 px avatar give
        // -33, so translationXBy(offsetX) moves a view 33 px left and -offsetX 33 px right.
        offsetX = -(width - avatarSize) / 2F
    }

    class AvatarHandler(avatar: LoopScrollAvatar) : Handler() {
        /**
         * The weak reference lets the view be collected while a delayed message still holds this
         * handler.
         */
        private var avatarRef: WeakReference<LoopScrollAvatar>? = null

        init {
            avatarRef = WeakReference(avatar)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Each early return also skips scheduleNext, ending the chain until startScroll or a
            // reattach schedules it again.
            val avatar = avatarRef?.get() ?: return
            val activity = avatar.context as? Activity ?: return
            if (activity.isDestroyed) return
            if (avatar.avatarList.size <= 1) return
            avatar.addAvatar(ALIGN_PARENT_LEFT)
            // The last child is the avatar just added. Children 1 and 2 move one slot right, and child 0
            // fades out and is recycled by the listener.
            val nextAvatar = avatar.getChildAt(avatar.childCount - 1)
            val duration = avatar.animDuration
            val min = avatar.minScale
            nextAvatar?.apply {
                alpha = 0.1F
                scaleX = min
                scaleY = min
                // With offsetX -33, the left-aligned new view starts 33 px right of the left slot
                // and ends 66 px right, at the right slot.
                translationX = -avatar.offsetX
                animate().translationXBy(-avatar.offsetX)
                    .alpha(1F).scaleX(1F).scaleY(1F).setDuration(duration).start()
            }
            avatar.getChildAt(1)?.animate()?.translationXBy(avatar.offsetX)?.setDuration(duration)
                ?.start()
            // If two children existed before this tick, child 2 is the new view; skipping it
            // avoids a second translation on it.
            avatar.getChildAt(2)?.takeIf { it !== nextAvatar }?.animate()?.translationXBy(avatar.offsetX)?.setDuration(duration)
                ?.start()
            val firstAvatar = avatar.getChildAt(0)
            firstAvatar?.animate()?.translationXBy(-avatar.offsetX)?.alpha(0F)?.scaleX(min)
                ?.scaleY(min)?.setDuration(duration)
                ?.setListener(AvatarRecycleListener(firstAvatar, avatar))?.start()
            avatar.scheduleNext()
        }
    }
}
