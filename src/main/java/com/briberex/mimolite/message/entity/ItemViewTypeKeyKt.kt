/*
 * Builds a view-type key from a chat item's message direction and message type.
 */
@file:JvmName("ItemViewTypeKeyKt")

package com.briberex.mimolite.message.entity

import unnamed.ChatItem

fun ChatItem.itemViewTypeKey(): ItemViewTypeKey {
    return ItemViewTypeKey(msgDirection, msgType)
}
