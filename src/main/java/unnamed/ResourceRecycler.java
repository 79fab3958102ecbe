/*
 * Recycles Glide resources either immediately or by posting them to a main-looper Handler, whose
 * callback recycles messages with code 1. The synchronized isRecycling flag makes a recycle that
 * is requested during another recycle get posted instead of running nested.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ResourceRecycler {

    public boolean isRecycling;

    public final Handler handler;

    public static final class RecycleCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message message) {
            // Messages with any other code return false, which leaves them for the Handler's own
            // handling.
            if (message.what != 1) {
                return false;
            }
            ((Resource<?>) message.obj).recycle();
            return true;
        }
    }

    public ResourceRecycler() {
        this.handler = new Handler(Looper.getMainLooper(), new RecycleCallback());
    }

    // A recycle requested while another one is running (or when forced) is posted to the main thread.
    public final synchronized void recycle(Resource<?> resource, boolean forceNextFrame) {
        if (this.isRecycling || forceNextFrame) {
            this.handler.obtainMessage(1, resource).sendToTarget();
        } else {
            this.isRecycling = true;
            resource.recycle();
            this.isRecycling = false;
        }
    }
}
