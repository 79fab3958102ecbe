/*
 * For each session event, gets a transport named FIREBASE_APPQUALITY_SESSION with JSON encoding
 * and a transformer bound to this publisher. It then schedules the event at default priority with
 * a send callback.
 */
package unnamed

import com.google.android.datatransport.Priority

/**
 * Sends session events through the data transport.
 */
internal class SessionEventPublisher(
    private val transportFactoryProvider: ComponentProvider<TransportFactory>,
) :
    SessionPublisher {

    override fun publish(sessionEvent: SessionEvent) {
        // The factory is looked up from the provider on every publish call rather than being kept.
        val transport = transportFactoryProvider.get().getTransport(
            /* name= */
            "FIREBASE_APPQUALITY_SESSION",
            PayloadEncoding("json"),
            SessionEventTransformer(this)
        )
        transport.schedule(
            /* payload= */ TransportEvent(sessionEvent, Priority.DEFAULT),
            SessionSendCallback()
        )
    }
}
