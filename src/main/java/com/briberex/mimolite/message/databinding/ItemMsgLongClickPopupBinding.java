/*
 * Binds the long-click popup layout, whose root is a single YXTextView, so there are no child
 * lookups that can fail. inflate creates the view and passes it to bind, which only checks for
 * null and casts.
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

public final class ItemMsgLongClickPopupBinding implements ViewBinding {
  @NonNull
  public final YXTextView rootView;

  @NonNull
  public final YXTextView tvCopy;

  public ItemMsgLongClickPopupBinding(@NonNull YXTextView rootView, @NonNull YXTextView tvCopy) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public YXTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgLongClickPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgLongClickPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_long_click_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgLongClickPopupBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The copy text view is the root itself, so tvCopy and rootView refer to the same object. The
    // cast throws ClassCastException if the root is any other type.
    YXTextView tvCopy = (YXTextView) rootView;

    return new ItemMsgLongClickPopupBinding((YXTextView) rootView, tvCopy);
  }
}
