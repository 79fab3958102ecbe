/*
 * Binds R.layout.dialog_tribe_select, a LinearLayout holding clear, complete and title texts, a
 * loading ProgressBar and a RecyclerView. inflate creates the tree and hands its root to bind.
 * bind resolves the five children in order and only constructs the binding when every one exists;
 * otherwise it throws with the first missing id.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class DialogTribeSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  /**
   * Keeps the given views as public final fields without checks; bind supplies non-null views
   * found under the root.
   */
  public DialogTribeSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView clearTv,
      @NonNull TextView completeTv, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.completeTv = completeTv;
    this.pbLoading = pbLoading;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTribeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTribeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the dialog root, not parent;
    // parent.addView follows only when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_tribe_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTribeSelectBinding bind(@NonNull View rootView) {
    // The last id tried, which the error path reports.
    int id;
    // Lookups stop at the first null. For example, if clear_tv and complete_tv exist but
    // pb_loading does not, id equals R.id.pb_loading at the break.
    missingId: {
      id = R.id.clear_tv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.complete_tv;
      TextView completeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The declared type fixes the cast inside findChildViewById, so a view under recycler_view
      // that is not a RecyclerView fails with a ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new DialogTribeSelectBinding((LinearLayout) rootView, clearTv, completeTv, pbLoading,
          recyclerView, titleTv);
    }
    // Gives the readable resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
