/*
 * Binds the four text items of a popup whose layout has its own LinearLayoutCompat root. Either
 * inflate overload creates that root without attaching it, optionally adds it to a parent, and
 * passes it to bind. bind resolves each item, casts the root and throws on the first missing ID.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class LayoutConversationListAddPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvNameCard;

  @NonNull
  public final TextView tvNewGroupChat;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvScan;

  public LayoutConversationListAddPopupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvNameCard, @NonNull TextView tvNewGroupChat, @NonNull TextView tvPublish,
      @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.tvNameCard = tvNameCard;
    this.tvNewGroupChat = tvNewGroupChat;
    this.tvPublish = tvPublish;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationListAddPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for popups with no parent yet: the root is inflated detached, so the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConversationListAddPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without adding it; the add happens below only on request. A null parent with
    // attachToParent true reaches parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_conversation_list_add_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationListAddPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name_card;
      TextView tvNameCard = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCard == null) {
        break missingId;
      }

      id = R.id.tv_new_group_chat;
      TextView tvNewGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGroupChat == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat. Any other root class
      // throws ClassCastException here, after all four items were found.
      return new LayoutConversationListAddPopupBinding((LinearLayoutCompat) rootView, tvNameCard,
          tvNewGroupChat, tvPublish, tvScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
