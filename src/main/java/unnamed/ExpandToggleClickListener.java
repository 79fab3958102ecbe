/*
 * Toggles a "more chat history" row in search results between collapsed and expanded. Each click
 * reads the item's selected flag, which decides the branch. It then swaps the arrow icon and label
 * and reports the new expanded state through the owner's onMoreChatHistoryClick callback.
 */
package unnamed;

import android.view.View;

import com.briberex.mimolite.message.databinding.ItemMoreSearchResultBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import social.cyberflow.zapry.R;

public final class ExpandToggleClickListener implements View.OnClickListener {
    public final /* synthetic */ CheckableItem data;
    public final /* synthetic */ ItemMoreSearchResultBinding binding;
    public final /* synthetic */ SearchContactAndMsgAdapter.MoreChatHistoryDelegate owner;

    public /* synthetic */ ExpandToggleClickListener(CheckableItem checkableItem, ItemMoreSearchResultBinding itemMoreSearchResultBinding, SearchContactAndMsgAdapter.MoreChatHistoryDelegate moreChatHistoryDelegate) {
        this.data = checkableItem;
        this.binding = itemMoreSearchResultBinding;
        this.owner = moreChatHistoryDelegate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CheckableItem data = this.data;
        Intrinsics.checkNotNullParameter(data, "$data");
        ItemMoreSearchResultBinding bd = this.binding;
        Intrinsics.checkNotNullParameter(bd, "$bd");
        SearchContactAndMsgAdapter.MoreChatHistoryDelegate this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Selected is treated as currently expanded. A click then collapses the row and reports
        // false, and an unselected row expands and reports true.
        boolean selected = data.getSelected();
        Function1<Boolean, Unit> function1 = this$0.getOnMoreChatHistoryClick();
        if (selected) {
            // Each drawable is fetched from the clicked view's context, so the view must still be
            // attached to a live context.
            bd.ivArrow.setImageDrawable(view.getContext().getDrawable(R.drawable.svg_arrow_down_gray));
            bd.tvExtendMore.setText(SearchContactAndMsgAdapter.SearchUtils.getViewMoreText());
            function1.invoke(Boolean.FALSE);
            return;
        }
        bd.ivArrow.setImageDrawable(view.getContext().getDrawable(R.drawable.svg_arrow_up_gray));
        bd.tvExtendMore.setText(ResourceUtils.getString(R.string.community_retract));
        function1.invoke(Boolean.TRUE);
    }
}
