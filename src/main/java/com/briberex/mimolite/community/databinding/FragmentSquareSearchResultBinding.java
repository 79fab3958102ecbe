/*
 * Gives typed access to the square search result screen: a FrameLayout root holding a search
 * field, two image views, a tab layout, a cancel text view, an ImmersiveStatusBarSpaceView and a
 * ViewPager2. inflate builds the tree from the layout resource and passes its root to bind; bind
 * can also wrap a tree built elsewhere. bind resolves all seven children by id in a fixed order
 * and stops at the first missing one, throwing with that id's resource name. Any binding it
 * returns therefore has every field set to a view from the same tree.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.google.android.material.tabs.TabLayout;

import social.cyberflow.zapry.R;

public final class FragmentSquareSearchResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivClearSearch;

  @NonNull
  public final AppCompatImageView ivSearchTop;

  @NonNull
  public final TabLayout tlSearchResult;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final ImmersiveStatusBarSpaceView vImm;

  @NonNull
  public final ViewPager2 vpContent;

  public FragmentSquareSearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivClearSearch,
      @NonNull AppCompatImageView ivSearchTop, @NonNull TabLayout tlSearchResult,
      @NonNull AppCompatTextView tvCancel, @NonNull ImmersiveStatusBarSpaceView vImm,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClearSearch = ivClearSearch;
    this.ivSearchTop = ivSearchTop;
    this.tlSearchResult = tlSearchResult;
    this.tvCancel = tvCancel;
    this.vImm = vImm;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root element are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, not the parent, while the parent
    // still shapes the root's layout params. The later addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_square_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareSearchResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run et_search, iv_clear_search, iv_search_top, tl_search_result, tv_cancel, v_imm,
      // vp_content; if several ids are missing, only the earliest in this order is reported.
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      AppCompatImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_top;
      AppCompatImageView ivSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTop == null) {
        break missingId;
      }

      id = R.id.tl_search_result;
      TabLayout tlSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tlSearchResult == null) {
        break missingId;
      }

      // Example: if tv_cancel is absent, the four earlier lookups succeed, id is set to
      // R.id.tv_cancel, the null check breaks out, and the error names tv_cancel even if
      // vp_content is missing too.
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // The root must be a FrameLayout; a different root type fails this cast with
      // ClassCastException.
      return new FragmentSquareSearchResultBinding((FrameLayout) rootView, etSearch, ivClearSearch,
          ivSearchTop, tlSearchResult, tvCancel, vImm, vpContent);
    }
    // getResourceName turns the failing int id into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
