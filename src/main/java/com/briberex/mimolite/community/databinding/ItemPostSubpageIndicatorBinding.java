/*
 * Holds the views of the item_post_subpage_indicator layout, whose root is itself the only text
 * view, so rootView and text1 refer to the same YXTextView. Both inflate overloads create the view
 * tree and pass it to bind, and bind can also wrap a view inflated elsewhere.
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

public final class ItemPostSubpageIndicatorBinding implements ViewBinding {
  @NonNull
  public final YXTextView rootView;

  @NonNull
  public final YXTextView text1;

  public ItemPostSubpageIndicatorBinding(@NonNull YXTextView rootView, @NonNull YXTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public YXTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostSubpageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostSubpageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // always false here and is done by addView below, so bind always gets the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_post_subpage_indicator, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostSubpageIndicatorBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null view would give a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child to find, because the root view is the text view. A root of any other type
    // fails here with ClassCastException.
    YXTextView text1 = (YXTextView) rootView;
    return new ItemPostSubpageIndicatorBinding((YXTextView) rootView, text1);
  }
}
