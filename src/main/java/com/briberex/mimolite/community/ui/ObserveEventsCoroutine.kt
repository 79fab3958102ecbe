/*
 * Subscribes the detail screen to five topic event types and hands each event to a
 * FlowEventCollector. invokeSuspend suspends for as long as collection runs; the activity launches
 * it in lifecycleScope, which stops collection when that scope is cancelled.
 */
package com.briberex.mimolite.community.ui

import com.briberex.mimolite.common.manager.event.FlowEventManager
import unnamed.FlowEventType

class ObserveEventsCoroutine(private val activity: TopicDetailActivity) : Any() {
    suspend fun invokeSuspend() {
        val types = listOf(
            FlowEventType.TopicPraised::class.java,
            FlowEventType.CommentAdded::class.java,
            FlowEventType.CommentDeleted::class.java,
            FlowEventType.TopicCollected::class.java,
            FlowEventType.TopicDeleted::class.java
        )
        val flow = FlowEventManager.instance.observeEvents(types)
        val collector = FlowEventCollector(activity)
        flow.collect(collector)
    }
}
