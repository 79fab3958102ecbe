/*
 * Base ViewPager2 adapter that builds the fragment for each page by calling the factory at that
 * position in the subclass's fragmentFactories array. The page count is the array length, and
 * subclasses cannot override it.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class BaseFragmentStateAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(manager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // An out-of-range position throws IllegalStateException with the class name and position.
        // For example, position 3 with three factories gives "X position error 3/3".
        check(position >= 0 && position < fragmentFactories.size) {
            this::class.java.simpleName + " position error " + position + "/" + fragmentFactories.size
        }
        return fragmentFactories[position]()
    }

    final override fun getItemCount(): Int = fragmentFactories.size

    abstract val fragmentFactories: Array<() -> Fragment>
}
