/*
 * Holds typed references to the views of the activity_login_type layout, so callers can use them
 * without looking each one up. A caller gets an instance from inflate, which builds the layout
 * from its resource and passes the root to bind, or by calling bind on a root that is already
 * inflated. bind looks up fourteen child views by id in a fixed order and fails with the name of
 * the first id it cannot find. As a result, a built object always has every field set, and each
 * field is final and assigned once in the constructor.
 */
package com.wellarix.mimolite.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;

import social.cyberflow.zapry.R;

public final class ActivityLoginTypeBinding implements ViewBinding {
  /**
   * The layout's root, stored apart from the child fields because bind receives it rather than
   * finding it; getRoot hands back this same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ImmersiveStatusBarSpaceView immView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivUnbindGoogle;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llQuickGoogleLogin;

  @NonNull
  public final Toolbar tbLoginType;

  @NonNull
  public final TextView tvAccountTips;

  @NonNull
  public final TextView tvDiyAccount;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGoogleEmail;

  @NonNull
  public final TextView tvQuickLogin;

  /**
   * Stores the given views as they are and checks nothing itself; the guarantee that none is null
   * comes from bind, which only calls this after every lookup succeeded.
   */
  public ActivityLoginTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAccount, @NonNull ImmersiveStatusBarSpaceView immView,
      @NonNull ImageView ivBack, @NonNull ImageView ivNext, @NonNull ImageView ivUnbindGoogle,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llQuickGoogleLogin, @NonNull Toolbar tbLoginType,
      @NonNull TextView tvAccountTips, @NonNull TextView tvDiyAccount, @NonNull TextView tvEmail,
      @NonNull TextView tvGoogleEmail, @NonNull TextView tvQuickLogin) {
    this.rootView = rootView;
    this.clAccount = clAccount;
    this.immView = immView;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivUnbindGoogle = ivUnbindGoogle;
    this.llAccount = llAccount;
    this.llEmail = llEmail;
    this.llQuickGoogleLogin = llQuickGoogleLogin;
    this.tbLoginType = tbLoginType;
    this.tvAccountTips = tvAccountTips;
    this.tvDiyAccount = tvDiyAccount;
    this.tvEmail = tvEmail;
    this.tvGoogleEmail = tvGoogleEmail;
    this.tvQuickLogin = tvQuickLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere until the caller adds it.
   */
  @NonNull
  public static ActivityLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params suited
    // to the parent's type, yet still returns the inflated root itself rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_login_type, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginTypeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still holds the id of the view
    // that was not found.
    int id;
    // A break out of this labelled block skips the constructor call and falls through to the error
    // below; reaching the return means all fourteen lookups succeeded.
    missingId: {
      id = R.id.cl_account;
      // The search covers the views below rootView, so an id carried only by the root itself would
      // not match here.
      ConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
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

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_unbind_google;
      ImageView ivUnbindGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivUnbindGoogle == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_quick_google_login;
      LinearLayout llQuickGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (llQuickGoogleLogin == null) {
        break missingId;
      }

      id = R.id.tb_login_type;
      Toolbar tbLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tbLoginType == null) {
        break missingId;
      }

      id = R.id.tv_account_tips;
      TextView tvAccountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTips == null) {
        break missingId;
      }

      id = R.id.tv_diy_account;
      TextView tvDiyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiyAccount == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_google_email;
      TextView tvGoogleEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleEmail == null) {
        break missingId;
      }

      id = R.id.tv_quick_login;
      TextView tvQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickLogin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // passed to bind throws ClassCastException at this point.
      return new ActivityLoginTypeBinding((ConstraintLayout) rootView, clAccount, immView, ivBack,
          ivNext, ivUnbindGoogle, llAccount, llEmail, llQuickGoogleLogin, tbLoginType, tvAccountTips,
          tvDiyAccount, tvEmail, tvGoogleEmail, tvQuickLogin);
    }
    // getResourceName turns the numeric id into its full resource name, so a layout lacking
    // iv_next yields a message ending in id/iv_next rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
