/*
 * Callable that writes one message to its output stream when called and returns TRUE once writeTo
 * has returned. Any exception from writeTo propagates out of call.
 */
package unnamed;

import java.io.OutputStream;
import java.util.concurrent.Callable;

public final class BodyWriteTask implements Callable {
    public final WriteStrategies.Strategy marker = WriteStrategies.DEFAULT;
    public final OutputStream stream;
    public final SerializableMessage message;

    public BodyWriteTask(OutputStream outputStream, SerializableMessage message) {
        this.stream = outputStream;
        this.message = message;
    }

    @Override
    public final Object call() throws Exception {
        ((WriteStrategies.DefaultStrategy) this.marker).getClass();
        this.message.writeTo(this.stream);
        return Boolean.TRUE;
    }
}
