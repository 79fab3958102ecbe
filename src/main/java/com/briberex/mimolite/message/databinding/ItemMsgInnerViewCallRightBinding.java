/*
 * Wraps the item_msg_inner_view_call_right layout in the same shape of holder as its left-hand
 * counterpart: a ConstraintLayout root plus the call_iv image and tv_text label. inflate creates
 * the tree and bind resolves the two children by id. Either step yields a binding whose fields are
 * non-null, or bind throws.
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

public final class ItemMsgInnerViewCallRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView callIv;

  @NonNull
  public final TextView tvText;

  public ItemMsgInnerViewCallRightBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMsgInnerViewCallRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout params yet and stays detached until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInnerViewCallRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attachment in one place. The parent
    // still shapes the layout params during inflation.
    View root = inflater.inflate(R.layout.item_msg_inner_view_call_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInnerViewCallRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first miss ends the block. If both views are absent, the
    // exception reports call_iv, because it is checked first.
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

      // The root must be a ConstraintLayout to match the field type. The cast happens only once
      // every required child has been found.
      return new ItemMsgInnerViewCallRightBinding((ConstraintLayout) rootView, callIv, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
