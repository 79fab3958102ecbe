/*
 * Binds the back arrow, expand icon and title of a windowed chat title bar whose views are
 * inflated straight into a caller-given parent, so that parent is the binding's root. bind accepts
 * the root only when all three IDs resolve among its descendants, and otherwise throws naming the
 * first missing one.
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

import com.briberex.mimolite.common.widget.YXImageView;

import social.cyberflow.zapry.R;

public final class LayoutChatTitleForWindowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final YXImageView ivBackArrow;

  @NonNull
  public final ImageView ivWindowExpand;

  @NonNull
  public final TextView tvTitle;

  public LayoutChatTitleForWindowBinding(@NonNull View rootView,
      @NonNull YXImageView ivBackArrow, @NonNull ImageView ivWindowExpand,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackArrow = ivBackArrow;
    this.ivWindowExpand = ivWindowExpand;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatTitleForWindowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the two-argument inflate attaches the views, the binding's getRoot is the caller's
    // parent, shared with any other views it already holds.
    inflater.inflate(R.layout.layout_chat_title_for_window, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChatTitleForWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The back arrow is assigned to a YXImageView field, so a plain ImageView under this ID
      // would throw ClassCastException instead of the missing-ID error.
      id = R.id.iv_back_arrow;
      YXImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.iv_window_expand;
      ImageView ivWindowExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivWindowExpand == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutChatTitleForWindowBinding(rootView, ivBackArrow, ivWindowExpand, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
