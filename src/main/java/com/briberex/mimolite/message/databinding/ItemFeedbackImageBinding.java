/*
 * Binds the item_feedback_image layout: a SquareConstraintLayout root holding a ShapeableImageView
 * for the picture, a remove icon and a play icon. inflate inflates the layout and passes its root
 * to bind, which finds the three children in order and throws with the first missing one's name,
 * so a returned instance has no null field.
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

public final class ItemFeedbackImageBinding implements ViewBinding {
  @NonNull
  public final SquareConstraintLayout root;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView playIv;

  public ItemFeedbackImageBinding(@NonNull SquareConstraintLayout root,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivRemove, @NonNull ImageView playIv) {
    this.root = root;
    this.ivImage = ivImage;
    this.ivRemove = ivRemove;
    this.playIv = playIv;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML attributes; whoever adds it to a
    // container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; when attachToParent is true it must not be null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_feedback_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_image, iv_remove, play_iv; the first null jumps past the return with id still
    // set, so if iv_remove and play_iv are both missing, only iv_remove is reported.
    missingId: {
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a SquareConstraintLayout.
      return new ItemFeedbackImageBinding((SquareConstraintLayout) rootView, ivImage, ivRemove,
          playIv);
    }
    // getResourceName throws Resources.NotFoundException if the id matches no resource, in place
    // of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
