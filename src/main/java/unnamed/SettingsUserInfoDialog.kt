/*
 * Abstract dialog for editing one name field. createContentView inflates the layout, wires cancel,
 * save and a text watcher, fills the title, hint and initial text from parcelable page args, then
 * opens the keyboard. The binding exists only after createContentView has run. ArgsReader pulls
 * the args from the fragment arguments under EXTRA_PAGE_BASE_ARGS.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.briberex.mimolite.common.widget.dialog.BaseKeyboardDialog
import com.wellarix.mimolite.mine.databinding.DialogSettingsUserinfoBinding
import com.wellarix.mimolite.mine.settings.widget.BaseSettingsInputPageArgs

abstract class SettingsUserInfoDialog : BaseKeyboardDialog() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    lateinit var binding: DialogSettingsUserinfoBinding

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConstraintLayout {
        DialogSettingsUserinfoBinding.inflate(inflater, container, false).let {
            binding = it
        }
        with(binding) {
            setDebouncedClickListener(ImagePreviewTask(this@SettingsUserInfoDialog, 7), tvCancel)
            setDebouncedClickListener(TaggedClickListener(this@SettingsUserInfoDialog, 8), tvSave)
            etName.addTextChangedListener(UserNameTextWatcher(this@SettingsUserInfoDialog))

            // The args are read anew for each field; an empty or missing title leaves the layout's
            // own title and hint.
            val pair = ArgsReader.readArgs(this@SettingsUserInfoDialog)?.first
            if (!pair.isNullOrEmpty()) {
                tvTitle.text = pair
                etName.hint = pair
            }

            val secondPair = ArgsReader.readArgs(this@SettingsUserInfoDialog)?.second
            if (!secondPair.isNullOrEmpty()) {
                etName.setText(secondPair)
                // Selecting the whole prefilled text lets the first keystroke replace it.
                etName.setSelection(0, secondPair.length)
            }
        }

        // Posted 100 ms later on the main looper, so the keyboard task runs after this method has
        // returned the root view.
        Handler(Looper.getMainLooper()).postDelayed(ShowKeyboardTask(this, 3), 100)
        return binding.root
    }


    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    object ArgsReader {
        fun readArgs(obj: SettingsUserInfoDialog): BaseSettingsInputPageArgs? {
            val dialogArgs = obj.arguments
            // Missing arguments or a missing key give null; TIRAMISU and later use the typed
            // getParcelable, while older releases use the untyped one with a cast.
            return when {
                dialogArgs == null -> null
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    dialogArgs.getParcelable(
                        "EXTRA_PAGE_BASE_ARGS",
                        BaseSettingsInputPageArgs::class.java
                    )
                else -> dialogArgs.getParcelable("EXTRA_PAGE_BASE_ARGS") as BaseSettingsInputPageArgs?
            }
        }
    }
}
