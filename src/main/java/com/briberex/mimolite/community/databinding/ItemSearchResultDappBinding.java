/*
 * Binds an item_search_result_dapp layout: a ConstraintLayout root with an icon image and name and
 * tips texts. inflate creates the view tree and hands it to bind, which finds the three children
 * by id. Because bind throws if any child is absent, a binding it returns never holds a missing
 * view.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXImageView;
import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemSearchResultDappBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YXImageView ivIcon;

  @NonNull
  public final YXTextView tvName;

  @NonNull
  public final YXTextView tvTips;

  public ItemSearchResultDappBinding(@NonNull ConstraintLayout rootView,
      @NonNull YXImageView ivIcon, @NonNull YXTextView tvName, @NonNull YXTextView tvTips) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultDappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultDappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is left to addView below, so the returned
    // root is always this layout's own view and not the parent.
    View root = inflater.inflate(R.layout.item_search_result_dapp, parent, false);
    // This branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultDappBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the first null lookup breaks with id naming that view. For
    // example, a missing tv_name stops the search there, and tv_tips is never looked up.
    missingId: {
      id = R.id.iv_icon;
      YXImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YXTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      YXTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Every lookup succeeded. Casting the root fails with ClassCastException unless the layout
      // root is a ConstraintLayout.
      return new ItemSearchResultDappBinding((ConstraintLayout) rootView, ivIcon, tvName, tvTips);
    }
    // getResourceName turns the id into a readable package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
