/*
 * One click listener serves four kinds of list item: the type given at construction picks which
 * target and callback receive the stored data. Each cast assumes that type, target and data were
 * paired to match.
 */
package unnamed;

import android.view.View;

import com.briberex.mimolite.club.item.TribeChannelItem;
import com.briberex.mimolite.club.ui.identitygroup.entity.IdGroupItem;
import com.briberex.mimolite.message.ui.chat.item.BaseConversationListItem;
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.VideoV2RightVH;

public final class ActionClickListener3 implements View.OnClickListener {
    public final Object thisObject;
    public final Object data;
    public final int type;

    public ActionClickListener3(int type, Object thisobj, Object data) {
        this.type = type;
        this.thisObject = thisobj;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object data = this.data;
        Object thisobject = this.thisObject;
        // 0 reports a channel click with null as the second argument, 1 an identity-group item, 2
        // a tips click that also passes the clicked view, and any other value a chat-history item.
        if (type == 0) {
            ((TribeChannelAdapter.ChannelDelegate) thisobject).listener.onChannelClick((TribeChannelItem) data, null);
            return;
        } else if (type == 1) {
            ((IdentityGroupPermissionDelegate) thisobject).onItemClick.invoke((IdGroupItem.TextItem) data);
        } else if (type == 2) {
            ((VideoV2RightVH) thisobject).onTipsClick.invoke((ChatItem) data, view);
        } else {
            ((SearchContactAndMsgAdapter.ChatHistoryDelegate) thisobject).onItemClick.invoke((BaseConversationListItem.ChatHistoryItem) data);
        }
    }
}
