package unnamed;

import java.io.IOException;

/**
 * A source of stream data.
 */
public interface StreamSource {

  /**
   * @param sizeHolder holder for the stream size
   */
  long readSize(PositionHolder sizeHolder) throws IOException, InterruptedException;

  /**
   * @return the {@link SeekMap} of this source
   */
  SeekMap getCursor();

  /**
   * Seeks to the given position.
   *
   * @param position Position to seek to.
   */
  void seek(long position);
}
