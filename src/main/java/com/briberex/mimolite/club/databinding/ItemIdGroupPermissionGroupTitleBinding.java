/*
 * Binds the item_id_group_permission_group_title layout, a ConstraintLayout root with a single
 * title text view. Inflating, with or without a parent, ends in bind, which either returns both
 * views together or throws a NullPointerException that names the title id.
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

public final class ItemIdGroupPermissionGroupTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final YXTextView tvTitle;

  public ItemIdGroupPermissionGroupTitleBinding(@NonNull ConstraintLayout root,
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
  public static ItemIdGroupPermissionGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdGroupPermissionGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params sized for that container; attachment
    // is deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.item_id_group_permission_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdGroupPermissionGroupTitleBinding bind(@NonNull View rootView) {
    // The title is required: a root without a tv_title view beneath it makes bind throw rather
    // than return a partly filled binding.
    YXTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout fails at this cast with ClassCastException.
    return new ItemIdGroupPermissionGroupTitleBinding((ConstraintLayout) rootView, tvTitle);
  }
}
