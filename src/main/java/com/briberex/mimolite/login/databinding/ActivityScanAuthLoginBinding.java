/*
 * Maps the scan-to-authorize login screen's layout to typed references to its views. inflate
 * builds the view tree and passes its root to bind. bind finds each required child by id, fails on
 * the first one not found, and otherwise returns an instance whose final fields are the located
 * views. The layout root is also kept as a ConstraintLayout.
 */
package com.briberex.mimolite.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;

import social.cyberflow.zapry.R;

/**
 * Exposes every required view as a public final non-null field; all are found once, in bind.
 */
public final class ActivityScanAuthLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final ImmersiveStatusBarSpaceView immV;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llLoginOp;

  /**
   * Typed as plain View, so callers get only base View behavior from it.
   */
  @NonNull
  public final View titleGuideline;

  @NonNull
  public final AppCompatTextView tvDenyLogin;

  @NonNull
  public final AppCompatTextView tvLoading;

  @NonNull
  public final AppCompatTextView tvLoginWeb;

  @NonNull
  public final AppCompatTextView tvOtherDeviceLogged;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Assigns only; bind is what guarantees each argument was actually found.
   */
  public ActivityScanAuthLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull ImmersiveStatusBarSpaceView immV,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivLoading,
      @NonNull ImageView ivLoginLogo, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llLoginOp, @NonNull View titleGuideline,
      @NonNull AppCompatTextView tvDenyLogin, @NonNull AppCompatTextView tvLoading,
      @NonNull AppCompatTextView tvLoginWeb, @NonNull AppCompatTextView tvOtherDeviceLogged,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.immV = immV;
    this.ivBack = ivBack;
    this.ivLoading = ivLoading;
    this.ivLoginLogo = ivLoginLogo;
    this.llLoading = llLoading;
    this.llLoginOp = llLoginOp;
    this.titleGuideline = titleGuideline;
    this.tvDenyLogin = tvDenyLogin;
    this.tvLoading = tvLoading;
    this.tvLoginWeb = tvLoginWeb;
    this.tvOtherDeviceLogged = tvOtherDeviceLogged;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the view is added to it directly.
   */
  @NonNull
  public static ActivityScanAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params here; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_scan_auth_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanAuthLoginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return, so the code after it always
    // sees the id of the view that was not found.
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.imm_v;
      ImmersiveStatusBarSpaceView immV = ViewBindings.findChildViewById(rootView, id);
      if (immV == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_login_op;
      LinearLayout llLoginOp = ViewBindings.findChildViewById(rootView, id);
      if (llLoginOp == null) {
        break missingId;
      }

      id = R.id.title_guideline;
      View titleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleGuideline == null) {
        // Lookup order is fixed, so if both tv_deny_login and tv_title are absent only
        // tv_deny_login is reported, because the block exits at the first null.
        break missingId;
      }

      id = R.id.tv_deny_login;
      AppCompatTextView tvDenyLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvDenyLogin == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      AppCompatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_login_web;
      AppCompatTextView tvLoginWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWeb == null) {
        break missingId;
      }

      id = R.id.tv_other_device_logged;
      AppCompatTextView tvOtherDeviceLogged = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDeviceLogged == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout; otherwise it throws
      // ClassCastException after all children were found.
      return new ActivityScanAuthLoginBinding((ConstraintLayout) rootView, btnLogin, immV, ivBack,
          ivLoading, ivLoginLogo, llLoading, llLoginOp, titleGuideline, tvDenyLogin, tvLoading,
          tvLoginWeb, tvOtherDeviceLogged, tvTitle);
    }
    // Turns the integer id into its "package:id/name" resource name so the exception message names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
