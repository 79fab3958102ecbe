/*
 * Shows a count beside a state icon for collect, praise or share, and plays a scale animation for
 * praise. The two update methods choose the unset or set icon by comparing the status with
 * DEFAULT_STYLE. They size the icon to an iconSize square and place it on the left or top
 * according to iconOnLeft, so both fields must be set before an update. isAnimating stops a new
 * praise animation from starting while one is running.
 */
package com.briberex.mimolite.community.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import social.cyberflow.zapry.R
import unnamed.PraiseAnimationListener
import unnamed.ResourceUtils

/**
 * Description:点赞组件，包括动画和绑定数据
 */
class PraiseTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    companion object {
        /**
         * This status value means unset; any other value is treated as set.
         */
        const val DEFAULT_STYLE = 0
    }
    /**
     * Icon width and height in pixels, applied through setBounds.
     */
    var iconSize = 78
    var iconOnLeft = true // icon显示在左边
    private var praiseAnimationListener: PraiseAnimationListener? = null // 点赞动画回调
    private var isAnimating = false // 当前动画是否正在播放

    /**
     * Name: updateCollectState
     * Description: 初始化收藏状态
     *
     * @param collectStatus 0 未收藏 1 收藏
     * @param collectCount  收藏次数
     */
    fun updateCollectState(collectStatus: Int, collectCount: Int) {
        text = collectCount.toString()
        val resId = if (collectStatus == DEFAULT_STYLE) R.drawable.ic_topic_uncollect
        else R.drawable.ic_topic_collected
        val drawable = ContextCompat.getDrawable(context, resId)
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set before
        // it is called. Without bounds, the icon has zero size.
        drawable?.setBounds(0, 0, iconSize, iconSize)
        // Only the left or the top slot is filled, and the other three slots are cleared.
        if (iconOnLeft) setCompoundDrawables(drawable, null, null, null)
        else setCompoundDrawables(null, drawable, null, null)
    }

    /**
     * Name: updatePraiseState
     * Description: 初始化点赞状态
     *
     * @param praiseStatus 0 未点赞 1 点赞，不播放点赞动画
     * @param praiseCount  点赞次数
     */
    fun updatePraiseState(praiseStatus: Int, praiseCount: Int) {
        text = praiseCount.toString()
        // Unlike the collect state, praise also tints the count: gray when unset and red when set.
        setTextColor(if (praiseStatus == DEFAULT_STYLE) ResourceUtils.getColor(R.color.gray_5th) else {
            ResourceUtils.getColor(R.color.red_4th)
        })
        val resId =
            if (praiseStatus == DEFAULT_STYLE)
                R.drawable.ic_topic_unpraise
            else R.drawable.ic_topic_praised
        val drawable = ContextCompat.getDrawable(context, resId)
        drawable?.setBounds(0, 0, iconSize, iconSize)
        if (iconOnLeft) setCompoundDrawables(drawable, null, null, null)
        else setCompoundDrawables(null, drawable, null, null)
    }

    /**
     * Name: playPraiseAnimation
     * Description: 点赞
     *
     * @param topicId  话题id
     * @param dUid     用户dUid
     * @param position 点赞位置,点赞接口
     */
    fun playPraiseAnimation(topicId: String, dUid: String, position: String?, isPraise: Boolean) {
        // A call made while an earlier animation is still playing is dropped, so its listener
        // callback never fires.
        if (isAnimating) return
        val scaleAnimation =
            AnimationUtils.loadAnimation(context, R.anim.praise_scale)
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(arg0: Animation) {
                isAnimating = true
                // The listener hears at animation start, not at the end, and gets the arguments
                // unchanged. The icon and count are not changed here, so the caller updates them
                // with updatePraiseState.
                praiseAnimationListener?.onPraiseStart(
                    this@PraiseTextView,
                    topicId,
                    dUid,
                    position,
                    isPraise
                )
            }

            override fun onAnimationRepeat(arg0: Animation) {

            }

            override fun onAnimationEnd(arg0: Animation) {
                isAnimating = false
            }
        })
        startAnimation(scaleAnimation)
    }

    fun setOnPraiseAnimationListener(listener: PraiseAnimationListener?) {
        praiseAnimationListener = listener
    }

    fun setShareState(shareCount: Int) {
        // Only the number changes; the icon and text color stay as they were.
        text = shareCount.toString()
    }

}
