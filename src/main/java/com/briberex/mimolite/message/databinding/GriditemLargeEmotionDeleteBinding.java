/*
 * Holds a square ConstraintLayout cell with a shapeable image and a selection image. inflate
 * builds the tree from the delete-item layout, and bind finds both children by id. Both lookups
 * must succeed before a binding is built, so a caller gets all three views or an exception naming
 * the first absent id.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.SquareConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

import social.cyberflow.zapry.R;

public final class GriditemLargeEmotionDeleteBinding implements ViewBinding {
  @NonNull
  public final SquareConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  public GriditemLargeEmotionDeleteBinding(@NonNull SquareConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GriditemLargeEmotionDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemLargeEmotionDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout parameters can be resolved. It is attached
    // separately, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.griditem_large_emotion_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemLargeEmotionDeleteBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and stop at the first miss. If iv_image is absent,
    // iv_select is never looked up, and the error names iv_image.
    missingId: {
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a SquareConstraintLayout throws
      // ClassCastException even after both children are found.
      return new GriditemLargeEmotionDeleteBinding((SquareConstraintLayout) rootView, ivImage,
          ivSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
