package unnamed

import okio.ByteString

/**
 * Callbacks for web socket events; every method does nothing by default.
 */
abstract class WebSocketEventAdapter {
    /**
     * Subclasses override only the events they need.
     */
    open fun onOpen(webSocket: WebSocketHandle, response: okhttp3.Response) {}

    /**
     * Invoked when a text message has been received.
     */
    open fun onMessage(webSocket: WebSocketHandle, text: String) {}

    /**
     * Invoked when a binary message has been received.
     */
    open fun onMessage(webSocket: WebSocketHandle, bytes: ByteString) {}

    /**
     * onClosing is the peer's close request; onClosed follows once the socket is fully closed.
     */
    open fun onClosing(webSocket: WebSocketHandle, code: Int, reason: String) {}

    open fun onClosed(webSocket: WebSocketHandle, code: Int, reason: String) {}

    /**
     * response is null when the failure happened before any HTTP response arrived.
     */
    open fun onFailure(webSocket: WebSocketHandle, t: Throwable, response: okhttp3.Response?) {}
}
