/*
 * Holds typed references to an inflated item_msg_inner_view_text_left layout: the root
 * ConstraintLayout, a nested ConstraintLayout, two ImageViews, three TextViews and a Barrier.
 * inflate builds the view tree and hands it to bind. bind finds the seven children by ID in a
 * fixed sequence. It returns an instance only when every lookup succeeds, otherwise it throws for
 * the first missing child. The fields are final and never reassigned.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ItemMsgInnerViewTextLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout besides rootView. Because both share a type, passing them in swapped
   * order to the constructor compiles.
   */
  @NonNull
  public final ConstraintLayout clRepliedMessage;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvRepliedMessageContent;

  @NonNull
  public final TextView tvRepliedMessageSender;

  @NonNull
  public final TextView tvText;

  /**
   * Barrier is a ConstraintLayout helper view. It is still looked up like any other child, and
   * bind fails if v_barrier is absent.
   */
  @NonNull
  public final Barrier vBarrier;

  /**
   * Eight views in field order. Among them, the three TextViews and the two ImageViews can each be
   * reordered by mistake without a compile error.
   */
  public ItemMsgInnerViewTextLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRepliedMessage, @NonNull ImageView ivPlayVideo,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvRepliedMessageContent,
      @NonNull TextView tvRepliedMessageSender, @NonNull TextView tvText,
      @NonNull Barrier vBarrier) {
    this.rootView = rootView;
    this.clRepliedMessage = clRepliedMessage;
    this.ivPlayVideo = ivPlayVideo;
    this.ivThumbnail = ivThumbnail;
    this.tvRepliedMessageContent = tvRepliedMessageContent;
    this.tvRepliedMessageSender = tvRepliedMessageSender;
    this.tvText = tvText;
    this.vBarrier = vBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgInnerViewTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInnerViewTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only shapes layout params, and attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_msg_inner_view_text_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInnerViewTextLeftBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // Order: cl_replied_message, iv_play_video, iv_thumbnail, tv_replied_message_content,
      // tv_replied_message_sender, tv_text, v_barrier. Only the first missing one is reported.
      id = R.id.cl_replied_message;
      ConstraintLayout clRepliedMessage = ViewBindings.findChildViewById(rootView, id);
      if (clRepliedMessage == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_replied_message_content;
      TextView tvRepliedMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRepliedMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_replied_message_sender;
      TextView tvRepliedMessageSender = ViewBindings.findChildViewById(rootView, id);
      if (tvRepliedMessageSender == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Checked last, so a missing barrier is reported only when all six earlier children were
      // found.
      id = R.id.v_barrier;
      Barrier vBarrier = ViewBindings.findChildViewById(rootView, id);
      if (vBarrier == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root element is not a ConstraintLayout.
      return new ItemMsgInnerViewTextLeftBinding((ConstraintLayout) rootView, clRepliedMessage,
          ivPlayVideo, ivThumbnail, tvRepliedMessageContent, tvRepliedMessageSender, tvText,
          vBarrier);
    }
    // id still holds the failed lookup. For example, if only tv_text is absent, the message ends
    // in ":id/tv_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
