/*
 * Click listener that hands one bound list item to its owner's callback, with kind telling which
 * owner and item types the two fields really hold. Each branch casts both fields, passes them to
 * checkNotNullParameter and then forwards the item.
 */
package unnamed;

import android.view.View;

import com.briberex.mimolite.club.item.TribeZoneItem;
import com.briberex.mimolite.message.ui.FeedbackMediaAdapter;
import com.briberex.mimolite.message.ui.MediaItem;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final ViewBinder owner;
    public final ChatListItem data;

    /**
     * kind must match the runtime types passed in: 0 needs a ZoneAdapter.ZoneDelegate with a
     * TribeZoneItem, 1 a FeedbackMediaAdapter.ImageMediaDelegate with a MediaItem.Media, and any
     * other value a ListenerHolder with a SelectedItem; a mismatch throws ClassCastException on
     * click, not here.
     */
    public ClickDispatcher(ViewBinder viewBinder, ChatListItem chatListItem, int kind) {
        this.kind = kind;
        this.owner = viewBinder;
        this.data = chatListItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ZoneAdapter.ZoneDelegate zoneDelegate = (ZoneAdapter.ZoneDelegate) this.owner;
                TribeZoneItem tribeZoneItem = (TribeZoneItem) this.data;
                Intrinsics.checkNotNullParameter(zoneDelegate, "this$0");
                Intrinsics.checkNotNullParameter(tribeZoneItem, "$data");
                // The zone branch calls a named onZoneClick method, while the other two branches
                // invoke a function-style listener with the item.
                zoneDelegate.listener.onZoneClick(tribeZoneItem);
                return;
            case 1:
                FeedbackMediaAdapter.ImageMediaDelegate imageMediaDelegate = (FeedbackMediaAdapter.ImageMediaDelegate) this.owner;
                MediaItem.Media media = (MediaItem.Media) this.data;
                Intrinsics.checkNotNullParameter(imageMediaDelegate, "this$0");
                Intrinsics.checkNotNullParameter(media, "$data");
                imageMediaDelegate.listener.invoke(media);
                return;
            default:
                ListenerHolder listenerHolder = (ListenerHolder) this.owner;
                SelectedItem selectedItem = (SelectedItem) this.data;
                Intrinsics.checkNotNullParameter(listenerHolder, "this$0");
                Intrinsics.checkNotNullParameter(selectedItem, "$data");
                listenerHolder.listener.invoke(selectedItem);
                return;
        }
    }
}
