/*
 * Binds the views of the reset-password layout to typed final fields, so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * searches for each required child id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. When every view is found, bind passes them all to the
 * constructor, and the fields never change after that.
 */
package com.wellarix.mimolite.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.PureColorButton;

import social.cyberflow.zapry.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is typed ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PureColorButton btnSave;

  @NonNull
  public final EditText edtEnsurePassword;

  @NonNull
  public final EditText edtOldPwd;

  @NonNull
  public final EditText edtSetPassword;

  @NonNull
  public final ImmersiveStatusBarSpaceView immView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEnsurePassword;

  @NonNull
  public final ImageView ivOldPassword;

  @NonNull
  public final ImageView ivSetPassword;

  @NonNull
  public final TextView tvInputTips;

  @NonNull
  public final TextView tvSetPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns the references and performs no lookup or null check of its own, so the non-null
   * guarantee holds only for instances built through bind.
   */
  public ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnSave, @NonNull EditText edtEnsurePassword,
      @NonNull EditText edtOldPwd, @NonNull EditText edtSetPassword,
      @NonNull ImmersiveStatusBarSpaceView immView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEnsurePassword, @NonNull ImageView ivOldPassword,
      @NonNull ImageView ivSetPassword, @NonNull TextView tvInputTips,
      @NonNull TextView tvSetPassword, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtEnsurePassword = edtEnsurePassword;
    this.edtOldPwd = edtOldPwd;
    this.edtSetPassword = edtSetPassword;
    this.immView = immView;
    this.ivBack = ivBack;
    this.ivEnsurePassword = ivEnsurePassword;
    this.ivOldPassword = ivOldPassword;
    this.ivSetPassword = ivSetPassword;
    this.tvInputTips = tvInputTips;
    this.tvSetPassword = tvSetPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attachToParent is true means the parent only supplies layout
    // params, and inflate returns the layout's own root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup below leaves this block at the first null, so later ids are never searched. For
    // example, if both tv_input_tips and tv_title were absent, the error would name only
    // tv_input_tips.
    missingId: {
      id = R.id.btn_save;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id.
      PureColorButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_ensure_password;
      EditText edtEnsurePassword = ViewBindings.findChildViewById(rootView, id);
      if (edtEnsurePassword == null) {
        break missingId;
      }

      id = R.id.edt_old_pwd;
      EditText edtOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtOldPwd == null) {
        break missingId;
      }

      id = R.id.edt_set_password;
      EditText edtSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtSetPassword == null) {
        break missingId;
      }

      id = R.id.imm_view;
      ImmersiveStatusBarSpaceView immView = ViewBindings.findChildViewById(rootView, id);
      if (immView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ensure_password;
      ImageView ivEnsurePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivEnsurePassword == null) {
        break missingId;
      }

      id = R.id.iv_old_password;
      ImageView ivOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivOldPassword == null) {
        break missingId;
      }

      id = R.id.iv_set_password;
      ImageView ivSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivSetPassword == null) {
        break missingId;
      }

      id = R.id.tv_input_tips;
      TextView tvInputTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTips == null) {
        break missingId;
      }

      id = R.id.tv_set_password;
      TextView tvSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPassword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, btnSave,
          edtEnsurePassword, edtOldPwd, edtSetPassword, immView, ivBack, ivEnsurePassword,
          ivOldPassword, ivSetPassword, tvInputTips, tvSetPassword, tvTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
