/*
 * Runnable that defers one of three library calls, with kind choosing how the two stored objects
 * are cast and passed on.
 */
package unnamed;

import android.location.Location;

import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;

import org.libpag.PAGFile;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * i must agree with the argument types: 0 a Consumer and Location, 1 a dispatcher and
     * DecoderStats, anything else a String and PAGFile.LoadListener; otherwise run() throws
     * ClassCastException.
     */
    public DeferredAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                LocationManagerCompat.a((Consumer) this.first, (Location) this.second);
                return;
            case 1:
                com.google.android.exoplayer2.video.a.a_2 dispatcher = (com.google.android.exoplayer2.video.a.a_2) this.first;
                DecoderStats stats = (DecoderStats) this.second;
                // Dereferences dispatcher, so a null one fails here before the stats lock is
                // taken.
                dispatcher.getClass();
                // takes the lock so earlier updates to the stats are visible here
                synchronized (stats) {}
                com.google.android.exoplayer2.video.a listener = dispatcher.b;
                int sdkVersion = PlatformUtil.SDK_VERSION;
                listener.z(stats);
                return;
            default:
                PAGFile.b((String) this.first, (PAGFile.LoadListener) this.second);
                return;
        }
    }
}
