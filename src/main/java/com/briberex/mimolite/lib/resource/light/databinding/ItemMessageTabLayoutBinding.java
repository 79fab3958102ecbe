/*
 * Binds the item_message_tab_layout layout: a ConstraintLayout root holding an ImageView, a
 * TextView and a plain View. inflate builds the tree and passes its root to bind. bind looks the
 * three children up in a fixed order and builds the holder only when all are present; otherwise it
 * throws with the resource name of the first one missing.
 */
package com.briberex.mimolite.lib.resource.light.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ItemMessageTabLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabSelectedIv;

  @NonNull
  public final TextView tabTitleTv;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View tabUnreadView;

  public ItemMessageTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tabSelectedIv,
      @NonNull TextView tabTitleTv, @NonNull View tabUnreadView) {
    this.rootView = rootView;
    this.tabSelectedIv = tabSelectedIv;
    this.tabTitleTv = tabTitleTv;
    this.tabUnreadView = tabUnreadView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTabLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Order matters: if both tab_selected_iv and tab_unread_view are missing, the message names
      // tab_selected_iv, because the block is left at the first null.
      id = R.id.tab_selected_iv;
      ImageView tabSelectedIv = ViewBindings.findChildViewById(rootView, id);
      if (tabSelectedIv == null) {
        break missingId;
      }

      id = R.id.tab_title_tv;
      TextView tabTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleTv == null) {
        break missingId;
      }

      id = R.id.tab_unread_view;
      View tabUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (tabUnreadView == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeed, so every field of the result is
      // non-null.
      return new ItemMessageTabLayoutBinding((ConstraintLayout) rootView, tabSelectedIv,
          tabTitleTv, tabUnreadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
