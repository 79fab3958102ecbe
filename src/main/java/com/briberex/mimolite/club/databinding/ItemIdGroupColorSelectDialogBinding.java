/*
 * Binds the item_id_group_color_select_dialog layout: a ConstraintLayout root holding a check-mark
 * ImageView and a YXImageView. inflate creates the view and passes it to bind. bind requires both
 * children, looking up iv_checked before iv_image. If either is absent, bind throws a
 * NullPointerException naming its resource id.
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

import com.briberex.mimolite.common.widget.YXImageView;

import social.cyberflow.zapry.R;

public final class ItemIdGroupColorSelectDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final YXImageView ivImage;

  /**
   * Stores the two children without checking them. bind guarantees both are present before calling
   * this.
   */
  public ItemIdGroupColorSelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChecked, @NonNull YXImageView ivImage) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdGroupColorSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdGroupColorSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the optional parent supply layout params while bind still
    // receives the item's own root.
    View root = inflater.inflate(R.layout.item_id_group_color_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdGroupColorSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries the failed id to the error path below, skipping the return.
    missingId: {
      // If both children are missing, iv_checked is reported because it is looked up first.
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_image;
      YXImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemIdGroupColorSelectDialogBinding((ConstraintLayout) rootView, ivChecked,
          ivImage);
    }
    // The message uses the resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
