/*
 * Holds typed references to the avatar, name and message views of one floating message bubble.
 * inflate adds the layout's views straight into the given parent and hands that same parent to
 * bind, so the parent becomes the binding's root. bind resolves each required child by id and
 * builds the binding only if all three exist; otherwise it throws. All fields are final and set
 * once in the constructor, so a binding that exists always holds every view.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;
import com.briberex.mimolite.message.ui.chat.widget.ChatAvatarImageView;

import social.cyberflow.zapry.R;

public final class LayoutFloatingMessageBubbleItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ChatAvatarImageView ivAvatar;

  @NonNull
  public final YXTextView tvMsg;

  @NonNull
  public final YXTextView tvName;

  public LayoutFloatingMessageBubbleItemBinding(@NonNull View rootView,
      @NonNull ChatAvatarImageView ivAvatar, @NonNull YXTextView tvMsg, @NonNull YXTextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingMessageBubbleItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    // Children are looked up in the order avatar, message, name, and the first one not found is
    // the only one reported. For example, if both tv_msg and tv_name were absent, the error would
    // name tv_msg alone.
    missingId: {
      id = R.id.iv_avatar;
      ChatAvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      YXTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YXTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutFloatingMessageBubbleItemBinding(rootView, ivAvatar, tvMsg, tvName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutFloatingMessageBubbleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, which is why parent is checked first
    // and then searched by bind instead of a separate inflated view.
    inflater.inflate(R.layout.layout_floating_message_bubble_item, parent);
    return bind(parent);
  }
}
