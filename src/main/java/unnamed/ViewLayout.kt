/*
 * Banner pager that turns to the next page every five seconds through a message loop on the
 * main-looper Handler. A user scroll or detaching from the window stops the loop. Idle or attach
 * restarts it. Scrolling state goes to an activity-scoped ViewModel. Pages come from
 * BannerPagerAdapter, and a tab layout mirrors them.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.briberex.mimolite.community.databinding.ItemDiscoverListBannerBinding
import com.google.android.material.tabs.TabLayoutMediator

@SuppressLint("ViewConstructor")
class ViewLayout(fragment: Fragment) : ConstraintLayout(fragment.requireContext()) {

    /**
     * Scoped to the activity, so other screens in the same activity see the same banner-scrolling
     * state.
     */
    private val viewModel = run {
        val activity = fragment.requireActivity()
        ViewModelProvider(activity)[ChatScrollViewModel::class.java]
    }

    //轮询
    private val handler: Handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == RECEIVER) {
            // Relies on the adapter set in init; without it, this throws.
            val adapter = binding.vpBanners.adapter!!
            val count = adapter.itemCount
            val index = binding.vpBanners.currentItem
            // Wraps from the last page to the first. With 3 pages, index 2 goes to 0 and index 0
            // goes to 1.
            binding.vpBanners.setCurrentItem(if (index >= count - 1) 0 else index + 1, true)
            // Each handled message posts the next one, which keeps the loop running.
            handler.sendMessageDelayed(getObtainedMsg(), DELAYED)
            return@Handler true
        }
        return@Handler false
    }

    private fun getObtainedMsg(): Message {
        return handler.obtainMessage(RECEIVER)
    }

    companion object {
        const val RECEIVER = 100
        /**
         * Five seconds, in milliseconds.
         */
        const val DELAYED = 5 * 1000L
        const val BANNER_RATIO = 0.4f
    }

    /**
     * 开始轮询
     */
    fun schedulePolling() {
        // Clearing before posting keeps at most one message pending, so attach and idle calls do
        // not stack up faster turns.
        handler.removeMessages(RECEIVER)
        handler.sendMessageDelayed(getObtainedMsg(), DELAYED)
    }

    val binding: ItemDiscoverListBannerBinding

    /** Gives the pager the banners' shape: as high as [BANNER_RATIO] of its width. */
    fun updatePageSize() {
        // Before layout the width is 0, so the screen width is used instead. For example, 1080
        // gives a height of 432.
        val width = binding.vpBanners.width.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels
        val height = (width * BANNER_RATIO).toInt()
        // Sets the params only on a change, which avoids needless layout passes.
        if (binding.vpBanners.layoutParams.height != height) {
            binding.vpBanners.layoutParams = binding.vpBanners.layoutParams.apply { this.height = height }
        }
    }

    /** The page to keep showing after the banners change: the same index while it still exists, else the first. */
    fun adaptIndex(current: Int, banners: List<*>): Int = if (current in banners.indices) current else 0

    init {
        binding = ItemDiscoverListBannerBinding.inflate(LayoutInflater.from(context), this)
        // Full parent width; the height follows the content.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val mOnPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                AppLogger.d("DiscoverBannerLayout", "onPageScrollStateChanged $state")
                // The auto-advance scroll also settles and then goes idle. So after every scroll,
                // the pending message is replaced and the next turn comes a full interval later.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    //是否正在滚动
                    schedulePolling()
                    viewModel.bannerScrolling(false)
                } else {
                    // Dragging or settling cancels the pending turn so it cannot interrupt the
                    // scroll.
                    handler.removeMessages(RECEIVER)
                    viewModel.bannerScrolling(true)
                }
            }
        }

        binding.vpBanners.run {
            // Keeps one page on each side built, ready for the next turn.
            offscreenPageLimit = 1
            adapter = BannerPagerAdapter(fragment)
            isUserInputEnabled = true
            registerOnPageChangeCallback(mOnPageChangeCallback)
        }

        // The empty callback leaves the tabs without text, so they act only as page indicators.
        TabLayoutMediator(binding.tlBanners, binding.vpBanners) { _, _ -> }.attach()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLogger.d("DiscoverBannerLayout", "onAttachedToWindow")
        // Starts the loop each time the view joins a window.
        schedulePolling()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLogger.d("DiscoverBannerLayout", "onDetachedFromWindow")
        // Stops the loop while the view is off screen.
        handler.removeMessages(RECEIVER)
    }
}
