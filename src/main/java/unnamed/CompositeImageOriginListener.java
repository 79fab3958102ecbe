/*
 * Fans each image-load report out to listeners fixed at construction, in the order they were
 * given. Null entries are skipped, and an exception from one listener is logged at level 6 without
 * stopping delivery to the rest. The method is synchronized, so one instance delivers one report
 * at a time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Forwards events to all supplied listeners.
 */
public final class CompositeImageOriginListener implements ImageOriginListener {

    public final ArrayList listeners;

    public CompositeImageOriginListener(ImageOriginListener ... listeners) {
        this.listeners = new ArrayList(listeners.length);
        Collections.addAll(this.listeners, listeners);
    }

    @Override
    public final synchronized void onImageLoaded(int origin, String id, String producerName, boolean successful) {
        // The size is read once; no code here changes the list after construction.
        int len = this.listeners.size();
        for (int i = 0; i < len; ++i) {
            ImageOriginListener listener = (ImageOriginListener) this.listeners.get(i);
            if (listener != null) {
                try {
                    listener.onImageLoaded(origin, id, producerName, successful);
                } catch (Exception ex) {
                    Catching.log(6, "ForwardingImageOriginListener", "InternalListener exception in onImageLoaded", ex);
                }
            }
        }
    }
}
