/*
 * Places a top-centred overlay above a gallery image; tapping its text opens the original image.
 * The overlay moves as the image is dragged or restored. createView must run first: it computes
 * topMargin, inflates coverView and leaves it hidden, and the other methods return early while
 * coverView is null or gone. updateForImageLevel switches visibility, dragCover raises the cover
 * as the drag grows, and animateCover slides it back to topMargin.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.briberex.mimolite.gallery.Mojito
import social.cyberflow.zapry.R
import kotlin.math.roundToInt

/**
 * checkout封面
 */
class SeeTargetCover : ImageCoverController {
    // 封面距离顶部的距离
    private var topMargin = 0
    //额外补充的距离
    private val extraOffset = 0F

    /**
     * 保存当前的驻留位置
     */
    var dragMargin = topMargin

    /**
     * 原生的封面控件
     */
    var coverView: View? = null

    /**
     * 新建一个控件，把要放入的视图放进去
     */
    override fun createView(iMojitoFragment: MojitoFragmentHost, visible: Boolean): View? {
        //如果封面控件不需要显示，那么直接返回
        if (!visible) return null
        // Both getFragment() and its context are asserted non-null here, so this throws if the
        // fragment has no context yet. With extraOffset at 0F, extra is (0 * density +
        // 0.5f).toInt() = 0, so topMargin is simply 34 dp in pixels.
        var density = iMojitoFragment.getFragment()!!.context!!.resources.displayMetrics.density
        //使用+0.5f是为了进行四舍五入，而Int值的取值方式是向下取整
        //这样处理后在取整的时候，会尽可能的向上取
        val extra = (extraOffset * density + 0.5f).toInt()
        //封面距离顶部的距离
        topMargin = extra + CollectionUtils2.dp2px(34)
        //创建全面的控件
        coverView =
            LayoutInflater.from(iMojitoFragment.getFragment()?.context)
                .inflate(R.layout.gallery_image_cover_layout,null)
        val textView = coverView?.findViewById<TextView>(R.id.seeTargetImageTv)

        val coverParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        //设置在顶部居中
        coverParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        //设置顶部的margin
        coverParams.topMargin = topMargin
        //应用布局参数
        coverView?.setLayoutParams(coverParams)
        //设置监听
        textView?.setOnClickListener { iMojitoFragment.showOriginImage() }

        //默认隐藏封面
        coverView?.setVisibility(View.GONE)

        return coverView
    }

    /**
     * 根据不同的图片等级来调整封面
     */
    override fun updateForImageLevel(imageLevel: Mojito.ImageLevel) {
        // Only the largest and normal levels change visibility; any other level leaves the cover
        // as it was.
        if (imageLevel == Mojito.ImageLevel.largest) {
            coverView?.visibility = View.GONE
        } else if (imageLevel == Mojito.ImageLevel.normal) {
            coverView?.visibility = View.VISIBLE
        }
    }

    /**
     * 根据两个不同的参数对封面控件进行处理
     */
    override fun animateCover(restore: Boolean, hide: Boolean) {
        //如果当前封面还没创建或者没有在显示，那么直接返回不做后续的处理
        if (coverView == null || coverView?.getVisibility() == View.GONE) {
            return
        }
        //表示具体的margin变化值
        val startValue: Int
        val endValue: Int
        // Restoring animates from the last dragged margin back to topMargin. Otherwise both ends
        // are 0, so the margin is held at 0.
        if (restore) {
            startValue = dragMargin
            endValue = topMargin
        } else {
            startValue = 0
            endValue = 0
        }
        //如果是隐藏，那么直接取消显示
        if (hide) {
            coverView?.setVisibility(View.GONE)
            return
        }
        //获取布局参数
        val params = coverView?.layoutParams as FrameLayout.LayoutParams

        //开始设置动画
        val coverAnimator = ValueAnimator.ofInt(startValue, endValue)
        // params is captured once, so every frame writes the animated value into the same
        // LayoutParams and reapplies it to trigger a new layout.
        coverAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                params.topMargin = animation.animatedValue as Int
                //更新控件
                coverView?.setLayoutParams(params)
            }
        })
        coverAnimator.addListener(SilentAnimatorListener())
        coverAnimator.setDuration(300L).start()
    }

    /**
     * 动画结束时不做处理的监听器
     */
    class SilentAnimatorListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {

        }
    }

    /**
     * 拖动封面控件
     */
    override fun dragCover(dragOffset: Float) {
        //如果封面没有显示出来，就不在执行后续的移动逻辑
        if (coverView == null || coverView?.getVisibility() == View.GONE) {
            return
        }

        //获取布局参数
        val params = coverView?.layoutParams as FrameLayout.LayoutParams
        //直接对封面进行操作，当前的值减去偏移的数据
        dragMargin = (topMargin - dragOffset / 6).roundToInt()
        // The cover rises by one sixth of the offset and is clamped so it never sits below
        // topMargin. For example, with topMargin 100, an offset of 120 gives 100 - 20 = 80, and an
        // offset of -60 gives 110, which is clamped to 100.
        if (dragMargin > topMargin) {
            dragMargin = topMargin
        }
        //设置顶部的marign
        params.topMargin = dragMargin
        //设置到coverView上
        coverView?.setLayoutParams(params)

    }

}
