/*
 * Wraps a selectable channel, switching it to non-blocking mode at construction, and forwards
 * close and isOpen to it; reads are left to subclasses.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.ScatteringByteChannel;
import java.nio.channels.spi.AbstractSelectableChannel;

public abstract class NonBlockingReadChannel implements ReadableByteChannel, ScatteringByteChannel {
  
  public final AbstractSelectableChannel channel;

  public NonBlockingReadChannel(final AbstractSelectableChannel byteChannel) throws IOException {
    // If this throws, construction fails before the channel is stored.
    byteChannel.configureBlocking(false);
    this.channel = byteChannel;
  }

  @Override
  public final void close() throws IOException {
    this.channel.close();
  }

  @Override
  public final boolean isOpen() {
    return this.channel.isOpen();
  }
}
