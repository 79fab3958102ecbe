package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/** Keeps the camera focusing: asks for a focus, and again 2 s after each one ends, until cancelled. */
public final class AutoFocusManager implements Camera.AutoFocusCallback {
    private static final long INTERVAL_MS = 2000L;
    private final Camera camera;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable focus = this::focus;
    private boolean stopped;

    public AutoFocusManager(Camera camera) {
        this.camera = camera;
        focus();
    }

    private synchronized void focus() {
        if (stopped) return;
        try {
            camera.autoFocus(this);
        } catch (RuntimeException e) {
            // the camera may not focus now (or at all): try again later
            handler.postDelayed(focus, INTERVAL_MS);
        }
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera theCamera) {
        if (!stopped) handler.postDelayed(focus, INTERVAL_MS);
    }

    public synchronized void cancel() {
        stopped = true;
        handler.removeCallbacks(focus);
        try {
            camera.cancelAutoFocus();
        } catch (RuntimeException e) {
            // already released
        }
    }
}
