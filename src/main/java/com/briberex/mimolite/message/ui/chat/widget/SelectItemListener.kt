/*
 * Handles a member pick in one of two modes, chosen by the dialog's isEmptySearch flag.
 */
package com.briberex.mimolite.message.ui.chat.widget

import com.briberex.mimolite.message.ui.setting.layout.SettingListItem
import social.cyberflow.zapry.R
import unnamed.AppLogger

internal class SelectItemListener(
    private val dialog: AtTargetSelectDialog,
) : Function2<SettingListItem.UserItem, Boolean, Unit> {
    override fun invoke(item: SettingListItem.UserItem, isSelected: Boolean) {
        AppLogger.d("AtTargetSelectDialog", "on select ${item.uid}")
        // When isEmptySearch is true, picks toggle check marks. Otherwise the first pick is
        // reported through onSelectionChanged and the dialog closes.
        if (dialog.isEmptySearch) {
            // 多选
            dialog.memberAdapter.updateCheckedItem(item, isSelected)
            with(dialog) {
                // The label is the finish text followed by the checked count. For example, two
                // checked members show "(2)".
                binding!!.multipleTv.text = "${resources.getText(R.string.community_finish)}(${displayMembers.count { it.checked }})"
            }
        } else {
            // 单选时直接回调并关闭
            dialog.onSelectionChanged?.invoke(item.uid, item.nick, item.avatar)
            dialog.dismissSafely()
        }
    }
}
