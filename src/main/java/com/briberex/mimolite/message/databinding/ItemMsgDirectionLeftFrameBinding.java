/*
 * Holds typed references to the item_msg_direction_left_frame layout's root ConstraintLayout and
 * ten child views: a main container, an avatar, two image views, nickname, nickname tag and time
 * texts, and three plain views. Both inflate methods inflate the layout and delegate to bind,
 * which can also take a root inflated elsewhere. bind resolves every child by ID in a fixed order
 * and returns only once all ten are found. Otherwise it throws with the name of the first missing
 * ID, so no field of a returned instance is null.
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

public final class ItemMsgDirectionLeftFrameBinding implements ViewBinding {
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
  public final YXTextView tvNick;

  @NonNull
  public final YXTextView tvNickTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vExtraSpacing;

  @NonNull
  public final View vMultiSelectNoClickMask;

  @NonNull
  public final View viewRed;

  public ItemMsgDirectionLeftFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainLayout, @NonNull ChatAvatarImageView ivAvatar,
      @NonNull ImageView ivMultiSelect, @NonNull ImageView ivPointLevel,
      @NonNull YXTextView tvNick, @NonNull YXTextView tvNickTag, @NonNull TextView tvTime,
      @NonNull View vExtraSpacing, @NonNull View vMultiSelectNoClickMask, @NonNull View viewRed) {
    this.rootView = rootView;
    this.clMainLayout = clMainLayout;
    this.ivAvatar = ivAvatar;
    this.ivMultiSelect = ivMultiSelect;
    this.ivPointLevel = ivPointLevel;
    this.tvNick = tvNick;
    this.tvNickTag = tvNickTag;
    this.tvTime = tvTime;
    this.vExtraSpacing = vExtraSpacing;
    this.vMultiSelectNoClickMask = vMultiSelectNoClickMask;
    this.viewRed = viewRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgDirectionLeftFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgDirectionLeftFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false and adding is done below on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_direction_left_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgDirectionLeftFrameBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the ID that failed. For
    // example, if all views up to tv_time exist but v_extra_spacing does not, id is
    // v_extra_spacing.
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
      // findChildViewById returns a generic type that is cast to the declared class on assignment,
      // so the layout's view must be a TextView or subclass, or a ClassCastException is thrown
      // here.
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

      id = R.id.view_red;
      View viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ItemMsgDirectionLeftFrameBinding((ConstraintLayout) rootView, clMainLayout,
          ivAvatar, ivMultiSelect, ivPointLevel, tvNick, tvNickTag, tvTime, vExtraSpacing,
          vMultiSelectNoClickMask, viewRed);
    }
    // Reached only through a break; the resource name gives the message a readable ID instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
