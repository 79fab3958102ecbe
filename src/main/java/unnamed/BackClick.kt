package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.briberex.mimolite.message.ui.contact.viewmodel.SelectAChatViewModel

/**
 * The chat picker's back arrow: leaves the current page through the picker's view model (the host
 * pops the page, or closes when it is the first one). [source] tells the caller's place apart in
 * logs.
 */
class BackClick(private val fragment: Fragment, private val source: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        Logger2.log("BackClick", "back from $source")
        ViewModelProvider(fragment.requireActivity())[SelectAChatViewModel::class.java].popFragment()
    }
}
