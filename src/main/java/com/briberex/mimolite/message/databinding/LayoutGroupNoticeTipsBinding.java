/*
 * Binds the group notice tips layout: a notice text, a cancel icon and an open-notification
 * prompt. inflate places the layout's views into the supplied parent and passes that parent to
 * bind. bind resolves each child by id and either builds the binding or throws, naming the first
 * id it could not find.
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

public final class LayoutGroupNoticeTipsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView groupNoticeTv;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvOpenNotificationPrompt;

  /**
   * The constructor takes ivCancel before groupNoticeTv, unlike the field order and the lookup
   * order in bind. Positional calls must follow this signature; swapping the two arguments would
   * not compile, because one is an ImageView and the other a TextView.
   */
  public LayoutGroupNoticeTipsBinding(@NonNull View rootView, @NonNull ImageView ivCancel,
      @NonNull TextView groupNoticeTv, @NonNull TextView tvOpenNotificationPrompt) {
    this.rootView = rootView;
    this.groupNoticeTv = groupNoticeTv;
    this.ivCancel = ivCancel;
    this.tvOpenNotificationPrompt = tvOpenNotificationPrompt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupNoticeTipsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    // Lookups run in the order notice text, cancel icon, prompt. If both iv_cancel and the prompt
    // were absent, only iv_cancel would appear in the error.
    missingId: {
      id = R.id.group_notice_tv;
      TextView groupNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (groupNoticeTv == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_open_notification_prompt;
      TextView tvOpenNotificationPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNotificationPrompt == null) {
        break missingId;
      }

      return new LayoutGroupNoticeTipsBinding(rootView, ivCancel, groupNoticeTv,
          tvOpenNotificationPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutGroupNoticeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check fails with the message "parent" up front. Without it, inflate would return the
    // views unattached and bind would be handed null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_group_notice_tips, parent);
    return bind(parent);
  }
}
