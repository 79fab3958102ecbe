/*
 * Binds the tribe name card message layout: a LinearLayoutCompat root with five children, which
 * are a read icon, an avatar, a card-type text, a name text and a split view. inflate builds the
 * tree and delegates to bind. bind resolves each child by id and throws on the first one that is
 * absent, so a holder it returns has no null field. getRoot returns the root as
 * LinearLayoutCompat, not as LinearLayout.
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

public final class ItemMsgInnerViewTribeNameCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivAckRead;

  @NonNull
  public final ChatAvatarImageView ivAvatar;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so any view class that carries the v_split id satisfies this field; only
   * its absence makes bind fail.
   */
  @NonNull
  public final View vSplit;

  public ItemMsgInnerViewTribeNameCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivAckRead, @NonNull ChatAvatarImageView ivAvatar,
      @NonNull TextView tvCardType, @NonNull TextView tvName, @NonNull View vSplit) {
    this.rootView = rootView;
    this.ivAckRead = ivAckRead;
    this.ivAvatar = ivAvatar;
    this.tvCardType = tvCardType;
    this.tvName = tvName;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgInnerViewTribeNameCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInnerViewTribeNameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams while attachToRoot is false, so inflate returns the
    // card root and not the parent. Adding to the parent happens only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_msg_inner_view_tribe_name_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInnerViewTribeNameCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_ackRead;
      ImageView ivAckRead = ViewBindings.findChildViewById(rootView, id);
      if (ivAckRead == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // ChatAvatarImageView is enforced by this assignment's cast, so a plain ImageView with the
      // iv_avatar id throws ClassCastException instead of being reported as missing.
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

      // The root cast comes after the five lookups, so a root of another type fails here with
      // ClassCastException even when every child exists.
      return new ItemMsgInnerViewTribeNameCardBinding((LinearLayoutCompat) rootView, ivAckRead,
          ivAvatar, tvCardType, tvName, vSplit);
    }
    // id holds the first id whose lookup returned null, and getResourceName turns it into a
    // readable "package:type/entry" string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
