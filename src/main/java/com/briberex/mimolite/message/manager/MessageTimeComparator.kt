/*
 * Orders messages by ascending msgTime through compareValues; ChatAdapterDataManager sorts search
 * results with it.
 */
package com.briberex.mimolite.message.manager

import com.briberex.mimolite.sdk.im.api.AbsMessage

internal class MessageTimeComparator : Comparator<AbsMessage> {
    override fun compare(o1: AbsMessage, o2: AbsMessage): Int {
        return compareValues(o1.msgTime, o2.msgTime)
    }
}
