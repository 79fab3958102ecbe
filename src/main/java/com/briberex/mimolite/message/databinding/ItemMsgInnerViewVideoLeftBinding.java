/*
 * Holds typed references to the views of the left-hand video chat item, so callers can reach them
 * without repeated lookups. A caller gets an instance either from inflate, which builds the layout
 * and then hands it to bind, or by passing an already inflated root straight to bind. bind looks
 * up nine required child views in a fixed order and throws at the first one that is absent. It
 * builds the instance only when all nine are present.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.message.ui.chat.layout.ChatItemVideoView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import social.cyberflow.zapry.R;

public final class ItemMsgInnerViewVideoLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout centerFl;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView pbCenterProgress;

  @NonNull
  public final CircularProgressIndicator pbProgress;

  @NonNull
  public final FrameLayout pbProgressFl;

  @NonNull
  public final LinearLayout tipsLl;

  @NonNull
  public final ImageView tipsRightIv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final ChatItemVideoView videoView;

  public ItemMsgInnerViewVideoLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout centerFl, @NonNull ShapeableImageView ivImage,
      @NonNull ShapeableImageView pbCenterProgress,
      @NonNull CircularProgressIndicator pbProgress, @NonNull FrameLayout pbProgressFl,
      @NonNull LinearLayout tipsLl, @NonNull ImageView tipsRightIv, @NonNull TextView tipsTv,
      @NonNull ChatItemVideoView videoView) {
    this.rootView = rootView;
    this.centerFl = centerFl;
    this.ivImage = ivImage;
    this.pbCenterProgress = pbCenterProgress;
    this.pbProgress = pbProgress;
    this.pbProgressFl = pbProgressFl;
    this.tipsLl = tipsLl;
    this.tipsRightIv = tipsRightIv;
    this.tipsTv = tipsTv;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgInnerViewVideoLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInnerViewVideoLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attachToRoot
    // stays false so the manual addView below decides attachment.
    View root = inflater.inflate(R.layout.item_msg_inner_view_video_left, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInnerViewVideoLeftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding the
    // first view not found. For example, if center_fl is found but iv_image is not, the exception
    // names iv_image and the remaining seven views are never searched.
    missingId: {
      id = R.id.center_fl;
      FrameLayout centerFl = ViewBindings.findChildViewById(rootView, id);
      if (centerFl == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pb_center_progress;
      ShapeableImageView pbCenterProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbCenterProgress == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      CircularProgressIndicator pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.pb_progress_fl;
      FrameLayout pbProgressFl = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressFl == null) {
        break missingId;
      }

      id = R.id.tips_ll;
      LinearLayout tipsLl = ViewBindings.findChildViewById(rootView, id);
      if (tipsLl == null) {
        break missingId;
      }

      id = R.id.tips_right_iv;
      ImageView tipsRightIv = ViewBindings.findChildViewById(rootView, id);
      if (tipsRightIv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.video_view;
      ChatItemVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // when every child was found.
      return new ItemMsgInnerViewVideoLeftBinding((ConstraintLayout) rootView, centerFl, ivImage,
          pbCenterProgress, pbProgress, pbProgressFl, tipsLl, tipsRightIv, tipsTv, videoView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
