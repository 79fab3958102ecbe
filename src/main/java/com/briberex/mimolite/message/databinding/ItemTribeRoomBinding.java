/*
 * Wraps the tribe room item layout: a ConstraintLayout root with an ImageView, an
 * AppCompatImageView and an AppCompatTextView. Callers get an instance through inflate or bind.
 * bind checks each of the three children before constructing, so every field of a built holder is
 * non-null.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ItemTribeRoomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view under R.id.cb_select must be an ImageView or a subclass; any other class fails the
   * typed lookup in bind.
   */
  @NonNull
  public final ImageView cbSelect;

  @NonNull
  public final AppCompatImageView ivRoomIcon;

  @NonNull
  public final AppCompatTextView tvRoomName;

  public ItemTribeRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cbSelect,
      @NonNull AppCompatImageView ivRoomIcon, @NonNull AppCompatTextView tvRoomName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivRoomIcon = ivRoomIcon;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTribeRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTribeRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if any, supplies only layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_tribe_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTribeRoomBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the three checks leaves id at the failed lookup; for example, a missing
    // R.id.tv_room_name leaves id at R.id.tv_room_name.
    missingId: {
      id = R.id.cb_select;
      ImageView cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_room_icon;
      AppCompatImageView ivRoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomIcon == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      AppCompatTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemTribeRoomBinding((ConstraintLayout) rootView, cbSelect, ivRoomIcon,
          tvRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
