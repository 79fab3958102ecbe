/*
 * Wraps the activity_balance_log layout: a status bar spacer, a back arrow and a RecyclerView
 * under a ConstraintLayout root. inflate creates the tree, and bind resolves each child by id in
 * the order spacer, arrow, list. bind throws for the first child that is absent, so every field of
 * a returned binding is set. getRoot returns the ConstraintLayout that the rest of the tree hangs
 * from.
 */
package com.briberex.mimolite.redenvelope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;

import social.cyberflow.zapry.R;

public final class ActivityBalanceLogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImmersiveStatusBarSpaceView imm;

  @NonNull
  public final AppCompatImageView ivBackArrow;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityBalanceLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImmersiveStatusBarSpaceView imm, @NonNull AppCompatImageView ivBackArrow,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imm = imm;
    this.ivBackArrow = ivBackArrow;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped and the view must get layout
    // params from whatever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, even though attaching waits until after
    // inflation. With attachToParent true, addView is called on parent, so a parent must be
    // supplied.
    View root = inflater.inflate(R.layout.activity_balance_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup overwrites id before testing it, so after a break id still names the view that
    // failed. For a layout without recycler_view, imm and the arrow pass and the break comes on
    // the third check.
    missingId: {
      id = R.id.imm;
      ImmersiveStatusBarSpaceView imm = ViewBindings.findChildViewById(rootView, id);
      if (imm == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      AppCompatImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityBalanceLogBinding((ConstraintLayout) rootView, imm, ivBackArrow,
          recyclerView);
    }
    // The numeric id is turned into its resource name so the exception message points at the exact
    // view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
