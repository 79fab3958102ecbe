/*
 * A selectable colour entry in a list. Its diff callback treats two entries as the same item when
 * both are this type and have equal colorId. Their content counts as the same only when data-class
 * equality holds on color, colorId and selected, so toggling selection is reported as a content
 * change.
 */
package unnamed

import androidx.annotation.ColorInt

data class IdGroupColorInfo(
    @ColorInt val color: Int, val colorId: String, val selected: Boolean
) : ChatListItem() {
    override val differenceComparator: DiffCallback
        get() = object : DiffCallback {
            override fun isTheSame(other: ChatListItem): Boolean {
                return ChatListItem.isSameType(this@IdGroupColorInfo, other) && (other as IdGroupColorInfo).colorId == colorId
            }

            override fun isContentTheSame(other: ChatListItem): Boolean {
                return this@IdGroupColorInfo == other
            }
        }
}
