/*
 * Binds the tribe notification item layout, whose root is a FrameLayout rather than a
 * ConstraintLayout. It exposes an avatar, two PureColorButtons and five text views. inflate loads
 * the layout and hands it to bind, which looks up all eight children one by one in a fixed order.
 * The first child not found stops the lookup, and its resource name is thrown in a
 * NullPointerException; the holder is built only when all eight exist.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.PureColorButton;
import com.briberex.mimolite.message.ui.chat.widget.ChatAvatarImageView;

import social.cyberflow.zapry.R;

public final class ItemTribeNotifyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ChatAvatarImageView avatarIv;

  @NonNull
  public final PureColorButton blueBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final PureColorButton grayBtn;

  @NonNull
  public final TextView tribeNameTv;

  /**
   * Declared as AppCompatTextView, unlike the other text fields, so the view with this id must be
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvOperateNotify;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView userTv;

  public ItemTribeNotifyBinding(@NonNull FrameLayout rootView,
      @NonNull ChatAvatarImageView avatarIv, @NonNull PureColorButton blueBtn,
      @NonNull TextView contentTv, @NonNull PureColorButton grayBtn, @NonNull TextView tribeNameTv,
      @NonNull AppCompatTextView tvOperateNotify, @NonNull TextView tvTime,
      @NonNull TextView userTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.blueBtn = blueBtn;
    this.contentTv = contentTv;
    this.grayBtn = grayBtn;
    this.tribeNameTv = tribeNameTv;
    this.tvOperateNotify = tvOperateNotify;
    this.tvTime = tvTime;
    this.userTv = userTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTribeNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTribeNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the root is attached only by the addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tribe_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTribeNotifyBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported: with both buttons missing, R.id.blue_btn
    // is named because it is checked before R.id.gray_btn.
    missingId: {
      id = R.id.avatar_iv;
      ChatAvatarImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.blue_btn;
      PureColorButton blueBtn = ViewBindings.findChildViewById(rootView, id);
      if (blueBtn == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.gray_btn;
      PureColorButton grayBtn = ViewBindings.findChildViewById(rootView, id);
      if (grayBtn == null) {
        break missingId;
      }

      id = R.id.tribe_name_tv;
      TextView tribeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tribeNameTv == null) {
        break missingId;
      }

      id = R.id.tv_operate_notify;
      AppCompatTextView tvOperateNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateNotify == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.user_tv;
      TextView userTv = ViewBindings.findChildViewById(rootView, id);
      if (userTv == null) {
        break missingId;
      }

      // Casting to FrameLayout means bind rejects a root of any other class with
      // ClassCastException.
      return new ItemTribeNotifyBinding((FrameLayout) rootView, avatarIv, blueBtn, contentTv,
          grayBtn, tribeNameTv, tvOperateNotify, tvTime, userTv);
    }
    // If only userTv is absent, id is still R.id.user_tv here, so the message ends with the
    // resource name for user_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
