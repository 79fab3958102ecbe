/*
 * Holds typed references to the name editor, the close icon and the cancel, save and title texts
 * of the dialog_room_name layout. bind is the single point where the view tree becomes the holder.
 * It takes clContent straight from the root, then finds the five ID-based children in order, and
 * either builds the holder or throws with the first missing ID. Both inflate overloads delegate to
 * bind after inflation.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class DialogRoomNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * When the holder is built through bind, this refers to the same view object as root, not to a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final YXTextView tvCancel;

  @NonNull
  public final YXTextView tvSave;

  @NonNull
  public final YXTextView tvTitle;

  public DialogRoomNameBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clContent, @NonNull EditText etName, @NonNull ImageView ivClose,
      @NonNull YXTextView tvCancel, @NonNull YXTextView tvSave, @NonNull YXTextView tvTitle) {
    this.root = root;
    this.clContent = clContent;
    this.etName = etName;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRoomNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation; attaching happens in the
    // next step so that the inflated layout, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_room_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomNameBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, reported if that view is missing.
    int id;
    missingId: {
      // Needs no lookup or null check because the root is cast directly; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any child is searched.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      YXTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      YXTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YXTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRoomNameBinding((ConstraintLayout) rootView, clContent, etName, ivClose,
          tvCancel, tvSave, tvTitle);
    }
    // With etName found but iv_close missing, id equals R.id.iv_close and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
