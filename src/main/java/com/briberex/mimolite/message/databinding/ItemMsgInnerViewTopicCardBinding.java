/*
 * Wraps the topic card message layout: a LinearLayout root and seven children, which are an image,
 * a media frame, a play icon, a read icon and three text views. inflate builds the view tree and
 * hands its root to bind. bind resolves each child by id in a fixed order and throws on the first
 * one that is absent, so a holder returned by bind has every field set. The fields are final and
 * are assigned only in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import social.cyberflow.zapry.R;

public final class ItemMsgInnerViewTopicCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAckRead;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final FrameLayout mediaFl;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final TextView subheadTv;

  @NonNull
  public final TextView topicContentTv;

  @NonNull
  public final TextView topicTitleTv;

  public ItemMsgInnerViewTopicCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAckRead, @NonNull ShapeableImageView ivImage,
      @NonNull FrameLayout mediaFl, @NonNull ImageView playIv, @NonNull TextView subheadTv,
      @NonNull TextView topicContentTv, @NonNull TextView topicTitleTv) {
    this.rootView = rootView;
    this.ivAckRead = ivAckRead;
    this.ivImage = ivImage;
    this.mediaFl = mediaFl;
    this.playIv = playIv;
    this.subheadTv = subheadTv;
    this.topicContentTv = topicContentTv;
    this.topicTitleTv = topicTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgInnerViewTopicCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes are not turned into
    // LayoutParams, and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInnerViewTopicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the card root rather than the parent, which
    // bind needs. The view is added by hand afterwards, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_inner_view_topic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInnerViewTopicCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Any lookup that returns null jumps past the return to the code that throws below.
    missingId: {
      id = R.id.iv_ackRead;
      ImageView ivAckRead = ViewBindings.findChildViewById(rootView, id);
      if (ivAckRead == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The ShapeableImageView type is checked only by this assignment's cast, so a plain
      // ImageView under iv_image throws ClassCastException here.
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.media_fl;
      FrameLayout mediaFl = ViewBindings.findChildViewById(rootView, id);
      if (mediaFl == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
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

      // The root is cast only after all seven lookups, so a root that is not a LinearLayout but
      // has every child still passes the checks and then fails here with ClassCastException.
      return new ItemMsgInnerViewTopicCardBinding((LinearLayout) rootView, ivAckRead, ivImage,
          mediaFl, playIv, subheadTv, topicContentTv, topicTitleTv);
    }
    // id still holds the last id tried. For example, if subhead_tv is absent, the message names
    // subhead_tv even when the two text views after it are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
