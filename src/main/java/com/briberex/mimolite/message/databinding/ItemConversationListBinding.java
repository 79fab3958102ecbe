/*
 * Binds the item_conversation_list layout, a FrameLayout root around a ConstraintLayout, a
 * SideSlideLayout, an avatar, status icons and name, message, time and unread text views. Callers
 * build an instance through either inflate overload, both of which end in bind, then reach each
 * child through its final field instead of searching the tree. bind looks up the eleven children
 * in a fixed order and stops at the first missing one, so any instance it returns has all twelve
 * fields set.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.message.ui.chat.layout.SideSlideLayout;
import com.briberex.mimolite.message.ui.chat.widget.ChatAvatarImageView;

import social.cyberflow.zapry.R;

public final class ItemConversationListBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to FrameLayout, and the value getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView ivAckRead;

  @NonNull
  public final ChatAvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivNoDisturb;

  @NonNull
  public final ImageView ivSendStatus;

  @NonNull
  public final SideSlideLayout llSlide;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnread;

  public ItemConversationListBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout clMain,
      @NonNull FrameLayout framelayout, @NonNull ImageView ivAckRead,
      @NonNull ChatAvatarImageView ivAvatar, @NonNull ImageView ivNoDisturb,
      @NonNull ImageView ivSendStatus, @NonNull SideSlideLayout llSlide,
      @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvUnread) {
    this.root = root;
    this.clMain = clMain;
    this.framelayout = framelayout;
    this.ivAckRead = ivAckRead;
    this.ivAvatar = ivAvatar;
    this.ivNoDisturb = ivNoDisturb;
    this.ivSendStatus = ivSendStatus;
    this.llSlide = llSlide;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout attributes into layout params, so
    // the container the caller later adds the root to must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params match its type; attaching is left to the next line,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationListBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are missing: if both
    // iv_send_status and tv_time are absent, the break at iv_send_status comes first and only that
    // name reaches the exception.
    missingId: {
      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.iv_ackRead;
      ImageView ivAckRead = ViewBindings.findChildViewById(rootView, id);
      if (ivAckRead == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ChatAvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_no_disturb;
      ImageView ivNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDisturb == null) {
        break missingId;
      }

      id = R.id.iv_send_status;
      ImageView ivSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSendStatus == null) {
        break missingId;
      }

      id = R.id.ll_slide;
      SideSlideLayout llSlide = ViewBindings.findChildViewById(rootView, id);
      if (llSlide == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Everything after the root has already been checked for null; only the cast can still fail,
      // with ClassCastException if the layout's root is not a FrameLayout.
      return new ItemConversationListBinding((FrameLayout) rootView, clMain, framelayout,
          ivAckRead, ivAvatar, ivNoDisturb, ivSendStatus, llSlide, tvMessage, tvName, tvTime,
          tvUnread);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
