package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Encodes a body onto a stream (EncodingWriter hands its body to it).
 */
public interface StreamEncoder {
    void encode(StreamWritable body, OutputStream outputStream) throws IOException;
}
