/*
 * Turns the activity_person_detail layout into an object that holds one final reference for each
 * required child view, so callers read fields instead of looking up IDs again. Both inflate
 * overloads build the view tree and pass its root to bind. bind can also be called on a tree
 * inflated elsewhere; it resolves every ID under that root and then hands the results to the
 * constructor. The banner and intro entries are nested binding objects built from their own views,
 * not plain views. After construction the object only exposes these references and keeps no other
 * state.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.PureColorButton;
import com.briberex.mimolite.common.widget.SquareShapeImageView;
import com.briberex.mimolite.message.ui.home.FitStatusBarHeader;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import social.cyberflow.zapry.R;

public final class ActivityPersonDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the LayoutPersonBannerBinding produced by passing the view found under R.id.banner to
   * that class's bind, not the banner view itself.
   */
  @NonNull
  public final LayoutPersonBannerBinding banner;

  @NonNull
  public final ConstraintLayout bottomActionCl;

  @NonNull
  public final AppCompatButton btnBottomAction;

  @NonNull
  public final SquareShapeImageView coverIv;

  @NonNull
  public final TextView followNavTv;

  @NonNull
  public final FitStatusBarHeader header;

  @NonNull
  public final ImmersiveStatusBarSpaceView headerStatusFl;

  /**
   * A nested binding, like banner: the view under R.id.intro is wrapped by
   * LayoutPersonIntroBinding.bind and the result is kept here.
   */
  @NonNull
  public final LayoutPersonIntroBinding intro;

  @NonNull
  public final ImageView ivAccountSecurity;

  @NonNull
  public final ImageView ivBlackBack;

  @NonNull
  public final ImageView ivMoreMsg;

  @NonNull
  public final ImageView ivWhiteBack;

  @NonNull
  public final ImageView ivWhiteSetting;

  @NonNull
  public final FrameLayout navNormalFl;

  @NonNull
  public final TextView navNormalTitleTv;

  @NonNull
  public final ConstraintLayout navTransFl;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final PureColorButton sendMsgBtn;

  @NonNull
  public final Space space;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView tabLockIv;

  @NonNull
  public final ImageView topicSubmitIv;

  @NonNull
  public final PureColorButton transferBtn;

  @NonNull
  public final ConsecutiveViewPager2 viewPager;

  /**
   * Only stores the references it is given and checks none of them; bind confirms each one was
   * found before it calls this.
   */
  public ActivityPersonDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutPersonBannerBinding banner, @NonNull ConstraintLayout bottomActionCl,
      @NonNull AppCompatButton btnBottomAction, @NonNull SquareShapeImageView coverIv,
      @NonNull TextView followNavTv, @NonNull FitStatusBarHeader header,
      @NonNull ImmersiveStatusBarSpaceView headerStatusFl, @NonNull LayoutPersonIntroBinding intro,
      @NonNull ImageView ivAccountSecurity, @NonNull ImageView ivBlackBack,
      @NonNull ImageView ivMoreMsg, @NonNull ImageView ivWhiteBack,
      @NonNull ImageView ivWhiteSetting, @NonNull FrameLayout navNormalFl,
      @NonNull TextView navNormalTitleTv, @NonNull ConstraintLayout navTransFl,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull PureColorButton sendMsgBtn, @NonNull Space space, @NonNull TabLayout tabLayout,
      @NonNull ImageView tabLockIv, @NonNull ImageView topicSubmitIv,
      @NonNull PureColorButton transferBtn, @NonNull ConsecutiveViewPager2 viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomActionCl = bottomActionCl;
    this.btnBottomAction = btnBottomAction;
    this.coverIv = coverIv;
    this.followNavTv = followNavTv;
    this.header = header;
    this.headerStatusFl = headerStatusFl;
    this.intro = intro;
    this.ivAccountSecurity = ivAccountSecurity;
    this.ivBlackBack = ivBlackBack;
    this.ivMoreMsg = ivMoreMsg;
    this.ivWhiteBack = ivWhiteBack;
    this.ivWhiteSetting = ivWhiteSetting;
    this.navNormalFl = navNormalFl;
    this.navNormalTitleTv = navNormalTitleTv;
    this.navTransFl = navTransFl;
    this.refreshLayout = refreshLayout;
    this.scrollerLayout = scrollerLayout;
    this.sendMsgBtn = sendMsgBtn;
    this.space = space;
    this.tabLayout = tabLayout;
    this.tabLockIv = tabLockIv;
    this.topicSubmitIv = topicSubmitIv;
    this.transferBtn = transferBtn;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type, so callers get ConstraintLayout methods without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams,
   * and the tree comes back detached.
   */
  @NonNull
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams of the parent's type, but false
    // stops it from attaching; otherwise inflate would return the parent rather than the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_person_detail, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws, the root is already in the parent.
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_person_detail tree, both for the lookups to succeed
   * and for the final cast to ConstraintLayout.
   */
  @NonNull
  public static ActivityPersonDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its ID, which is then reported.
    int id;
    // id is reassigned just before each lookup and never after it. For example, if banner and
    // bottom_action_cl are found but btn_bottom_action is not, id equals R.id.btn_bottom_action
    // when control reaches getResourceName.
    missingId: {
      id = R.id.banner;
      // findChildViewById returns null when no view with this ID exists under rootView, and each
      // null check turns that case into a break.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // Built right after its own lookup, before later IDs are checked; if a later ID is missing,
      // this nested binding is discarded along with the rest.
      LayoutPersonBannerBinding binding_banner = LayoutPersonBannerBinding.bind(banner);

      id = R.id.bottom_action_cl;
      // The lookup's generic return type is taken from the variable. If the view under this ID has
      // a different class, the assignment throws ClassCastException instead of reaching the
      // missing-ID report.
      ConstraintLayout bottomActionCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionCl == null) {
        break missingId;
      }

      id = R.id.btn_bottom_action;
      AppCompatButton btnBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomAction == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      SquareShapeImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.follow_nav_tv;
      TextView followNavTv = ViewBindings.findChildViewById(rootView, id);
      if (followNavTv == null) {
        break missingId;
      }

      id = R.id.header;
      FitStatusBarHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_status_fl;
      ImmersiveStatusBarSpaceView headerStatusFl = ViewBindings.findChildViewById(rootView, id);
      if (headerStatusFl == null) {
        break missingId;
      }

      id = R.id.intro;
      View intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }
      LayoutPersonIntroBinding binding_intro = LayoutPersonIntroBinding.bind(intro);

      id = R.id.iv_account_security;
      ImageView ivAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountSecurity == null) {
        break missingId;
      }

      id = R.id.iv_black_back;
      ImageView ivBlackBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackBack == null) {
        break missingId;
      }

      id = R.id.iv_more_msg;
      ImageView ivMoreMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreMsg == null) {
        break missingId;
      }

      id = R.id.iv_white_back;
      ImageView ivWhiteBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteBack == null) {
        break missingId;
      }

      id = R.id.iv_white_setting;
      ImageView ivWhiteSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteSetting == null) {
        break missingId;
      }

      id = R.id.nav_normal_fl;
      FrameLayout navNormalFl = ViewBindings.findChildViewById(rootView, id);
      if (navNormalFl == null) {
        break missingId;
      }

      id = R.id.nav_normal_title_tv;
      TextView navNormalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (navNormalTitleTv == null) {
        break missingId;
      }

      id = R.id.nav_trans_fl;
      ConstraintLayout navTransFl = ViewBindings.findChildViewById(rootView, id);
      if (navTransFl == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.send_msg_btn;
      PureColorButton sendMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgBtn == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_lock_iv;
      ImageView tabLockIv = ViewBindings.findChildViewById(rootView, id);
      if (tabLockIv == null) {
        break missingId;
      }

      id = R.id.topic_submit_iv;
      ImageView topicSubmitIv = ViewBindings.findChildViewById(rootView, id);
      if (topicSubmitIv == null) {
        break missingId;
      }

      id = R.id.transfer_btn;
      PureColorButton transferBtn = ViewBindings.findChildViewById(rootView, id);
      if (transferBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ConsecutiveViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout, which none of the checks above would catch.
      return new ActivityPersonDetailBinding((ConstraintLayout) rootView, binding_banner,
          bottomActionCl, btnBottomAction, coverIv, followNavTv, header, headerStatusFl,
          binding_intro, ivAccountSecurity, ivBlackBack, ivMoreMsg, ivWhiteBack, ivWhiteSetting,
          navNormalFl, navNormalTitleTv, navTransFl, refreshLayout, scrollerLayout, sendMsgBtn,
          space, tabLayout, tabLockIv, topicSubmitIv, transferBtn, viewPager);
    }
    // Converts the integer ID into a readable name of the form package:id/entry, so a missing
    // cover_iv is reported as …:id/cover_iv rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means neither bind nor inflate ever yields a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
