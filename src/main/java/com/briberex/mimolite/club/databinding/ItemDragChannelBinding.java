/*
 * Wraps the item_drag_channel layout, whose root is a FrameLayout, exposing four image views and
 * one text view as final fields. inflate creates the view and delegates to bind. bind looks the
 * five children up by id, in declaration order, and either returns a complete binding or throws
 * naming the first id that was not found.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

/**
 * getRoot returns the FrameLayout root, so the ViewBinding contract's root type here is narrowed
 * to FrameLayout.
 */
public final class ItemDragChannelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView channelIv;

  @NonNull
  public final AppCompatImageView deleteIv;

  @NonNull
  public final AppCompatImageView dragIv;

  @NonNull
  public final AppCompatImageView editIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Assigns the five child references unchecked. bind is the caller that ensures they are
   * non-null.
   */
  public ItemDragChannelBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView channelIv, @NonNull AppCompatImageView deleteIv,
      @NonNull AppCompatImageView dragIv, @NonNull AppCompatImageView editIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.channelIv = channelIv;
    this.deleteIv = deleteIv;
    this.dragIv = dragIv;
    this.editIv = editIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDragChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDragChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only provides layout params, because attaching is left to the
    // explicit addView that follows.
    View root = inflater.inflate(R.layout.item_drag_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDragChannelBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the error path, with id set to the
    // failed lookup.
    missingId: {
      id = R.id.channel_iv;
      AppCompatImageView channelIv = ViewBindings.findChildViewById(rootView, id);
      if (channelIv == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      AppCompatImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.drag_iv;
      AppCompatImageView dragIv = ViewBindings.findChildViewById(rootView, id);
      if (dragIv == null) {
        break missingId;
      }

      id = R.id.edit_iv;
      AppCompatImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      // The type is inferred from the variable, so a view with this id that is not a TextView
      // makes the assignment throw ClassCastException rather than returning null.
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the root view is some other type.
      return new ItemDragChannelBinding((FrameLayout) rootView, channelIv, deleteIv, dragIv, editIv,
          titleTv);
    }
    // Converts the failed id into its resource name so the NullPointerException says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
