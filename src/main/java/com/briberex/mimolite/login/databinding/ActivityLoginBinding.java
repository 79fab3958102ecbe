/*
 * Holds typed references to eleven required views of the activity_login layout under a
 * ConstraintLayout root: two AppCompatButtons, an EditText, four ImageViews, an inner
 * ConstraintLayout, an AppCompatTextView, a YXTextView and an ImmersiveStatusBarSpaceView. Either
 * inflate overload builds the tree and passes its root to bind. bind searches for the children by
 * id one after another and constructs the holder only once every lookup has succeeded. A missing
 * child ends the search at once and produces a NullPointerException whose message names that
 * child's resource.
 */
package com.briberex.mimolite.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnOneKeyRegister;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final EditText edtAccount;

  /**
   * immV is typed as ImmersiveStatusBarSpaceView, so the view with id imm_v must be that class or
   * a subclass, or the assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final ImmersiveStatusBarSpaceView immV;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivGoogleLogin;

  @NonNull
  public final ImageView ivLoginBg;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  @NonNull
  public final YXTextView tvPrivacyText;

  public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnOneKeyRegister,
      @NonNull ConstraintLayout clLogin, @NonNull EditText edtAccount,
      @NonNull ImmersiveStatusBarSpaceView immV, @NonNull ImageView ivClearText,
      @NonNull ImageView ivGoogleLogin, @NonNull ImageView ivLoginBg,
      @NonNull ImageView ivLoginLogo, @NonNull AppCompatTextView tvForgetPassword,
      @NonNull YXTextView tvPrivacyText) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnOneKeyRegister = btnOneKeyRegister;
    this.clLogin = clLogin;
    this.edtAccount = edtAccount;
    this.immV = immV;
    this.ivClearText = ivClearText;
    this.ivGoogleLogin = ivGoogleLogin;
    this.ivLoginBg = ivLoginBg;
    this.ivLoginLogo = ivLoginLogo;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPrivacyText = tvPrivacyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false keeps the branch that calls parent.addView
    // from running, so this overload never touches a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says; a given parent only contributes layout
    // parameters, and the separate addView decides attachment.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The lookups run in the same order as the constructor parameters. Changing that order
      // changes which id is reported when several are missing, but not the result on success.
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_one_key_register;
      AppCompatButton btnOneKeyRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnOneKeyRegister == null) {
        break missingId;
      }

      id = R.id.cl_login;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.edt_account;
      EditText edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.imm_v;
      ImmersiveStatusBarSpaceView immV = ViewBindings.findChildViewById(rootView, id);
      if (immV == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.iv_google_login;
      ImageView ivGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleLogin == null) {
        break missingId;
      }

      id = R.id.iv_login_bg;
      ImageView ivLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBg == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      AppCompatTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      // For example, if the ten earlier views exist and tv_privacy_text does not, the block exits
      // with id set to R.id.tv_privacy_text, and the thrown message ends with that resource's
      // name.
      id = R.id.tv_privacy_text;
      YXTextView tvPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top-level element is a different
      // type fails here with ClassCastException even when every child was found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, btnOneKeyRegister,
          clLogin, edtAccount, immV, ivClearText, ivGoogleLogin, ivLoginBg, ivLoginLogo,
          tvForgetPassword, tvPrivacyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
