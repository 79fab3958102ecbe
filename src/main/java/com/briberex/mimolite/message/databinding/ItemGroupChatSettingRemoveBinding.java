/*
 * Binds the group-settings remove cell, whose ConstraintLayout root holds a single avatar image
 * view. bind resolves that one child and either returns the holder or throws naming iv_avatar, and
 * both inflate overloads finish by calling it.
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

import com.briberex.mimolite.message.ui.chat.widget.ChatAvatarImageView;

import social.cyberflow.zapry.R;

public final class ItemGroupChatSettingRemoveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChatAvatarImageView ivAvatar;

  public ItemGroupChatSettingRemoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatAvatarImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupChatSettingRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupChatSettingRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_chat_setting_remove, parent, false);
    if (attachToParent) {
      // The root is added only when attachToParent is true; a null parent in that case would fail
      // on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupChatSettingRemoveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ChatAvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The holder keeps the same root view that was passed in, so getRoot returns exactly the
      // view that was bound.
      return new ItemGroupChatSettingRemoveBinding((ConstraintLayout) rootView, ivAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
