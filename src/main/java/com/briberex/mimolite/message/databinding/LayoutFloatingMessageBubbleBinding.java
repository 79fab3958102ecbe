/*
 * Binds a floating message bubble layout whose binding exposes no child views, only its root.
 * inflate adds the layout's views under the given parent and returns a binding whose root is that
 * parent.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import social.cyberflow.zapry.R;

public final class LayoutFloatingMessageBubbleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutFloatingMessageBubbleBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingMessageBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_floating_message_bubble, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFloatingMessageBubbleBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null root is the only error bind reports.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutFloatingMessageBubbleBinding(rootView);
  }
}
