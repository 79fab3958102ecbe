/*
 * Bottom-anchored dialog that shows a title, two buttons and a scrolling list. Callers set its
 * public properties before it is first shown, because onCreate reads them once to fill the views.
 * Each button runs its listener, if one is set, and then dismisses the dialog. The list uses the
 * caller's adapter when one is set. Otherwise it falls back to an internal adapter that shows each
 * string as a checkbox label.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.common.databinding.DialogMultipleSelectBinding
import com.briberex.mimolite.common.databinding.ItemSelectBinding
import social.cyberflow.zapry.R

class MultipleSelectDialog(private val context: Context) : BaseDialog(context) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onCreate. Reading it before then throws.
     */
    private lateinit var binding: DialogMultipleSelectBinding
    private val options: List<String>? = null

    /**
     * Read only in onCreate, so a change made after the dialog is created does not reach the
     * views.
     */
    var title: String? = null
    var negativeText: String? = null
    var positiveText: String? = null
    var negativeClickListener: View.OnClickListener? = null
    var positiveClickListener: View.OnClickListener? = null
    var adapter: RecyclerView.Adapter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogMultipleSelectBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // Set dialog width and height
        window?.setBackgroundDrawableResource(R.drawable.dialog_round_corners_bg) // 设置圆角背景
        // The attributes are changed and written back, so the window sits at the bottom, full
        // width and as tall as its content.
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.attributes = layoutParams

        // Set title and text for negative and positive buttons
        binding.title.text = title
        // A null text keeps the layout's own button label.
        negativeText?.let { binding.tvNegative.text = it }
        positiveText?.let { binding.tvPositive.text = it }

        // Set click listeners for negative and positive buttons
        binding.tvNegative.setOnClickListener {
            // The dialog closes even when no listener is set.
            negativeClickListener?.onClick(it)
            dismiss()
        }
        binding.tvPositive.setOnClickListener {
            positiveClickListener?.onClick(it)
            dismiss()
        }

        // Set up RecyclerView with options
        binding.rvOptions.adapter = adapter ?: OptionAdapter().apply {
            submitList(options)
            setOnItemClickListener { _, _, _ ->
            }
        }
    }

    /**
     * Binds each string to the checkbox text. The adapter keeps no check state.
     */
    class OptionAdapter : BaseQuickAdapter<String, OptionViewHolder>() {
        override fun onBindViewHolder(holder: OptionViewHolder, position: Int, item: String?) {
            holder.binding.checkbox.text = item
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): OptionViewHolder {
            val binding = ItemSelectBinding.inflate(LayoutInflater.from(context), parent, false)
            return OptionViewHolder(binding)
        }

    }

    class OptionViewHolder(val binding: ItemSelectBinding) :
        RecyclerView.ViewHolder(binding.root)


}
