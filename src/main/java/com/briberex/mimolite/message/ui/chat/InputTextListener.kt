/*
 * Switches the chat input bar between a locked state and its normal controls, depending on whether
 * the given string is empty. A non-empty string disables the input buttons, hides the text field
 * and shows the string on a disabled grey audio button with a mute icon. An empty string
 * re-enables the buttons and restores the bold press-to-speak label without an icon.
 */
package com.briberex.mimolite.message.ui.chat

import android.graphics.Typeface
import android.view.View

import com.effective.android.panel.view.PanelSwitchLayout

import social.cyberflow.zapry.R

internal class InputTextListener(
    private val fragment: ConversationFragment
) : (String) -> Unit {
    override fun invoke(drafts: String) {
        // Without a view binding there is no input bar to change, so the call does nothing.
        val binding = fragment.binding ?: return
        with(fragment) {
            if (drafts.isNotEmpty()) {
                // The typed text is cleared and the reply preview is hidden before the text field
                // itself is hidden.
                binding.editText.setText("")
                binding.inputbarReplyLayout.repliedMsgCl.visibility = View.GONE
                PanelSwitchLayout.i(panelHelper.panelSwitchLayout, -1)
                binding.emotionBtn.isSelected = true
                binding.audioTextToggleBtn.isSelected = true
                binding.emotionBtn.isEnabled = false
                binding.audioTextToggleBtn.isEnabled = false
                binding.extendBtn.isEnabled = false
                binding.editText.visibility = View.GONE
                binding.audioBtn.visibility = View.VISIBLE
                binding.audioBtn.isEnabled = false
                binding.audioBtn.text = drafts
                binding.audioBtn.setTextColor(resources.getColor(R.color.gray_5th))
                val typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                binding.audioBtn.typeface = typeface
                val drawable = resources.getDrawable(R.drawable.ic_chat_inputbar_mute)
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set from its minimum size first.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.audioBtn.setCompoundDrawables(drawable, null, null, null)
            } else {
                binding.emotionBtn.isEnabled = true
                binding.audioTextToggleBtn.isEnabled = true
                binding.extendBtn.isEnabled = true
                // The voice or text mode is restored from the toggle's selected state, passing its
                // inverse.
                switchVoiceMode(!binding.audioTextToggleBtn.isSelected)
                binding.audioBtn.isEnabled = true
                binding.audioBtn.text = resources.getString(R.string.session_press_to_speak)
                binding.audioBtn.setTextColor(resources.getColor(R.color.black_2nd))
                val typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                binding.audioBtn.typeface = typeface
                binding.audioBtn.setCompoundDrawables(null, null, null, null)
            }
        }
    }
}
