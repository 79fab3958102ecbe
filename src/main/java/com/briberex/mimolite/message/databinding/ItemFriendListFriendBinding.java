/*
 * Binds item_friend_list_friend, a ConstraintLayout root holding a ChatAvatarImageView and a name
 * text view. Callers inflate through either overload or pass an inflated view to bind, which looks
 * up the avatar, then the name, and throws with the missing id's name instead of returning an
 * instance with a null field.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.message.ui.chat.widget.ChatAvatarImageView;

import social.cyberflow.zapry.R;

public final class ItemFriendListFriendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ChatAvatarImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  public ItemFriendListFriendBinding(@NonNull ConstraintLayout root,
      @NonNull ChatAvatarImageView ivAvatar, @NonNull TextView tvName) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFriendListFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no layout params; the container it is
    // later added to must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true it must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_friend_list_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendListFriendBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id unchanged, so a missing tv_name after a found iv_avatar
    // leaves id at R.id.tv_name for the message.
    missingId: {
      id = R.id.iv_avatar;
      ChatAvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemFriendListFriendBinding((ConstraintLayout) rootView, ivAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
