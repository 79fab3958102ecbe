/*
 * Defines the rows of the role permission list as a sealed ChatListItem hierarchy: section titles
 * plus text, colour, switch and button rows. Every row except a title carries a PermissionOption.
 * The shared differenceComparator treats two rows as the same item when isSameType passes and
 * their options are equal, then compares their content with data-class equality. So a row whose
 * value changes keeps its identity under the same option.
 */
package com.briberex.mimolite.club.ui.identitygroup.entity

import unnamed.ChatListItem
import unnamed.DiffCallback

sealed class IdGroupItem: ChatListItem() {

    data class GroupTitle(
        val title: String
    ): IdGroupItem() {
        /**
         * Titles return a null option, so under the base rule any two titles would match. Here
         * identity is full equality, so a title only matches a title with the same text.
         */
        override val differenceComparator: DiffCallback
            get() {
            return object : DiffCallback {
                override fun isTheSame(other: ChatListItem): Boolean {
                    return isContentTheSame(other)
                }

                override fun isContentTheSame(other: ChatListItem): Boolean {
                    return this@GroupTitle == other
                }
            }
        }

        override fun getPermissionOption(): PermissionOption? { return null }
    }

    data class TextItem(
        val title: String,
        val content: String,
        val canEdit: Boolean,
        val option: PermissionOption,
        val background: Int // enum Background(0 = none,1 = top ,2 = bottom, 3 = itself)
    ): IdGroupItem()
    {
        override fun getPermissionOption(): PermissionOption {
            return option
        }
    }

    data  class ColorItem(
        val title: String,
        val colorId: String,
        val option: PermissionOption
    ): IdGroupItem()
    {
        override fun getPermissionOption(): PermissionOption {
            return option
        }
    }

    data class SwitchItem(
        val title: String,
        val content: String,
        val checked: Boolean,
        val option: PermissionOption,
        val background: Int // enum Background(0 = none,1 = top ,2 = bottom, 3 = itself)
    ): IdGroupItem()
    {
        override fun getPermissionOption(): PermissionOption {
            return option
        }
    }

    data class ButtonItem(
        val title: String,
        val option: PermissionOption
    ): IdGroupItem()
    {
        override fun getPermissionOption(): PermissionOption {
            return option
        }
    }

    /**
     * This is the key the base differenceComparator uses to pair old and new rows.
     * PermissionOption values are plain objects, so equality here means the same singleton.
     */
    abstract fun getPermissionOption(): PermissionOption?

    // 比较两个相同的chatitem
    override val differenceComparator: DiffCallback get() = object : DiffCallback {
        override fun isTheSame(other: ChatListItem): Boolean
            = ChatListItem.isSameType(this@IdGroupItem, other) && (other as IdGroupItem).getPermissionOption() == this@IdGroupItem.getPermissionOption()

        // Data-class equals covers every constructor field, so a change in checked, content,
        // colorId or background marks the row as changed while it stays the same item.
        override fun isContentTheSame(other: ChatListItem): Boolean = this@IdGroupItem == other
    }

}
