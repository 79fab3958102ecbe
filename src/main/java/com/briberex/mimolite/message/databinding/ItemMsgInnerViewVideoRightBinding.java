/*
 * Holds typed references to the views of the right-hand video chat item, so callers can reach them
 * without repeated lookups. inflate creates the layout and delegates to bind, and bind can also be
 * called on an existing root. bind resolves ten required children in a fixed order and stops at
 * the first missing one, throwing with its resource name. No instance is built unless all ten are
 * found, and the final fields never change afterwards.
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

public final class ItemMsgInnerViewVideoRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout centerFl;

  @NonNull
  public final ImageView centerIv;

  @NonNull
  public final ShapeableImageView coverGrayBg;

  @NonNull
  public final ImageView ivAckRead;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final CircularProgressIndicator pbProgress;

  @NonNull
  public final LinearLayout tipsLl;

  @NonNull
  public final ImageView tipsRightIv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final ChatItemVideoView videoView;

  public ItemMsgInnerViewVideoRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout centerFl, @NonNull ImageView centerIv,
      @NonNull ShapeableImageView coverGrayBg, @NonNull ImageView ivAckRead,
      @NonNull ShapeableImageView ivImage, @NonNull CircularProgressIndicator pbProgress,
      @NonNull LinearLayout tipsLl, @NonNull ImageView tipsRightIv, @NonNull TextView tipsTv,
      @NonNull ChatItemVideoView videoView) {
    this.rootView = rootView;
    this.centerFl = centerFl;
    this.centerIv = centerIv;
    this.coverGrayBg = coverGrayBg;
    this.ivAckRead = ivAckRead;
    this.ivImage = ivImage;
    this.pbProgress = pbProgress;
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
  public static ItemMsgInnerViewVideoRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInnerViewVideoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout params for that
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.item_msg_inner_view_video_right, parent, false);
    // A true flag with a null parent fails here with NullPointerException, so callers that attach
    // must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInnerViewVideoRightBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each search, so breaking out leaves it at the first absent
    // view. For example, if center_fl and center_iv are found but cover_gray_bg is missing, the
    // error names cover_gray_bg and iv_ackRead onward is never looked up.
    missingId: {
      id = R.id.center_fl;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      FrameLayout centerFl = ViewBindings.findChildViewById(rootView, id);
      if (centerFl == null) {
        break missingId;
      }

      id = R.id.center_iv;
      ImageView centerIv = ViewBindings.findChildViewById(rootView, id);
      if (centerIv == null) {
        break missingId;
      }

      id = R.id.cover_gray_bg;
      ShapeableImageView coverGrayBg = ViewBindings.findChildViewById(rootView, id);
      if (coverGrayBg == null) {
        break missingId;
      }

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

      id = R.id.pb_progress;
      CircularProgressIndicator pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMsgInnerViewVideoRightBinding((ConstraintLayout) rootView, centerFl, centerIv,
          coverGrayBg, ivAckRead, ivImage, pbProgress, tipsLl, tipsRightIv, tipsTv, videoView);
    }
    // The numeric id is converted to its full resource name so the thrown message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
