/*
 * Binds one row of the friend request list. The row is a FrameLayout that holds a side-slide
 * layout, an avatar, name, source and verify-message text, an add button, and the added and
 * expired labels. inflate builds the row from its layout. bind then looks up all eight children in
 * a fixed order, each one required, and passes them with the root to the constructor in that same
 * order. The returned object gives direct field access to every view in the row without further
 * lookups.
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
import com.briberex.mimolite.message.ui.chat.layout.SideSlideLayout;
import com.briberex.mimolite.message.ui.chat.widget.ChatAvatarImageView;

import social.cyberflow.zapry.R;

/**
 * Every field is final and set once, so a binding stays tied to the single view tree it was
 * created from.
 */
public final class ItemAddFriendRequestListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PureColorButton btnAddFriend;

  @NonNull
  public final ChatAvatarImageView ivAvatar;

  @NonNull
  public final SideSlideLayout llSlide;

  @NonNull
  public final AppCompatTextView tvAdded;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvSource;

  @NonNull
  public final AppCompatTextView tvVerifyMsg;

  /**
   * The constructor stores the views it is given without checking them. Code that calls it
   * directly, rather than through bind, must pass the matching views itself.
   */
  public ItemAddFriendRequestListBinding(@NonNull FrameLayout rootView,
      @NonNull PureColorButton btnAddFriend, @NonNull ChatAvatarImageView ivAvatar,
      @NonNull SideSlideLayout llSlide, @NonNull AppCompatTextView tvAdded,
      @NonNull TextView tvExpired, @NonNull TextView tvName, @NonNull AppCompatTextView tvSource,
      @NonNull AppCompatTextView tvVerifyMsg) {
    this.rootView = rootView;
    this.btnAddFriend = btnAddFriend;
    this.ivAvatar = ivAvatar;
    this.llSlide = llSlide;
    this.tvAdded = tvAdded;
    this.tvExpired = tvExpired;
    this.tvName = tvName;
    this.tvSource = tvSource;
    this.tvVerifyMsg = tvVerifyMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFriendRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFriendRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout parameters can be resolved, and attaching is done
    // separately below. With attachToParent true the parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.item_add_friend_request_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFriendRequestListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the block with id set to the id that failed. For example,
    // if tv_added is missing after the first three views are found, id holds tv_added, and
    // tv_expired through tv_verify_msg are never checked.
    missingId: {
      id = R.id.btn_add_friend;
      PureColorButton btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ChatAvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_slide;
      SideSlideLayout llSlide = ViewBindings.findChildViewById(rootView, id);
      if (llSlide == null) {
        break missingId;
      }

      id = R.id.tv_added;
      AppCompatTextView tvAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvAdded == null) {
        break missingId;
      }

      id = R.id.tv_expired;
      TextView tvExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_source;
      AppCompatTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_verify_msg;
      AppCompatTextView tvVerifyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyMsg == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's root must be a FrameLayout, or this
      // throws ClassCastException.
      return new ItemAddFriendRequestListBinding((FrameLayout) rootView, btnAddFriend, ivAvatar,
          llSlide, tvAdded, tvExpired, tvName, tvSource, tvVerifyMsg);
    }
    // getResourceName turns the int id into its full resource name for the message. It throws
    // Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
