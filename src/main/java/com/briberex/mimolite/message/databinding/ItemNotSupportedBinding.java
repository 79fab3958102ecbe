/*
 * Binds a layout whose only bound view is its ConstraintLayout root. There are no child lookups,
 * so bind fails only on a null root or a root of another type.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import social.cyberflow.zapry.R;

public final class ItemNotSupportedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemNotSupportedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotSupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachment is done by hand below when
    // requested.
    View root = inflater.inflate(R.layout.item_not_supported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotSupportedBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child ids are checked, so any ConstraintLayout root binds successfully, and any other
    // root type throws ClassCastException.
    return new ItemNotSupportedBinding((ConstraintLayout) rootView);
  }
}
