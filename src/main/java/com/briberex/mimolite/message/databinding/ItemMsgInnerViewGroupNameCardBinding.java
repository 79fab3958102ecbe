/*
 * Binds the item_msg_inner_view_group_name_card layout, whose root is a LinearLayoutCompat. It
 * holds a read-state image, a ChatAvatarImageView avatar, two TextView labels for card type and
 * name, and a split view. inflate builds the tree and bind resolves the five children in a fixed
 * order. bind returns a complete holder or throws with the first id it could not find.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.message.ui.chat.widget.ChatAvatarImageView;

import social.cyberflow.zapry.R;

public final class ItemMsgInnerViewGroupNameCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivAckRead;

  /**
   * The view under iv_avatar must be a ChatAvatarImageView. Any other class fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final ChatAvatarImageView ivAvatar;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vSplit;

  public ItemMsgInnerViewGroupNameCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivAckRead, @NonNull ChatAvatarImageView ivAvatar,
      @NonNull TextView tvCardType, @NonNull TextView tvName, @NonNull View vSplit) {
    this.rootView = rootView;
    this.ivAckRead = ivAckRead;
    this.ivAvatar = ivAvatar;
    this.tvCardType = tvCardType;
    this.tvName = tvName;
    this.vSplit = vSplit;
  }

  /**
   * The narrower LinearLayoutCompat return type lets callers reach its methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgInnerViewGroupNameCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The root comes back detached and must be added
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInnerViewGroupNameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the conditional addView below is the single
    // point where root joins the parent.
    View root = inflater.inflate(R.layout.item_msg_inner_view_group_name_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInnerViewGroupNameCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The order is iv_ackRead, iv_avatar, tv_card_type, tv_name, v_split. For example, with
    // tv_card_type absent, id is left at tv_card_type and tv_name and v_split are never looked up.
    missingId: {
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

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_split;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all five children are found. A root of a
      // different class throws ClassCastException here.
      return new ItemMsgInnerViewGroupNameCardBinding((LinearLayoutCompat) rootView, ivAckRead,
          ivAvatar, tvCardType, tvName, vSplit);
    }
    // Turns the failed id into its resource name for the message. This code runs only when a break
    // left the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
