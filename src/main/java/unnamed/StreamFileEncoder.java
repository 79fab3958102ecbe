/*
 * Copies an InputStream into a file through one 64 KiB buffer borrowed from a shared pool. It
 * returns true only when every read, write and the final close succeed, and false after any
 * IOException, which is logged at debug level. The buffer goes back to the pool on every path.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamFileEncoder implements FileDataEncoder {
    public final ArrayBufferPool byteArrayPool;

    public StreamFileEncoder(ArrayBufferPool byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final boolean write(@NonNull Object data, @NonNull File file, @NonNull EncodeOptions options) {
        InputStream inputStream = (InputStream) data;
        // The buffer is requested as 65536 bytes and must be returned through put.
        byte[] byteArray = (byte[]) this.byteArrayPool.acquire(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                // read fills up to the buffer length and returns -1 only at end of stream.
                int read = inputStream.read(byteArray);
                if (read == -1) {
                    break;
                }

                // Only the read count is written, because the tail of the buffer may hold stale
                // bytes from an earlier pass.
                outputStream.write(byteArray, 0, read);
            }

            // Closing inside the try means a failure while flushing on close also makes the result
            // false.
            outputStream.close();
            success = true;
        }
        catch (IOException e) {
            // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for
            // this tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        }
        finally {
            // Covers exceptions thrown partway through the copy. After a successful close, closing
            // a FileOutputStream again has no effect. The stream stays null if opening the file
            // failed.
            if (outputStream != null) {
                try {
                    outputStream.close();
                }
                catch (IOException ignored) {
                }
            }

            this.byteArrayPool.put(byteArray);
        }

        return success;
    }
}
