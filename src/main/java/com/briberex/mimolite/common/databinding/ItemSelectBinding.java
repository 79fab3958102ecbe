/*
 * Binds the item_select layout, whose only view is a CheckBox that serves both as the root and as
 * the checkbox field.
 */
package com.briberex.mimolite.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import social.cyberflow.zapry.R;

public final class ItemSelectBinding implements ViewBinding {
  @NonNull public final CheckBox root;

  @NonNull public final CheckBox checkbox;

  public ItemSelectBinding(@NonNull CheckBox root, @NonNull CheckBox checkbox) {
    this.root = root;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBinding bind(@NonNull View rootView) {
    // Throws with the message rootView on null input, because the cast alone would let null
    // through; no lookup by id is done in this method.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the checkbox, so both fields hold the same object; a root that is not a
    // CheckBox throws ClassCastException.
    CheckBox checkbox = (CheckBox) rootView;

    return new ItemSelectBinding((CheckBox) rootView, checkbox);
  }
}
