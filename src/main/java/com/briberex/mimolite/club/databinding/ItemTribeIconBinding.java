/*
 * Holds direct references to the views of the item_tribe_icon layout so callers avoid repeated
 * lookups. Both inflate overloads create the view tree and hand it to bind, which resolves each
 * required child once and builds the binding. Callers that already hold an inflated tree can call
 * bind directly. The fields are final and set only in the constructor.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.club.widget.TribeUnreadView;
import com.briberex.mimolite.common.widget.CircleImageView;

import social.cyberflow.zapry.R;

public final class ItemTribeIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCurrentSelTribe;

  @NonNull
  public final CircleImageView ivTribeIcon;

  @NonNull
  public final TribeUnreadView tvDot;

  public ItemTribeIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCurrentSelTribe, @NonNull CircleImageView ivTribeIcon,
      @NonNull TribeUnreadView tvDot) {
    this.rootView = rootView;
    this.ivCurrentSelTribe = ivCurrentSelTribe;
    this.ivTribeIcon = ivTribeIcon;
    this.tvDot = tvDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTribeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTribeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, and parent only supplies layout params. The addView below
    // does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tribe_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTribeIconBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // Any missing child breaks to the throw below, with id still naming the first failed lookup.
    // For example, if tv_dot is absent after both image views were found, the message names
    // tv_dot.
    missingId: {
      id = R.id.iv_current_sel_tribe;
      ImageView ivCurrentSelTribe = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentSelTribe == null) {
        break missingId;
      }

      id = R.id.iv_tribe_icon;
      CircleImageView ivTribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeIcon == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TribeUnreadView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ItemTribeIconBinding((ConstraintLayout) rootView, ivCurrentSelTribe, ivTribeIcon,
          tvDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
