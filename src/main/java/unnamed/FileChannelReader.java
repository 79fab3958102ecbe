/*
 * Opens a file for reading and exposes the stream's FileChannel as a channel with an extra
 * positional read. The stream and channel are created together in the constructor and share one
 * open state.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class FileChannelReader implements PositionalChannel {
    public final File file;
    public FileInputStream stream;
    public FileChannel channel;

    /**
     * Throws FileNotFoundException, an IOException, when the file cannot be opened.
     */
    public FileChannelReader(File file) throws IOException {
        this.file = file;
        FileInputStream fileInputStream = new FileInputStream(file);
        this.stream = fileInputStream;
        this.channel = fileInputStream.getChannel();
    }

    @Override // unnamed.PositionalChannel
    public final int readAt(ByteBuffer byteBuffer, long position) throws IOException {
        // A positional read does not move the channel's position, so it can interleave with read.
        // It returns -1 when position is at or beyond the file's size.
        return this.channel.read(byteBuffer, position);
    }

    @Override // java.nio.channels.Channel
    public final void close() throws IOException {
        // Closing the FileInputStream also closes its channel, so isOpen becomes false afterwards.
        this.stream.close();
    }

    @Override // java.nio.channels.Channel
    public final boolean isOpen() {
        return this.channel.isOpen();
    }

    @Override // java.nio.channels.ReadableByteChannel
    public final int read(ByteBuffer byteBuffer) throws IOException {
        return this.channel.read(byteBuffer);
    }

    @Override // java.nio.channels.WritableByteChannel
    public final int write(ByteBuffer byteBuffer) throws IOException {
        return this.channel.write(byteBuffer);
    }
}
