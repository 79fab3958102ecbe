/*
 * Binds the home tab indicator layout: an icon, a name label and a HomeTabUnreadView. inflate adds
 * the layout's views into the given parent and binds that parent, so getRoot returns the caller's
 * own container. bind checks the three ids in turn and throws with the resource name of the first
 * one missing, so no binding is ever created with a null view.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;
import com.briberex.mimolite.message.ui.home.HomeTabUnreadView;

import social.cyberflow.zapry.R;

public final class LayoutHomeTabIndicatorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final YXTextView tvName;

  @NonNull
  public final HomeTabUnreadView tvUnread;

  public LayoutHomeTabIndicatorBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull YXTextView tvName, @NonNull HomeTabUnreadView tvUnread) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTabIndicatorBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    // Order matters only for the error: with iv_icon present but tv_name and tv_unread both
    // absent, the exception names tv_name.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YXTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      HomeTabUnreadView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      return new LayoutHomeTabIndicatorBinding(rootView, ivIcon, tvName, tvUnread);
    }
    // The id still holds the value of the failed lookup, so the resource name resolved here is
    // always the one that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutHomeTabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave the inflated views detached and give bind nothing to search, so it
    // is rejected here with a plain "parent" message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_home_tab_indicator, parent);
    return bind(parent);
  }
}
