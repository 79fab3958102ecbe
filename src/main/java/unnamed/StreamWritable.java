/*
 * Deprecated interface for objects that write their content to an OutputStream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

@Deprecated
public interface StreamWritable {
    void writeTo(OutputStream outputStream) throws IOException;
}
