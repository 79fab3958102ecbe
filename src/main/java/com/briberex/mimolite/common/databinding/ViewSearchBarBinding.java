/*
 * Binds the view_search_bar layout, a ConstraintLayout root holding a search text field, a clear
 * icon, a search icon and a cancel label. inflate builds the tree, adds it to a parent if asked,
 * and passes it to bind. bind resolves the four children by id and throws a NullPointerException
 * naming the first one absent, so all fields of a returned binding are set.
 */
package com.briberex.mimolite.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ViewSearchBarBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final AppCompatEditText etSearch;

  @NonNull public final AppCompatImageView ivClearSearch;

  @NonNull public final AppCompatImageView ivSearchTop;

  @NonNull public final AppCompatTextView tvCancel;

  public ViewSearchBarBinding(@NonNull ConstraintLayout root, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView ivClearSearch, @NonNull AppCompatImageView ivSearchTop,
      @NonNull AppCompatTextView tvCancel) {
    this.root = root;
    this.etSearch = etSearch;
    this.ivClearSearch = ivClearSearch;
    this.ivSearchTop = ivSearchTop;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams, and the
    // caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below attaches once when asked,
    // and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.view_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run et_search, iv_clear_search, iv_search_top, tv_cancel; if iv_search_top and
    // tv_cancel are both missing, the message names iv_search_top.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      AppCompatImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_top;
      AppCompatImageView ivSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewSearchBarBinding((ConstraintLayout) rootView, etSearch, ivClearSearch,
          ivSearchTop, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
