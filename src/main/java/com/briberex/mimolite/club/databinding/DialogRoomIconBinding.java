/*
 * Wraps the dialog_room_icon layout, exposing its icon list, its cancel and save texts and a
 * tv_room_ic text view as final fields. The static inflate methods build the view tree and pass it
 * to bind, which resolves all four children before construction. The constructor does no checking
 * of its own, so the guarantee that no field is null comes only from bind.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class DialogRoomIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvRoomIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRoomIc;

  @NonNull
  public final TextView tvSave;

  public DialogRoomIconBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rvRoomIcon, @NonNull TextView tvCancel, @NonNull TextView tvRoomIc,
      @NonNull TextView tvSave) {
    this.root = root;
    this.rvRoomIcon = rvRoomIcon;
    this.tvCancel = tvCancel;
    this.tvRoomIc = tvRoomIc;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRoomIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomIconBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, reported if that view is missing.
    int id;
    // The lookup order decides what the throw reports: with rv_room_icon and tv_cancel present but
    // tv_room_ic absent, the break leaves id at tv_room_ic and tv_save is never searched.
    missingId: {
      id = R.id.rv_room_icon;
      RecyclerView rvRoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_room_ic;
      TextView tvRoomIc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomIc == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root doubles as the ConstraintLayout returned by getRoot, so whatever the caller adds
      // to a window is this same instance.
      return new DialogRoomIconBinding((ConstraintLayout) rootView, rvRoomIcon, tvCancel, tvRoomIc,
          tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
