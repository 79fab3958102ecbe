/*
 * Binds ranked hot-keyword entries into RecyclerView rows inflated from a view-binding layout.
 * onCreateViewHolder always produces a HotKeywordViewHolder, which is what lets onBindViewHolder
 * cast its holder without checking. Each bind sets the rank, tag, name and count views from the
 * item and its adapter position.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.common.entity.http.response.community.HotKeywordBean
import com.briberex.mimolite.community.databinding.ListitemHotKeywordBinding

import social.cyberflow.zapry.R

class HotKeywordAdapter : BaseQuickAdapter<HotKeywordBean, RecyclerView.ViewHolder>() {

    inner class HotKeywordViewHolder(val binding: ListitemHotKeywordBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: HotKeywordBean?) {
        val viewHolder = holder as HotKeywordViewHolder
        val bean = item as HotKeywordBean?
        if (bean != null) {
            val binding = viewHolder.binding
            // The first three positions get a medal image and the numeric rank is hidden. From
            // position 3 onward the text shows the one-based rank, so position 3 displays "4".
            // Each branch sets the visibility of both views because rows are reused.
            if (position < 3) {
                binding.rankIv.setVisibility(View.VISIBLE)
                binding.rankTv.setVisibility(View.GONE)
                if (position == 0) {
                    binding.rankIv.setImageResource(R.drawable.ic_medal_1)
                } else {
                    if (position == 1) {
                        binding.rankIv.setImageResource(R.drawable.ic_medal_2)
                    } else {
                        if (position == 2) {
                            binding.rankIv.setImageResource(R.drawable.ic_medal_3)
                        }
                    }
                }
            } else {
                binding.rankIv.setVisibility(View.GONE)
                binding.rankTv.setVisibility(View.VISIBLE)
                binding.rankTv.setText((position + 1).toString())
            }
            // Label 1 shows "Hot" and label 2 shows "New"; any other value clears and hides the
            // tag so a reused row does not keep an old tag.
            if (bean.label == 1) {
                binding.tagTv.setText("Hot")
                binding.tagTv.setVisibility(View.VISIBLE)
            } else if (bean.label == 2) {
                binding.tagTv.setText("New")
                binding.tagTv.setVisibility(View.VISIBLE)
            } else {
                binding.tagTv.setText("")
                binding.tagTv.setVisibility(View.GONE)
            }
            binding.nameTv.setText(bean.hotWord)
            // An empty or null count is shown as an empty string.
            binding.descTv.setText(if (TextUtils.isEmpty(bean.num)) "" else (bean.num))
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HotKeywordViewHolder(
            ListitemHotKeywordBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }


}
