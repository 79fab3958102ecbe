/*
 * Binds the back arrow, window-expand icon and title of a chat title bar, inflating its views
 * directly into a caller-given parent that then acts as the root. bind requires all three IDs,
 * iv_window_expand included. A layout lacking any of them yields a NullPointerException naming the
 * first absent one rather than a binding.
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

public final class LayoutChatTitleForWindowWithoutExpandBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final YXImageView ivBackArrow;

  @NonNull
  public final ImageView ivWindowExpand;

  @NonNull
  public final TextView tvTitle;

  public LayoutChatTitleForWindowWithoutExpandBinding(@NonNull View rootView,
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
  public static LayoutChatTitleForWindowWithoutExpandBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check backs the @NonNull annotation, which the runtime does not enforce.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_chat_title_for_window_without_expand, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChatTitleForWindowWithoutExpandBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one exit. Since id is updated before each
    // search, the exit reports tv_title, for example, when the two earlier views exist but the
    // title does not.
    missingId: {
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

      return new LayoutChatTitleForWindowWithoutExpandBinding(rootView, ivBackArrow, ivWindowExpand,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
