/*
 * Handles a tap on a tribe list item. It clears the stored tribe, marks the tribe with the same id
 * in the avatar adapter as selected, and posts a task to scroll to or update that avatar's
 * position. Finally it tells the fragment to select the tribe without the second flag and
 * refreshes the list. If the fragment's adapter is not initialised, the click throws the Kotlin
 * uninitialised-property exception instead.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.briberex.mimolite.club.adapter.TribeAvatarAdapter;
import com.briberex.mimolite.club.adapter.TribeSelectRunnable;
import com.briberex.mimolite.club.ui.TribeFragment;
import com.briberex.mimolite.common.entity.http.response.TribeMsg;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class TribeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final TribeFragment tribeFragment;
    public final TribeAvatarAdapter adapter;

    public TribeItemClickListener(TribeFragment tribeFragment, TribeAvatarAdapter tribeAvatarAdapter) {
        this.tribeFragment = tribeFragment;
        this.adapter = tribeAvatarAdapter;
    }

    @Override
    public final void onClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TribeFragment tribeFragment = this.tribeFragment;
        TribeAvatarAdapter tribeAvatarAdapter = this.adapter;
        ConfigPreference.INSTANCE.clearTribe();
        BaseQuickAdapter baseQuickAdapter2 = tribeFragment.mAdapter;
        if (baseQuickAdapter2 != null) {
            // The position must be within the fragment adapter's items, or get throws.
            String id = ((TribeMsg) baseQuickAdapter2.getItems().get(i)).getId();
            // Takes the first avatar item whose id equals the clicked id.
            Iterator<? extends TribeMsg> it = tribeAvatarAdapter.getItems().iterator();
            TribeMsg selected = null;
            while (it.hasNext()) {
                TribeMsg next = it.next();
                if (Intrinsics.areEqual(next.getId(), id)) {
                    selected = next;
                    break;
                }
            }
            if (selected != null) {
                selected.setSelect(true);
            }
            // When nothing matched, selected is null, so the post happens only if the list holds a
            // null item.
            int indexOf = tribeAvatarAdapter.getItems().indexOf(selected);
            if (indexOf != -1) {
                ConfigPreference.INSTANCE.clearTribe();
                // Posting defers the work to the RecyclerView's message queue, after the current
                // click finishes.
                tribeAvatarAdapter.getRecyclerView().post(new TribeSelectRunnable(tribeAvatarAdapter, indexOf, selected));
            }
            tribeFragment.setSelectedTribe(id, false);
            tribeFragment.refreshList();
            return;
        }
        // This throws, so the throw null that follows is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }
}
