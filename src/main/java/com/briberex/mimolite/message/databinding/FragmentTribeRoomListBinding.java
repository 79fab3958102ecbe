/*
 * Binds the fragment_tribe_room_list layout, whose single required child is a RecyclerView under a
 * ConstraintLayout root. inflate builds the tree, optionally adds it to a parent, and lets bind
 * look up the list.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class FragmentTribeRoomListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTribeRooms;

  /**
   * Stores the views as given; bind is the path that checks the list exists.
   */
  public FragmentTribeRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTribeRooms) {
    this.rootView = rootView;
    this.rvTribeRooms = rvTribeRooms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTribeRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTribeRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_tribe_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTribeRoomListBinding bind(@NonNull View rootView) {
    // With a single lookup there is no id variable; the id is passed directly both here and in the
    // error message.
    RecyclerView rvTribeRooms = ViewBindings.findChildViewById(rootView, R.id.rv_tribe_rooms);
    if (rvTribeRooms == null) {
      // getResourceName gives the full package:id/entry name for the message.
      String missingId = rootView.getResources().getResourceName(R.id.rv_tribe_rooms);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a ConstraintLayout root; any other top view throws ClassCastException.
    return new FragmentTribeRoomListBinding((ConstraintLayout) rootView, rvTribeRooms);
  }
}
