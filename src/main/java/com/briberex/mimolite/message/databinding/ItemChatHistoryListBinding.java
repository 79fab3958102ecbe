/*
 * Binds one row of the chat history list. The row has a FrameLayout root and an inner main
 * ConstraintLayout that holds the avatar, send-status icon, message, name and time views. inflate
 * creates the tree from the layout. bind then resolves the six children in order and builds the
 * binding only when all of them exist. Otherwise it throws with the resource name of the first one
 * missing. Each field is final, so one binding serves one row tree for its whole life.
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

import com.briberex.mimolite.message.ui.chat.widget.ChatAvatarImageView;

import social.cyberflow.zapry.R;

public final class ItemChatHistoryListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ChatAvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivSendStatus;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  public ItemChatHistoryListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ChatAvatarImageView ivAvatar,
      @NonNull ImageView ivSendStatus, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivAvatar = ivAvatar;
    this.ivSendStatus = ivSendStatus;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout parameters can be resolved, and attaching is done
    // separately below. With attachToParent true the parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.item_chat_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view. For example, if cl_main is found
    // but iv_avatar is not, the error names iv_avatar, and iv_send_status through tv_time are
    // skipped.
    missingId: {
      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ChatAvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_send_status;
      ImageView ivSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSendStatus == null) {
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

      // The root is cast without a check, so it must be a FrameLayout. The arguments follow the
      // constructor's parameter order, not the order of the fields' names.
      return new ItemChatHistoryListBinding((FrameLayout) rootView, clMain, ivAvatar, ivSendStatus,
          tvMessage, tvName, tvTime);
    }
    // getResourceName gives the full name of the failed id, which is what appears in the message.
    // An id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
