/*
 * Holds typed references to the root ConstraintLayout of the create_room_dialog layout and to ten
 * views inside it. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order and then either builds the binding or throws with the name of the first id it could not
 * find. Callers take the tree from getRoot and reach the children through the public final fields,
 * which the constructor sets once.
 */
package com.briberex.mimolite.club.databinding;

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

public final class CreateRoomDialogBinding implements ViewBinding {
  /**
   * The inflated or passed-in root; getRoot returns this same object, so a caller uses that method
   * to put the layout into a dialog or window.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppRoom;

  @NonNull
  public final ConstraintLayout clCommonRoom;

  @NonNull
  public final ImageView ivAppRoom;

  @NonNull
  public final ImageView ivAppRoomNext;

  @NonNull
  public final ImageView ivNormalRoom;

  @NonNull
  public final ImageView ivNormalRoomNext;

  @NonNull
  public final TextView tvAppRoom;

  @NonNull
  public final TextView tvAppRoomDesc;

  @NonNull
  public final TextView tvNormalRoom;

  @NonNull
  public final TextView tvNormalRoomDesc;

  /**
   * Stores the views as given, with no checks; bind calls it only after every lookup has returned
   * a non-null view, which is what keeps the NonNull fields true.
   */
  public CreateRoomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppRoom, @NonNull ConstraintLayout clCommonRoom,
      @NonNull ImageView ivAppRoom, @NonNull ImageView ivAppRoomNext,
      @NonNull ImageView ivNormalRoom, @NonNull ImageView ivNormalRoomNext,
      @NonNull TextView tvAppRoom, @NonNull TextView tvAppRoomDesc, @NonNull TextView tvNormalRoom,
      @NonNull TextView tvNormalRoomDesc) {
    this.rootView = rootView;
    this.clAppRoom = clAppRoom;
    this.clCommonRoom = clCommonRoom;
    this.ivAppRoom = ivAppRoom;
    this.ivAppRoomNext = ivAppRoomNext;
    this.ivNormalRoom = ivNormalRoom;
    this.ivNormalRoomNext = ivNormalRoomNext;
    this.tvAppRoom = tvAppRoom;
    this.tvAppRoomDesc = tvAppRoomDesc;
    this.tvNormalRoom = tvNormalRoom;
    this.tvNormalRoomDesc = tvNormalRoomDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must place it.
   */
  @NonNull
  public static CreateRoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a given parent only supplies layout params; the
   * view is added afterwards with addView, and attachToParent may be true only when parent is
   * non-null.
   */
  @NonNull
  public static CreateRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_room_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast when building the binding throws
   * ClassCastException after all ten lookups have passed.
   */
  @NonNull
  public static CreateRoomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that was not found.
    int id;
    missingId: {
      // id is set before each lookup so that, when the block is left early, it still holds the id
      // that failed; for example, if only tv_app_room is absent, six lookups pass, id is
      // R.id.tv_app_room, and the exception names that resource.
      id = R.id.cl_app_room;
      ConstraintLayout clAppRoom = ViewBindings.findChildViewById(rootView, id);
      if (clAppRoom == null) {
        break missingId;
      }

      id = R.id.cl_common_room;
      ConstraintLayout clCommonRoom = ViewBindings.findChildViewById(rootView, id);
      if (clCommonRoom == null) {
        break missingId;
      }

      id = R.id.iv_app_room;
      ImageView ivAppRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivAppRoom == null) {
        break missingId;
      }

      id = R.id.iv_app_room_next;
      ImageView ivAppRoomNext = ViewBindings.findChildViewById(rootView, id);
      if (ivAppRoomNext == null) {
        break missingId;
      }

      id = R.id.iv_normal_room;
      ImageView ivNormalRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalRoom == null) {
        break missingId;
      }

      id = R.id.iv_normal_room_next;
      ImageView ivNormalRoomNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalRoomNext == null) {
        break missingId;
      }

      id = R.id.tv_app_room;
      TextView tvAppRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRoom == null) {
        break missingId;
      }

      id = R.id.tv_app_room_desc;
      TextView tvAppRoomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRoomDesc == null) {
        break missingId;
      }

      id = R.id.tv_normal_room;
      TextView tvNormalRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalRoom == null) {
        break missingId;
      }

      id = R.id.tv_normal_room_desc;
      TextView tvNormalRoomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalRoomDesc == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast rather than looked up
      // because findChildViewById searches the root's children, not the root itself.
      return new CreateRoomDialogBinding((ConstraintLayout) rootView, clAppRoom, clCommonRoom,
          ivAppRoom, ivAppRoomNext, ivNormalRoom, ivNormalRoomNext, tvAppRoom, tvAppRoomDesc,
          tvNormalRoom, tvNormalRoomDesc);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it throws Resources.NotFoundException instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
