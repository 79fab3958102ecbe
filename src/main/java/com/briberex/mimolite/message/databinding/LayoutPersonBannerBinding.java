/*
 * Binds the person banner layout, whose LinearLayout root holds an avatar, a follow text, a
 * username row, a nick text and a remark text. The inflate overloads build the layout detached,
 * add its root to parent only when asked, and then bind that root. bind looks up the five children
 * by id in a fixed order and throws naming the first one missing. getRoot returns the LinearLayout
 * itself rather than any container.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import social.cyberflow.zapry.R;

public final class LayoutPersonBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarIv;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvRemark;

  public LayoutPersonBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarIv, @NonNull TextView followTv,
      @NonNull LinearLayout llUsername, @NonNull TextView tvNick, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.followTv = followTv;
    this.llUsername = llUsername;
    this.tvNick = tvNick;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching lets the root receive layout params that fit
    // parent. When attachToParent is true, parent must be non-null, because the root is added to
    // it directly.
    View root = inflater.inflate(R.layout.layout_person_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonBannerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    // Five lookups stop at the first miss. If follow_tv and tv_remark were both absent, only
    // follow_tv appears in the error.
    missingId: {
      id = R.id.avatar_iv;
      ShapeableImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.ll_username;
      LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; otherwise ClassCastException
      // is thrown before the binding is built.
      return new LayoutPersonBannerBinding((LinearLayout) rootView, avatarIv, followTv, llUsername,
          tvNick, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
