/*
 * Binds the password login layout to twelve typed child views plus its root, for code that would
 * otherwise look each one up by id. Both inflate methods inflate the layout and pass the result to
 * bind, which can also be called on a tree inflated elsewhere. bind finds each child in a fixed
 * order and throws, naming the first id it could not find, as soon as one is absent; otherwise it
 * hands every view to the constructor. Several fields use the app's own widget classes, so the
 * layout must declare those exact classes for the lookups to succeed.
 */
package com.briberex.mimolite.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.PureColorButton;
import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ActivityLoginByPwdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PureColorButton btnLoginByPwd;

  @NonNull
  public final YXTextView createAccountText;

  @NonNull
  public final EditText edtConfirmPwd;

  @NonNull
  public final EditText edtInputAccount;

  @NonNull
  public final ImageView goBackBtn;

  @NonNull
  public final AppCompatImageView ivClearAccount;

  @NonNull
  public final AppCompatImageView ivClearPwd;

  @NonNull
  public final AppCompatImageView ivEyeOff;

  @NonNull
  public final TextView tvAccountTip;

  @NonNull
  public final YXTextView tvForgetPassword;

  @NonNull
  public final TextView tvPwdTip;

  @NonNull
  public final ImmersiveStatusBarSpaceView viewImm;

  /**
   * Keeps the views exactly as passed; only bind checks that each one was found before calling
   * here.
   */
  public ActivityLoginByPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnLoginByPwd, @NonNull YXTextView createAccountText,
      @NonNull EditText edtConfirmPwd, @NonNull EditText edtInputAccount,
      @NonNull ImageView goBackBtn, @NonNull AppCompatImageView ivClearAccount,
      @NonNull AppCompatImageView ivClearPwd, @NonNull AppCompatImageView ivEyeOff,
      @NonNull TextView tvAccountTip, @NonNull YXTextView tvForgetPassword,
      @NonNull TextView tvPwdTip, @NonNull ImmersiveStatusBarSpaceView viewImm) {
    this.rootView = rootView;
    this.btnLoginByPwd = btnLoginByPwd;
    this.createAccountText = createAccountText;
    this.edtConfirmPwd = edtConfirmPwd;
    this.edtInputAccount = edtInputAccount;
    this.goBackBtn = goBackBtn;
    this.ivClearAccount = ivClearAccount;
    this.ivClearPwd = ivClearPwd;
    this.ivEyeOff = ivEyeOff;
    this.tvAccountTip = tvAccountTip;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPwdTip = tvPwdTip;
    this.viewImm = viewImm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params fit it; false keeps the returned view as the
    // layout root, which is added to parent by hand below.
    View root = inflater.inflate(R.layout.activity_login_by_pwd, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is set before every lookup, so after a break it names the view that was absent. Order
    // matters: if go_back_btn, the fifth lookup, were missing, the four views before it would
    // resolve and only go_back_btn would be reported.
    missingId: {
      id = R.id.btn_login_by_pwd;
      // PureColorButton here, like YXTextView below, must match the class declared in the layout,
      // or the assignment throws ClassCastException.
      PureColorButton btnLoginByPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginByPwd == null) {
        break missingId;
      }

      id = R.id.create_account_text;
      YXTextView createAccountText = ViewBindings.findChildViewById(rootView, id);
      if (createAccountText == null) {
        break missingId;
      }

      id = R.id.edt_confirm_pwd;
      EditText edtConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPwd == null) {
        break missingId;
      }

      id = R.id.edt_input_account;
      EditText edtInputAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtInputAccount == null) {
        break missingId;
      }

      id = R.id.go_back_btn;
      ImageView goBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBackBtn == null) {
        break missingId;
      }

      id = R.id.iv_clear_account;
      AppCompatImageView ivClearAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAccount == null) {
        break missingId;
      }

      id = R.id.iv_clear_pwd;
      AppCompatImageView ivClearPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPwd == null) {
        break missingId;
      }

      id = R.id.iv_eye_off;
      AppCompatImageView ivEyeOff = ViewBindings.findChildViewById(rootView, id);
      if (ivEyeOff == null) {
        break missingId;
      }

      id = R.id.tv_account_tip;
      TextView tvAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTip == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      YXTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_pwd_tip;
      TextView tvPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTip == null) {
        break missingId;
      }

      id = R.id.view_imm;
      ImmersiveStatusBarSpaceView viewImm = ViewBindings.findChildViewById(rootView, id);
      if (viewImm == null) {
        break missingId;
      }

      // Runs only when all twelve lookups found a view; the root must be a ConstraintLayout or
      // this cast throws.
      return new ActivityLoginByPwdBinding((ConstraintLayout) rootView, btnLoginByPwd,
          createAccountText, edtConfirmPwd, edtInputAccount, goBackBtn, ivClearAccount, ivClearPwd,
          ivEyeOff, tvAccountTip, tvForgetPassword, tvPwdTip, viewImm);
    }
    // Converts the missing id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a thrown exception, never a null return, so any binding a caller holds has every
    // field filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
