package unnamed

import android.os.Handler

/** Hands finished log lines to the handler that writes them on its own thread. */
class AsyncLogWriter(val handler: Handler)
