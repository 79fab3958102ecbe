/*
 * Binds the three tip labels of a chat-tips layout whose views are inflated directly into a
 * caller-supplied parent, so that parent serves as the binding's root. inflate attaches the views
 * and then hands the parent to bind, which builds a binding only when every label is found.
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

public final class LayoutChatTipsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView btnBottomUnread;

  @NonNull
  public final TextView btnSbAtMe;

  @NonNull
  public final TextView btnSeveralUnread;

  public LayoutChatTipsBinding(@NonNull View rootView, @NonNull TextView btnBottomUnread,
      @NonNull TextView btnSbAtMe, @NonNull TextView btnSeveralUnread) {
    this.rootView = rootView;
    this.btnBottomUnread = btnBottomUnread;
    this.btnSbAtMe = btnSbAtMe;
    this.btnSeveralUnread = btnSeveralUnread;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here explicitly before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_chat_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChatTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before looking it up, so a break leaves id on the first missing
    // view. If btn_sb_at_me is absent, btn_several_unread is never searched and the error names
    // btn_sb_at_me.
    missingId: {
      id = R.id.btn_bottom_unread;
      TextView btnBottomUnread = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomUnread == null) {
        break missingId;
      }

      id = R.id.btn_sb_at_me;
      TextView btnSbAtMe = ViewBindings.findChildViewById(rootView, id);
      if (btnSbAtMe == null) {
        break missingId;
      }

      id = R.id.btn_several_unread;
      TextView btnSeveralUnread = ViewBindings.findChildViewById(rootView, id);
      if (btnSeveralUnread == null) {
        break missingId;
      }

      return new LayoutChatTipsBinding(rootView, btnBottomUnread, btnSbAtMe, btnSeveralUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
