package com.briberex.mimolite.message.ui.floatingbubble.manager

import androidx.lifecycle.Observer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AppLifecycle
import unnamed.FloatingBubbleData
import unnamed.Logger2

/**
 * Keeps the resident floating bubbles, one per conversation (a newer bubble of the same
 * conversation replaces the older). Bubbles are shown while the app is in the background.
 */
class FloatingBubbleManager {

    private val bubbleMap = LinkedHashMap<String, FloatingBubbleData>()

    private val bubblesFlow = MutableStateFlow<List<FloatingBubbleData>>(emptyList())

    /** The current bubbles, oldest first. */
    val bubbles: StateFlow<List<FloatingBubbleData>> = bubblesFlow.asStateFlow()

    /** Whether bubbles should be visible now (the app is in the background). */
    val showing = MutableStateFlow(false)

    private val foregroundObserver = Observer<Boolean> { foreground ->
        showing.value = foreground == false && bubblesFlow.value.isNotEmpty()
    }

    /** Starts following the app's foreground state. */
    fun initMonitor() {
        AppLifecycle.get().foregroundTracker().foreground.observeForever(foregroundObserver)
    }

    @Synchronized
    fun addBubble(bubble: FloatingBubbleData) {
        Logger2.debug(TAG, "addBubble ${bubble.type} ${bubble.conversationId}")
        bubbleMap.remove(bubble.conversationId)
        bubbleMap[bubble.conversationId] = bubble
        bubblesFlow.value = bubbleMap.values.toList()
    }

    companion object {
        private const val TAG = "FloatingBubbleManager"
    }
}
