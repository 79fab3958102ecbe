/*
 * Holds the views of a tribe list item: a ConstraintLayout root with an ImageView, a
 * CircleImageView and a RedDotTextView. inflate loads the layout and calls bind. bind resolves the
 * three children in declaration order and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.CircleImageView;
import com.briberex.mimolite.message.ui.chat.widget.RedDotTextView;

import social.cyberflow.zapry.R;

public final class ItemTribeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCurrentSelTribe;

  @NonNull
  public final CircleImageView ivTribeIcon;

  @NonNull
  public final RedDotTextView tvSelectNum;

  public ItemTribeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCurrentSelTribe, @NonNull CircleImageView ivTribeIcon,
      @NonNull RedDotTextView tvSelectNum) {
    this.rootView = rootView;
    this.ivCurrentSelTribe = ivCurrentSelTribe;
    this.ivTribeIcon = ivTribeIcon;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTribeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTribeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // decided by attachToParent on the next line.
    View root = inflater.inflate(R.layout.item_tribe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTribeListBinding bind(@NonNull View rootView) {
    int id;
    // If the first two views are found but R.id.tv_select_num is not, id ends on
    // R.id.tv_select_num and that name goes into the message.
    missingId: {
      id = R.id.iv_current_sel_tribe;
      ImageView ivCurrentSelTribe = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentSelTribe == null) {
        break missingId;
      }

      id = R.id.iv_tribe_icon;
      // The lookup is typed, so a view with this id but of an unrelated class fails here with
      // ClassCastException instead of returning null.
      CircleImageView ivTribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeIcon == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      RedDotTextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      return new ItemTribeListBinding((ConstraintLayout) rootView, ivCurrentSelTribe, ivTribeIcon,
          tvSelectNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
