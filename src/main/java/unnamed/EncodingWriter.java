/*
 * Pairs a body with an encoder, so writing to a stream means encoding that body into it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class EncodingWriter implements StreamWritable {
    public final StreamWritable body;
    public final StreamEncoder encoder;

    public EncodingWriter(StreamWritable streamWritable, StreamEncoder streamEncoder) {
        this.body = streamWritable;
        // Calling getClass() on a null encoder throws NullPointerException, so a missing encoder
        // is caught at construction rather than in writeTo; the body is not checked.
        streamEncoder.getClass();
        this.encoder = streamEncoder;
    }

    @Override // unnamed.StreamWritable
    public final void writeTo(OutputStream outputStream) throws IOException {
        this.encoder.encode(this.body, outputStream);
    }
}
