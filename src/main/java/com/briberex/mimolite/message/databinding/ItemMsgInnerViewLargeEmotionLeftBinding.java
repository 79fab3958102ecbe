/*
 * Wraps an inflated item_msg_inner_view_large_emotion_left layout and exposes its root
 * ConstraintLayout, an ImageView and a CircularProgressIndicator. inflate creates the views and
 * hands them to bind, which looks up each required child by ID before building the instance. A
 * layout missing either child makes bind throw instead of returning a partial binding.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

import social.cyberflow.zapry.R;

public final class ItemMsgInnerViewLargeEmotionLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A plain ImageView, unlike the RoundImageView in the image bindings, so only ImageView methods
   * are available through this field without a cast.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CircularProgressIndicator pbProgress;

  public ItemMsgInnerViewLargeEmotionLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull CircularProgressIndicator pbProgress) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgInnerViewLargeEmotionLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come only from the layout itself, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInnerViewLargeEmotionLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null unless attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_msg_inner_view_large_emotion_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInnerViewLargeEmotionLeftBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // iv_image is checked before pb_progress. If both are missing, the message names iv_image.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      CircularProgressIndicator pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null. The cast requires the layout's root to
      // be a ConstraintLayout.
      return new ItemMsgInnerViewLargeEmotionLeftBinding((ConstraintLayout) rootView, ivImage,
          pbProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
