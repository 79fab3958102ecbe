/*
 * Binds the item_msg_inner_view_dapp_card layout, whose root is a LinearLayout. It holds
 * references to a read-state image, two ShapeableImageView images and three TextView labels for
 * title, content and subhead. Both inflate overloads end in bind. bind resolves the six children
 * in a fixed order and builds the holder only when all are present; otherwise it throws with the
 * name of the first missing id.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import social.cyberflow.zapry.R;

public final class ItemMsgInnerViewDappCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAckRead;

  /**
   * Both this field and logoImageView are ShapeableImageView, so their lookups would fail with
   * ClassCastException if the layout held plain ImageViews under those ids.
   */
  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView logoImageView;

  @NonNull
  public final TextView subheadTv;

  @NonNull
  public final TextView topicContentTv;

  @NonNull
  public final TextView topicTitleTv;

  public ItemMsgInnerViewDappCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAckRead, @NonNull ShapeableImageView ivImage,
      @NonNull ShapeableImageView logoImageView, @NonNull TextView subheadTv,
      @NonNull TextView topicContentTv, @NonNull TextView topicTitleTv) {
    this.rootView = rootView;
    this.ivAckRead = ivAckRead;
    this.ivImage = ivImage;
    this.logoImageView = logoImageView;
    this.subheadTv = subheadTv;
    this.topicContentTv = topicContentTv;
    this.topicTitleTv = topicTitleTv;
  }

  /**
   * Returns the narrower LinearLayout type rather than View, so callers can use LinearLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgInnerViewDappCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attach. The caller must add the
    // returned root to a container to have it shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInnerViewDappCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false on purpose. If attachToParent is true, the addView below attaches the root,
    // and bind still gets the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_msg_inner_view_dapp_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInnerViewDappCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Six lookups run in field order. For example, if logo_image_view is absent, id holds that
    // value when the break fires, and subhead_tv and the later ids are never checked.
    missingId: {
      id = R.id.iv_ackRead;
      ImageView ivAckRead = ViewBindings.findChildViewById(rootView, id);
      if (ivAckRead == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ShapeableImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.subhead_tv;
      TextView subheadTv = ViewBindings.findChildViewById(rootView, id);
      if (subheadTv == null) {
        break missingId;
      }

      id = R.id.topic_content_tv;
      TextView topicContentTv = ViewBindings.findChildViewById(rootView, id);
      if (topicContentTv == null) {
        break missingId;
      }

      id = R.id.topic_title_tv;
      TextView topicTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the field and getRoot. This line is reached only
      // once every child was found.
      return new ItemMsgInnerViewDappCardBinding((LinearLayout) rootView, ivAckRead, ivImage,
          logoImageView, subheadTv, topicContentTv, topicTitleTv);
    }
    // The id that failed is turned into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
