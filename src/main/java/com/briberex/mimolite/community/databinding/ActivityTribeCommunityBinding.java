/*
 * Binds the activity_tribe_community layout, whose root is a ConstraintLayout, to seventeen
 * required fields. Sixteen hold child views directly. The banner field instead holds a
 * LayoutTribeTopicBannerBinding built from an included layout. The inflate overloads inflate the
 * layout and hand the result to bind, which can also be used on an already inflated view. bind
 * resolves each child in a fixed order, binds the included banner as soon as its root is found,
 * and throws an exception naming the first missing id rather than returning a partial binding. The
 * object stores only references.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.SquareShapeImageView;
import com.briberex.mimolite.message.ui.home.FitStatusBarHeader;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import social.cyberflow.zapry.R;

/**
 * Implements ViewBinding so callers typed on that interface can fetch the root through getRoot.
 */
public final class ActivityTribeCommunityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than the included view itself; the views inside the banner are
   * reached through that binding's fields.
   */
  @NonNull
  public final LayoutTribeTopicBannerBinding banner;

  @NonNull
  public final FrameLayout clRemarkButton;

  @NonNull
  public final SquareShapeImageView coverIv;

  @NonNull
  public final FitStatusBarHeader header;

  @NonNull
  public final ImmersiveStatusBarSpaceView headerStatusFl;

  @NonNull
  public final ImageView ivBlackBack;

  @NonNull
  public final ImageView ivBlackSetting;

  @NonNull
  public final ImageView ivWhiteBack;

  @NonNull
  public final ImageView ivWhiteSetting;

  @NonNull
  public final FrameLayout navNormalFl;

  @NonNull
  public final TextView navNormalTitleTv;

  @NonNull
  public final FrameLayout navTransFl;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView topicSubmitIv;

  @NonNull
  public final ConsecutiveViewPager2 viewPager;

  /**
   * Copies every argument into its final field unchecked; bind calls it only after every lookup,
   * including the banner's nested bind, has succeeded.
   */
  public ActivityTribeCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTribeTopicBannerBinding banner, @NonNull FrameLayout clRemarkButton,
      @NonNull SquareShapeImageView coverIv, @NonNull FitStatusBarHeader header,
      @NonNull ImmersiveStatusBarSpaceView headerStatusFl, @NonNull ImageView ivBlackBack,
      @NonNull ImageView ivBlackSetting, @NonNull ImageView ivWhiteBack,
      @NonNull ImageView ivWhiteSetting, @NonNull FrameLayout navNormalFl,
      @NonNull TextView navNormalTitleTv, @NonNull FrameLayout navTransFl,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull TabLayout tabLayout, @NonNull ImageView topicSubmitIv,
      @NonNull ConsecutiveViewPager2 viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.clRemarkButton = clRemarkButton;
    this.coverIv = coverIv;
    this.header = header;
    this.headerStatusFl = headerStatusFl;
    this.ivBlackBack = ivBlackBack;
    this.ivBlackSetting = ivBlackSetting;
    this.ivWhiteBack = ivWhiteBack;
    this.ivWhiteSetting = ivWhiteSetting;
    this.navNormalFl = navNormalFl;
    this.navNormalTitleTv = navNormalTitleTv;
    this.navTransFl = navTransFl;
    this.refreshLayout = refreshLayout;
    this.scrollerLayout = scrollerLayout;
    this.tabLayout = tabLayout;
    this.topicSubmitIv = topicSubmitIv;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root narrowed to ConstraintLayout instead of the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTribeCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTribeCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false lets the inflater compute layout params, while the
    // returned view stays the inflated root. The actual attaching is left to addView below, only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tribe_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTribeCommunityBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, once a break leaves the block, it still names the view that
    // was missing.
    int id;
    // Any null lookup breaks out of this labeled block past the constructor call. Example: if
    // banner, cl_remark_button and cover_iv are found but header is not, id is R.id.header and the
    // message ends in id/header.
    missingId: {
      id = R.id.banner;
      // Fetched as a plain View because only the include's root is needed here; the views inside
      // it are resolved by the nested bind on the following lines.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // Runs right after the banner is found and before the remaining lookups. An exception thrown
      // by the nested bind therefore leaves this method before any later child is looked up.
      LayoutTribeTopicBannerBinding bindingBanner = LayoutTribeTopicBannerBinding.bind(banner);

      id = R.id.cl_remark_button;
      // The generic lookup is cast to FrameLayout on assignment; a different view class under this
      // id throws ClassCastException instead of counting as missing.
      FrameLayout clRemarkButton = ViewBindings.findChildViewById(rootView, id);
      if (clRemarkButton == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      SquareShapeImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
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

      id = R.id.iv_black_back;
      ImageView ivBlackBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackBack == null) {
        break missingId;
      }

      id = R.id.iv_black_setting;
      ImageView ivBlackSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackSetting == null) {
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
      FrameLayout navTransFl = ViewBindings.findChildViewById(rootView, id);
      if (navTransFl == null) {
        break missingId;
      }

      // Unlike most ids here this one, like scrollerLayout and viewPager below, is camelCase. The
      // R field name must match the layout's id exactly, so renaming the id in the layout means
      // changing this reference too.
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

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topic_submit_iv;
      ImageView topicSubmitIv = ViewBindings.findChildViewById(rootView, id);
      if (topicSubmitIv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ConsecutiveViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes bindingBanner, not the banner view, into the constructor. Also casts the root to
      // ConstraintLayout, which fails if the layout's root is another type.
      return new ActivityTribeCommunityBinding((ConstraintLayout) rootView, bindingBanner,
          clRemarkButton, coverIv, header, headerStatusFl, ivBlackBack, ivBlackSetting, ivWhiteBack,
          ivWhiteSetting, navNormalFl, navNormalTitleTv, navTransFl, refreshLayout, scrollerLayout,
          tabLayout, topicSubmitIv, viewPager);
    }
    // getResourceName yields the package:type/entry form of the id that ended the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
