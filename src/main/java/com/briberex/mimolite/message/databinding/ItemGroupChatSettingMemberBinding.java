/*
 * Holds the views of one member cell in the group chat settings: an avatar and a nickname text of
 * the YXTextView type. Inflation and binding are split, so a view that is already inflated can be
 * bound directly through bind, which validates both children before constructing the holder.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;
import com.briberex.mimolite.message.ui.chat.widget.ChatAvatarImageView;

import social.cyberflow.zapry.R;

public final class ItemGroupChatSettingMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChatAvatarImageView ivAvatar;

  @NonNull
  public final YXTextView tvNick;

  public ItemGroupChatSettingMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatAvatarImageView ivAvatar, @NonNull YXTextView tvNick) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupChatSettingMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout width and height attributes on the cell's root are not applied
    // until the caller places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupChatSettingMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_chat_setting_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupChatSettingMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The avatar is looked up first; if it is missing, the exception names iv_avatar even when
      // tv_nick is missing too.
      id = R.id.iv_avatar;
      ChatAvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      // The result is cast to the declared local type, so a tv_nick view of another class fails
      // with a ClassCastException rather than returning null.
      YXTextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      return new ItemGroupChatSettingMemberBinding((ConstraintLayout) rootView, ivAvatar, tvNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
