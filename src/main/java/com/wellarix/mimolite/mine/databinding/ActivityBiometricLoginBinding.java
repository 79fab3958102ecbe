/*
 * Gives typed access to the seven child views of the activity_biometric_login layout, plus its
 * ConstraintLayout root. The inflate overloads load the layout and pass the root to bind. bind
 * finds each child by id in the order immV, ivAvatar, ivBack, ivFingerprint, tvFingerprint,
 * tvName, tvSwitchAccount. It builds the binding only when all seven are present; otherwise it
 * throws, naming the first absent id.
 */
package com.wellarix.mimolite.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.CircleImageView;
import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;

import social.cyberflow.zapry.R;

public final class ActivityBiometricLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImmersiveStatusBarSpaceView immV;

  /**
   * The declared type is enforced at lookup. If iv_avatar holds a view that is not a
   * CircleImageView, assigning the result in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFingerprint;

  @NonNull
  public final TextView tvFingerprint;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSwitchAccount;

  /**
   * Assigns the references as given, without null or type checks; bind does the checking before
   * calling it.
   */
  public ActivityBiometricLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImmersiveStatusBarSpaceView immV, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivFingerprint,
      @NonNull TextView tvFingerprint, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSwitchAccount) {
    this.rootView = rootView;
    this.immV = immV;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivFingerprint = ivFingerprint;
    this.tvFingerprint = tvFingerprint;
    this.tvName = tvName;
    this.tvSwitchAccount = tvSwitchAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiometricLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiometricLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root, not the parent, which bind needs.
    // The parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_biometric_login, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityBiometricLoginBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id"; the first missing view breaks out and is reported.
    int id;
    missingId: {
      id = R.id.imm_v;
      ImmersiveStatusBarSpaceView immV = ViewBindings.findChildViewById(rootView, id);
      if (immV == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Example: if only iv_fingerprint is missing, id still holds R.id.iv_fingerprint when the
      // block is left. The message names it, and tv_fingerprint onward are never looked up.
      id = R.id.iv_fingerprint;
      AppCompatImageView ivFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprint == null) {
        break missingId;
      }

      id = R.id.tv_fingerprint;
      TextView tvFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_switch_account;
      AppCompatTextView tvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAccount == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityBiometricLoginBinding((ConstraintLayout) rootView, immV, ivAvatar,
          ivBack, ivFingerprint, tvFingerprint, tvName, tvSwitchAccount);
    }
    // The int id is resolved to a readable package:type/entry name. An id unknown to the resources
    // would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
