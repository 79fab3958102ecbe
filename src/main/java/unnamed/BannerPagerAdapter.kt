/*
 * Feeds a ViewPager2 one BannerImageFragment per banner, passing the banner as a Parcelable
 * argument under "MODEL". Items are read from whatever list is currently assigned to banners. Each
 * item's id is the hash of its toString(), so getItemId and containsItem must use the same formula
 * to keep fragments matched to banners.
 */
package unnamed

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.briberex.mimolite.community.model.DiscoverBanner
import com.briberex.mimolite.community.ui.discover.widget.BannerImageFragment

class BannerPagerAdapter(f: Fragment) : FragmentStateAdapter(f) {

    var banners = listOf<DiscoverBanner>()

    override fun getItemCount(): Int = banners.size

    override fun createFragment(position: Int): Fragment {
        // A position outside the list fails fast, e.g. position 3 with three banners throws
        // IllegalArgumentException.
        val banner = if (position in 0..<banners.size) {
            banners[position]
        } else {
            throw IllegalArgumentException("error position $position")
        }
        Logger2.d("BannerPageAdapter","BannerImageFragment create $position ${banner.thumbnail}")
        return BannerImageFragment().apply {
            arguments = Bundle().apply {
                putParcelable("MODEL", banner)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // Banners with equal toString() share an id. getItemId has no range check, so a bad
        // position throws from the list lookup.
        val id = banners[position].toString().hashCode().toLong()
        Logger2.d("BannerPageAdapter","getItemId $position $id")
        return id
    }

    override fun containsItem(itemId: Long): Boolean {
        // Uses the same hash as getItemId, so an id counts as present only while some current
        // banner produces it.
        val contain = banners.any { it.toString().hashCode().toLong() == itemId }
        Logger2.d("BannerPageAdapter","containsItem $itemId $contain")
        return contain
    }
}
