/*
 * Holds typed references to every child view that the activity_account_security layout must
 * contain, so callers can reach them without looking them up by id again. There are two ways in:
 * inflate builds the view tree and may add it to a parent before handing its root to bind, or a
 * caller can pass an already-inflated root to bind directly. bind searches for each child by id in
 * a fixed order and calls the constructor only after every search succeeds, so a finished instance
 * never holds a null field. If any view is absent, nothing is built, and a NullPointerException
 * reports the first id that could not be found.
 */
package com.wellarix.mimolite.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;

import social.cyberflow.zapry.R;

/**
 * All fields are final and set once, in the constructor. The object holds no state other than
 * these references. They point into the tree that bind was given, so a newly inflated tree needs a
 * new binding.
 */
public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * This is the root view itself, not a child found by lookup. bind casts the view it receives to
   * ConstraintLayout, and getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMinePrivacy;

  @NonNull
  public final ConstraintLayout constraintAppLock;

  @NonNull
  public final ConstraintLayout constraintLogin;

  @NonNull
  public final ConstraintLayout constraintVerify;

  @NonNull
  public final ConstraintLayout constraintWallet;

  /**
   * This field has the plain View type, so bind accepts a view of any class under this id. The
   * same applies to dividerShowFans, mdTvLoginType, mdVerify and titleGuideline.
   */
  @NonNull
  public final View dividerShowDynamic;

  @NonNull
  public final View dividerShowFans;

  @NonNull
  public final ImmersiveStatusBarSpaceView immV;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCloudBackupRedDot;

  @NonNull
  public final View mdTvLoginType;

  @NonNull
  public final View mdVerify;

  @NonNull
  public final View titleGuideline;

  @NonNull
  public final AppCompatToggleButton toggleAddFriendVerify;

  @NonNull
  public final AppCompatToggleButton toggleCanBeSearch;

  @NonNull
  public final AppCompatToggleButton toggleShowDynamic;

  @NonNull
  public final AppCompatTextView tvAccountManager;

  @NonNull
  public final AppCompatTextView tvAccountSecurity;

  @NonNull
  public final AppCompatTextView tvAddFriendVerify;

  @NonNull
  public final AppCompatTextView tvAppLock;

  @NonNull
  public final AppCompatTextView tvAppLockDesc;

  @NonNull
  public final AppCompatTextView tvCloudBackup;

  @NonNull
  public final AppCompatTextView tvCloudBackupArrow;

  @NonNull
  public final AppCompatTextView tvCloudBackupType;

  @NonNull
  public final AppCompatTextView tvLoginType;

  @NonNull
  public final AppCompatTextView tvMinePrivacy;

  @NonNull
  public final AppCompatTextView tvMineSetPwd;

  @NonNull
  public final AppCompatTextView tvPayVerify;

  @NonNull
  public final AppCompatTextView tvPayVerifyType;

  @NonNull
  public final AppCompatTextView tvRejectStrangeMsg;

  @NonNull
  public final AppCompatTextView tvRejectStrangeMsgTips;

  @NonNull
  public final AppCompatTextView tvShowDynamic;

  @NonNull
  public final AppCompatTextView tvShowDynamicTips;

  @NonNull
  public final AppCompatTextView tvShowFansTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ActivityAccountSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMinePrivacy, @NonNull ConstraintLayout constraintAppLock,
      @NonNull ConstraintLayout constraintLogin, @NonNull ConstraintLayout constraintVerify,
      @NonNull ConstraintLayout constraintWallet, @NonNull View dividerShowDynamic,
      @NonNull View dividerShowFans, @NonNull ImmersiveStatusBarSpaceView immV,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCloudBackupRedDot,
      @NonNull View mdTvLoginType, @NonNull View mdVerify, @NonNull View titleGuideline,
      @NonNull AppCompatToggleButton toggleAddFriendVerify,
      @NonNull AppCompatToggleButton toggleCanBeSearch,
      @NonNull AppCompatToggleButton toggleShowDynamic, @NonNull AppCompatTextView tvAccountManager,
      @NonNull AppCompatTextView tvAccountSecurity, @NonNull AppCompatTextView tvAddFriendVerify,
      @NonNull AppCompatTextView tvAppLock, @NonNull AppCompatTextView tvAppLockDesc,
      @NonNull AppCompatTextView tvCloudBackup, @NonNull AppCompatTextView tvCloudBackupArrow,
      @NonNull AppCompatTextView tvCloudBackupType, @NonNull AppCompatTextView tvLoginType,
      @NonNull AppCompatTextView tvMinePrivacy, @NonNull AppCompatTextView tvMineSetPwd,
      @NonNull AppCompatTextView tvPayVerify, @NonNull AppCompatTextView tvPayVerifyType,
      @NonNull AppCompatTextView tvRejectStrangeMsg,
      @NonNull AppCompatTextView tvRejectStrangeMsgTips,
      @NonNull AppCompatTextView tvShowDynamic, @NonNull AppCompatTextView tvShowDynamicTips,
      @NonNull AppCompatTextView tvShowFansTips, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clMinePrivacy = clMinePrivacy;
    this.constraintAppLock = constraintAppLock;
    this.constraintLogin = constraintLogin;
    this.constraintVerify = constraintVerify;
    this.constraintWallet = constraintWallet;
    this.dividerShowDynamic = dividerShowDynamic;
    this.dividerShowFans = dividerShowFans;
    this.immV = immV;
    this.ivBack = ivBack;
    this.ivCloudBackupRedDot = ivCloudBackupRedDot;
    this.mdTvLoginType = mdTvLoginType;
    this.mdVerify = mdVerify;
    this.titleGuideline = titleGuideline;
    this.toggleAddFriendVerify = toggleAddFriendVerify;
    this.toggleCanBeSearch = toggleCanBeSearch;
    this.toggleShowDynamic = toggleShowDynamic;
    this.tvAccountManager = tvAccountManager;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvAddFriendVerify = tvAddFriendVerify;
    this.tvAppLock = tvAppLock;
    this.tvAppLockDesc = tvAppLockDesc;
    this.tvCloudBackup = tvCloudBackup;
    this.tvCloudBackupArrow = tvCloudBackupArrow;
    this.tvCloudBackupType = tvCloudBackupType;
    this.tvLoginType = tvLoginType;
    this.tvMinePrivacy = tvMinePrivacy;
    this.tvMineSetPwd = tvMineSetPwd;
    this.tvPayVerify = tvPayVerify;
    this.tvPayVerifyType = tvPayVerifyType;
    this.tvRejectStrangeMsg = tvRejectStrangeMsg;
    this.tvRejectStrangeMsgTips = tvRejectStrangeMsgTips;
    this.tvShowDynamic = tvShowDynamic;
    this.tvShowDynamicTips = tvShowDynamicTips;
    this.tvShowFansTips = tvShowFansTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container from which to build layout params for the
   * root. The root's own layout attributes are therefore not applied until some later code adds it
   * to a parent.
   */
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Otherwise the addView call below throws
   * a NullPointerException.
   */
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed for attaching, so the inflater returns the layout's own root and
    // never the parent; parent still supplies the layout params for that root. Any attaching is
    // done explicitly afterwards, so bind always receives the root that was just inflated.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Each step writes its id into this shared variable before searching. After a failed search
    // breaks out of the block, the variable therefore still holds the id of the view that was
    // missing.
    int id;
    // Leaving this labelled block through a break is the only way to fail. Success returns from
    // inside the block, so reaching the code after it always means some view was not found.
    missingId: {
      id = R.id.cl_mine_privacy;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null when none matches. The result goes into a typed local variable. A view of an
      // unrelated class under this id therefore throws a ClassCastException at this line instead
      // of producing the missing-id error.
      ConstraintLayout clMinePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clMinePrivacy == null) {
        break missingId;
      }

      id = R.id.constraint_app_lock;
      ConstraintLayout constraintAppLock = ViewBindings.findChildViewById(rootView, id);
      if (constraintAppLock == null) {
        break missingId;
      }

      id = R.id.constraint_login;
      ConstraintLayout constraintLogin = ViewBindings.findChildViewById(rootView, id);
      if (constraintLogin == null) {
        break missingId;
      }

      id = R.id.constraint_verify;
      ConstraintLayout constraintVerify = ViewBindings.findChildViewById(rootView, id);
      if (constraintVerify == null) {
        break missingId;
      }

      id = R.id.constraint_wallet;
      ConstraintLayout constraintWallet = ViewBindings.findChildViewById(rootView, id);
      if (constraintWallet == null) {
        break missingId;
      }

      id = R.id.divider_show_dynamic;
      View dividerShowDynamic = ViewBindings.findChildViewById(rootView, id);
      if (dividerShowDynamic == null) {
        break missingId;
      }

      id = R.id.divider_show_fans;
      View dividerShowFans = ViewBindings.findChildViewById(rootView, id);
      if (dividerShowFans == null) {
        break missingId;
      }

      // immV has the type ImmersiveStatusBarSpaceView, so the layout must place a view of that
      // class, or a subclass of it, under this id.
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

      id = R.id.iv_cloud_backup_red_dot;
      AppCompatImageView ivCloudBackupRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudBackupRedDot == null) {
        break missingId;
      }

      id = R.id.md_tv_login_type;
      View mdTvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (mdTvLoginType == null) {
        break missingId;
      }

      id = R.id.md_verify;
      View mdVerify = ViewBindings.findChildViewById(rootView, id);
      if (mdVerify == null) {
        break missingId;
      }

      id = R.id.title_guideline;
      View titleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleGuideline == null) {
        break missingId;
      }

      id = R.id.toggle_add_friend_verify;
      AppCompatToggleButton toggleAddFriendVerify = ViewBindings.findChildViewById(rootView, id);
      if (toggleAddFriendVerify == null) {
        break missingId;
      }

      id = R.id.toggle_can_be_search;
      AppCompatToggleButton toggleCanBeSearch = ViewBindings.findChildViewById(rootView, id);
      if (toggleCanBeSearch == null) {
        break missingId;
      }

      id = R.id.toggle_show_dynamic;
      AppCompatToggleButton toggleShowDynamic = ViewBindings.findChildViewById(rootView, id);
      if (toggleShowDynamic == null) {
        break missingId;
      }

      id = R.id.tv_account_manager;
      AppCompatTextView tvAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountManager == null) {
        break missingId;
      }

      id = R.id.tv_account_security;
      AppCompatTextView tvAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_verify;
      AppCompatTextView tvAddFriendVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendVerify == null) {
        break missingId;
      }

      // Example: suppose every lookup from cl_mine_privacy through tv_add_friend_verify succeeds
      // but tv_app_lock is absent. This check then breaks out with id equal to R.id.tv_app_lock,
      // every lookup after it is skipped, and the exception names tv_app_lock.
      id = R.id.tv_app_lock;
      AppCompatTextView tvAppLock = ViewBindings.findChildViewById(rootView, id);
      if (tvAppLock == null) {
        break missingId;
      }

      id = R.id.tv_app_lock_desc;
      AppCompatTextView tvAppLockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppLockDesc == null) {
        break missingId;
      }

      id = R.id.tv_cloud_backup;
      AppCompatTextView tvCloudBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudBackup == null) {
        break missingId;
      }

      id = R.id.tv_cloud_backup_arrow;
      AppCompatTextView tvCloudBackupArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudBackupArrow == null) {
        break missingId;
      }

      id = R.id.tv_cloud_backup_type;
      AppCompatTextView tvCloudBackupType = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudBackupType == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      AppCompatTextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_mine_privacy;
      AppCompatTextView tvMinePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvMinePrivacy == null) {
        break missingId;
      }

      id = R.id.tv_mine_set_pwd;
      AppCompatTextView tvMineSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSetPwd == null) {
        break missingId;
      }

      id = R.id.tv_pay_verify;
      AppCompatTextView tvPayVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvPayVerify == null) {
        break missingId;
      }

      id = R.id.tv_pay_verify_type;
      AppCompatTextView tvPayVerifyType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayVerifyType == null) {
        break missingId;
      }

      id = R.id.tv_reject_strange_msg;
      AppCompatTextView tvRejectStrangeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectStrangeMsg == null) {
        break missingId;
      }

      id = R.id.tv_reject_strange_msg_tips;
      AppCompatTextView tvRejectStrangeMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectStrangeMsgTips == null) {
        break missingId;
      }

      id = R.id.tv_show_dynamic;
      AppCompatTextView tvShowDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDynamic == null) {
        break missingId;
      }

      id = R.id.tv_show_dynamic_tips;
      AppCompatTextView tvShowDynamicTips = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDynamicTips == null) {
        break missingId;
      }

      id = R.id.tv_show_fans_tips;
      AppCompatTextView tvShowFansTips = ViewBindings.findChildViewById(rootView, id);
      if (tvShowFansTips == null) {
        break missingId;
      }

      // This is the last lookup. Adding a required view means adding a step like this one, then
      // adding the matching argument to the constructor call below in parameter order.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when every lookup has succeeded. The cast of rootView comes
      // last, so a root that is not a ConstraintLayout throws a ClassCastException only after all
      // the children have been found.
      return new ActivityAccountSecurityBinding((ConstraintLayout) rootView, clMinePrivacy,
          constraintAppLock, constraintLogin, constraintVerify, constraintWallet, dividerShowDynamic,
          dividerShowFans, immV, ivBack, ivCloudBackupRedDot, mdTvLoginType, mdVerify,
          titleGuideline, toggleAddFriendVerify, toggleCanBeSearch, toggleShowDynamic,
          tvAccountManager, tvAccountSecurity, tvAddFriendVerify, tvAppLock, tvAppLockDesc,
          tvCloudBackup, tvCloudBackupArrow, tvCloudBackupType, tvLoginType, tvMinePrivacy,
          tvMineSetPwd, tvPayVerify, tvPayVerifyType, tvRejectStrangeMsg, tvRejectStrangeMsgTips,
          tvShowDynamic, tvShowDynamicTips, tvShowFansTips, tvTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message. This makes a layout that lacks a required view fail here, at bind time, rather than
    // later when code first uses the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
