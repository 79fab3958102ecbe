/*
 * Holds typed references to the dialog_channel_drag layout: a ConstraintLayout root, a FrameLayout
 * container and two YXTextView labels. inflate builds the tree and hands it to bind. bind checks
 * the three children in order and throws, naming the first missing id, so the binding is only
 * returned when every field is set.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class DialogChannelDragBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken straight from the root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout containerFrameLayout;

  @NonNull
  public final YXTextView tvCancel;

  @NonNull
  public final YXTextView tvSave;

  public DialogChannelDragBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout containerFrameLayout,
      @NonNull YXTextView tvCancel, @NonNull YXTextView tvSave) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.containerFrameLayout = containerFrameLayout;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChannelDragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent, when given, only supplies layout params, and it must be
   * non-null if attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static DialogChannelDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_channel_drag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChannelDragBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, and id is not yet assigned.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.container_frame_layout;
      FrameLayout containerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerFrameLayout == null) {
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

      return new DialogChannelDragBinding((ConstraintLayout) rootView, clContent,
          containerFrameLayout, tvCancel, tvSave);
    }
    // Reached only through a break, so id always holds the last id tried; if tv_save alone is
    // missing, two lookups pass and the message names tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
