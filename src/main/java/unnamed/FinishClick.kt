package unnamed

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.briberex.mimolite.message.ui.contact.SelectAChatFragment
import com.briberex.mimolite.message.ui.contact.viewmodel.SelectAChatViewModel

/**
 * The chat picker's done button in multi-select: with at least [limit] of the [size] targets
 * picked, the picks go on (through the share dialog when there is content to share).
 */
class FinishClick(
    private val limit: Int,
    private val size: Int,
    private val fragment: SelectAChatFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (size < limit) return
        val viewModel = ViewModelProvider(fragment.requireActivity())[SelectAChatViewModel::class.java]
        fragment.showShareToDialog(viewModel.selected.value)
    }
}
