/*
 * Binds the layout_floating_chat_button layout, which is inflated straight into a caller-supplied
 * parent rather than into its own root. The only inflate overload requires a parent, inflates into
 * it, and then binds the parent itself. As a result, rootView is that parent and the children are
 * looked up beneath it.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.club.ui.webview.layout.FloatingChatButton;
import com.briberex.mimolite.club.widget.TribeDAppUnreadView;

import social.cyberflow.zapry.R;

public final class LayoutFloatingChatButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FloatingChatButton clButton;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TribeDAppUnreadView tvUnread;

  @NonNull
  public final View vCenter;

  public LayoutFloatingChatButtonBinding(@NonNull View rootView,
      @NonNull FloatingChatButton clButton, @NonNull ImageView ivIcon,
      @NonNull TribeDAppUnreadView tvUnread, @NonNull View vCenter) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.ivIcon = ivIcon;
    this.tvUnread = tvUnread;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingChatButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the inflate below attaches into it and bind
    // uses it as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent.
    inflater.inflate(R.layout.layout_floating_chat_button, parent);
    // Binds the parent, not a new root, so getRoot returns the container passed in.
    return bind(parent);
  }

  @NonNull
  public static LayoutFloatingChatButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.cl_button;
      FloatingChatButton clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TribeDAppUnreadView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.v_center;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, because it is whatever container was bound.
      return new LayoutFloatingChatButtonBinding(rootView, clButton, ivIcon, tvUnread, vCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
