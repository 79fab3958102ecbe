package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.briberex.mimolite.message.ui.contact.viewmodel.SelectAChatViewModel

/** The chat picker's "multiple choice" button: turns the rows into check boxes. */
class MultipleChoiceClick(private val fragment: Fragment, private val source: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        Logger2.log("MultipleChoiceClick", "multi select on from $source")
        ViewModelProvider(fragment.requireActivity())[SelectAChatViewModel::class.java].isLoading2.value = true
    }
}
