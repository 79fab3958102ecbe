/*
 * Binds the search-result layout, whose root is a FrameLayout, to seven typed children: a loading
 * image, its container and its label, the search bar, a TabLayout, a spacer view and a ViewPager2.
 * inflate builds the tree and calls bind. bind checks each id in a fixed order and constructs the
 * binding only when all seven resolve; otherwise it throws naming the first absent one.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.SearchBarView;
import com.google.android.material.tabs.TabLayout;

import social.cyberflow.zapry.R;

/**
 * Fields are final and assigned once, so an instance always refers to the same views of one
 * inflated tree.
 */
public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final LinearLayoutCompat llLoading;

  @NonNull
  public final SearchBarView searchBar;

  @NonNull
  public final TabLayout tlSearchResult;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final ImmersiveStatusBarSpaceView vImm;

  @NonNull
  public final ViewPager2 vpContent;

  public ActivitySearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivLoading, @NonNull LinearLayoutCompat llLoading,
      @NonNull SearchBarView searchBar, @NonNull TabLayout tlSearchResult,
      @NonNull TextView tvLoading, @NonNull ImmersiveStatusBarSpaceView vImm,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.llLoading = llLoading;
    this.searchBar = searchBar;
    this.tlSearchResult = tlSearchResult;
    this.tvLoading = tvLoading;
    this.vImm = vImm;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Adding the root is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is iv_loading, ll_loading, searchBar, tl_search_result, tv_loading, v_imm,
      // vp_content; the first lookup that fails decides the reported id.
      id = R.id.iv_loading;
      AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayoutCompat llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchBarView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tl_search_result;
      TabLayout tlSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tlSearchResult == null) {
        break missingId;
      }

      // tvLoading is typed as TextView, so a TextView subclass with this id also passes the
      // lookup.
      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.v_imm;
      ImmersiveStatusBarSpaceView vImm = ViewBindings.findChildViewById(rootView, id);
      if (vImm == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast to FrameLayout requires the layout root to be one; a different root throws
      // ClassCastException instead.
      return new ActivitySearchResultBinding((FrameLayout) rootView, ivLoading, llLoading,
          searchBar, tlSearchResult, tvLoading, vImm, vpContent);
    }
    // Only reachable by break, with id set to the last lookup tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
