/*
 * Gives typed access to the search-prepare layout: a LinearLayout root holding a RecyclerView, a
 * SearchBarView and an ImmersiveStatusBarSpaceView. Inflation goes through bind, which finds the
 * three children by id in a fixed order. It builds the instance only when all three are present
 * and otherwise throws with the first missing id.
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

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.SearchBarView;

import social.cyberflow.zapry.R;

public final class ActivitySearchPrepareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBarView searchBar;

  @NonNull
  public final ImmersiveStatusBarSpaceView vImmersive;

  public ActivitySearchPrepareBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SearchBarView searchBar,
      @NonNull ImmersiveStatusBarSpaceView vImmersive) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.vImmersive = vImmersive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the root is added to parent by the explicit
    // addView, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_search_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPrepareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The id must match the layout's spelling exactly, searchBar here, or this lookup returns
      // null and bind throws.
      id = R.id.searchBar;
      SearchBarView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.v_immersive;
      ImmersiveStatusBarSpaceView vImmersive = ViewBindings.findChildViewById(rootView, id);
      if (vImmersive == null) {
        break missingId;
      }

      // By this point all three children were found; success now depends only on the root being a
      // LinearLayout.
      return new ActivitySearchPrepareBinding((LinearLayout) rootView, recyclerView, searchBar,
          vImmersive);
    }
    // For example, if recycler_view is present but searchBar is not, id holds R.id.searchBar and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
