/*
 * Shows a dialog anchored to the bottom of the screen that lists one text row per entry of options
 * and reports which index the user taps. onCreate removes the title, inflates the layout and
 * styles the window as a full-width sheet whose height fits its content. It then builds the rows.
 * The row builder needs the binding set in onCreate and does nothing before it runs. Each tap
 * passes the row's index to the listener and then dismisses the dialog.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.briberex.mimolite.lib.resource.light.databinding.DialogBottomSheetBinding
import social.cyberflow.zapry.R

class OptionsBottomSheet(context: Context, var options: List<CharSequence>) : BaseDialog(context) {
    private var binding: DialogBottomSheetBinding? = null
    var listener: OnOptionSelectedListener? = null

    /**
     * Text color per option; an option without one uses [R.color.black_2nd].
     */
    var optionColors: List<Int>? = null

    interface OnOptionSelectedListener {
        fun onOptionSelected(position: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogBottomSheetBinding.inflate(LayoutInflater.from(context))
        this.binding = binding
        setContentView(binding.root)

        window?.apply {
            setBackgroundDrawableResource(R.drawable.dialog_round_corners_bg)
            attributes?.apply {
                gravity = Gravity.BOTTOM
            }

            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Assigning attributes back to the window makes the changed gravity take effect.
            attributes = attributes

        }

        buildOptionViews()
    }

    private fun buildOptionViews() {
        val binding = binding ?: return
        // Clearing first keeps a repeat call from adding a second set of rows.
        binding.optionContainer.removeAllViews()

        options.forEachIndexed { index, text ->
            val isLastOption = index == options.size - 1
            val optionView = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_dialog_option_height)
                )
                setPadding(16, 16, 16, 16)
                this.text = text
                textSize = 16f
                // A colors list shorter than options gives the extra rows the default color; for
                // example, two colors with three options leaves option 2 in black_2nd.
                setTextColor(optionColors?.getOrNull(index) ?: context.getColor(R.color.black_2nd))
                gravity = Gravity.CENTER
            }

            // Every row except the first gets a divider above it.
            if (index > 0) {
                val divider = View(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        context.resources.getDimensionPixelSize(if (isLastOption) R.dimen.last_divider_height else R.dimen.divider_height)
                    )
                    setBackgroundColor(ContextCompat.getColor(context, R.color.white_5th))
                }
                binding.optionContainer.addView(divider)
            }

            optionView.setOnClickListener {
                // Each row captures its own index; with no listener set, a tap only dismisses.
                listener?.onOptionSelected(index)
                dismiss()
            }

            binding.optionContainer.addView(optionView)
        }
    }
}
