/*
 * Binds the fragment_community_tab layout: a ConstraintLayout root holding a nested
 * ConstraintLayout, an ImageView, a TabLayout, an ImmersiveStatusBarSpaceView and a ViewPager2.
 * bind resolves all five by ID in declaration order and fails on the first that is missing. Both
 * inflate overloads run bind on a freshly inflated tree. Nothing here links tabLayout to
 * viewPager; the fields only hold references.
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

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.google.android.material.tabs.TabLayout;

import social.cyberflow.zapry.R;

public final class FragmentCommunityTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivAddButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImmersiveStatusBarSpaceView vImmersive;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentCommunityTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivAddButton,
      @NonNull TabLayout tabLayout, @NonNull ImmersiveStatusBarSpaceView vImmersive,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivAddButton = ivAddButton;
    this.tabLayout = tabLayout;
    this.vImmersive = vImmersive;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: there is no parent, so the root gets no container layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. addView below attaches only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_community_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search the subtree under rootView, so these views need not be its direct children.
    // If tab_layout and view_pager are both absent, the block exits at tab_layout and only that
    // name appears in the message.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_add_button;
      ImageView ivAddButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAddButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.v_immersive;
      ImmersiveStatusBarSpaceView vImmersive = ViewBindings.findChildViewById(rootView, id);
      if (vImmersive == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ConstraintLayout passes every lookup and then
      // fails here with ClassCastException.
      return new FragmentCommunityTabBinding((ConstraintLayout) rootView, clTitle, ivAddButton,
          tabLayout, vImmersive, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
