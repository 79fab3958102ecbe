/*
 * Binds the friend search-result item layout: a ConstraintLayout root holding a
 * ChatAvatarImageView and a TextView. Callers either use inflate, which loads the layout and
 * delegates to bind, or call bind directly on a view already inflated from this layout. bind
 * throws a NullPointerException naming the first child it cannot find.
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

public final class ItemSearchResultFriendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChatAvatarImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  public ItemSearchResultFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatAvatarImageView ivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes layout params during inflation; the explicit addView
    // below is the sole path that attaches the root.
    View root = inflater.inflate(R.layout.item_search_result_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultFriendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar first, then name; the first null breaks out with id still set, so a
    // layout lacking both reports only R.id.iv_avatar.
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

      return new ItemSearchResultFriendBinding((ConstraintLayout) rootView, ivAvatar, tvName);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
