/*
 * Holds the one trace-context header name, and builds default trace options once at class load.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class CloudTraceHeaders extends HeaderFormat {
    public static final List<String> traceHeaders = Collections.singletonList("X-Cloud-Trace-Context");

    static {
        new TraceState.Options(TraceState.Options.DEFAULT);
    }
}
