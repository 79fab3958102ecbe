package unnamed

/**
 * Events the app sends to the React Native wallet's JS side, by the event name the JS module listens to.
 */
enum class JsEventType(val eventName: String) {
    SIGN_TRANSACTION("signTransaction"),
    WALLET_BALANCE("walletBalance"),
    SIGN_TRON_MESSAGE("signTronMessage"),
    ChainCodeUpdate("chainCodeUpdate");

    val code: String get() = eventName
}
