package unnamed;

import androidx.annotation.Nullable;

/**
 * A decoder that can decode inputs to outputs.
 */
public interface Decoder2 < I , O , E extends Exception> {

   /**
    * 获取一个输入缓冲区，以便进行填充。
    *
    * @return The next input buffer, or {@code null}.
    */
   @Nullable I dequeueInputBuffer() throws E;

   /**
    * 将填充好的输入发送进行解码
    *
    * @param inputBuffer 包含待解码的数据
    */
   void queueInputBuffer(I inputBuffer) throws Exception;

   /**
    * @return The next output buffer, or {@code null}.
    */
   @Nullable O dequeueOutputBuffer() throws E;

   // ================================ Lifecycle Methods ================================= //

    void flush();

   /**
    * The dequeue methods may return null when no buffer is ready. Only those two declare E, while
    * queueInputBuffer may throw any Exception.
    */
   void release();
}
