package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that asks the tribe list for the view holder at adapter position 0.
 */
public final class TribeRecyclerWarmer implements Runnable {
    public final RecyclerView tribeList;

    public TribeRecyclerWarmer(RecyclerView recyclerView) {
        this.tribeList = recyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RecyclerView rvTribe = this.tribeList;
        // Throws before the lookup if the captured list is null.
        Intrinsics.checkNotNullParameter(rvTribe, "$rvTribe");
        // Looks up the holder of the first item; the result is not used
        rvTribe.findViewHolderForAdapterPosition(0);
    }
}
