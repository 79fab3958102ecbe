/*
 * Routes a click to one of several unrelated screens or widgets, picking the branch from the type
 * number given at construction. The target object is cast to the class that branch expects, so
 * each listener pairs one type with one kind of target. Types 0 to 5 open a tribe conversation
 * history screen, clear a token choice and close its dialog, copy an invite code, handle a tap on
 * selectable text, close a remark dialog, or open price details for the first listed coin; any
 * other type goes to the search view.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResultLauncher;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briberex.mimolite.club.ui.roomsetting.TribeRoomSettingFragment;
import com.briberex.mimolite.club.widget.TokenChooseDialog;
import com.briberex.mimolite.common.widget.dialog.InviteFriendDialog;
import com.briberex.mimolite.message.ui.chat.widget.text.select.SelectTextHelper;
import com.briberex.mimolite.quotations.PriceDetailActivity;
import com.briberex.mimolite.quotations.PriceFragment;
import com.briberex.mimolite.quotations.model.Coin;
import com.briberex.mimolite.quotations.model.CoinInfo;
import com.google.android.material.search.SearchView;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClickDispatcher6 implements View.OnClickListener {
    /**
     * Picks the switch branch; values 0 to 5 have their own branches and every other value falls
     * through to the search view branch.
     */
    public final int type;
    /**
     * Must be an instance of the class the chosen type casts to, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;

    public ClickDispatcher6(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        boolean flag;
        Boolean showing;
        String otherId;
        String coinId;
        Object result;
        switch (type) {
            case 0:
                tl2.f((TribeRoomSettingFragment) target, "this$0");
                ARouter.getInstance().build("/message/ChatHistoryMoreDetailActivity").withString("EXTRA_CONVERSATION_TYPE", "Tribe").withString("EXTRA_CONVERSATION_ID", TribeRoomSettingFragment.PageArgsHelper.getPageArgs((TribeRoomSettingFragment) target).conversationId).navigation();
                break;
            case 1:
                tl2.f((TokenChooseDialog) target, "this$0");
                // Reports the selection as null before dismissing, so a listener learns the choice
                // was cleared before the dialog goes away.
                if (((TokenChooseDialog) target).selectListener != null) {
                    TokenChooseDialog.TokenSelectListener listener = ((TokenChooseDialog) target).selectListener;
                    listener.onTokenSelected(null);
                }

                ((TokenChooseDialog) target).dismiss();
                break;
            case 2:
                InviteFriendDialog.copyInviteCode((InviteFriendDialog) target);
                break;
            case 3:
                tl2.f((SelectTextHelper) target, "this$0");
                // A set flag swallows exactly one click: it is cleared and nothing else runs, so
                // the next click is handled normally.
                if (((SelectTextHelper) target).ignoreNextClick) {
                    ((SelectTextHelper) target).ignoreNextClick = false;
                } else {
                    // The flag ends up true only when the popup, its window and a showing state
                    // all exist and the window is showing; any missing piece counts as not
                    // showing.
                    if (((SelectTextHelper) target).popup == null) {
                        flag = false;
                    } else {
                        PopupWindow window = ((SelectTextHelper) target).popup.window;
                        if (window == null) {
                            showing = null;
                        } else {
                            boolean isShowing = window.isShowing();
                            showing = Boolean.valueOf(isShowing);
                        }

                        flag = tl2.a(showing, true);
                    }

                    // onDismiss fires only when no popup was showing, and it runs before reset
                    // while onTextClick runs after it.
                    if (!flag && ((SelectTextHelper) target).listener != null) {
                        SelectTextHelper.Listener dismissListener = ((SelectTextHelper) target).listener;
                        dismissListener.onDismiss();
                    }

                    ((SelectTextHelper) target).reset();
                    if (((SelectTextHelper) target).listener != null) {
                        SelectTextHelper.Listener clickListener = ((SelectTextHelper) target).listener;
                        clickListener.onTextClick();
                    }
                }
                break;
            case 4:
                tl2.f((RemarkNameDialog) target, "this$0");
                ((RemarkNameDialog) target).dismiss();
                break;
            case 5:
                tl2.f((PriceFragment) target, "this$0");
                ArrayList coins = ((PriceFragment) target).coins;
                // With no coins the click does nothing.
                if (!coins.isEmpty()) {
                    Coin first = (Coin) coins.get(0);
                    // Scans the view model's list for a coin whose info id matches the first
                    // coin's id; a coin with no info yields a null id for the comparison.
                    Iterator iterator = ((PriceFragment) target).getViewModel().coinList.iterator();

                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            Coin candidate = (Coin) next;
                            if (candidate.getInfo() == null) {
                                otherId = null;
                            } else {
                                CoinInfo candidateInfo = candidate.getInfo();
                                otherId = candidateInfo.getId();
                            }

                            if (first.getInfo() == null) {
                                coinId = null;
                            } else {
                                CoinInfo firstInfo = first.getInfo();
                                coinId = firstInfo.getId();
                            }

                            if (!tl2.a(otherId, coinId)) {
                                // No match yet, so the loop moves to the next coin; exhausting the
                                // list leaves result null.
                                continue;
                            }

                            result = next;
                        } else {
                            result = null;
                        }

                        // The flag tells the detail screen whether the first coin was found in the
                        // view model's list, for example true when both lists share that coin's
                        // id.
                        if (result == null) {
                            flag = false;
                        } else {
                            flag = true;
                        }

                        Context context = ((PriceFragment) target).requireContext();
                        tl2.e(context, "requireContext()");
                        if (((PriceFragment) target).launcher != null) {
                            ActivityResultLauncher<Intent> launcher = ((PriceFragment) target).launcher;
                            PriceDetailActivity.Launcher.launch(context, launcher, first, flag);
                            // Leaves the search loop after one launch, so the screen opens once
                            // per click.
                            break;
                        } else {
                            tl2.n("launcher");
                            // Reached only when no launcher has been set; the click ends with an
                            // exception instead of opening the screen.
                            throw null;
                        }
                    }
                }
                break;
            default:
                // Any type other than 0 to 5 treats the target as a SearchView and passes the
                // clicked view along.
                SearchView.g((SearchView) target, view);
        }

    }
}
