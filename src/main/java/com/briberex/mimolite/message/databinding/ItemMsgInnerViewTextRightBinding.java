/*
 * Holds direct references to the LinearLayout root and nine child views of the right-hand text
 * message layout, so callers read fields instead of searching the view tree. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up every child by id and throws
 * if any is absent, and only then does it construct the holder. The constructor stores its
 * arguments without checks, so a holder returned by bind is the one that is known to have every
 * field filled.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.linktextview.LinkTextView;
import com.briberex.mimolite.message.ui.chat.widget.TextReadFlexFrameLayout;

import social.cyberflow.zapry.R;

public final class ItemMsgInnerViewTextRightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRepliedMessage;

  @NonNull
  public final TextReadFlexFrameLayout flexBoxLayout;

  @NonNull
  public final ImageView ivAckRead;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinkTextView tvRepliedMessageContent;

  @NonNull
  public final TextView tvRepliedMessageSender;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final Barrier vBarrier;

  public ItemMsgInnerViewTextRightBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRepliedMessage, @NonNull TextReadFlexFrameLayout flexBoxLayout,
      @NonNull ImageView ivAckRead, @NonNull ImageView ivPlayVideo,
      @NonNull ImageView ivThumbnail, @NonNull LinkTextView tvRepliedMessageContent,
      @NonNull TextView tvRepliedMessageSender, @NonNull TextView tvText,
      @NonNull Barrier vBarrier) {
    this.rootView = rootView;
    this.clRepliedMessage = clRepliedMessage;
    this.flexBoxLayout = flexBoxLayout;
    this.ivAckRead = ivAckRead;
    this.ivPlayVideo = ivPlayVideo;
    this.ivThumbnail = ivThumbnail;
    this.tvRepliedMessageContent = tvRepliedMessageContent;
    this.tvRepliedMessageSender = tvRepliedMessageSender;
    this.tvText = tvText;
    this.vBarrier = vBarrier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgInnerViewTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInnerViewTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added afterwards because, with true,
    // LayoutInflater returns the parent instead of the inflated root, and bind would then search
    // the wrong view. Passing the parent still gives the root LayoutParams that suit it.
    View root = inflater.inflate(R.layout.item_msg_inner_view_text_right, parent, false);
    // attachToParent true needs a non-null parent; with a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInnerViewTextRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Each failed null check breaks out of this labelled block to the throw below, so control
    // reaches the return only when all nine lookups succeed.
    missingId: {
      id = R.id.cl_replied_message;
      // findChildViewById is generic, so a view that has this id but a different class fails with
      // ClassCastException at this assignment instead of being reported as missing.
      ConstraintLayout clRepliedMessage = ViewBindings.findChildViewById(rootView, id);
      if (clRepliedMessage == null) {
        break missingId;
      }

      id = R.id.flexBoxLayout;
      TextReadFlexFrameLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxLayout == null) {
        break missingId;
      }

      id = R.id.iv_ackRead;
      ImageView ivAckRead = ViewBindings.findChildViewById(rootView, id);
      if (ivAckRead == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      // Lookups stop at the first absent view in this order. For example, if iv_thumbnail is
      // missing and the four views before it exist, id still holds R.id.iv_thumbnail and the
      // message names it, even if later views are also missing.
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_replied_message_content;
      LinkTextView tvRepliedMessageContent = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.v_barrier;
      Barrier vBarrier = ViewBindings.findChildViewById(rootView, id);
      if (vBarrier == null) {
        break missingId;
      }

      return new ItemMsgInnerViewTextRightBinding((LinearLayout) rootView, clRepliedMessage,
          flexBoxLayout, ivAckRead, ivPlayVideo, ivThumbnail, tvRepliedMessageContent,
          tvRepliedMessageSender, tvText, vBarrier);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string, for example one
    // ending in id/tv_text when tv_text was the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
