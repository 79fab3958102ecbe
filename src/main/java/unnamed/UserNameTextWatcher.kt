/*
 * A text watcher for SettingsUserInfoDialog that reads the name field on every text change.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.wellarix.mimolite.mine.databinding.DialogSettingsUserinfoBinding

class UserNameTextWatcher(private val dialog: SettingsUserInfoDialog) : TextWatcher {
    /**
     * The dialog's binding is read on every access, and !! throws if it is null.
     */
    private val binding: DialogSettingsUserinfoBinding
        get() = dialog.binding!!

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        binding.etName.text?.toString()
    }

    override fun afterTextChanged(text: Editable?) {

    }
}
