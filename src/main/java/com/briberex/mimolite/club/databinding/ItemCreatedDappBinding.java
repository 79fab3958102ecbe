/*
 * Binds the item_created_dapp layout, pairing its ConstraintLayout root with three image views and
 * three text views held as final fields. The two inflate overloads create the view tree and pass
 * it to bind. bind can also wrap a view inflated elsewhere, for example a recycled row. bind
 * fetches each child by id and returns a binding only when all six are present. Otherwise it
 * throws a NullPointerException whose message carries the resource name of the missing id.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ItemCreatedDappBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatImageView ivDappDelete;

  @NonNull
  public final AppCompatImageView ivDappEdit;

  @NonNull
  public final AppCompatTextView tvAppDesc;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvDappSet;

  /**
   * Plain field assignment with no validation. Callers outside bind must supply real, non-null
   * views themselves.
   */
  public ItemCreatedDappBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAppIcon, @NonNull AppCompatImageView ivDappDelete,
      @NonNull AppCompatImageView ivDappEdit, @NonNull AppCompatTextView tvAppDesc,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvDappSet) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivDappDelete = ivDappDelete;
    this.ivDappEdit = ivDappEdit;
    this.tvAppDesc = tvAppDesc;
    this.tvAppName = tvAppName;
    this.tvDappSet = tvDappSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreatedDappBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, suitable when the caller adds the view
    // itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatedDappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps control of attaching here, so bind always receives
    // the item root and not the parent.
    View root = inflater.inflate(R.layout.item_created_dapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreatedDappBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants and
      // returns null when none has the id. That null is what triggers the break.
      id = R.id.iv_app_icon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_dapp_delete;
      AppCompatImageView ivDappDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDappDelete == null) {
        break missingId;
      }

      id = R.id.iv_dapp_edit;
      AppCompatImageView ivDappEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivDappEdit == null) {
        break missingId;
      }

      id = R.id.tv_app_desc;
      AppCompatTextView tvAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDesc == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_dapp_set;
      AppCompatTextView tvDappSet = ViewBindings.findChildViewById(rootView, id);
      if (tvDappSet == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. The root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ItemCreatedDappBinding((ConstraintLayout) rootView, ivAppIcon, ivDappDelete,
          ivDappEdit, tvAppDesc, tvAppName, tvDappSet);
    }
    // Builds the exception message from the resource name. The exception surfaces a layout that no
    // longer matches these fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
