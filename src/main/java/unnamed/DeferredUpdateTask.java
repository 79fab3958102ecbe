/*
 * Bundles four untyped values and a mode so one Runnable can carry either of two deferred jobs.
 * The constructor only stores them, and run later casts each slot to the type its mode expects.
 * Callers must fill the slots in the matching order, or the casts throw ClassCastException when
 * the task runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.briberex.mimolite.message.manager.AdapterUpdateMethod;
import com.briberex.mimolite.message.manager.ChatAdapterDataManager;
import com.briberex.mimolite.message.manager.ScrollTarget;
import com.facebook.react.uimanager.ViewGroupManager;
import com.swmansion.reanimated.layoutReanimation.ReanimatedNativeHierarchyManager;

import java.util.ArrayList;

public final class DeferredUpdateTask implements Runnable {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    // 0: chat adapter update, anything else: reanimated hierarchy task
    public final int mode;

    @Override
    public final void run() {
        int mode = this.mode;
        Object tertiary = this.tertiary;
        Object quaternary = this.quaternary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (mode) {
            case 0:
                AdapterUpdateMethod updateMethod = (AdapterUpdateMethod) primary;
                ChatAdapterDataManager this0 = (ChatAdapterDataManager) secondary;
                ScrollTarget scrollTo = (ScrollTarget) quaternary;
                Intrinsics.checkNotNullParameter(updateMethod, "$updateMethod");
                Intrinsics.checkNotNullParameter(this0, "this$0");
                Intrinsics.checkNotNullParameter(scrollTo, "$scrollTo");
                // The update is applied before any scroll, so the scroll target is computed from
                // the items as they stand after the change.
                updateMethod.applyUpdate(this0, tertiary);
                // Top scrolls to the last index of the items list, not to index zero. Bottom, and
                // any target that is not a Position, leaves the scroll where it is.
                if (Intrinsics.areEqual(scrollTo, ScrollTarget.Top.INSTANCE)) {
                    this0.scrollToPosition(CollectionUtils2.lastIndex(this0.getItems()));
                } else if (!Intrinsics.areEqual(scrollTo, ScrollTarget.Bottom.INSTANCE) && scrollTo instanceof ScrollTarget.Position) {
                    this0.scrollToPosition(((ScrollTarget.Position) scrollTo).position);
                }
                return;
            default:
                // The slots are read in order as list, view, view group manager and view group, so
                // the task's creator must have filled them in that order.
                ReanimatedNativeHierarchyManager.b((ArrayList) primary, (View) secondary, (ViewGroupManager) tertiary, (ViewGroup) quaternary);
                
        }
    }

    public DeferredUpdateTask(Object primary, Object secondary, Object tertiary, Object quaternary, int mode) {
        super();
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }
}
