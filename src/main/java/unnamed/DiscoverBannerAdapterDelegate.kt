/*
 * Supplies the banner row for a multi-type discover list. Instead of inflating a view, it reuses
 * one layout owned by the fragment and adopts it into the new holder. On bind it swaps the pager
 * adapter's banner list. It then restores the previous page, adjusted to the new list, on a later
 * UI pass.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.briberex.mimolite.community.model.DiscoverBanners

class DiscoverBannerAdapterDelegate(private val fragment: Fragment) :
    com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener<DiscoverItem, DiscoverBannerAdapterDelegate.BannerViewHolder> {
    class BannerViewHolder(val layout: ViewLayout) : RecyclerView.ViewHolder(layout)

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BannerViewHolder {
        Logger2.log(TAG,"onCreate")
        /**
         * The fragment must implement LayoutProvider, or this cast throws. A view can have only
         * one parent, so it is detached first.
         */
        val layout = (fragment as LayoutProvider).layout
        (layout.parent as? ViewGroup)?.let {
            it.removeView(layout)
        }
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BannerViewHolder(layout)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        Logger2.log(TAG,"onViewRecycled")
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        Logger2.log(TAG,"onViewAttachedToWindow")
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        Logger2.log(TAG,"onViewDetachedFromWindow")
    }

    /**
     * An item that is not DiscoverBanners throws on cast; a null item is skipped.
     */
    override fun onBind(holder: BannerViewHolder, position: Int, item0: DiscoverItem?) {
        (item0 as DiscoverBanners?)?.let { item ->
            Logger2.log(TAG,"onBind")
            val layout = holder.layout
            val adapter = (layout.binding.vpBanners.adapter as BannerPagerAdapter)
            // Read before the data swap so the same position can be restored afterwards.
            val current = layout.binding.vpBanners.currentItem
            Logger2.debug(TAG2, "onBind >>current=${current}")

            val banners = item.list
            adapter.banners = banners
            adapter.notifyDataSetChanged()
            Logger2.debug(TAG2, "onBind setList $banners")
            if (banners.isNotEmpty()) {
                // Posted so sizing and paging run after this bind returns. The offscreen limit
                // equals the banner count so every page stays created, and the jump is unanimated.
                layout.binding.vpBanners.post {
                    layout.updatePageSize()
                    layout.binding.vpBanners.offscreenPageLimit = banners.size
                    layout.binding.vpBanners.setCurrentItem(layout.adaptIndex(current, banners), false)
                    Logger2.debug(TAG2, "onBind post current=${layout.binding.vpBanners.currentItem},adapter=${layout.binding.vpBanners.adapter?.hashCode()}")
                }
            }
            Logger2.debug(TAG2, "onBind <<current=${layout.binding.vpBanners.currentItem}")
        }
    }
    companion object {
        private const val TAG = "DiscoverBanner-"
        private const val TAG2 = "DiscoverBannerLayout"
    }
}
