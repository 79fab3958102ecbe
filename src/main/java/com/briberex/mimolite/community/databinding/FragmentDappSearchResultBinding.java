/*
 * Gives typed access to the fragment_dapp_search_result layout, a LinearLayout root with a
 * RecyclerView list and a divider view. Either inflate overload produces the tree and calls bind.
 * bind looks both children up by ID and throws a NullPointerException carrying the resource name
 * of the first absent one.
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

public final class FragmentDappSearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchResultDapp;

  /**
   * Declared as View, so bind accepts any widget type under v_search_result_divider.
   */
  @NonNull
  public final View vSearchResultDivider;

  public FragmentDappSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSearchResultDapp, @NonNull View vSearchResultDivider) {
    this.rootView = rootView;
    this.rvSearchResultDapp = rvSearchResultDapp;
    this.vSearchResultDivider = vSearchResultDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDappSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDappSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // attaching it. Attaching happens only through addView, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dapp_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDappSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first lookup, so with both views missing the error names rv_search_result_dapp
      // rather than the divider.
      id = R.id.rv_search_result_dapp;
      RecyclerView rvSearchResultDapp = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResultDapp == null) {
        break missingId;
      }

      id = R.id.v_search_result_divider;
      View vSearchResultDivider = ViewBindings.findChildViewById(rootView, id);
      if (vSearchResultDivider == null) {
        break missingId;
      }

      return new FragmentDappSearchResultBinding((LinearLayout) rootView, rvSearchResultDapp,
          vSearchResultDivider);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
