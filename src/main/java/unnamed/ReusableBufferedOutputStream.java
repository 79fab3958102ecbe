/*
 * Buffered output stream that can be closed and then reopened onto a new underlying stream,
 * keeping its buffer.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ReusableBufferedOutputStream extends BufferedOutputStream {
    public boolean closed;

    public ReusableBufferedOutputStream(AtomicFile.AtomicFileOutputStream stream) {
        super(stream);
    }

    public final void reopen(OutputStream outputStream) {
        // Only a closed stream may be reopened, and count is reset so bytes left in the buffer are
        // not written to the new stream.
        MathUtil.checkState(this.closed);
        this.out = outputStream;
        this.count = 0;
        this.closed = false;
    }

    @Override
    public final void close() throws IOException {
        // Marked closed before flushing, so reopen works even if close fails.
        this.closed = true;
        Throwable thrown = null;
        try {
            // Both the flush and the close of the underlying stream are attempted, and the first
            // failure is rethrown unchecked after both have run.
            flush();
        } catch (Throwable e) {
            thrown = e;
        }
        try {
            this.out.close();
        } catch (Throwable e) {
            if (thrown == null) {
                thrown = e;
            }
        }
        if (thrown != null) {
            int i = ObjectsUtil.SDK_INT;
            throw sneakyThrow(thrown);
        }
    }

    public ReusableBufferedOutputStream(FileOutputStream fileOutputStream, int size) {
        super(fileOutputStream, size);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
