/*
 * Handles the search key on the message screen's search field. When the action is an IME search
 * and the search bar holds text, it logs the keyword, opens the contact and message search screen
 * with it under the KEYWORD extra, and clears the input. With empty text it only hides the
 * keyboard. In both cases the field loses focus and the event counts as handled, while every other
 * action returns false.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.briberex.mimolite.message.databinding.FragmentMessageBinding;
import com.briberex.mimolite.message.ui.chat.MessageFragment;
import com.briberex.mimolite.message.ui.search.SearchContactAndMsgActivity;

public final class MessageSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MessageFragment fragment;
    public final EditText searchInput;

    public MessageSearchEditorActionListener(MessageFragment fragment, EditText searchInput) {
        this.fragment = fragment;
        this.searchInput = searchInput;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean hasText;
        MessageFragment messageFragment = this.fragment;
        Intrinsics.checkNotNullParameter(messageFragment, "this$0");

        boolean handled = false;
        // 3：搜索动作
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            FragmentMessageBinding binding = messageFragment.binding;
            Intrinsics.checkNotNull(binding);
            // The text comes from the fragment's search bar binding, but clearing and focus
            // changes act on the EditText given at construction.
            String searchText = binding.searchBar.getSearchText();
            // Any non-empty text counts, including spaces only: "  " has length 2 and is searched.
            if (searchText.length() > 0) {
                hasText = true;
            } else {
                hasText = false;
            }
            EditText editText = this.searchInput;
            if (hasText) {
                Logger2.log("MessageFragment", "搜索关键字：".concat(searchText));
                Context context = messageFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

                Intent intent = new Intent(context, SearchContactAndMsgActivity.class);
                intent.putExtra("KEYWORD", searchText);
                // Starting an activity from a context that is not an Activity needs NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);

                // The input is cleared only after startActivity, so the keyword is already copied
                // into the intent.
                editText.getText().clear();
            } else {
                Intrinsics.checkNotNullExpressionValue(editText, "etSearch");
                KeyboardUtil.hideKeyboard(editText);
            }
            // Focus is cleared on both paths, after either the search or the keyboard hide.
            editText.clearFocus();
            // Returning true consumes the search action, so the IME's default handling for it does
            // not run.
            handled = true;
        }
        return handled;
    }
}
