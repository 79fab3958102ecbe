package unnamed;

import java.io.IOException;

/**
 * A data sink.
 */
public interface DataSink {

  /**
   * Declares no members, so implementing it only tags a type and adds no behaviour to a sink.
   */
  interface Marker {
  }

  /**
   * Prepares the sink for the given request.
   *
   * @param dataRequest The request to write data for.
   * @throws IOException If an error occurs.
   */
  void writeTo(SourceDataRequest dataRequest) throws IOException;

  /**
   * Closes the sink.
   *
   * @throws IOException If an error occurs.
   */
  void close() throws IOException;

  /**
   * Writes data into the sink.
   *
   * @param data A byte array containing the data to be written.
   * @param offset The index of the first byte to write.
   * @param length The number of bytes to write.
   * @throws IOException If an error occurs writing to the sink.
   */
  void write(byte[] data, int offset, int length) throws IOException;

}
