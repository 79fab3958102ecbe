/*
 * Builds the four search-result fragments with direct no-argument constructor calls when the
 * requested class name matches one exactly. Any other name goes to the default FragmentFactory,
 * which instantiates it reflectively.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class AppFragmentFactory : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            MarketSearchResultFragment::class.java.name -> MarketSearchResultFragment()
            ClubSearchResultFragment::class.java.name -> ClubSearchResultFragment()
            DappSearchResultFragment::class.java.name -> DappSearchResultFragment()
            TopicSearchResultFragment::class.java.name -> TopicSearchResultFragment()
            else -> super.instantiate(classLoader, className)
        }
    }
}
