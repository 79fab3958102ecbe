/*
 * Creates pooled byte buffers from an input stream, with or without an extra int, or from a byte
 * array, and opens pooled output streams the same two ways.
 */
package unnamed;

import com.facebook.imagepipeline.memory.MemoryPooledByteBufferOutputStream;

import java.io.IOException;
import java.io.InputStream;

public interface PooledByteBufferFactory {
    PooledByteBuffer newByteBuffer(InputStream inputStream) throws IOException;

    PooledByteBuffer newByteBuffer(int i, InputStream inputStream) throws IOException;

    PooledByteBuffer newByteBuffer(byte[] bytes);

    MemoryPooledByteBufferOutputStream newOutputStream();

    MemoryPooledByteBufferOutputStream newOutputStream(int i);
}
