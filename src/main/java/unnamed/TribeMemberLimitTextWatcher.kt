/*
 * Text watcher that copies the amount field into the fragment's view model on every text change.
 * Only onTextChanged does any work; the other callbacks are empty.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.briberex.mimolite.club.databinding.FragmentTribeMemberLimitBinding
import com.briberex.mimolite.club.ui.roomsetting.TribeMemberLimitFragment

class TribeMemberLimitTextWatcher(
    private val fragment:TribeMemberLimitFragment,
    private val binding:FragmentTribeMemberLimitBinding
) : TextWatcher{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads the field itself rather than s. A null text becomes an empty string, so amount is
        // never null.
        fragment.viewModel.amount = binding.etAmount.text?.toString()?:""
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
