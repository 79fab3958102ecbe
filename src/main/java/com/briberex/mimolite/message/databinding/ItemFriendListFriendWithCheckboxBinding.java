/*
 * Wraps the inflated friend row that carries a select image, an avatar and a name, and keeps
 * typed, final references to those views so callers can fill them without repeated lookups. Both
 * inflate overloads end in bind, which resolves the three ids in order and throws on the first one
 * that is absent.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.message.ui.chat.widget.ChatAvatarImageView;

import social.cyberflow.zapry.R;

public final class ItemFriendListFriendWithCheckboxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbSelect;

  @NonNull
  public final ChatAvatarImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  public ItemFriendListFriendWithCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cbSelect, @NonNull ChatAvatarImageView ivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendListFriendWithCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the row's root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListFriendWithCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build layout params that match the
    // parent's type. The addView below therefore needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_friend_list_friend_with_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendListFriendWithCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id just tried. So if cb_select is
    // found but iv_avatar is not, the error names iv_avatar.
    missingId: {
      id = R.id.cb_select;
      ImageView cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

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

      return new ItemFriendListFriendWithCheckboxBinding((ConstraintLayout) rootView, cbSelect,
          ivAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
