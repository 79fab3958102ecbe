/*
 * Answers, on each call, whether GroupTypeManager puts this conversation in the Default section.
 */
package com.briberex.mimolite.message.manager

import unnamed.SectionKind

class MapIdTribeCheck(private val conversationId: String) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return GroupTypeManager.instance.getSection(conversationId) == SectionKind.Default
    }
}
