/*
 * UI listener whose state and event callbacks both do nothing.
 */
package unnamed

class NoOpUiListener : UiEventListener
{
    override fun onUIState(uiState: GroupChatSettingBase)
    {
        //No Op
    }

    override fun onUIEvent(uiEvent: AbstractPlaceholderAdapter)
    {
        //No Op
    }
}
