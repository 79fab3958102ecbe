/*
 * Handles adapter item clicks for two screens, picking its behaviour from the type code set at
 * construction. Code 0 treats the target as the black list fragment and asks for confirmation
 * before removing the clicked entry. Any other code forwards the adapter, view and position to
 * PrepareSearchActivity.onHeaderCollapse. The target must be the class its code expects, or the
 * cast fails on the first click.
 */
package com.briberex.mimolite.club.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.briberex.mimolite.club.model.BlackItem;
import com.briberex.mimolite.community.ui.search.PrepareSearchActivity;

import social.cyberflow.zapry.R;

import unnamed.BaseDialogFragment;
import unnamed.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemClickListener implements BaseQuickAdapter.a {
    public final int type;
    public final Object target;

    public ListItemClickListener(Object activity, int i) {
        this.type = i;
        this.target = activity;
    }

    @Override
    public final void i(BaseQuickAdapter adapter, View view, int i) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter((BlackListFragment) this.target, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // The entry is looked up by the clicked position; a null result skips the dialog
                // entirely.
                BlackItem blackItem = (BlackItem) ((BlackListFragment) this.target).getAdapter().getItem(i);
                if (blackItem != null) {
                    BlackListFragment blackListFragment = (BlackListFragment) this.target;
                    // Confirming runs BlackListFragment$alertRemove$1, which is given both the
                    // fragment and the entry looked up at click time.
                    BaseDialogFragment removeDialog = ((ConfirmDialog.Factory) null).create(blackListFragment.getString(R.string.tribe_remove_member_title), blackListFragment.getString(R.string.tribe_operate_remove_content), new BlackListFragment$alertRemove$1(blackListFragment, blackItem));
                    // The fragment's child manager is used, so the dialog belongs to this fragment
                    // and not to its host.
                    FragmentManager childFragmentManager = blackListFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    removeDialog.show(childFragmentManager, "remove_black");
                    return;
                }
                return;
            default:
                PrepareSearchActivity.onHeaderCollapse((PrepareSearchActivity) this.target, adapter, view, i);
                return;
        }
    }
}
