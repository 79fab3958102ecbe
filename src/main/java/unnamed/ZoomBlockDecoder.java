/*
 * Starts block decoding for the image set through setImage. Each call advances a shared counter,
 * recycles any current decode task, and either clears the state for an empty key or marks the
 * decoder active. When it marks the decoder active, it posts message 1002 with the new count and
 * the key to the executor's handler. isDecoding reports true only while the decoding flag is set
 * and a decode task exists and is ready.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 区域加载器
 */
public final class ZoomBlockDecoder{
    @NonNull
    public final ZoomConfig zoomConfig;
    @NonNull
    public final Counter2 counter;
    /**
     * Both flags are set together in setImage: true for a non-empty key, false otherwise.
     */
    public boolean blockLoaded;
    public boolean decoding;
    @Nullable
    public RegionDecoderInfo decodeTask;

    public ZoomBlockDecoder(@NonNull ZoomConfig zoomConfig) {
        this.zoomConfig = zoomConfig;
        this.counter = new Counter2();
    }

    /**
     * 是否已准备好解码
     */
    public final boolean isDecoding() {
        // The decoding flag alone is not enough; a task that exists but is not ready also gives
        // false.
        return decoding && decodeTask != null && decodeTask.isReady();
    }

    /**
     * 设置要加载的原图url
     */
    public final void setImage(@Nullable String key, boolean anim) {
        if (LogHelper5.isLoggable(1048578)) {
            LogHelper5.debug("BlockDecoder", "clean. %s", "setImage");
        }
        // 计数到最大值后从0重新开始
        AtomicInteger number = this.counter.number;
        // Setting it to 0 at Integer.MAX_VALUE keeps the count from overflowing to a negative
        // value.
        if (number.get() == Integer.MAX_VALUE) {
            number.set(0);
        } else {
            number.addAndGet(1);
        }
        // The old task is recycled and cleared before the new key is checked, so even an empty key
        // releases it.
        if (this.decodeTask != null) {
            decodeTask.recycle();
            decodeTask = null;
        }
        // TextUtils.isEmpty is true for both null and "", so either one takes the else branch.
        if (!TextUtils.isEmpty(key)) {
            blockLoaded = true;
            decoding = true;
            net.mikaelzero.mojito.view.sketch.core.zoom.block.a executor = this.zoomConfig.executor;
            executor.a();
            Handler handler = executor.e;
            // With no handler, the flags are still set to true, but no decode message is sent.
            if (handler != null) {
                int count = counter.getCount();
                // Pending 1002 messages that are still in the queue are removed, so quick repeated
                // calls leave only the latest request waiting.
                handler.removeMessages(1002);
                Message message = handler.obtainMessage(1002);
                // arg1 carries the counter value for this call, and the object sent with it also
                // holds the shared counter.
                message.arg1 = count;
                message.obj = new net.mikaelzero.mojito.view.sketch.core.zoom.block.d.a(key, counter, anim);
                message.sendToTarget();
            }
        } else {
            blockLoaded = false;
            decoding = false;
        }
    }
}
