/*
 * Holds the views of the item_no_disturb_dialog layout: a check-mark image and a text under a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind, which looks up the
 * image before the text. bind returns a complete binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemNoDisturbDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final YXTextView tvText;

  public ItemNoDisturbDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivChecked, @NonNull YXTextView tvText) {
    this.root = root;
    this.ivChecked = ivChecked;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNoDisturbDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoDisturbDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps layout params correct for that parent
    // while leaving the add step to attachToParent.
    View root = inflater.inflate(R.layout.item_no_disturb_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoDisturbDialogBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // id is set before each search, so a break leaves it pointing at the missing view. Example: if
    // iv_checked is absent, id stays iv_checked and tv_text is not searched.
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_text;
      YXTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Both children are non-null here; the cast is the only remaining way this can fail, with
      // ClassCastException for a non-ConstraintLayout root.
      return new ItemNoDisturbDialogBinding((ConstraintLayout) rootView, ivChecked, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message uses the id's resource name, so a missing view is reported by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
