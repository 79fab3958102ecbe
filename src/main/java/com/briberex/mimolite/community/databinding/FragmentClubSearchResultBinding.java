/*
 * Holds typed references into the fragment_club_search_result layout: a LinearLayout root with a
 * RecyclerView and a divider. inflate builds the tree and hands it to bind, which finds both
 * children by ID and throws a NullPointerException naming the first one it cannot find.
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

public final class FragmentClubSearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchResultClub;

  /**
   * Typed as plain View, so whatever view type carries this ID satisfies bind.
   */
  @NonNull
  public final View vSearchResultDivider;

  public FragmentClubSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSearchResultClub, @NonNull View vSearchResultDivider) {
    this.rootView = rootView;
    this.rvSearchResultClub = rvSearchResultClub;
    this.vSearchResultDivider = vSearchResultDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached against parent to get its layout params. addView attaches it only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_club_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first, so if both children are missing the message names rv_search_result_club.
      id = R.id.rv_search_result_club;
      RecyclerView rvSearchResultClub = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResultClub == null) {
        break missingId;
      }

      id = R.id.v_search_result_divider;
      View vSearchResultDivider = ViewBindings.findChildViewById(rootView, id);
      if (vSearchResultDivider == null) {
        break missingId;
      }

      return new FragmentClubSearchResultBinding((LinearLayout) rootView, rvSearchResultClub,
          vSearchResultDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
