/*
 * Binds one community notification row. The row has a FrameLayout root holding the avatar, user
 * name, linked content text, time, a praised icon, and a media frame with an image and a play
 * icon. inflate builds the tree from the layout. bind resolves the eight children in a fixed order
 * and builds the binding only after all of them are found. A missing child stops the lookups and
 * raises an exception that names it. The fields are final and non-null, so callers can use any of
 * them without null checks once bind has returned.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.linktextview.LinkTextView;
import com.briberex.mimolite.message.ui.chat.widget.ChatAvatarImageView;
import com.google.android.material.imageview.ShapeableImageView;

import social.cyberflow.zapry.R;

public final class ItemCommunityNotifyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ChatAvatarImageView avatarIv;

  @NonNull
  public final LinkTextView contentSpanTv;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivPraised;

  @NonNull
  public final FrameLayout mediaFl;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView userTv;

  /**
   * The constructor stores the views it is given as they are. A direct caller must supply non-null
   * views of the right types, because nothing here checks them.
   */
  public ItemCommunityNotifyBinding(@NonNull FrameLayout rootView,
      @NonNull ChatAvatarImageView avatarIv, @NonNull LinkTextView contentSpanTv,
      @NonNull ShapeableImageView ivImage, @NonNull AppCompatImageView ivPraised,
      @NonNull FrameLayout mediaFl, @NonNull ImageView playIv, @NonNull TextView tvTime,
      @NonNull TextView userTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.contentSpanTv = contentSpanTv;
    this.ivImage = ivImage;
    this.ivPraised = ivPraised;
    this.mediaFl = mediaFl;
    this.playIv = playIv;
    this.tvTime = tvTime;
    this.userTv = userTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout parameters can be resolved, and attaching is done
    // separately below. With attachToParent true the parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.item_community_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and stop at the first miss. For example, if avatar_iv and
    // content_span_tv are found but iv_image is not, id holds iv_image and the remaining five
    // views are never looked up.
    missingId: {
      id = R.id.avatar_iv;
      ChatAvatarImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.content_span_tv;
      LinkTextView contentSpanTv = ViewBindings.findChildViewById(rootView, id);
      if (contentSpanTv == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_praised;
      AppCompatImageView ivPraised = ViewBindings.findChildViewById(rootView, id);
      if (ivPraised == null) {
        break missingId;
      }

      id = R.id.media_fl;
      FrameLayout mediaFl = ViewBindings.findChildViewById(rootView, id);
      if (mediaFl == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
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

      // The root is cast without a check, so it must be a FrameLayout, or this throws
      // ClassCastException after every child has been found.
      return new ItemCommunityNotifyBinding((FrameLayout) rootView, avatarIv, contentSpanTv,
          ivImage, ivPraised, mediaFl, playIv, tvTime, userTv);
    }
    // getResourceName turns the failed int id into its full resource name for the message. An id
    // those resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
