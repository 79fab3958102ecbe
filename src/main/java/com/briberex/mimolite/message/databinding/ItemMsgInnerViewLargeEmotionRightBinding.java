/*
 * Holds typed references to an inflated item_msg_inner_view_large_emotion_right layout: a root
 * ConstraintLayout, an ImageView and a CircularProgressIndicator. It uses the same child IDs as
 * the left large-emotion binding, iv_image and pb_progress, and differs only in the layout
 * resource it inflates. bind is where every instance from inflate is checked and built.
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

public final class ItemMsgInnerViewLargeEmotionRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CircularProgressIndicator pbProgress;

  /**
   * Both child parameters have different types, so a swapped order fails to compile. Nothing
   * checks them for null at runtime.
   */
  public ItemMsgInnerViewLargeEmotionRightBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMsgInnerViewLargeEmotionRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInnerViewLargeEmotionRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false. Attaching happens only through the addView call
    // guarded by attachToParent.
    View root = inflater.inflate(R.layout.item_msg_inner_view_large_emotion_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInnerViewLargeEmotionRightBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // Each failed lookup breaks out of the labeled block with id still set to the ID that was
      // not found.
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

      // The cast succeeds only if the layout's root element is a ConstraintLayout. Otherwise
      // ClassCastException is thrown here.
      return new ItemMsgInnerViewLargeEmotionRightBinding((ConstraintLayout) rootView, ivImage,
          pbProgress);
    }
    // getResourceName turns the integer ID into a name such as ":id/iv_image" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
