/*
 * A deferred selection step for a tribe avatar list. run looks up the view holder at the stored
 * position, and only when it is a TribeAvatarAdapter.ViewHolder and a TribeMsg was supplied does
 * it mark the tribe selected, show its selected mark and start shrink animations on both the
 * avatar and the mark. It then saves the tribe id in ConfigPreference under "tribe_id". The two
 * animations get different end-action wrappers around one shared StartAnimationEndAction built
 * from the adapter and the holder.
 */
package com.briberex.mimolite.club.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.briberex.mimolite.common.entity.http.response.TribeMsg;
import com.briberex.mimolite.common.storage.kv2.BasePreference;

import unnamed.ConfigPreference;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger2;

public final class TribeSelectRunnable implements Runnable {
    public final TribeAvatarAdapter adapter;
    public final int position;
    public final TribeMsg tribeMsg;

    public TribeSelectRunnable(TribeAvatarAdapter tribeAvatarAdapter, int i, TribeMsg tribeMsg) {
        this.adapter = tribeAvatarAdapter;
        this.position = i;
        this.tribeMsg = tribeMsg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TribeAvatarAdapter tribeAvatarAdapter = this.adapter;
        final int position = this.position;
        final TribeMsg tribeMsg = this.tribeMsg;
        Intrinsics.checkNotNullParameter(tribeAvatarAdapter, "this$0");
        // Returns null when no holder is laid out at that position, and then nothing happens,
        // including the preference save.
        RecyclerView.ViewHolder findViewHolderForAdapterPosition = tribeAvatarAdapter.getRecyclerView().findViewHolderForAdapterPosition(position);
        TribeAvatarAdapter.ViewHolder viewHolder = findViewHolderForAdapterPosition instanceof TribeAvatarAdapter.ViewHolder ? (TribeAvatarAdapter.ViewHolder) findViewHolderForAdapterPosition : null;
        if (viewHolder != null && tribeMsg != null) {
            Logger2.d("TribeAvatarAdapter", "当前选中部落: " + tribeMsg.getName());
            // Because select is set to true just above, the visibility below always resolves to
            // VISIBLE.
            tribeMsg.setSelect(true);
            // INVISIBLE keeps the mark's space in the layout.
            final int visibility = tribeMsg.isSelect() ? ImageView.VISIBLE : ImageView.INVISIBLE;
            final ImageView imageView = viewHolder.getSelectedMark();
            imageView.setVisibility(visibility);
            StartAnimationEndAction endAction = new StartAnimationEndAction(tribeAvatarAdapter, viewHolder);
            // The avatar and the mark use the same arguments (200L, 0.8f), and their end actions
            // share one endAction instance.
            tribeAvatarAdapter.animateScale(viewHolder.getAvatar(), 200L, 0.8f, new AvatarShrinkEndAction(endAction));
            tribeAvatarAdapter.animateScale(imageView, 200L, 0.8f, new SelectedMarkShrinkEndAction(endAction));
            BasePreference preference = ConfigPreference.INSTANCE;
            String id = tribeMsg.getId();
            // A null id is stored as an empty string.
            if (id == null) {
                id = "";
            }
            preference.put("tribe_id", id, preference.getApplyAsync());
            StringBuilder sb = new StringBuilder();
            sb.append("清除上一次选中，选中当前tribe：");
            String id2 = tribeMsg.getId();
            sb.append(id2 != null ? id2 : "");
            Logger2.d("TribeAvatarAdapter", sb.toString());
        }
    }
}
