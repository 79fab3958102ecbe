/*
 * Receives UI events and UI state updates through two separate callbacks.
 */
package unnamed

interface UiEventListener {

    fun onUIEvent(uiEvent: AbstractPlaceholderAdapter)

    fun onUIState(uiState: GroupChatSettingBase)
}
