/*
 * A long-click listener for a channel row. It forwards the row item's map id to the holder's
 * onKeywordClick callback, using "" when the id is null. It always returns true, so the long press
 * is reported as handled even when no callback is set.
 */
package unnamed;

import android.view.View;

import com.briberex.mimolite.club.item.TribeChannelItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TribeChannelLongClickListener implements View.OnLongClickListener {
    public final TribeDetailAdapter.ChannelHolder channelHolder;
    public final TribeChannelItem item;

    public TribeChannelLongClickListener(TribeDetailAdapter.ChannelHolder channelHolder, TribeChannelItem tribeChannelItem) {
        this.channelHolder = channelHolder;
        this.item = tribeChannelItem;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        TribeDetailAdapter.ChannelHolder channelHolder = this.channelHolder;
        Intrinsics.checkNotNullParameter(channelHolder, "this$0");
        TribeChannelItem tribeChannelItem = this.item;
        Intrinsics.checkNotNullParameter(tribeChannelItem, "$data");
        Function1<? super String, Unit> function1 = channelHolder.onKeywordClick;
        // With no callback registered, the press is still reported as handled and nothing else
        // happens.
        if (function1 == null) {
            return true;
        }
        // A null map id becomes "", so the callback never receives null.
        String str = tribeChannelItem.getMapId();
        if (str == null) {
            str = "";
        }
        function1.invoke(str);
        return true;
    }
}
