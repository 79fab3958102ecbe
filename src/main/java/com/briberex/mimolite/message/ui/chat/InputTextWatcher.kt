/*
 * Keeps the chat input in step with edits: before a change it drops or shifts mention spans, after
 * it swaps the send and extend buttons and toggles the auto-clear duration row, and a typed '@'
 * opens AtTargetSelectDialog. Every callback reads the fragment's binding with `!!`, so the
 * watcher must only run while that binding is set.
 */
package com.briberex.mimolite.message.ui.chat

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.briberex.mimolite.message.ui.chat.widget.AtTargetSelectDialog
import unnamed.MentionSpan

class InputTextWatcher(private val fragment: BottomInputFragment) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        val binding = fragment.binding!!
        // Edits that start at the very end of the text skip the span pass.
        if (start < binding.editText.text!!.length) {
            val end = start + count
            // Here count characters from start are replaced by after characters, so len is the
            // position shift. Example: start 3, count 2, after 5 gives end 5 and len 3; a mention
            // at 3..5 is dropped, one at 6..9 moves to 9..12, and one straddling start is left as
            // it is.
            val len = after - count
            // Drop mentions inside the replaced range and shift the ones after it
            val iterator = binding.editText.getMentionSpans().iterator()
            while (iterator.hasNext()) {
                val mentionSpan = iterator.next() as MentionSpan
                if (mentionSpan.start >= start && mentionSpan.end <= end) {
                    iterator.remove()
                } else if (mentionSpan.start >= end) {
                    mentionSpan.start += len
                    mentionSpan.end += len
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
        val binding = fragment.binding!!
        if (s.isEmpty()) {
            if (binding.sendBtn.visibility == View.VISIBLE) {
                binding.extendBtn.visibility = View.VISIBLE
                binding.sendBtn.visibility = View.GONE
            }

            // With empty input the duration row appears only when a duration text is set.
            if (TextUtils.isEmpty(binding.tvAutoClearDuration.text.toString()))
                binding.autoClearDurationGroup.visibility = View.GONE
            else
                binding.autoClearDurationGroup.visibility = View.VISIBLE

        } else {
            if (binding.sendBtn.visibility != View.VISIBLE) {
                binding.extendBtn.visibility = View.GONE
                binding.sendBtn.visibility = View.VISIBLE
            }
            binding.autoClearDurationGroup.visibility = View.GONE

        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Only a single inserted '@' triggers, so pasting text that contains '@' opens nothing,
        // and without a conversation id no dialog opens.
        if (count == 1 && !TextUtils.isEmpty(s) && s.toString()[start] == '@') {
            val hint = fragment.getInputHint()
            fragment.getConversationId()?.let { groupId ->

                val inputAt = AtTargetSelectDialog().apply {
                    arguments = Bundle().apply {
                        putString("GroupId", groupId)
                        putString("TribeId", hint)
                    }
                    onSelectionChanged = AtUserSelectCallback(fragment, groupId)
                    onConfirmListener = AtListHandler(fragment, groupId)
                    onDismissListener = AtAllMembersAction(fragment)
                }
                inputAt.show(fragment.childFragmentManager, "AtTargetSelectDialog")
            }
        }
    }
}
