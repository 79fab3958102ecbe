/*
 * Binds the fragment_tribe_detail layout, whose root is a RadiusCardView, to typed references for
 * its toolbars, image views, refresh layout, list and scroll view. bind resolves children by id in
 * order and stops at the first missing one, throwing with that id's resource name. The banner
 * child is an included layout, so instead of keeping the raw view bind hands it to
 * LayoutTribeBannerBinding.bind and stores that nested binding. headView is not looked up at all
 * but is the root itself, so headView and rootView always hold the same object.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.club.widget.RadiusCardView;
import com.briberex.mimolite.common.widget.SquareShapeImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import social.cyberflow.zapry.R;

public final class FragmentTribeDetailBinding implements ViewBinding {
  @NonNull
  public final RadiusCardView rootView;

  /**
   * A nested binding for the banner layout; views inside the banner are reached through it rather
   * than through fields here.
   */
  @NonNull
  public final LayoutTribeBannerBinding banner;

  /**
   * Obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RadiusCardView headView;

  @NonNull
  public final AppCompatImageView ivNormalSearch;

  @NonNull
  public final AppCompatImageView ivNormalTribeSettings;

  @NonNull
  public final AppCompatImageView ivNormalTribeShare;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final SquareShapeImageView ivTribeDetailBg;

  @NonNull
  public final SquareShapeImageView ivTribeForeground;

  @NonNull
  public final AppCompatImageView ivTribeSettings;

  @NonNull
  public final AppCompatImageView ivTribeShare;

  /**
   * navNormalFl and navTransFl are both Toolbars and both required, so the layout must contain
   * each of them.
   */
  @NonNull
  public final Toolbar navNormalFl;

  @NonNull
  public final Toolbar navTransFl;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTribeZoneItem;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Stores the nested banner binding and every view as given, without any checks.
   */
  public FragmentTribeDetailBinding(@NonNull RadiusCardView rootView,
      @NonNull LayoutTribeBannerBinding banner, @NonNull RadiusCardView headView,
      @NonNull AppCompatImageView ivNormalSearch,
      @NonNull AppCompatImageView ivNormalTribeSettings,
      @NonNull AppCompatImageView ivNormalTribeShare, @NonNull AppCompatImageView ivSearch,
      @NonNull SquareShapeImageView ivTribeDetailBg,
      @NonNull SquareShapeImageView ivTribeForeground,
      @NonNull AppCompatImageView ivTribeSettings, @NonNull AppCompatImageView ivTribeShare,
      @NonNull Toolbar navNormalFl, @NonNull Toolbar navTransFl,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvTribeZoneItem,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.banner = banner;
    this.headView = headView;
    this.ivNormalSearch = ivNormalSearch;
    this.ivNormalTribeSettings = ivNormalTribeSettings;
    this.ivNormalTribeShare = ivNormalTribeShare;
    this.ivSearch = ivSearch;
    this.ivTribeDetailBg = ivTribeDetailBg;
    this.ivTribeForeground = ivTribeForeground;
    this.ivTribeSettings = ivTribeSettings;
    this.ivTribeShare = ivTribeShare;
    this.navNormalFl = navNormalFl;
    this.navTransFl = navTransFl;
    this.refreshLayout = refreshLayout;
    this.rvTribeZoneItem = rvTribeZoneItem;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RadiusCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTribeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTribeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_tribe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RadiusCardView: it is cast for headView right after the banner step and
   * again when building the binding, so a wrong root type throws ClassCastException once the
   * banner has been found.
   */
  @NonNull
  public static FragmentTribeDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the failing id can be reported.
    int id;
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if it throws, that exception reaches the caller
      // instead of a report about a later missing id.
      LayoutTribeBannerBinding binding_banner = LayoutTribeBannerBinding.bind(banner);

      // Not an id lookup, so id keeps the banner's value and this step can never trigger the
      // missing-view report.
      RadiusCardView headView = (RadiusCardView) rootView;

      id = R.id.iv_normal_search;
      AppCompatImageView ivNormalSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalSearch == null) {
        break missingId;
      }

      id = R.id.iv_normal_tribe_settings;
      AppCompatImageView ivNormalTribeSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalTribeSettings == null) {
        break missingId;
      }

      id = R.id.iv_normal_tribe_share;
      AppCompatImageView ivNormalTribeShare = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalTribeShare == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_tribe_detail_bg;
      SquareShapeImageView ivTribeDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeDetailBg == null) {
        break missingId;
      }

      id = R.id.iv_tribe_foreground;
      SquareShapeImageView ivTribeForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeForeground == null) {
        break missingId;
      }

      id = R.id.iv_tribe_settings;
      AppCompatImageView ivTribeSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeSettings == null) {
        break missingId;
      }

      id = R.id.iv_tribe_share;
      AppCompatImageView ivTribeShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeShare == null) {
        break missingId;
      }

      id = R.id.nav_normal_fl;
      Toolbar navNormalFl = ViewBindings.findChildViewById(rootView, id);
      if (navNormalFl == null) {
        break missingId;
      }

      id = R.id.nav_trans_fl;
      Toolbar navTransFl = ViewBindings.findChildViewById(rootView, id);
      if (navTransFl == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_tribe_zone_item;
      RecyclerView rvTribeZoneItem = ViewBindings.findChildViewById(rootView, id);
      if (rvTribeZoneItem == null) {
        break missingId;
      }

      // This id comes from com.facebook.react's R class rather than the app's, so the layout's
      // scroll view must carry that library id.
      id = com.facebook.react.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentTribeDetailBinding((RadiusCardView) rootView, binding_banner, headView,
          ivNormalSearch, ivNormalTribeSettings, ivNormalTribeShare, ivSearch, ivTribeDetailBg,
          ivTribeForeground, ivTribeSettings, ivTribeShare, navNormalFl, navTransFl, refreshLayout,
          rvTribeZoneItem, scrollView);
    }
    // For example, with every view up to nav_normal_fl present but nav_trans_fl absent, id is
    // R.id.nav_trans_fl here and the message ends with its package:id/nav_trans_fl name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
