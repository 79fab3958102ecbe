/*
 * Holds typed references to the views of the fragment_price layout. Either inflate overload loads
 * the layout and hands the new root to bind, which can also be called on an already inflated view.
 * bind finds each required child by id, turns the three rank slots into nested SquareCoinBinding
 * objects, and only then builds the instance. A missing child aborts with an exception naming its
 * id, so an instance never holds a null view. All fields are final and set once in the
 * constructor.
 */
package com.briberex.mimolite.quotations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import social.cyberflow.zapry.R;

public final class FragmentPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Each rank slot is the binding of an included layout, so its own child views are reached
   * through that nested object rather than through this class.
   */
  @NonNull
  public final SquareCoinBinding layoutRank1st;

  @NonNull
  public final SquareCoinBinding layoutRank2nd;

  @NonNull
  public final SquareCoinBinding layoutRank3rd;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HorizontalScrollView tabLayout;

  @NonNull
  public final AppCompatTextView tvFavorites;

  @NonNull
  public final AppCompatTextView tvGain;

  @NonNull
  public final AppCompatTextView tvPopular;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ImmersiveStatusBarSpaceView vImmersive;

  @NonNull
  public final ViewPager2 viewPage;

  public FragmentPriceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SquareCoinBinding layoutRank1st, @NonNull SquareCoinBinding layoutRank2nd,
      @NonNull SquareCoinBinding layoutRank3rd, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull HorizontalScrollView tabLayout, @NonNull AppCompatTextView tvFavorites,
      @NonNull AppCompatTextView tvGain, @NonNull AppCompatTextView tvPopular,
      @NonNull AppCompatTextView tvTitle, @NonNull ImmersiveStatusBarSpaceView vImmersive,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.layoutRank1st = layoutRank1st;
    this.layoutRank2nd = layoutRank2nd;
    this.layoutRank3rd = layoutRank3rd;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tvFavorites = tvFavorites;
    this.tvGain = tvGain;
    this.tvPopular = tvPopular;
    this.tvTitle = tvTitle;
    this.vImmersive = vImmersive;
    this.viewPage = viewPage;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat, the type bind casts the bound view
   * to.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params; use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies matching layout params.
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the last id tried, so after a break it names the missing view. Checks stop at the first
    // miss: if tv_gain is absent, id equals R.id.tv_gain and tv_popular through view_page are
    // never searched.
    missingId: {
      id = R.id.layout_rank_1st;
      View layoutRank1st = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank1st == null) {
        break missingId;
      }
      // The found view is handed to SquareCoinBinding.bind before the next lookup, so the nested
      // binding exists before the later ids are checked.
      SquareCoinBinding binding_layoutRank1st = SquareCoinBinding.bind(layoutRank1st);

      id = R.id.layout_rank_2nd;
      View layoutRank2nd = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank2nd == null) {
        break missingId;
      }
      SquareCoinBinding binding_layoutRank2nd = SquareCoinBinding.bind(layoutRank2nd);

      id = R.id.layout_rank_3rd;
      View layoutRank3rd = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank3rd == null) {
        break missingId;
      }
      SquareCoinBinding binding_layoutRank3rd = SquareCoinBinding.bind(layoutRank3rd);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      HorizontalScrollView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_favorites;
      AppCompatTextView tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tv_gain;
      AppCompatTextView tvGain = ViewBindings.findChildViewById(rootView, id);
      if (tvGain == null) {
        break missingId;
      }

      id = R.id.tv_popular;
      AppCompatTextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_immersive;
      ImmersiveStatusBarSpaceView vImmersive = ViewBindings.findChildViewById(rootView, id);
      if (vImmersive == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayoutCompat; any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentPriceBinding((LinearLayoutCompat) rootView, binding_layoutRank1st,
          binding_layoutRank2nd, binding_layoutRank3rd, refreshLayout, tabLayout, tvFavorites,
          tvGain, tvPopular, tvTitle, vImmersive, viewPage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
