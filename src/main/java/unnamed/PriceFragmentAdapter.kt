package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.briberex.mimolite.quotations.RankFragment

/** The three rank pages of the quotations tab: favourites (0), popular (1), gainers (2). */
class PriceFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = RankFragment().apply {
        arguments = Bundle().apply { putInt("position", position) }
    }
}
