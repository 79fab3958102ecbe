/*
 * Opens a file for writing and holds an exclusive lock on it until closed. The flag picks either a
 * blocking lock or one non-blocking try.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;

public final class FileLockHolder implements Closeable {
    public FileOutputStream stream;
    public FileLock lock = null;

    public FileLockHolder(File file, boolean z) throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        this.stream = fileOutputStream;
        boolean z2 = false;
        // If locking throws, the stream is closed before the exception propagates.
        try {
            if (!z) {
                lock = fileOutputStream.getChannel().lock();
            } else {
                try {
                    // tryLock returns null when another program holds the lock; an IOException
                    // here is swallowed and also leaves lock null.
                    lock = fileOutputStream.getChannel().tryLock();
                } catch (IOException unused) {
                }
            }
            z2 = true;
        } finally {
            if (!z2) {
                this.stream.close();
            }
        }
        // Without a lock the stream is not kept open.
        if (lock == null) {
            this.stream.close();
        }
    }

    @Override // java.io.Closeable
    public final void close() throws IOException {
        // The stream is closed even if releasing the lock throws.
        try {
            FileLock fileLock = this.lock;
            if (fileLock != null) {
                fileLock.release();
            }
        } finally {
            this.stream.close();
        }
    }
}
