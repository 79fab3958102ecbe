/*
 * Binds the item_message_tab_lock_layout layout, a ConstraintLayout root with one title text view.
 * The only check bind makes is that tab_title_tv exists beneath the root; the holder then exposes
 * that text view and the root.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ItemMessageTabLockLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tabTitleTv;

  public ItemMessageTabLockLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tabTitleTv) {
    this.rootView = rootView;
    this.tabTitleTv = tabTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTabLockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the tab root is returned unattached and without layout params
    // based on a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTabLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_tab_lock_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTabLockLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_title_tv;
      TextView tabTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleTv == null) {
        break missingId;
      }

      // Both the cast and the constructor assume the root is a ConstraintLayout; any other root
      // type throws ClassCastException before a holder exists.
      return new ItemMessageTabLockLayoutBinding((ConstraintLayout) rootView, tabTitleTv);
    }
    // Reached only when tab_title_tv is absent; this turns its numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
