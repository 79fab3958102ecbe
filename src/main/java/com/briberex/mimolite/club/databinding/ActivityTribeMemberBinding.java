/*
 * Holds typed references to the views of the tribe member screen so callers reach the search
 * field, back icon, tabs, member pager and title without looking views up one by one. Either
 * inflate overload builds the tree from R.layout.activity_tribe_member and hands it to bind, which
 * can also be called directly on an existing tree. bind resolves each required child by id, and
 * any absent child aborts binding with an exception, so a returned instance never has an unset
 * child field.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.tabs.TabLayout;

import social.cyberflow.zapry.R;

public final class ActivityTribeMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final AppCompatAutoCompleteTextView etSearch;

  @NonNull
  public final ImmersiveStatusBarSpaceView immV;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final ViewPager2 rvMembers;

  @NonNull
  public final View space;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  public ActivityTribeMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider divider, @NonNull AppCompatAutoCompleteTextView etSearch,
      @NonNull ImmersiveStatusBarSpaceView immV, @NonNull AppCompatImageView ivBack,
      @NonNull ConstraintLayout layoutTitle, @NonNull ViewPager2 rvMembers, @NonNull View space,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.etSearch = etSearch;
    this.immV = immV;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.rvMembers = rvMembers;
    this.space = space;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same top view that bind received, typed as ConstraintLayout, so the whole screen
   * is shown by attaching just this one view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTribeMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and comes back detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTribeMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params suited
    // to that parent, yet still return the layout's own root rather than the parent; bind depends
    // on receiving that root, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_tribe_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTribeMemberBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump to the throw after it, and id lives
    // outside the block so it still holds the id that failed.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches the views under rootView for this id and yields null when none
      // carries it.
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatAutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_members;
      ViewPager2 rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast expects the layout's top element to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityTribeMemberBinding((ConstraintLayout) rootView, divider, etSearch, immV,
          ivBack, layoutTitle, rvMembers, space, tabLayout, tvTitle);
    }
    // Lookups run in field order, so if both et_search and tab_layout were absent only et_search
    // would be reported; getResourceName renders the id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
