package unnamed

import java.io.InputStream

public interface StreamOpener {
    /**
     * Returns null when no stream can be opened for the key.
     */
    public fun openStream(requestKey: RequestKey): InputStream?
}
