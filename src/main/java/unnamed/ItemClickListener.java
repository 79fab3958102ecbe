/*
 * Click handler for a chat message's selection marker. It reads the marker's current selected
 * state before anything changes, reports the inverse to onMessageStarChanged, and then has
 * MsgViewHolderDelegate refresh the multi-select views for the same position, row view and item.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class ItemClickListener implements View.OnClickListener {
    public final ImageView imageView;

    public final MessageActionListener selectionHandler;

    public final ChatItem item;

    public final View view;

    public final int position;

    public ItemClickListener(int position, View v, ImageView imageView, MessageActionListener handler, ChatMessage message) {
        this.imageView = imageView;
        this.selectionHandler = handler;
        this.item = message;
        this.view = v;
        this.position = position;
    }

    @Override
    public final void onClick(View clicked) {
        selectionHandler.onMessageStarChanged(item, !imageView.isSelected());
        MsgViewHolderDelegate.updateMultiSelectViews(this.position, view, imageView, selectionHandler, item);
    }
}
