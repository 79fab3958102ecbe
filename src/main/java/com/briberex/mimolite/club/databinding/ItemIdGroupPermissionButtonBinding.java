/*
 * Wraps the item_id_group_permission_button layout, whose root is a ConstraintLayout holding one
 * title text view. Both inflate overloads lead into bind, so a binding from either path goes
 * through the same lookup. If the title is absent, bind throws a NullPointerException whose
 * message names the missing id.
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

import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemIdGroupPermissionButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final YXTextView tvTitle;

  public ItemIdGroupPermissionButtonBinding(@NonNull ConstraintLayout root,
      @NonNull YXTextView tvTitle) {
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIdGroupPermissionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdGroupPermissionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that parent, while false
    // keeps the view detached so that attaching depends only on attachToParent.
    View root = inflater.inflate(R.layout.item_id_group_permission_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdGroupPermissionButtonBinding bind(@NonNull View rootView) {
    YXTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
    // ClassCastException here instead of producing a binding.
    return new ItemIdGroupPermissionButtonBinding((ConstraintLayout) rootView, tvTitle);
  }
}
