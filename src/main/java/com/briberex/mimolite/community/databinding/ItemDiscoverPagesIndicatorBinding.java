/*
 * Binds a layout whose root view is itself a YXTextView, so the binding exposes that one view
 * under two fields. Both inflate overloads build the view from the layout and pass it to bind,
 * which checks it and calls the constructor.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemDiscoverPagesIndicatorBinding implements ViewBinding {
  @NonNull
  public final YXTextView rootView;

  @NonNull
  public final YXTextView text1;

  public ItemDiscoverPagesIndicatorBinding(@NonNull YXTextView rootView,
      @NonNull YXTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public YXTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverPagesIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverPagesIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discover_pages_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverPagesIndicatorBinding bind(@NonNull View rootView) {
    // This check makes a null view fail with a message naming rootView, instead of failing at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself, not a child. A root of any other type throws ClassCastException
    // here.
    YXTextView text1 = (YXTextView) rootView;

    return new ItemDiscoverPagesIndicatorBinding((YXTextView) rootView, text1);
  }
}
