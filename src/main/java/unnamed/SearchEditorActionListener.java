/*
 * Handles editor actions on the search field of SearchContactAndMsgActivity: on the IME search
 * action it reads the field's current text and, when non-empty, logs it, starts a
 * friend-or-chat-history search on the activity's view model with three false flags, and hides the
 * keyboard.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.briberex.mimolite.message.ui.search.SearchContactAndMsgActivity;
import com.briberex.mimolite.message.ui.search.viewmodel.SearchFriendsOrChatHistoryKt;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * The captured field and activity are both null-checked on every action.
     */
    public final EditText $etSearch;
    public final SearchContactAndMsgActivity this$0;

    public SearchEditorActionListener(SearchContactAndMsgActivity searchContactAndMsgActivity, EditText editText) {
        this.$etSearch = editText;
        this.this$0 = searchContactAndMsgActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(this.$etSearch, "$etSearch");
        SearchContactAndMsgActivity searchContactAndMsgActivity = this.this$0;
        Intrinsics.checkNotNullParameter(searchContactAndMsgActivity, "this$0");
        // The search action is consumed even with an empty keyword; other actions return false so
        // default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = this.$etSearch.getText().toString();
            // Only the length is tested, so whitespace-only text still starts a search.
            boolean notEmpty = keyword.length() > 0;
            if (notEmpty) {
                Logger2.verbose("SearchContactAndMsgActivity", "搜索关键字：".concat(keyword));
                SearchFriendsOrChatHistoryKt.searchFriendsOrChatHistory(searchContactAndMsgActivity.getViewModel(), keyword, false, false, false);
                // The keyboard is hidden only after a search starts; with empty text it stays
                // open.
                KeyboardUtil.hideKeyboard(this.$etSearch);
            }
            return true;
        }
        return false;
    }
}
