/*
 * Binds the item_msg_inner_view_image_right layout by holding its root ConstraintLayout plus an
 * ImageView, a RoundImageView and a CircularProgressIndicator found by ID. inflate builds the view
 * tree and passes it to bind, and bind can also wrap a view tree inflated elsewhere. bind returns
 * an instance only when every child is present. Otherwise it throws and names the first missing
 * ID.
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

import com.briberex.mimolite.common.widget.RoundImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import social.cyberflow.zapry.R;

public final class ItemMsgInnerViewImageRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A plain ImageView that bind requires, so a layout without iv_ackRead cannot be bound even when
   * the image and progress views exist.
   */
  @NonNull
  public final ImageView ivAckRead;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final CircularProgressIndicator pbProgress;

  /**
   * The argument order matches the field order. ivAckRead and ivImage have different types, so
   * passing them swapped does not compile.
   */
  public ItemMsgInnerViewImageRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAckRead, @NonNull RoundImageView ivImage,
      @NonNull CircularProgressIndicator pbProgress) {
    this.rootView = rootView;
    this.ivAckRead = ivAckRead;
    this.ivImage = ivImage;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgInnerViewImageRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching. The caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInnerViewImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView rather than the inflater's third argument, which stays
    // false whatever attachToParent is.
    View root = inflater.inflate(R.layout.item_msg_inner_view_image_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInnerViewImageRightBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // Lookup order decides what is reported: with both iv_ackRead and iv_image absent, only
      // iv_ackRead appears in the exception.
      id = R.id.iv_ackRead;
      ImageView ivAckRead = ViewBindings.findChildViewById(rootView, id);
      if (ivAckRead == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      CircularProgressIndicator pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      return new ItemMsgInnerViewImageRightBinding((ConstraintLayout) rootView, ivAckRead, ivImage,
          pbProgress);
    }
    // Reached only through a break. Resolving the ID to its resource name gives a readable message
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
