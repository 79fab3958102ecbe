/*
 * Bridges an IMV2Callback to a suspended coroutine: onEvent casts the event to a nullable list,
 * maps each element with mapConversation, and resumes the continuation with the repository's
 * sortAndFilterMessages result.
 */
package com.briberex.mimolite.message.ui.chat.repository

import com.briberex.mimolite.sdk.im.api.IMV2Callback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.AppLogger

class ConversationFetchCallback(
    private val repository: ConversationListRepository,
    private val continuation: Continuation<ConversationFilterResult?>
) : IMV2Callback<Any?> {
    override fun onEvent(event: Any?) {
        val result = event as List<*>?
        AppLogger.info("ConversationListRepository", "fetchConversations $result")
        if (result == null) {
            // A null event resumes with null, while an empty list still goes through
            // sortAndFilterMessages.
            continuation.resume(null)
            return
        }

        val baseEntities = result.asSequence().map(::mapConversation)
        val filterResult = repository.sortAndFilterMessages(baseEntities)
        continuation.resume(filterResult)
    }
}
