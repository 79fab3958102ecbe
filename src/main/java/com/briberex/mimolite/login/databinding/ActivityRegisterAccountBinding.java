/*
 * Maps the account registration screen's layout to typed references to its views. inflate builds
 * the view tree and passes its root to bind. bind looks up each required child by id, stops at the
 * first one not found, and throws an exception naming it. If every lookup succeeds, bind stores
 * the views in final fields, which callers read directly.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.PureColorButton;

import social.cyberflow.zapry.R;

/**
 * Holds one final, non-null reference per required view, so callers need no further id lookups or
 * casts.
 */
public final class ActivityRegisterAccountBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind fills it by casting the view it was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTipsTv;

  @NonNull
  public final PureColorButton createAccountBtn;

  @NonNull
  public final TextView createAccountText;

  @NonNull
  public final EditText edtConfirmPwd;

  @NonNull
  public final EditText edtInputAccount;

  @NonNull
  public final EditText edtInputPwd;

  @NonNull
  public final EditText edtInvite;

  @NonNull
  public final TextView inviteTipsTv;

  @NonNull
  public final AppCompatImageView ivClearConfirmPwd;

  @NonNull
  public final AppCompatImageView ivClearPwd;

  @NonNull
  public final AppCompatImageView ivConfirmEyeOff;

  @NonNull
  public final AppCompatImageView ivEyeOff;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final LinearLayoutCompat llErrorTip;

  @NonNull
  public final TextView passwordTipsTv;

  @NonNull
  public final TextView tvSetPwdText;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final ImmersiveStatusBarSpaceView viewImm;

  /**
   * Only assigns fields and checks nothing; bind is the path that verifies every view exists
   * before calling it.
   */
  public ActivityRegisterAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountTipsTv, @NonNull PureColorButton createAccountBtn,
      @NonNull TextView createAccountText, @NonNull EditText edtConfirmPwd,
      @NonNull EditText edtInputAccount, @NonNull EditText edtInputPwd, @NonNull EditText edtInvite,
      @NonNull TextView inviteTipsTv, @NonNull AppCompatImageView ivClearConfirmPwd,
      @NonNull AppCompatImageView ivClearPwd, @NonNull AppCompatImageView ivConfirmEyeOff,
      @NonNull AppCompatImageView ivEyeOff, @NonNull ImageView ivGoBack,
      @NonNull LinearLayoutCompat llErrorTip, @NonNull TextView passwordTipsTv,
      @NonNull TextView tvSetPwdText, @NonNull AppCompatTextView tvTips,
      @NonNull ImmersiveStatusBarSpaceView viewImm) {
    this.rootView = rootView;
    this.accountTipsTv = accountTipsTv;
    this.createAccountBtn = createAccountBtn;
    this.createAccountText = createAccountText;
    this.edtConfirmPwd = edtConfirmPwd;
    this.edtInputAccount = edtInputAccount;
    this.edtInputPwd = edtInputPwd;
    this.edtInvite = edtInvite;
    this.inviteTipsTv = inviteTipsTv;
    this.ivClearConfirmPwd = ivClearConfirmPwd;
    this.ivClearPwd = ivClearPwd;
    this.ivConfirmEyeOff = ivConfirmEyeOff;
    this.ivEyeOff = ivEyeOff;
    this.ivGoBack = ivGoBack;
    this.llErrorTip = llErrorTip;
    this.passwordTipsTv = passwordTipsTv;
    this.tvSetPwdText = tvSetPwdText;
    this.tvTips = tvTips;
    this.viewImm = viewImm;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers can use layout methods without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until someone adds
   * it to one.
   */
  @NonNull
  public static ActivityRegisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the add happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_register_account, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and it relies on parent being non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterAccountBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, so control falls through
    // to the throw with id still set to the view that was not found.
    missingId: {
      id = R.id.account_tips_tv;
      TextView accountTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTipsTv == null) {
        // Lookups run in a fixed order, so only the first missing view is reported; if
        // account_tips_tv exists but create_account_btn does not, id holds R.id.create_account_btn
        // and no later id is checked.
        break missingId;
      }

      id = R.id.create_account_btn;
      PureColorButton createAccountBtn = ViewBindings.findChildViewById(rootView, id);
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
      EditText edtInputAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtInputAccount == null) {
        break missingId;
      }

      id = R.id.edt_input_pwd;
      EditText edtInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtInputPwd == null) {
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

      id = R.id.iv_clear_confirm_pwd;
      AppCompatImageView ivClearConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivClearConfirmPwd == null) {
        break missingId;
      }

      id = R.id.iv_clear_pwd;
      AppCompatImageView ivClearPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPwd == null) {
        break missingId;
      }

      id = R.id.iv_confirm_eye_off;
      AppCompatImageView ivConfirmEyeOff = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmEyeOff == null) {
        break missingId;
      }

      id = R.id.iv_eye_off;
      AppCompatImageView ivEyeOff = ViewBindings.findChildViewById(rootView, id);
      if (ivEyeOff == null) {
        break missingId;
      }

      id = R.id.iv_go_back;
      ImageView ivGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoBack == null) {
        break missingId;
      }

      id = R.id.ll_error_tip;
      LinearLayoutCompat llErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (llErrorTip == null) {
        break missingId;
      }

      id = R.id.password_tips_tv;
      TextView passwordTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordTipsTv == null) {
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

      // Requires the given root itself to be a ConstraintLayout; any other type makes this cast
      // throw ClassCastException even though all children were found.
      return new ActivityRegisterAccountBinding((ConstraintLayout) rootView, accountTipsTv,
          createAccountBtn, createAccountText, edtConfirmPwd, edtInputAccount, edtInputPwd,
          edtInvite, inviteTipsTv, ivClearConfirmPwd, ivClearPwd, ivConfirmEyeOff, ivEyeOff,
          ivGoBack, llErrorTip, passwordTipsTv, tvSetPwdText, tvTips, viewImm);
    }
    // getResourceName gives the full "package:id/entry" form, so a missing edt_invite is reported
    // as "...:id/edt_invite" rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
