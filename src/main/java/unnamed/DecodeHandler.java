/*
 * Decodes barcodes from camera preview frames on a worker looper and reports each result to the
 * capture screen's handler. A frame arrives as a DECODE message: the bytes in obj, the width in
 * arg1 and the height in arg2. Each frame gets one reply, success with the Result or failure,
 * unless the screen has no handler at that moment. QUIT clears the running flag and stops the
 * looper, after which nothing more is handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.briberex.mimolite.zxing.CaptureActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.util.Map;

/**
 * Runs on the decode thread: reads a code from each preview frame it is handed (message 1) and tells the
 * capture handler (3 with the result, or 2 to ask for the next frame); message 5 ends the thread.
 */
public final class DecodeHandler extends Handler {
    private static final int DECODE = 1;
    private static final int DECODE_FAILED = 2;
    private static final int DECODE_SUCCEEDED = 3;
    private static final int QUIT = 5;

    private final CaptureActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Once false, every later message is dropped, including frames queued behind QUIT.
     */
    private boolean running = true;

    public DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
        this.activity = activity;
        // The hints are set once here and reused for every frame this reader decodes.
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) return;
        if (message.what == DECODE) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == QUIT) {
            running = false;
            Looper looper = Looper.myLooper();
            if (looper != null) looper.quit();
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        CameraManager cameraManager = activity.getCameraManager();
        // A missing camera manager, null data, or a frame smaller than width * height luminance
        // bytes skips decoding and is reported as a failure. For example, a 640x480 frame needs at
        // least 307200 bytes.
        if (cameraManager != null && data != null && data.length >= width * height) {
            LuminanceSource source = cameraManager.buildLuminanceSource(data, width, height);
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                // no code in this frame
            } finally {
                // The reader is reset after every frame, whether decoding succeeded or threw, so
                // no state carries over into the next frame.
                reader.reset();
            }
        }
        Handler handler = activity.getHandler();
        // Without a handler the result is lost and no next frame is requested.
        if (handler == null) return;
        if (result != null) {
            Message.obtain(handler, DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            Message.obtain(handler, DECODE_FAILED).sendToTarget();
        }
    }
}
