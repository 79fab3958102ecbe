/*
 * Binds the fragment_select_tribe_room layout. inflate builds the tree from that resource,
 * optionally adds it to a parent, and passes the root to bind. bind finds a title layout, a
 * FrameLayout, a status-bar space view and a RecyclerView by id, then wraps them with the
 * ConstraintLayout root. The first missing child stops binding with a NullPointerException naming
 * its id, so a returned instance never holds a null field.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.message.ui.contact.layout.TextButtonTitleLayout;

import social.cyberflow.zapry.R;

public final class FragmentSelectTribeRoomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextButtonTitleLayout clTitle;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImmersiveStatusBarSpaceView immV;

  @NonNull
  public final RecyclerView rvTribe;

  /**
   * Stores the views as given without checks; only bind verifies that each one exists.
   */
  public FragmentSelectTribeRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextButtonTitleLayout clTitle, @NonNull FrameLayout flContainer,
      @NonNull ImmersiveStatusBarSpaceView immV, @NonNull RecyclerView rvTribe) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.flContainer = flContainer;
    this.immV = immV;
    this.rvTribe = rvTribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTribeRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTribeRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call; a true flag is handled by addView below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_tribe_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTribeRoomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in alphabetical id order: if imm_v is absent, the break leaves id at R.id.imm_v,
    // so the message names it and rv_tribe is never searched.
    missingId: {
      id = R.id.cl_title;
      TextButtonTitleLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.fl_container;
      // A view with this id but a class other than FrameLayout throws ClassCastException on
      // assignment, not the missing-view error.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.imm_v;
      ImmersiveStatusBarSpaceView immV = ViewBindings.findChildViewById(rootView, id);
      if (immV == null) {
        break missingId;
      }

      id = R.id.rv_tribe;
      RecyclerView rvTribe = ViewBindings.findChildViewById(rootView, id);
      if (rvTribe == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other top view throws ClassCastException.
      return new FragmentSelectTribeRoomBinding((ConstraintLayout) rootView, clTitle, flContainer,
          immV, rvTribe);
    }
    // Reached only through a break; getResourceName turns id into its full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
