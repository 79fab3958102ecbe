/*
 * Binds item_feedback_add, whose only view is its SquareShapeImageView root, so root and addIv are
 * the same object. bind does no child lookup at all: it checks for null and casts.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briberex.mimolite.common.widget.SquareShapeImageView;

import social.cyberflow.zapry.R;

public final class ItemFeedbackAddBinding implements ViewBinding {
  @NonNull
  public final SquareShapeImageView root;

  @NonNull
  public final SquareShapeImageView addIv;

  public ItemFeedbackAddBinding(@NonNull SquareShapeImageView root,
      @NonNull SquareShapeImageView addIv) {
    this.root = root;
    this.addIv = addIv;
  }

  @Override
  @NonNull
  public SquareShapeImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemFeedbackAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since the root is added to it by hand.
    View root = inflater.inflate(R.layout.item_feedback_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackAddBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null view out of both fields; it
    // throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as addIv, and the cast throws ClassCastException if the layout's root
    // is another type.
    SquareShapeImageView addIv = (SquareShapeImageView) rootView;

    return new ItemFeedbackAddBinding((SquareShapeImageView) rootView, addIv);
  }
}
