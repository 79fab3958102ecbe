package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;

/** A byte channel that can also read at a given position without moving its own (see {@link FileChannelReader}). */
public interface PositionalChannel extends ByteChannel {
    int readAt(ByteBuffer byteBuffer, long position) throws IOException;
}
