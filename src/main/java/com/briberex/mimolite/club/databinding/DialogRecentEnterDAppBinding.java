/*
 * Binds the confirm button, recent-entry list and title of the dialog_recent_enter_d_app layout to
 * typed final fields. Callers either inflate the layout through one of the two inflate methods or
 * pass an existing view tree to bind. Both paths end in bind, which looks up btn_confirm, rv_list
 * and tv_title in that order and throws as soon as one is absent.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.club.widget.RecentEnterRecyclerView;
import com.briberex.mimolite.common.widget.PureColorButton;
import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class DialogRecentEnterDAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PureColorButton btnConfirm;

  /**
   * Typed as RecentEnterRecyclerView, so the view with ID rv_list must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RecentEnterRecyclerView rvList;

  @NonNull
  public final YXTextView tvTitle;

  public DialogRecentEnterDAppBinding(@NonNull ConstraintLayout root,
      @NonNull PureColorButton btnConfirm, @NonNull RecentEnterRecyclerView rvList,
      @NonNull YXTextView tvTitle) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRecentEnterDAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecentEnterDAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recent_enter_d_app, parent, false);
    // Adding the view here, rather than inflating with attachToRoot true, keeps root pointing at
    // the dialog layout instead of at the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecentEnterDAppBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      PureColorButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecentEnterRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YXTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRecentEnterDAppBinding((ConstraintLayout) rootView, btnConfirm, rvList,
          tvTitle);
    }
    // Reached only through a break; id then holds the first required ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
