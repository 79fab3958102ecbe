package com.briberex.mimolite.message.ui.floatingbubble.manager

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.briberex.mimolite.message.ui.floatingbubble.layout.FloatingMessageBubbleItemLayout
import unnamed.AppLifecycle
import unnamed.BubbleMessage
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

    /** The activity on top now, if any (the in-app notifications ask it whether it shows the chat). */
    val topActivity: Activity?
        get() = AppLifecycle.get().foregroundTracker().resumedActivity.value?.get()

    /** The latest in-app message bubble, shown over the current page. */
    val messageBubble = MutableStateFlow<BubbleMessage?>(null)

    fun onMessageReceived(message: BubbleMessage) {
        Logger2.debug(TAG, "onMessageReceived ${message.conversationId}")
        messageBubble.value = message
        // shown over the page on top (a tap opens the message's chat window; the bubble fades out by itself)
        val content = (topActivity as? AppCompatActivity)?.findViewById<ViewGroup>(android.R.id.content) ?: return
        content.addView(FloatingMessageBubbleItemLayout(content.context, null, 0, 0).apply { bindMessage(message) },
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP))
    }

    @Synchronized
    fun addBubble(bubble: FloatingBubbleData) {
        Logger2.debug(TAG, "addBubble ${bubble.type} ${bubble.conversationId}")
        bubbleMap.remove(bubble.conversationId)
        bubbleMap[bubble.conversationId] = bubble
        bubblesFlow.value = bubbleMap.values.toList()
        showing.value = AppLifecycle.get().foregroundTracker().foreground.value == false && bubblesFlow.value.isNotEmpty()
    }

    companion object {
        private const val TAG = "FloatingBubbleManager"
    }
}
