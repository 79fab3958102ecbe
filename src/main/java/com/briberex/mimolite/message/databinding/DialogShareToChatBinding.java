/*
 * Inflates the share-to-chat dialog layout and binds its root plus two text buttons, two nested
 * LinearLayouts and a title as typed final fields. The inflate overloads inflate the layout and
 * then delegate to bind, which is also usable on its own for an existing view. bind checks each
 * required child in a fixed order; if one is missing it throws a NullPointerException that names
 * that ID, otherwise it builds the binding.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class DialogShareToChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final LinearLayout contentWrapperLl;

  @NonNull
  public final LinearLayout toUsersLl;

  @NonNull
  public final TextView tvTitle;

  public DialogShareToChatBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv, @NonNull LinearLayout contentWrapperLl,
      @NonNull LinearLayout toUsersLl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.contentWrapperLl = contentWrapperLl;
    this.toUsersLl = toUsersLl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareToChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareToChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that bind always receives the inflated layout
    // root itself; a true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_share_to_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareToChatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one; if confirm_tv is absent, for
    // instance, id stays at confirm_tv when the block is left, and the remaining three lookups are
    // skipped.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.content_wrapper_ll;
      LinearLayout contentWrapperLl = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapperLl == null) {
        break missingId;
      }

      id = R.id.to_users_ll;
      LinearLayout toUsersLl = ViewBindings.findChildViewById(rootView, id);
      if (toUsersLl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogShareToChatBinding((LinearLayout) rootView, cancelTv, confirmTv,
          contentWrapperLl, toUsersLl, tvTitle);
    }
    // Reached only after a break, so id names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
