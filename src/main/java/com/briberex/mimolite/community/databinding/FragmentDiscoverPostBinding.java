/*
 * Binds the fragment_discover_post layout: a ConstraintLayout root with two ImageViews, a
 * NestedScrollableHost, a TabLayout, a divider View and a ViewPager2. bind resolves all six by ID
 * in field order and stops at the first that is missing, throwing a NullPointerException with that
 * ID's resource name. Both inflate overloads call bind on a newly inflated tree. The binding only
 * stores references; no listeners or adapters are set here.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briberex.mimolite.common.widget.viewpager2.NestedScrollableHost;
import com.google.android.material.tabs.TabLayout;

import social.cyberflow.zapry.R;

public final class FragmentDiscoverPostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoToTop;

  @NonNull
  public final ImageView ivPublishMoment;

  @NonNull
  public final NestedScrollableHost shHost;

  @NonNull
  public final TabLayout tlPostType;

  /**
   * Plain View type, so bind accepts any widget with the v_divider ID.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final ViewPager2 vpPostSubPage;

  public FragmentDiscoverPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoToTop, @NonNull ImageView ivPublishMoment,
      @NonNull NestedScrollableHost shHost, @NonNull TabLayout tlPostType, @NonNull View vDivider,
      @NonNull ViewPager2 vpPostSubPage) {
    this.rootView = rootView;
    this.ivGoToTop = ivGoToTop;
    this.ivPublishMoment = ivPublishMoment;
    this.shHost = shHost;
    this.tlPostType = tlPostType;
    this.vDivider = vDivider;
    this.vpPostSubPage = vpPostSubPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. addView below attaches on request, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_discover_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverPostBinding bind(@NonNull View rootView) {
    int id;
    // Trace: with sh_host and v_divider both absent, ivGoToTop and ivPublishMoment are found. The
    // sh_host check then breaks out with id still set to sh_host, and the message names sh_host
    // only.
    missingId: {
      id = R.id.iv_go_to_top;
      ImageView ivGoToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToTop == null) {
        break missingId;
      }

      id = R.id.iv_publish_moment;
      ImageView ivPublishMoment = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishMoment == null) {
        break missingId;
      }

      id = R.id.sh_host;
      // Assigning to NestedScrollableHost casts the found view, so a different widget type under
      // sh_host throws ClassCastException rather than the missing-ID error.
      NestedScrollableHost shHost = ViewBindings.findChildViewById(rootView, id);
      if (shHost == null) {
        break missingId;
      }

      id = R.id.tl_post_type;
      TabLayout tlPostType = ViewBindings.findChildViewById(rootView, id);
      if (tlPostType == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vp_post_sub_page;
      ViewPager2 vpPostSubPage = ViewBindings.findChildViewById(rootView, id);
      if (vpPostSubPage == null) {
        break missingId;
      }

      return new FragmentDiscoverPostBinding((ConstraintLayout) rootView, ivGoToTop,
          ivPublishMoment, shHost, tlPostType, vDivider, vpPostSubPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
