/*
 * Binds R.layout.fragment_all_result, a FrameLayout root holding one RecyclerView. inflate creates
 * the tree and bind looks up that single child. If the child is missing, bind throws a
 * NullPointerException naming rv_all_result.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class FragmentAllResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAllResult;

  public FragmentAllResultBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvAllResult) {
    this.rootView = rootView;
    this.rvAllResult = rvAllResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the FrameLayout root is returned, and added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so it is the only id the error path can report.
      id = R.id.rv_all_result;
      RecyclerView rvAllResult = ViewBindings.findChildViewById(rootView, id);
      if (rvAllResult == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a FrameLayout.
      return new FragmentAllResultBinding((FrameLayout) rootView, rvAllResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
