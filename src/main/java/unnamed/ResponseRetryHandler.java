/*
 * Callback that receives an HTTP request, its response and whether retry is supported, and returns
 * a boolean.
 */
package unnamed;

import java.io.IOException;

public interface ResponseRetryHandler {
    boolean handle(com.google.api.client.http.HttpRequest request, com.google.api.client.http.HttpResponse response, boolean supportsRetry) throws IOException;
}
