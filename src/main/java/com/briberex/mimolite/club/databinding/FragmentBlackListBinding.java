/*
 * Binds fragment_black_list, whose root is itself a RecyclerView, so bind performs no child
 * lookups. It checks for a null root, then casts it and stores the same object in both rootView
 * and recyclerView.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import social.cyberflow.zapry.R;

public final class FragmentBlackListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both parameters are expected to be the same RecyclerView, as bind passes them.
   */
  public FragmentBlackListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlackListBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null root, and a cast of null succeeds
    // silently, so this explicit check is the only guard.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if a view tree whose root is not a RecyclerView is passed in.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentBlackListBinding((RecyclerView) rootView, recyclerView);
  }
}
