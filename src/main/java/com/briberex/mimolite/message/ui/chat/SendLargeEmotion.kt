/*
 * Sends a large emotion by id, passing the fragment's input hint along to EmotionSender.
 */
package com.briberex.mimolite.message.ui.chat

import unnamed.EmotionSender
import unnamed.ForbidIdentificationScene

private suspend fun ConversationFragment.sendLargeEmotion(emotionId: String) {
    ForbidIdentificationScene()
    EmotionSender(emotionId, inputHint).send()
}
