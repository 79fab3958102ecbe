/*
 * Binds a clickable text row made of a name label and a right-arrow image inside a
 * ConstraintLayout. inflate produces the view tree and hands it to bind. bind checks
 * iv_right_arrow, then tv_name, and either returns a holder with both or throws for the first one
 * missing.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ItemFriendListSimpleClickableTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvName;

  public ItemFriendListSimpleClickableTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendListSimpleClickableTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a parent; the root is neither attached nor given layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListSimpleClickableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friend_list_simple_clickable_text, parent, false);
    if (attachToParent) {
      // Adding the view here makes the true case act like inflating with attachment, while the
      // returned binding still wraps the row root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendListSimpleClickableTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in this order, so when both views are missing the error reports
      // iv_right_arrow, not tv_name.
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFriendListSimpleClickableTextBinding((ConstraintLayout) rootView,
          ivRightArrow, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
