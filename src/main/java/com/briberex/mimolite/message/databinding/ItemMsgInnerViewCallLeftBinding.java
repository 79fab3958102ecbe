/*
 * Wraps the item_msg_inner_view_call_left layout, whose root must be a ConstraintLayout, in a
 * holder with direct references to its call_iv image and tv_text label. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child once, so callers can use the
 * fields instead of searching by id again.
 */
package com.briberex.mimolite.message.databinding;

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

public final class ItemMsgInnerViewCallLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView callIv;

  @NonNull
  public final TextView tvText;

  public ItemMsgInnerViewCallLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callIv, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.callIv = callIv;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgInnerViewCallLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_width and layout_height attributes from the XML are not applied until something adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInnerViewCallLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done by the next step, so root is added to the parent at most once.
    View root = inflater.inflate(R.layout.item_msg_inner_view_call_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInnerViewCallLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break jumps straight past the return to the exception code, and id still holds the id that
    // failed. For example, if call_iv is found but tv_text is not, the message names tv_text.
    missingId: {
      id = R.id.call_iv;
      ImageView callIv = ViewBindings.findChildViewById(rootView, id);
      if (callIv == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast runs only after both children are found. If the root is some other view type, it
      // throws ClassCastException here instead of the NullPointerException below.
      return new ItemMsgInnerViewCallLeftBinding((ConstraintLayout) rootView, callIv, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
