/*
 * Keeps direct references to the ten views of the dialog_open_red_envelope layout, whose root is a
 * LinearLayoutCompat, so callers can reach them without repeated id lookups. Both inflate methods
 * end in bind, and bind can also be called on a view that is already inflated. bind searches for
 * each child by id in a fixed order and builds the object only when every child is present.
 * Otherwise it throws, naming the first id it could not find. The fields never change after
 * construction, but the views they point to stay mutable and belong to the view tree.
 */
package com.briberex.mimolite.redenvelope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.RoundImageView;

import social.cyberflow.zapry.R;

/**
 * An instance keeps the whole inflated tree reachable for as long as the instance itself is
 * reachable.
 */
public final class DialogOpenRedEnvelopeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivBgIconType;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivOpen;

  @NonNull
  public final ProgressBar progressOpen;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvNick;

  @NonNull
  public final AppCompatTextView tvOpenDetail;

  public DialogOpenRedEnvelopeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Guideline guideline, @NonNull RoundImageView ivAvatar, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivBgIconType, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivOpen, @NonNull ProgressBar progressOpen,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvNick,
      @NonNull AppCompatTextView tvOpenDetail) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivBgIconType = ivBgIconType;
    this.ivClose = ivClose;
    this.ivOpen = ivOpen;
    this.progressOpen = progressOpen;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
    this.tvOpenDetail = tvOpenDetail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout root have nothing to resolve
    // against, and the returned tree stands alone until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attachToRoot false even when attaching, because inflating with true
    // returns the parent instead of the layout root, and bind needs the root. The parent is still
    // passed so the root gets layout params of the parent's type. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_open_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenRedEnvelopeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out here, skips the return and reaches the throw with id still
    // holding the failing id. Lookups run in id-name order, so if iv_avatar and iv_close are both
    // absent, the error names iv_avatar.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_icon_type;
      AppCompatImageView ivBgIconType = ViewBindings.findChildViewById(rootView, id);
      if (ivBgIconType == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_open;
      AppCompatImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.progress_open;
      ProgressBar progressOpen = ViewBindings.findChildViewById(rootView, id);
      if (progressOpen == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      AppCompatTextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_open_detail;
      AppCompatTextView tvOpenDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDetail == null) {
        break missingId;
      }

      // The layout root must be a LinearLayoutCompat. Any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new DialogOpenRedEnvelopeBinding((LinearLayoutCompat) rootView, guideline, ivAvatar,
          ivBg, ivBgIconType, ivClose, ivOpen, progressOpen, tvContent, tvNick, tvOpenDetail);
    }
    // The message carries the full resource name of the failing id, for example one ending in
    // id/iv_bg, rather than a raw number. Callers see a NullPointerException, not a
    // layout-specific exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
