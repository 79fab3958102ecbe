/*
 * Gives typed, final references to the views of the fragment_mine layout so callers reach them
 * without their own id lookups. A caller either inflates the layout through one of the two inflate
 * overloads or hands an already inflated tree to bind. Both routes end in bind, which looks up
 * thirty-two child views by id in a fixed order and passes them with the root to the constructor.
 * The binding keeps no state beyond those references, each set once. If any required id is absent,
 * bind throws instead of returning a partly filled binding, so every field can be relied on as
 * non-null.
 */
package com.wellarix.mimolite.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.CircleImageView;
import com.briberex.mimolite.common.widget.PureColorButton;
import com.google.android.material.appbar.AppBarLayout;

import social.cyberflow.zapry.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * class. The fields hold strong references, so anything keeping the binding also keeps the whole
 * view tree reachable.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to CoordinatorLayout, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final PureColorButton btnSettingLogout;

  @NonNull
  public final ConstraintLayout clColLayout;

  @NonNull
  public final LinearLayoutCompat clFirstPart;

  @NonNull
  public final ConstraintLayout clSecondPart;

  @NonNull
  public final ConstraintLayout clThirdPart;

  @NonNull
  public final ConstraintLayout clTvVersion;

  @NonNull
  public final View dividerMineSpace;

  @NonNull
  public final AppCompatImageView ivEditMsg;

  @NonNull
  public final CircleImageView ivMineAvatar;

  @NonNull
  public final ImageView ivMineQrcode;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final CircleImageView ivToolbar;

  @NonNull
  public final AppCompatImageView ivVersionRed;

  @NonNull
  public final LinearLayoutCompat llMineChanges;

  @NonNull
  public final LinearLayoutCompat llMineWallet;

  @NonNull
  public final ImageView medalIv;

  @NonNull
  public final View medalUnreadView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAccountSecurity;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final TextView tvLogOff;

  @NonNull
  public final AppCompatTextView tvMineBlacklist;

  @NonNull
  public final AppCompatTextView tvMineChanges;

  @NonNull
  public final AppCompatTextView tvMineFeedback;

  @NonNull
  public final AppCompatTextView tvMineSpace;

  @NonNull
  public final AppCompatTextView tvMineWallet;

  @NonNull
  public final AppCompatTextView tvMsgNotification;

  @NonNull
  public final AppCompatTextView tvSetLanguage;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final AppCompatTextView tvUserIntroduce;

  @NonNull
  public final AppCompatTextView tvUserNick;

  /**
   * Stores the arguments as given, with no checks. bind is the path that guarantees each is
   * non-null, so a direct caller must keep that promise itself. Many parameters share a type, so
   * swapping two of the same type in a call still compiles but binds the wrong views.
   */
  public FragmentMineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull PureColorButton btnSettingLogout,
      @NonNull ConstraintLayout clColLayout, @NonNull LinearLayoutCompat clFirstPart,
      @NonNull ConstraintLayout clSecondPart, @NonNull ConstraintLayout clThirdPart,
      @NonNull ConstraintLayout clTvVersion, @NonNull View dividerMineSpace,
      @NonNull AppCompatImageView ivEditMsg, @NonNull CircleImageView ivMineAvatar,
      @NonNull ImageView ivMineQrcode, @NonNull AppCompatImageView ivScan,
      @NonNull CircleImageView ivToolbar, @NonNull AppCompatImageView ivVersionRed,
      @NonNull LinearLayoutCompat llMineChanges, @NonNull LinearLayoutCompat llMineWallet,
      @NonNull ImageView medalIv, @NonNull View medalUnreadView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvAccountSecurity, @NonNull AppCompatTextView tvAppVersion,
      @NonNull TextView tvLogOff, @NonNull AppCompatTextView tvMineBlacklist,
      @NonNull AppCompatTextView tvMineChanges, @NonNull AppCompatTextView tvMineFeedback,
      @NonNull AppCompatTextView tvMineSpace, @NonNull AppCompatTextView tvMineWallet,
      @NonNull AppCompatTextView tvMsgNotification, @NonNull AppCompatTextView tvSetLanguage,
      @NonNull TextView tvToolbar, @NonNull AppCompatTextView tvUserIntroduce,
      @NonNull AppCompatTextView tvUserNick) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSettingLogout = btnSettingLogout;
    this.clColLayout = clColLayout;
    this.clFirstPart = clFirstPart;
    this.clSecondPart = clSecondPart;
    this.clThirdPart = clThirdPart;
    this.clTvVersion = clTvVersion;
    this.dividerMineSpace = dividerMineSpace;
    this.ivEditMsg = ivEditMsg;
    this.ivMineAvatar = ivMineAvatar;
    this.ivMineQrcode = ivMineQrcode;
    this.ivScan = ivScan;
    this.ivToolbar = ivToolbar;
    this.ivVersionRed = ivVersionRed;
    this.llMineChanges = llMineChanges;
    this.llMineWallet = llMineWallet;
    this.medalIv = medalIv;
    this.medalUnreadView = medalUnreadView;
    this.toolbar = toolbar;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvAppVersion = tvAppVersion;
    this.tvLogOff = tvLogOff;
    this.tvMineBlacklist = tvMineBlacklist;
    this.tvMineChanges = tvMineChanges;
    this.tvMineFeedback = tvMineFeedback;
    this.tvMineSpace = tvMineSpace;
    this.tvMineWallet = tvMineWallet;
    this.tvMsgNotification = tvMsgNotification;
    this.tvSetLanguage = tvSetLanguage;
    this.tvToolbar = tvToolbar;
    this.tvUserIntroduce = tvUserIntroduce;
    this.tvUserNick = tvUserNick;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout so callers holding this class need no
   * cast. It returns the view passed at construction.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params from, so the root's layout
   * width and height attributes are not applied and nothing is attached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_mine and binds it. When attachToParent is true, parent must be non-null, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params suited to
    // parent from the root's attributes. Attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the inflated tree stays
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in declaration order. The first lookup that yields
   * null ends the search, so only that id is reported even when others are missing too. Example:
   * if iv_scan is absent, the eleven lookups from appBarLayout through iv_mine_qrcode succeed, id
   * is left at R.id.iv_scan, and the exception names that entry.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // and the code below the block can name it.
    int id;
    // Labeled block used as a forward jump: break missingId skips the constructor call and lands
    // on the throw. Reaching the return means every lookup succeeded.
    missingId: {
      // id is set before every lookup, so at any break it names the view that was being looked
      // for.
      id = R.id.appBarLayout;
      // findChildViewById yields null when no view under rootView carries the id. Its generic
      // result is assigned unchecked, so a view of an unrelated class under this id throws
      // ClassCastException here instead of breaking.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_setting_logout;
      PureColorButton btnSettingLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingLogout == null) {
        break missingId;
      }

      id = R.id.cl_col_layout;
      ConstraintLayout clColLayout = ViewBindings.findChildViewById(rootView, id);
      if (clColLayout == null) {
        break missingId;
      }

      id = R.id.cl_first_part;
      LinearLayoutCompat clFirstPart = ViewBindings.findChildViewById(rootView, id);
      if (clFirstPart == null) {
        break missingId;
      }

      id = R.id.cl_second_part;
      ConstraintLayout clSecondPart = ViewBindings.findChildViewById(rootView, id);
      if (clSecondPart == null) {
        break missingId;
      }

      id = R.id.cl_third_part;
      ConstraintLayout clThirdPart = ViewBindings.findChildViewById(rootView, id);
      if (clThirdPart == null) {
        break missingId;
      }

      id = R.id.cl_tv_version;
      ConstraintLayout clTvVersion = ViewBindings.findChildViewById(rootView, id);
      if (clTvVersion == null) {
        break missingId;
      }

      id = R.id.divider_mine_space;
      // Only presence is checked for a plain View field, so any view class under this id is
      // accepted, and callers get only View methods without a cast.
      View dividerMineSpace = ViewBindings.findChildViewById(rootView, id);
      if (dividerMineSpace == null) {
        break missingId;
      }

      id = R.id.iv_edit_msg;
      AppCompatImageView ivEditMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivEditMsg == null) {
        break missingId;
      }

      id = R.id.iv_mine_avatar;
      CircleImageView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mine_qrcode;
      ImageView ivMineQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivMineQrcode == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_toolbar;
      CircleImageView ivToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbar == null) {
        break missingId;
      }

      id = R.id.iv_version_red;
      AppCompatImageView ivVersionRed = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionRed == null) {
        break missingId;
      }

      id = R.id.ll_mine_changes;
      LinearLayoutCompat llMineChanges = ViewBindings.findChildViewById(rootView, id);
      if (llMineChanges == null) {
        break missingId;
      }

      id = R.id.ll_mine_wallet;
      LinearLayoutCompat llMineWallet = ViewBindings.findChildViewById(rootView, id);
      if (llMineWallet == null) {
        break missingId;
      }

      id = R.id.medal_iv;
      ImageView medalIv = ViewBindings.findChildViewById(rootView, id);
      if (medalIv == null) {
        break missingId;
      }

      id = R.id.medal_unread_view;
      View medalUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (medalUnreadView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The field type is the AppCompat Toolbar, so a platform android.widget.Toolbar under this
      // id would fail the assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_account_security;
      AppCompatTextView tvAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_log_off;
      TextView tvLogOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = R.id.tv_mine_blacklist;
      AppCompatTextView tvMineBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_mine_changes;
      AppCompatTextView tvMineChanges = ViewBindings.findChildViewById(rootView, id);
      if (tvMineChanges == null) {
        break missingId;
      }

      id = R.id.tv_mine_feedback;
      AppCompatTextView tvMineFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFeedback == null) {
        break missingId;
      }

      id = R.id.tv_mine_space;
      AppCompatTextView tvMineSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSpace == null) {
        break missingId;
      }

      id = R.id.tv_mine_wallet;
      AppCompatTextView tvMineWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvMineWallet == null) {
        break missingId;
      }

      id = R.id.tv_msg_notification;
      AppCompatTextView tvMsgNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNotification == null) {
        break missingId;
      }

      id = R.id.tv_set_language;
      AppCompatTextView tvSetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSetLanguage == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.tv_user_introduce;
      AppCompatTextView tvUserIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_user_nick;
      AppCompatTextView tvUserNick = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNick == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null. rootView itself is never
      // type-checked before this cast, so a root of another type throws ClassCastException after
      // all lookups have run.
      return new FragmentMineBinding((CoordinatorLayout) rootView, appBarLayout, btnSettingLogout,
          clColLayout, clFirstPart, clSecondPart, clThirdPart, clTvVersion, dividerMineSpace,
          ivEditMsg, ivMineAvatar, ivMineQrcode, ivScan, ivToolbar, ivVersionRed, llMineChanges,
          llMineWallet, medalIv, medalUnreadView, toolbar, tvAccountSecurity, tvAppVersion, tvLogOff,
          tvMineBlacklist, tvMineChanges, tvMineFeedback, tvMineSpace, tvMineWallet, tvMsgNotification,
          tvSetLanguage, tvToolbar, tvUserIntroduce, tvUserNick);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
