/*
 * Gives typed access to the market search result layout: a LinearLayout root holding a
 * RecyclerView for results and a divider view. Callers either use inflate, which builds the view
 * tree and passes its root to bind, or call bind on a tree they already have. bind looks up each
 * required child by id and throws if one is absent, so any returned binding holds a view in every
 * field.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class FragmentMarketSearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchResultMarket;

  @NonNull
  public final View vSearchResultDivider;

  public FragmentMarketSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSearchResultMarket, @NonNull View vSearchResultDivider) {
    this.rootView = rootView;
    this.rvSearchResultMarket = rvSearchResultMarket;
    this.vSearchResultDivider = vSearchResultDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML get no layout params to apply to; use
    // the three-argument form when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout root rather than the parent,
    // while the parent still supplies layout params; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_market_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketSearchResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rv_search_result_market;
      RecyclerView rvSearchResultMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResultMarket == null) {
        break missingId;
      }

      id = R.id.v_search_result_divider;
      View vSearchResultDivider = ViewBindings.findChildViewById(rootView, id);
      if (vSearchResultDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentMarketSearchResultBinding((LinearLayout) rootView, rvSearchResultMarket,
          vSearchResultDivider);
    }
    // Example: if the list is found but the divider is not, id still holds
    // R.id.v_search_result_divider at the break, and getResourceName turns it into a
    // package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
