/*
 * Decodes subtitles on its own thread using a fixed pool of input and output buffers. The caller
 * takes a free input buffer with dequeueInputBuffer, fills it, and returns it with
 * queueInputBuffer. DecodeThread runs decodeNext, which waits until an input is queued and an
 * output buffer is free, decodes outside the lock, and queues the result for dequeueOutputBuffer.
 * All shared state is guarded by lock, and a stored decode error is rethrown by the next dequeue
 * or queue call; flush returns pending buffers, and release stops the thread.
 */
package unnamed;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayDeque;

public abstract class SimpleDecoder<I extends DecoderInputBuffer, O extends DecoderOutputBuffer, E extends Exception>
        implements Decoder {
    /**
     * Each buffer array is used as a stack: slots below its available count hold free buffers,
     * popped from the top and pushed back after use.
     */
    public final I[] availableInputBuffers;
    public final O[] availableOutputBuffers;
    public final DecodeThread decodeThread;
    public final Object lock;
    public final ArrayDeque<I> queuedInputBuffers;
    public final ArrayDeque<O> queuedOutputBuffers;
    /**
     * Set by decodeNext when a decode fails. Once set, dequeueInputBuffer, queueInputBuffer and
     * dequeueOutputBuffer all throw it, and nothing here clears it.
     */
    public SubtitleDecoderException exception;
    /**
     * Set by flush. decodeNext reads it and clears it once, passing it as reset to the next
     * decode. If it is set again while a decode runs, that decode's output is discarded.
     */
    public boolean flushing;
    /**
     * The single input buffer handed out by dequeueInputBuffer and not yet queued or flushed.
     */
    public I inputBuffer;
    /**
     * Counts decode-only outputs dropped since the last output was queued. That count is stamped
     * onto the next queued output.
     */
    public int skippedCount;
    public int availableInputBufferCount;
    public int availableOutputBufferCount;
    public boolean released;

    public SimpleDecoder(I[] inputBuffers, O[] outputBuffers) {
        this.lock = new Object();
        this.queuedInputBuffers = new ArrayDeque<>();
        this.queuedOutputBuffers = new ArrayDeque<>();
        this.skippedCount = 0;
        this.availableInputBuffers = inputBuffers;
        this.availableInputBufferCount = inputBuffers.length;
        for (int i = 0; i < this.availableInputBufferCount; i++) {
            // Any existing contents of the given arrays are replaced with new buffers.
            this.availableInputBuffers[i] = (I) new SubtitleInputBuffer();
        }
        this.availableOutputBuffers = outputBuffers;
        this.availableOutputBufferCount = outputBuffers.length;
        for (int i2 = 0; i2 < this.availableOutputBufferCount; i2++) {
            SimpleSubtitleDecoder decoder = (SimpleSubtitleDecoder) this;
            this.availableOutputBuffers[i2] = (O) new SimpleSubtitleOutputBuffer(decoder);
        }
        this.decodeThread = new DecodeThread((SimpleSubtitleDecoder) this);
        // The thread starts at the end of construction and blocks in decodeNext until input
        // arrives.
        this.decodeThread.start();
    }

    @Override
    @Nullable
    public final Object dequeueOutputBuffer() throws Exception {
        synchronized (this.lock) {
            if (this.exception != null) {
                throw this.exception;
            }
            // Returns null rather than blocking when no decoded output is waiting.
            O outputBuffer = this.queuedOutputBuffers.isEmpty() ? null : this.queuedOutputBuffers.removeFirst();
            return outputBuffer;
        }
    }

    @Override
    public final void queueInputBuffer(SubtitleInputBuffer buffer) throws Exception {
        synchronized (this.lock) {
            if (this.exception != null) {
                throw this.exception;
            }
            // Only the buffer last handed out by dequeueInputBuffer may be queued; any other
            // buffer fails this check.
            MathUtils.checkArgument(buffer == this.inputBuffer);
            ((ArrayDeque) this.queuedInputBuffers).addLast(buffer);
            // Wakes the decode thread only when it can make progress, that is, when a free output
            // buffer also exists.
            if (!this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0) {
                this.lock.notify();
            }
            this.inputBuffer = null;
        }
    }

    @Override
    @Nullable
    public final Object dequeueInputBuffer() throws Exception {
        DecoderInputBuffer result;
        synchronized (this.lock) {
            if (this.exception != null) {
                throw this.exception;
            }
            // Another input buffer cannot be taken until the previous one is queued or flushed.
            // Example: with two free buffers (count 2), the call returns slot 1 and leaves the
            // count at 1. At count 0 it returns null.
            MathUtils.checkState(this.inputBuffer == null);
            if (this.availableInputBufferCount == 0) {
                result = null;
            } else {
                result = this.availableInputBuffers[this.availableInputBufferCount = this.availableInputBufferCount - 1];
            }
            this.inputBuffer = (I) result;
        }
        return result;
    }

    public final boolean decodeNext() throws InterruptedException {
        DecoderInputBuffer input;
        DecoderOutputBuffer decoderOutputBuffer;
        boolean reset;
        synchronized (this.lock) {
            // The condition is rechecked after every wake. Release takes priority over pending
            // input.
            while (!this.released && (this.queuedInputBuffers.isEmpty() || this.availableOutputBufferCount <= 0)) {
                this.lock.wait();
            }
            if (this.released) {
                return false;
            }
            input = this.queuedInputBuffers.removeFirst();
            DecoderOutputBuffer[] decoderOutputBufferArr = this.availableOutputBuffers;
            int i = this.availableOutputBufferCount - 1;
            this.availableOutputBufferCount = i;
            DecoderOutputBuffer decoderOutputBuffer2 = decoderOutputBufferArr[i];
            reset = this.flushing;
            this.flushing = false;
            decoderOutputBuffer = decoderOutputBuffer2;
        }
        // End-of-stream input is not decoded; its output only gets flag 4.
        if (input.isEndOfStream()) {
            decoderOutputBuffer.addFlag(4);
        } else {
            SubtitleDecoderException exception;
            if (input.isDecodeOnly()) {
                decoderOutputBuffer.addFlag(Integer.MIN_VALUE);
            }
            try {
                // decode runs without the lock, so callers can queue and dequeue meanwhile. A
                // RuntimeException or OutOfMemoryError is wrapped and stored like a returned
                // error, and returning false ends DecodeThread's loop.
                exception = decode(input, decoderOutputBuffer, reset);
            } catch (RuntimeException e) {
                exception = new SubtitleDecoderException("Unexpected decode error", e);
            } catch (OutOfMemoryError e2) {
                exception = new SubtitleDecoderException("Unexpected decode error", e2);
            }
            if (exception != null) {
                synchronized (this.lock) {
                    this.exception = exception;
                }
                return false;
            }
        }
        synchronized (this.lock) {
            // A flush that started while this decode ran discards its output.
            if (this.flushing) {
                decoderOutputBuffer.release();
            } else if (decoderOutputBuffer.isDecodeOnly()) {
                this.skippedCount++;
                decoderOutputBuffer.release();
            } else {
                // Example: after two decode-only outputs were dropped, the next queued output gets
                // skippedOutputBufferCount 2, and the count restarts at 0.
                decoderOutputBuffer.skippedOutputBufferCount = this.skippedCount;
                this.skippedCount = 0;
                ((ArrayDeque) this.queuedOutputBuffers).addLast(decoderOutputBuffer);
            }
            // The input is cleared and pushed back onto the free stack, whatever happened to its
            // output.
            input.clear();
            DecoderInputBuffer[] decoderInputBufferArr = this.availableInputBuffers;
            int i2 = this.availableInputBufferCount;
            this.availableInputBufferCount = i2 + 1;
            decoderInputBufferArr[i2] = input;
        }
        return true;
    }

    @Override
    public final void flush() {
        synchronized (this.lock) {
            this.flushing = true;
            this.skippedCount = 0;
            // An input buffer that was dequeued but never queued is taken back, so after a flush
            // the caller must dequeue again.
            if (this.inputBuffer != null) {
                this.inputBuffer.clear();
                DecoderInputBuffer[] decoderInputBufferArr = this.availableInputBuffers;
                int i = this.availableInputBufferCount;
                this.availableInputBufferCount = i + 1;
                decoderInputBufferArr[i] = this.inputBuffer;
                this.inputBuffer = null;
            }
            while (!this.queuedInputBuffers.isEmpty()) {
                DecoderInputBuffer decoderInputBuffer = (DecoderInputBuffer) this.queuedInputBuffers.removeFirst();
                decoderInputBuffer.clear();
                DecoderInputBuffer[] decoderInputBufferArr2 = this.availableInputBuffers;
                int i2 = this.availableInputBufferCount;
                this.availableInputBufferCount = i2 + 1;
                decoderInputBufferArr2[i2] = decoderInputBuffer;
            }
            // Decoded outputs the caller has not taken yet are released.
            while (!this.queuedOutputBuffers.isEmpty()) {
                ((DecoderOutputBuffer) this.queuedOutputBuffers.removeFirst()).release();
            }
        }
    }

    @Override
    @CallSuper
    public final void release() {
        synchronized (this.lock) {
            this.released = true;
            // Wakes the decode thread so its wait loop sees released and returns false; join then
            // waits for the thread to exit. If interrupted, the interrupt flag is restored and
            // release returns without waiting further.
            this.lock.notify();
        }
        try {
            this.decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Decodes one input into the output. It reports failure by returning an exception rather than
     * throwing, and returns null on success; reset is true for the first decode after a flush.
     */
    @Nullable
    public abstract SubtitleDecoderException decode(DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputBuffer,
            boolean reset);
}
