/*
 * Binds the dialog_at_target_select layout: a ConstraintLayout root and nine required descendants,
 * including etSearch, ibIndex, rvMembers and searchFl. The inflate overloads inflate the layout
 * and pass the root to bind. bind resolves each id against the root's descendants in a fixed
 * order. It constructs the binding only when every view is found and throws on the first absent
 * one, so callers can use every field without null checks.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.message.ui.contact.widget.IndexBar;

import social.cyberflow.zapry.R;

public final class DialogAtTargetSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView configHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final IndexBar ibIndex;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final TextView multipleTv;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final FrameLayout searchFl;

  @NonNull
  public final TextView tvTitle;

  public DialogAtTargetSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView configHidden, @NonNull EditText etSearch, @NonNull IndexBar ibIndex,
      @NonNull AppCompatImageView ivCancel, @NonNull ImageView ivClearText,
      @NonNull TextView multipleTv, @NonNull RecyclerView rvMembers,
      @NonNull FrameLayout searchFl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.configHidden = configHidden;
    this.etSearch = etSearch;
    this.ibIndex = ibIndex;
    this.ivCancel = ivCancel;
    this.ivClearText = ivClearText;
    this.multipleTv = multipleTv;
    this.rvMembers = rvMembers;
    this.searchFl = searchFl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAtTargetSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root carries no
    // container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAtTargetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, which keeps the return value the layout root; attaching
    // happens only through addView below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_at_target_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAtTargetSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id precedes its lookup, so after a break id identifies exactly the view
      // that was missing; e.g. if config_hidden and et_search are found but ib_index is not, the
      // error names ib_index.
      id = R.id.config_hidden;
      TextView configHidden = ViewBindings.findChildViewById(rootView, id);
      if (configHidden == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ib_index;
      // The found view is cast to IndexBar by assignment; a view of another class under ib_index
      // throws ClassCastException rather than the missing-view error.
      IndexBar ibIndex = ViewBindings.findChildViewById(rootView, id);
      if (ibIndex == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.multiple_tv;
      TextView multipleTv = ViewBindings.findChildViewById(rootView, id);
      if (multipleTv == null) {
        break missingId;
      }

      // rvMembers must be a RecyclerView or a subclass; the generic lookup returns null only when
      // no descendant has the id, not when the type differs.
      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.search_fl;
      FrameLayout searchFl = ViewBindings.findChildViewById(rootView, id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast of the root runs only after all nine lookups succeed, so a root that is
      // not a ConstraintLayout fails here.
      return new DialogAtTargetSelectBinding((ConstraintLayout) rootView, configHidden, etSearch,
          ibIndex, ivCancel, ivClearText, multipleTv, rvMembers, searchFl, tvTitle);
    }
    // Only a break reaches this point; the thrown NullPointerException carries the resolved name
    // of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
