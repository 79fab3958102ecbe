package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class AppFragmentFactory : FragmentFactory() {
    /**
     * Builds the listed fragments with their no-arg constructors; any other class name goes to the
     * default reflective path.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            ChatFragment::class.java.name -> ChatFragment()
            ClubSearchResultFragment::class.java.name -> ClubSearchResultFragment()
            MessageFragment2::class.java.name -> MessageFragment2()
            SettingsFragment::class.java.name -> SettingsFragment()
            else -> super.instantiate(classLoader, className)
        }
    }
}
