/*
 * Holds typed references to the views of the email login layout, so screen code can use them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods, which hand the new view tree to bind, or passes an already inflated tree straight to
 * bind. bind resolves each required child by id in a fixed order and builds the binding through
 * the constructor. If any child is absent it throws instead of returning a partly filled binding.
 * Every reference is a final field, so one binding always reflects the single view tree it was
 * built from.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;

import social.cyberflow.zapry.R;

public final class ActivityLoginByEmailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as ConstraintLayout because bind casts the view it receives
   * to that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton createAccountBtn;

  @NonNull
  public final TextView createAccountText;

  @NonNull
  public final EditText edtConfirmPwd;

  @NonNull
  public final TextView edtInputAccount;

  @NonNull
  public final EditText edtInputPwd;

  @NonNull
  public final EditText edtInputVerifyCode;

  @NonNull
  public final EditText edtInvite;

  @NonNull
  public final TextView inviteTipsTv;

  @NonNull
  public final ImageView ivConfirmEyeOff;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final ImageView ivInputEyeOff;

  @NonNull
  public final LinearLayoutCompat llErrorTip;

  @NonNull
  public final TextView tvSendVerifyCode;

  @NonNull
  public final TextView tvSetPwdText;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final ImmersiveStatusBarSpaceView viewImm;

  /**
   * Stores each view as given, with no null or type checks of its own; bind is the path that
   * guarantees every argument was found before calling this.
   */
  public ActivityLoginByEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton createAccountBtn, @NonNull TextView createAccountText,
      @NonNull EditText edtConfirmPwd, @NonNull TextView edtInputAccount,
      @NonNull EditText edtInputPwd, @NonNull EditText edtInputVerifyCode,
      @NonNull EditText edtInvite, @NonNull TextView inviteTipsTv,
      @NonNull ImageView ivConfirmEyeOff, @NonNull ImageView ivGoBack,
      @NonNull ImageView ivInputEyeOff, @NonNull LinearLayoutCompat llErrorTip,
      @NonNull TextView tvSendVerifyCode, @NonNull TextView tvSetPwdText,
      @NonNull AppCompatTextView tvTips, @NonNull ImmersiveStatusBarSpaceView viewImm) {
    this.rootView = rootView;
    this.createAccountBtn = createAccountBtn;
    this.createAccountText = createAccountText;
    this.edtConfirmPwd = edtConfirmPwd;
    this.edtInputAccount = edtInputAccount;
    this.edtInputPwd = edtInputPwd;
    this.edtInputVerifyCode = edtInputVerifyCode;
    this.edtInvite = edtInvite;
    this.inviteTipsTv = inviteTipsTv;
    this.ivConfirmEyeOff = ivConfirmEyeOff;
    this.ivGoBack = ivGoBack;
    this.ivInputEyeOff = ivInputEyeOff;
    this.llErrorTip = llErrorTip;
    this.tvSendVerifyCode = tvSendVerifyCode;
    this.tvSetPwdText = tvSetPwdText;
    this.tvTips = tvTips;
    this.viewImm = viewImm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that suit it, while false makes the
    // call return the layout root itself rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_login_by_email, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent at this point when attaching, so a failed lookup in bind
    // throws after the add has happened.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes the id before looking it up, so when break leaves this block, id still
    // holds the id that was not found. Lookups stop at the first miss: if edt_invite, the seventh,
    // were absent, the six views before it would resolve and the exception would name only
    // edt_invite, even if later views were missing too.
    missingId: {
      id = R.id.create_account_btn;
      // The view's class is taken from the variable, so a view with this id but another class
      // fails with ClassCastException instead of reaching the break.
      AppCompatButton createAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (createAccountBtn == null) {
        break missingId;
      }

      id = R.id.create_account_text;
      TextView createAccountText = ViewBindings.findChildViewById(rootView, id);
      if (createAccountText == null) {
        break missingId;
      }

      id = R.id.edt_confirm_pwd;
      EditText edtConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPwd == null) {
        break missingId;
      }

      id = R.id.edt_input_account;
      TextView edtInputAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtInputAccount == null) {
        break missingId;
      }

      id = R.id.edt_input_pwd;
      EditText edtInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtInputPwd == null) {
        break missingId;
      }

      id = R.id.edt_input_verify_code;
      EditText edtInputVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInputVerifyCode == null) {
        break missingId;
      }

      id = R.id.edt_invite;
      EditText edtInvite = ViewBindings.findChildViewById(rootView, id);
      if (edtInvite == null) {
        break missingId;
      }

      id = R.id.invite_tips_tv;
      TextView inviteTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTipsTv == null) {
        break missingId;
      }

      id = R.id.iv_confirm_eye_off;
      ImageView ivConfirmEyeOff = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmEyeOff == null) {
        break missingId;
      }

      id = R.id.iv_go_back;
      ImageView ivGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoBack == null) {
        break missingId;
      }

      id = R.id.iv_input_eye_off;
      ImageView ivInputEyeOff = ViewBindings.findChildViewById(rootView, id);
      if (ivInputEyeOff == null) {
        break missingId;
      }

      id = R.id.ll_error_tip;
      LinearLayoutCompat llErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (llErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_send_verify_code;
      TextView tvSendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_set_pwd_text;
      TextView tvSetPwdText = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPwdText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_imm;
      ImmersiveStatusBarSpaceView viewImm = ViewBindings.findChildViewById(rootView, id);
      if (viewImm == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityLoginByEmailBinding((ConstraintLayout) rootView, createAccountBtn,
          createAccountText, edtConfirmPwd, edtInputAccount, edtInputPwd, edtInputVerifyCode,
          edtInvite, inviteTipsTv, ivConfirmEyeOff, ivGoBack, ivInputEyeOff, llErrorTip,
          tvSendVerifyCode, tvSetPwdText, tvTips, viewImm);
    }
    // Turns the numeric id into its full resource name, so the message identifies the missing view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception rather than a null result, so callers never hold a
    // binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
