/*
 * Wraps the item_skeleton layout, whose root FrameLayout is the only bound view; inflate loads it,
 * and bind exposes it twice, as rootView and as skeleton.
 */
package com.briberex.mimolite.quotations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import social.cyberflow.zapry.R;

public final class ItemSkeletonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout skeleton;

  public ItemSkeletonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout skeleton) {
    this.rootView = rootView;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is what rejects a null view,
    // throwing NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is made: the bound view itself is the skeleton, so both fields reference the same
    // object, and a non-FrameLayout root throws ClassCastException here.
    FrameLayout skeleton = (FrameLayout) rootView;

    return new ItemSkeletonBinding((FrameLayout) rootView, skeleton);
  }
}
