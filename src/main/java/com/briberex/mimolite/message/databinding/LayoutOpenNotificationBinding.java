/*
 * Binds the open-notification banner layout: a cancel icon, a go-to-open text and a prompt text.
 * inflate adds the layout's views into the supplied parent and passes that parent to bind as the
 * root. bind resolves the three ids in a fixed order and throws naming the first one missing, so a
 * constructed binding never holds a null view.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class LayoutOpenNotificationBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvGoToOpen;

  @NonNull
  public final TextView tvOpenNotificationPrompt;

  public LayoutOpenNotificationBinding(@NonNull View rootView, @NonNull ImageView ivCancel,
      @NonNull TextView tvGoToOpen, @NonNull TextView tvOpenNotificationPrompt) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvGoToOpen = tvGoToOpen;
    this.tvOpenNotificationPrompt = tvOpenNotificationPrompt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenNotificationBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    // Lookup order is cancel icon, go-to-open text, prompt. With tv_go_to_open and the prompt both
    // missing, the message names tv_go_to_open.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_go_to_open;
      TextView tvGoToOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToOpen == null) {
        break missingId;
      }

      id = R.id.tv_open_notification_prompt;
      TextView tvOpenNotificationPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNotificationPrompt == null) {
        break missingId;
      }

      return new LayoutOpenNotificationBinding(rootView, ivCancel, tvGoToOpen,
          tvOpenNotificationPrompt);
    }
    // getResourceName gives the id's full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutOpenNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate only attaches when given a non-null root, so a null parent is
    // refused before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_open_notification, parent);
    return bind(parent);
  }
}
