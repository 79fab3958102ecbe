package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of a ViewPager2, one per creator the subclass gives; each page's fragment is made when it is first shown. */
abstract class BasePagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(manager, lifecycle) {

    abstract fun getFragmentCreators(): Array<() -> Fragment>

    override fun getItemCount(): Int = getFragmentCreators().size
}
