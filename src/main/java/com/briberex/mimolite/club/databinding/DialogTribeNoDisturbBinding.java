/*
 * Gives typed access to the no-disturb dialog layout: the RecyclerView rvList and the FrameLayout
 * flMask under a ConstraintLayout root. inflate creates the tree, and bind checks that both
 * children exist before building the binding. The binding holds only these three references.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

/** Holds the views of R.layout.dialog_tribe_no_disturb. */
public final class DialogTribeNoDisturbBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final FrameLayout flMask;

  private DialogTribeNoDisturbBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList, @NonNull FrameLayout flMask) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.flMask = flMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTribeNoDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTribeNoDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only lends layout params, and attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_tribe_no_disturb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTribeNoDisturbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_list is checked first, so when both views are missing the exception names rv_list, not
      // fl_mask.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }
      id = R.id.fl_mask;
      FrameLayout flMask = ViewBindings.findChildViewById(rootView, id);
      if (flMask == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogTribeNoDisturbBinding((ConstraintLayout) rootView, rvList, flMask);
    }
    // getResourceName gives the full "package:id/name" text for whichever id the failed lookup
    // left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
