/*
 * Binds the delete and set-top labels of a conversation-list side-slip layout whose views are
 * inflated straight into a caller-given parent, which then serves as the binding's root. bind
 * returns a binding only if both labels are found, and otherwise throws naming the first missing
 * ID.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class LayoutConversationListSideSlipBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSetTop;

  public LayoutConversationListSideSlipBinding(@NonNull View rootView, @NonNull TextView tvDelete,
      @NonNull TextView tvSetTop) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvSetTop = tvSetTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationListSideSlipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching during inflation makes parent the rootView. bind then searches parent's children
    // in order and takes the first view carrying each ID.
    inflater.inflate(R.layout.layout_conversation_list_side_slip, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutConversationListSideSlipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached only when tv_delete exists; if tv_set_top is missing, the error names tv_set_top.
      id = R.id.tv_set_top;
      TextView tvSetTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTop == null) {
        break missingId;
      }

      return new LayoutConversationListSideSlipBinding(rootView, tvDelete, tvSetTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
