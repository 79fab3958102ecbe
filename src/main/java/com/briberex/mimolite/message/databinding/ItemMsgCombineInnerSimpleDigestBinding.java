/*
 * Binds a layout whose root is itself a YXTextView, so no child lookup is needed. bind checks for
 * null, casts the root and stores it in both fields, and the inflate overloads reach it the same
 * way the other bindings do.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemMsgCombineInnerSimpleDigestBinding implements ViewBinding {
  @NonNull
  public final YXTextView rootView;

  @NonNull
  public final YXTextView tvContent;

  public ItemMsgCombineInnerSimpleDigestBinding(@NonNull YXTextView rootView,
      @NonNull YXTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public YXTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgCombineInnerSimpleDigestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns a detached text view with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCombineInnerSimpleDigestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_combine_inner_simple_digest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgCombineInnerSimpleDigestBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Unlike the other bind methods, failure here can only come from a null root, because there
      // is no id to look up.
      throw new NullPointerException("rootView");
    }

    // The root view is itself the content view.
    YXTextView tvContent = (YXTextView) rootView;

    // Both fields hold the same instance, so changes made through tvContent show through getRoot;
    // a root that is not a YXTextView fails the cast.
    return new ItemMsgCombineInnerSimpleDigestBinding((YXTextView) rootView, tvContent);
  }
}
