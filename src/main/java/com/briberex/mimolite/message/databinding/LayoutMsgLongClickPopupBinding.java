/*
 * Binds the message long-click popup, whose root is a LinearLayout holding a MsgLongClickGridView.
 * Both inflate overloads build the layout detached, optionally add its root to a parent, then bind
 * that root itself. getRoot therefore returns the layout's own top view, not the caller's
 * container.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.message.ui.chat.widget.MsgLongClickGridView;

import social.cyberflow.zapry.R;

public final class LayoutMsgLongClickPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MsgLongClickGridView rvItems;

  public LayoutMsgLongClickPopupBinding(@NonNull LinearLayout rootView,
      @NonNull MsgLongClickGridView rvItems) {
    this.rootView = rootView;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgLongClickPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes have no container to produce layout
    // params from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgLongClickPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still lets the root get layout params
    // suited to parent. Adding it to parent is left to the step below, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_msg_long_click_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgLongClickPopupBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.rv_items;
      MsgLongClickGridView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new LayoutMsgLongClickPopupBinding((LinearLayout) rootView, rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
