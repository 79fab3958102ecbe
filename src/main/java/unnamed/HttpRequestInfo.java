/*
 * Read-only view of an HTTP request line: its URI, method and protocol version.
 */
package unnamed;

import org.apache.http.ProtocolVersion;

public interface HttpRequestInfo {
    String getUri();

    String getMethod();

    ProtocolVersion getProtocolVersion();
}
