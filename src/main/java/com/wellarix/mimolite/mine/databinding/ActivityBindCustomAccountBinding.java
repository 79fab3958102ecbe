/*
 * Holds typed references to the child views of the activity_bind_custom_account layout. inflate
 * creates the tree, may attach it to a parent, and passes the root to bind; bind can also be
 * called on a root that already exists. bind finds each child by id in a fixed order and calls the
 * constructor only after all twelve lookups succeed, so no field of a built instance is null. The
 * first id that cannot be found stops the process with a NullPointerException that names it.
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

public final class ActivityBindCustomAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PureColorButton btnSave;

  @NonNull
  public final ConstraintLayout clSetPwd;

  @NonNull
  public final EditText edtEnsurePassword;

  @NonNull
  public final EditText edtSetAccount;

  @NonNull
  public final EditText edtSetPassword;

  @NonNull
  public final ImmersiveStatusBarSpaceView immView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEnsurePassword;

  @NonNull
  public final ImageView ivSetPassword;

  @NonNull
  public final TextView tvInputTips;

  @NonNull
  public final TextView tvSetPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor only stores the references. A caller other than bind must supply non-null
   * views itself. The three EditText parameters sit next to each other, so passing them in the
   * wrong order would still compile but fill the wrong fields.
   */
  public ActivityBindCustomAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnSave, @NonNull ConstraintLayout clSetPwd,
      @NonNull EditText edtEnsurePassword, @NonNull EditText edtSetAccount,
      @NonNull EditText edtSetPassword, @NonNull ImmersiveStatusBarSpaceView immView,
      @NonNull ImageView ivBack, @NonNull ImageView ivEnsurePassword,
      @NonNull ImageView ivSetPassword, @NonNull TextView tvInputTips,
      @NonNull TextView tvSetPassword, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clSetPwd = clSetPwd;
    this.edtEnsurePassword = edtEnsurePassword;
    this.edtSetAccount = edtSetAccount;
    this.edtSetPassword = edtSetPassword;
    this.immView = immView;
    this.ivBack = ivBack;
    this.ivEnsurePassword = ivEnsurePassword;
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
  public static ActivityBindCustomAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindCustomAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root, while parent
    // only supplies the layout params. When attachToParent is true, parent must be non-null, or
    // the addView call throws.
    View root = inflater.inflate(R.layout.activity_bind_custom_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindCustomAccountBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id whose search returned null.
    // Example: if edt_set_password is absent, the lookups from btn_save through edt_set_account
    // succeed, the check breaks with id equal to R.id.edt_set_password, and later lookups such as
    // imm_view are skipped.
    int id;
    missingId: {
      id = R.id.btn_save;
      // findChildViewById returns null when no descendant has the id. A view of an incompatible
      // class under the id fails with a ClassCastException at this assignment instead.
      PureColorButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_set_pwd;
      ConstraintLayout clSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (clSetPwd == null) {
        break missingId;
      }

      id = R.id.edt_ensure_password;
      EditText edtEnsurePassword = ViewBindings.findChildViewById(rootView, id);
      if (edtEnsurePassword == null) {
        break missingId;
      }

      id = R.id.edt_set_account;
      EditText edtSetAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtSetAccount == null) {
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

      // This line is reached only when every lookup has succeeded. rootView must itself be a
      // ConstraintLayout, or this cast throws even though all the children were found.
      return new ActivityBindCustomAccountBinding((ConstraintLayout) rootView, btnSave, clSetPwd,
          edtEnsurePassword, edtSetAccount, edtSetPassword, immView, ivBack, ivEnsurePassword,
          ivSetPassword, tvInputTips, tvSetPassword, tvTitle);
    }
    // The message carries the resource name rather than the raw integer, so the failing view can
    // be identified directly from the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
