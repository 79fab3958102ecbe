/*
 * Binds the hot-club screen's layout, whose root is a ConstraintLayout, to four typed children: a
 * SimpleTitleLayout, a TabLayout, a plain View and a ViewPager2. The inflate overloads build the
 * tree and defer to bind. bind resolves each id in turn and stops at the first one that is absent,
 * throwing before any instance exists.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briberex.mimolite.common.layout.SimpleTitleLayout;
import com.google.android.material.tabs.TabLayout;

import social.cyberflow.zapry.R;

public final class ActivityHotClubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleTitleLayout clTitle;

  @NonNull
  public final TabLayout tlType;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ViewPager2 vpClubPager;

  public ActivityHotClubBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleTitleLayout clTitle, @NonNull TabLayout tlType, @NonNull View vDivider,
      @NonNull ViewPager2 vpClubPager) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.tlType = tlType;
    this.vDivider = vDivider;
    this.vpClubPager = vpClubPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotClubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the explicit addView below is the only place
    // it is added. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_hot_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotClubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_title;
      SimpleTitleLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.tl_type;
      TabLayout tlType = ViewBindings.findChildViewById(rootView, id);
      if (tlType == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // vDivider is typed only as View, so any view class carrying this id satisfies the lookup.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vp_club_pager;
      ViewPager2 vpClubPager = ViewBindings.findChildViewById(rootView, id);
      if (vpClubPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityHotClubBinding((ConstraintLayout) rootView, clTitle, tlType, vDivider,
          vpClubPager);
    }
    // id is the one whose lookup returned null, and its resource name rather than the raw int goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
