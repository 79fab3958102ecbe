/*
 * Holds typed references to the item_msg_direction_right_frame layout's root ConstraintLayout and
 * ten child views: a main container, an avatar, three image views including a send-status image,
 * nickname, nickname tag and time texts, and two plain views. Both inflate methods inflate the
 * layout and hand the root to bind, which can also take a root inflated elsewhere. bind resolves
 * every child by ID in a fixed order and returns only when all ten are present. Otherwise it
 * throws with the first missing ID's name, so every field of a returned instance is non-null.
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

import com.briberex.mimolite.common.widget.YXTextView;
import com.briberex.mimolite.message.ui.chat.widget.ChatAvatarImageView;

import social.cyberflow.zapry.R;

public final class ItemMsgDirectionRightFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final ChatAvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivMultiSelect;

  @NonNull
  public final ImageView ivPointLevel;

  @NonNull
  public final ImageView ivSendStatus;

  @NonNull
  public final YXTextView tvNick;

  @NonNull
  public final YXTextView tvNickTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vExtraSpacing;

  @NonNull
  public final View vMultiSelectNoClickMask;

  public ItemMsgDirectionRightFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainLayout, @NonNull ChatAvatarImageView ivAvatar,
      @NonNull ImageView ivMultiSelect, @NonNull ImageView ivPointLevel,
      @NonNull ImageView ivSendStatus, @NonNull YXTextView tvNick, @NonNull YXTextView tvNickTag,
      @NonNull TextView tvTime, @NonNull View vExtraSpacing, @NonNull View vMultiSelectNoClickMask) {
    this.rootView = rootView;
    this.clMainLayout = clMainLayout;
    this.ivAvatar = ivAvatar;
    this.ivMultiSelect = ivMultiSelect;
    this.ivPointLevel = ivPointLevel;
    this.ivSendStatus = ivSendStatus;
    this.tvNick = tvNick;
    this.tvNickTag = tvNickTag;
    this.tvTime = tvTime;
    this.vExtraSpacing = vExtraSpacing;
    this.vMultiSelectNoClickMask = vMultiSelectNoClickMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgDirectionRightFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving layout params unresolved against a
    // container until the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgDirectionRightFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false; the explicit
    // addView below runs only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_direction_right_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgDirectionRightFrameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so breaking out leaves id set to the first missing
    // view in this order; if only iv_send_status were absent, the error would name it even though
    // later views are also checked only after it.
    missingId: {
      id = R.id.cl_main_layout;
      ConstraintLayout clMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMainLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ChatAvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_multi_select;
      ImageView ivMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiSelect == null) {
        break missingId;
      }

      id = R.id.iv_point_level;
      ImageView ivPointLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivPointLevel == null) {
        break missingId;
      }

      id = R.id.iv_send_status;
      ImageView ivSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSendStatus == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      YXTextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_nick_tag;
      YXTextView tvNickTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNickTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      // The generic result of findChildViewById is cast to TextView on assignment, so a view of
      // another class under tv_time throws ClassCastException.
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_extra_spacing;
      View vExtraSpacing = ViewBindings.findChildViewById(rootView, id);
      if (vExtraSpacing == null) {
        break missingId;
      }

      id = R.id.v_multi_select_no_click_mask;
      View vMultiSelectNoClickMask = ViewBindings.findChildViewById(rootView, id);
      if (vMultiSelectNoClickMask == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast fails with ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ItemMsgDirectionRightFrameBinding((ConstraintLayout) rootView, clMainLayout,
          ivAvatar, ivMultiSelect, ivPointLevel, ivSendStatus, tvNick, tvNickTag, tvTime,
          vExtraSpacing, vMultiSelectNoClickMask);
    }
    // Turns the failing numeric ID into its package:type/name form so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
