/*
 * Three stateless chat screen states: idle, loading and failed.
 */
package com.briberex.mimolite.message.ui.chat

sealed class ChatUiState {
    object Idle : ChatUiState()
    object Loading : ChatUiState()
    object Failed : ChatUiState()
}
