/*
 * Binds the back arrow, title and single action icon of layout_single_icon_title into the parent
 * it is inflated into. inflate refuses a null parent, attaches the layout's children to that
 * parent and then binds against it. getRoot therefore returns the parent, not a view of this
 * layout. bind stops at the first missing ID and throws NullPointerException naming it.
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

/**
 * Binding for layout_single_icon_title, a merge layout: back arrow, title and one action icon.
 */
public final class LayoutSingleIconTitleBinding implements ViewBinding {
  /**
   * Typed as plain View, because the root is whatever container the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivPropertyMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only caller, and it passes views it has already null-checked.
   */
  private LayoutSingleIconTitleBinding(@NonNull View rootView, @NonNull ImageView ivBackArrow, @NonNull ImageView ivPropertyMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackArrow = ivBackArrow;
    this.ivPropertyMore = ivPropertyMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleIconTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Guards the @NonNull contract at runtime, since the annotation alone does not stop a null
    // from arriving.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this form of inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.layout_single_icon_title, parent);
    // Binding parent, not the inflate result, is what lets the lookups below find the views just
    // added.
    return bind(parent);
  }

  @NonNull
  public static LayoutSingleIconTitleBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the ID of the view that could not be found.
    missingId: {
      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.iv_property_more;
      ImageView ivPropertyMore = ViewBindings.findChildViewById(rootView, id);
      if (ivPropertyMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is needed, because the root stays a plain View.
      return new LayoutSingleIconTitleBinding(rootView, ivBackArrow, ivPropertyMore, tvTitle);
    }
    // The name comes from the ID resource, for example "<package>:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
