/*
 * Binds seven views of the chat title bar to typed fields, among them custom room-icon, text and
 * red-dot widgets. inflate adds the layout's views under the given parent and binds that parent as
 * root, so the binding never owns a separate inflated view. bind resolves the seven IDs in a fixed
 * order and throws on the first one not found under the root.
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

import com.briberex.mimolite.common.widget.YXTextView;
import com.briberex.mimolite.message.ui.chat.widget.RedDotTextView;
import com.briberex.mimolite.message.ui.chat.widget.RoomIconView;

import social.cyberflow.zapry.R;

public final class LayoutChatTitleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivPropertyMore;

  @NonNull
  public final RoomIconView ivRoomIcon;

  @NonNull
  public final YXTextView tvDnd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RedDotTextView tvUnread;

  public LayoutChatTitleBinding(@NonNull View rootView, @NonNull ImageView ivBackArrow,
      @NonNull ImageView ivCall, @NonNull ImageView ivPropertyMore,
      @NonNull RoomIconView ivRoomIcon, @NonNull YXTextView tvDnd, @NonNull TextView tvTitle,
      @NonNull RedDotTextView tvUnread) {
    this.rootView = rootView;
    this.ivBackArrow = ivBackArrow;
    this.ivCall = ivCall;
    this.ivPropertyMore = ivPropertyMore;
    this.ivRoomIcon = ivRoomIcon;
    this.tvDnd = tvDnd;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns it, which is why parent, not the
    // inflate result, is passed to bind.
    inflater.inflate(R.layout.layout_chat_title, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChatTitleBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches rootView's descendants, not rootView itself. Its
    // generic result is cast to each field's declared type, so an ID held by a view of another
    // class fails with ClassCastException rather than the missing-ID error.
    missingId: {
      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_property_more;
      ImageView ivPropertyMore = ViewBindings.findChildViewById(rootView, id);
      if (ivPropertyMore == null) {
        break missingId;
      }

      id = R.id.iv_room_icon;
      RoomIconView ivRoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomIcon == null) {
        break missingId;
      }

      id = R.id.tv_dnd;
      YXTextView tvDnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDnd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      RedDotTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      return new LayoutChatTitleBinding(rootView, ivBackArrow, ivCall, ivPropertyMore, ivRoomIcon,
          tvDnd, tvTitle, tvUnread);
    }
    // Only reached via break, when id holds the first absent ID. For example, with tv_dnd missing,
    // tv_title and tv_unread are never looked up and the message names tv_dnd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
