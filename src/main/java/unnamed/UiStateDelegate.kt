package unnamed

/** Default screen side of the MVI flow: events and states with no screen handler are only logged. */
open class UiStateDelegate : UiEventListener {
    override fun onUIEvent(uiEvent: AbstractPlaceholderAdapter) {
        Logger2.d("UiStateDelegate", "onUIEvent $uiEvent")
    }

    override fun onUIState(uiState: GroupChatSettingBase) {
        Logger2.d("UiStateDelegate", "onUIState $uiState")
    }

}
