/*
 * Routes clicks from several unrelated screens through one listener. The kind picks the branch,
 * and the target is cast to the type that branch expects, so each kind must be paired with the
 * matching object or the click throws ClassCastException. Kinds 0 to 4 have their own branches,
 * and every other value is handled as the favorite toggle on the price detail screen. The branches
 * open feedback, open tribe management, submit a topic, dismiss a comment menu, offer message
 * deletion, or toggle and save a favorite.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briberex.mimolite.club.ui.TribeManagerActivity;
import com.briberex.mimolite.club.ui.webview.BottomMoreActionDialog;
import com.briberex.mimolite.club.widget.BaseTribePanelDialog;
import com.briberex.mimolite.common.entity.http.response.TribeInfo;
import com.briberex.mimolite.community.ui.TopicSubmitActivity;
import com.briberex.mimolite.quotations.PriceDetailActivity;
import com.briberex.mimolite.quotations.model.Coin;
import com.briberex.mimolite.quotations.model.CoinInfo;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import social.cyberflow.zapry.R;

public final class ClickDispatcher7 implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public ClickDispatcher7(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                BottomSheetDialogFragment fragment = (BottomMoreActionDialog) obj;
                // Navigation is requested before the sheet is dismissed.
                ARouter.getInstance().build("/message/FeedbackActivity").navigation();
                fragment.dismiss();
                return;
            }
            case 1: {
                BaseTribePanelDialog dialog = (BaseTribePanelDialog) obj;
                dialog.dismiss();
                TribeInfo info = BaseTribePanelDialog.Accessors.getTribeInfo(dialog);
                // Context may be null once the dialog is no longer attached; the manager screen is
                // then not opened, though the dialog is already dismissed.
                Context context = dialog.getContext();
                if (context != null) {
                    Intent intent = new Intent(context, TribeManagerActivity.class);
                    intent.putExtra("tribe", info);
                    // Request code 100 is what the dialog's result handling will receive when the
                    // manager screen returns.
                    dialog.startActivityForResult(intent, 100);
                }
                return;
            }
            case 2:
                ((TopicSubmitActivity) obj).onSubmitClick();
                return;
            case 3: {
                BottomSheetDialogFragment fragment = (CommentMoreDialog) obj;
                try {
                    fragment.dismiss();
                } catch (Exception e) {
                    // dismissal failures are ignored
                }
                return;
            }
            case 4: {
                MessageDeleteDialog dialog = (MessageDeleteDialog) obj;
                // Two options, a red delete entry and a cancel entry, shown in this order, so the
                // listener sees delete at position 0.
                CharSequence[] options = new CharSequence[2];
                String deleteText = dialog.getContext().getString(R.string.message_list_delete);
                SpannableStringBuilder builder = new SpannableStringBuilder(deleteText);
                int color = dialog.getContext().getColor(R.color.red_2nd);
                // Exclusive at both ends, so text inserted at either edge is not coloured.
                builder.setSpan(new ForegroundColorSpan(color), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                options[0] = builder;
                options[1] = dialog.getContext().getString(R.string.common_cancel);
                List list = ArrayExtensions.toList(options);
                Context context = dialog.getContext();
                OptionListDialog optionDialog = new OptionListDialog(context, list);
                // The listener gets the delete dialog so it can act on it when an option is
                // picked.
                optionDialog.listener = new MessageDeleteOptionListener(dialog);
                optionDialog.show();
                return;
            }
            default: {
                PriceDetailActivity activity = (PriceDetailActivity) obj;
                AppLog.debug("PriceDetailActivity", "initView: onClick favorite");
                // The compound assignment flips the flag and yields the new value: false becomes
                // true and selects ic_favorite; true becomes false and selects ic_favorite_gray.
                int icon = (activity.isFavorite ^= true) ? R.drawable.ic_favorite : R.drawable.ic_favorite_gray;
                activity.getBinding().ivFavorite.setImageResource(icon);
                // mCoin is dereferenced without a check, so it must be set before this listener
                // runs.
                Coin coin = activity.mCoin;
                CoinInfo info = coin.getCoinInfo();
                if (info != null) {
                    String id = info.getId();
                    if (id != null) {
                        // The new state is saved only when the coin has info with a non-null id;
                        // the icon changes regardless.
                        activity.getViewModel().setFavorite(id, activity.isFavorite);
                    }
                }
                // RESULT_OK, set even when the favorite was not saved.
                activity.setResult(Activity.RESULT_OK);
                return;
            }
        }
    }
}
