/*
 * Describes a push with title, content, a numeric type, and sender, group and recipient strings.
 * The sealed hierarchy has one concrete case, SimplePushEntity, which adds a targetId.
 */
package com.briberex.mimolite.sdk.im.entity.sdk

sealed class PushEntity {
    abstract val title: String
    abstract val content: String
    abstract val type: Int
    abstract val to: String
    abstract val from: String
    abstract val group: String

    /**
     * The constructor order is from, group, to, which differs from the abstract declarations, so
     * positional callers must follow this order.
     */
    data class SimplePushEntity(
        override val title: String,
        override val content: String,
        override val type: Int,
        override val from: String,
        override val group: String,
        override val to: String,
        val targetId: String
    ) : PushEntity()
}
