/*
 * Delivers at most one preview frame each time it is armed: a caller sets previewHandler and
 * previewMessage, the next frame goes out, and the handler is then cleared.
 */
package unnamed;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

/** Hands one preview frame (NV21 bytes with its size) to the decode handler, as message [previewMessage]. */
public final class PreviewFrameCallback implements Camera.PreviewCallback {
    private final CameraManager cameraManager;
    public Handler previewHandler;
    public int previewMessage;

    public PreviewFrameCallback(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point resolution = cameraManager.cameraResolution;
        Handler handler = previewHandler;
        // Frames are dropped while the resolution is unknown or no handler is set.
        if (resolution != null && handler != null) {
            // The width goes in arg1, the height in arg2 and the frame bytes in obj.
            Message message = handler.obtainMessage(previewMessage, resolution.x, resolution.y, data);
            message.sendToTarget();
            previewHandler = null;
        }
    }
}
