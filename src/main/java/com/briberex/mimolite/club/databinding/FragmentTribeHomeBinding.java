/*
 * Wraps a view tree inflated from the fragment_tribe_home layout and exposes its nineteen views as
 * typed final fields, with a RadiusCardView as the root. Callers either inflate through one of the
 * two inflate overloads, which both end in bind, or pass an existing tree to bind directly. bind
 * looks up eighteen child views by resource id in a fixed order and only constructs the binding
 * when every one is found. If any lookup fails, it stops at that view and throws a
 * NullPointerException naming the missing id.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.club.widget.RadiusCardView;
import com.briberex.mimolite.club.widget.SquareImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import social.cyberflow.zapry.R;

/**
 * Holds direct references to the views so callers skip repeated id lookups; the fields are final
 * and set once in the constructor, so a binding always describes one view tree.
 */
public final class FragmentTribeHomeBinding implements ViewBinding {
  @NonNull
  public final RadiusCardView root;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout clCreateTribe;

  @NonNull
  public final ConstraintLayout clHotTribe;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clTribeScan;

  @NonNull
  public final CollapsingToolbarLayout ctlCollapsingLayout;

  @NonNull
  public final SquareImageView ivCreateTribe;

  @NonNull
  public final AppCompatImageView ivFire;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final SquareImageView ivTabSearch;

  @NonNull
  public final AppCompatImageView ivTribeBg;

  @NonNull
  public final SquareImageView ivTribeScan;

  @NonNull
  public final LinearLayoutCompat llTab;

  @NonNull
  public final RecyclerView rvHotClubType;

  @NonNull
  public final RecyclerView rvHotTribe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvHotTribe;

  @NonNull
  public final AppCompatTextView tvTribeHome;

  public FragmentTribeHomeBinding(@NonNull RadiusCardView rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout clCreateTribe,
      @NonNull ConstraintLayout clHotTribe, @NonNull ConstraintLayout clSearch,
      @NonNull ConstraintLayout clTribeScan, @NonNull CollapsingToolbarLayout ctlCollapsingLayout,
      @NonNull SquareImageView ivCreateTribe, @NonNull AppCompatImageView ivFire,
      @NonNull AppCompatImageView ivSearch, @NonNull SquareImageView ivTabSearch,
      @NonNull AppCompatImageView ivTribeBg, @NonNull SquareImageView ivTribeScan,
      @NonNull LinearLayoutCompat llTab, @NonNull RecyclerView rvHotClubType,
      @NonNull RecyclerView rvHotTribe, @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvHotTribe,
      @NonNull AppCompatTextView tvTribeHome) {
    this.root = rootView;
    this.appbarLayout = appbarLayout;
    this.clCreateTribe = clCreateTribe;
    this.clHotTribe = clHotTribe;
    this.clSearch = clSearch;
    this.clTribeScan = clTribeScan;
    this.ctlCollapsingLayout = ctlCollapsingLayout;
    this.ivCreateTribe = ivCreateTribe;
    this.ivFire = ivFire;
    this.ivSearch = ivSearch;
    this.ivTabSearch = ivTabSearch;
    this.ivTribeBg = ivTribeBg;
    this.ivTribeScan = ivTribeScan;
    this.llTab = llTab;
    this.rvHotClubType = rvHotClubType;
    this.rvHotTribe = rvHotTribe;
    this.toolbar = toolbar;
    this.tvHotTribe = tvHotTribe;
    this.tvTribeHome = tvTribeHome;
  }

  @Override
  @NonNull
  public RadiusCardView getRoot() {
    // Returns the same RadiusCardView that bind cast from its rootView argument.
    return root;
  }

  @NonNull
  public static FragmentTribeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and it is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTribeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so the returned
    // root is the layout's own top view rather than the parent; if attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_tribe_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the views are already in the parent's hierarchy when the
    // fields are filled.
    return bind(root);
  }

  @NonNull
  public static FragmentTribeHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error message below can name
    // exactly the view that was not found.
    int id;
    // Labeled block used as a jump target: every break skips the return at the end of the block
    // and lands on the exception code after it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both appbar_layout and
      // toolbar are absent only appbar_layout is reported.
      id = R.id.appbar_layout;
      // The lookup searches beneath rootView, and the result is assigned straight to the declared
      // type, so a view with this id but a different class fails with ClassCastException here
      // rather than the missing-view error.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.cl_create_tribe;
      ConstraintLayout clCreateTribe = ViewBindings.findChildViewById(rootView, id);
      if (clCreateTribe == null) {
        break missingId;
      }

      id = R.id.cl_hot_tribe;
      ConstraintLayout clHotTribe = ViewBindings.findChildViewById(rootView, id);
      if (clHotTribe == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_tribe_scan;
      ConstraintLayout clTribeScan = ViewBindings.findChildViewById(rootView, id);
      if (clTribeScan == null) {
        break missingId;
      }

      id = R.id.ctlCollapsingLayout;
      CollapsingToolbarLayout ctlCollapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlCollapsingLayout == null) {
        break missingId;
      }

      id = R.id.iv_create_tribe;
      SquareImageView ivCreateTribe = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateTribe == null) {
        break missingId;
      }

      id = R.id.iv_fire;
      AppCompatImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_tab_search;
      SquareImageView ivTabSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivTabSearch == null) {
        break missingId;
      }

      id = R.id.iv_tribe_bg;
      AppCompatImageView ivTribeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeBg == null) {
        break missingId;
      }

      id = R.id.iv_tribe_scan;
      SquareImageView ivTribeScan = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeScan == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayoutCompat llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rv_hot_club_type;
      RecyclerView rvHotClubType = ViewBindings.findChildViewById(rootView, id);
      if (rvHotClubType == null) {
        break missingId;
      }

      id = R.id.rv_hot_tribe;
      RecyclerView rvHotTribe = ViewBindings.findChildViewById(rootView, id);
      if (rvHotTribe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hot_tribe;
      AppCompatTextView tvHotTribe = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTribe == null) {
        break missingId;
      }

      id = R.id.tv_tribe_home;
      AppCompatTextView tvTribeHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTribeHome == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the layout's top view is not a RadiusCardView.
      return new FragmentTribeHomeBinding((RadiusCardView) rootView, appbarLayout, clCreateTribe,
          clHotTribe, clSearch, clTribeScan, ctlCollapsingLayout, ivCreateTribe, ivFire, ivSearch,
          ivTabSearch, ivTribeBg, ivTribeScan, llTab, rvHotClubType, rvHotTribe, toolbar, tvHotTribe,
          tvTribeHome);
    }
    // Turns the failing numeric id into its full resource name (package, type and entry) so the
    // message is readable; an id unknown to these resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly at bind time so a layout missing a view surfaces immediately instead of as a
    // null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
