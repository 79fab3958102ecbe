/*
 * Binds the multi-select overlay layout: a top title bar with a close icon and title, a bottom bar
 * with delete and forward icons, and a mask view. inflate adds the layout's views into the given
 * parent and binds that parent, so the parent is the root. bind resolves all seven children by id
 * before calling the constructor. If any child is missing it throws naming that id, so callers get
 * either a complete binding or an exception.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class LayoutMultiSelectOverlappedBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout clBottomButtons;

  @NonNull
  public final ConstraintLayout clTopTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final YXTextView tvTitleName;

  @NonNull
  public final View vNoClickMask;

  public LayoutMultiSelectOverlappedBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clBottomButtons, @NonNull ConstraintLayout clTopTitle,
      @NonNull ImageView ivClose, @NonNull ImageView ivDelete, @NonNull ImageView ivForward,
      @NonNull YXTextView tvTitleName, @NonNull View vNoClickMask) {
    this.rootView = rootView;
    this.clBottomButtons = clBottomButtons;
    this.clTopTitle = clTopTitle;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivForward = ivForward;
    this.tvTitleName = tvTitleName;
    this.vNoClickMask = vNoClickMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiSelectOverlappedBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    // Seven lookups run top to bottom and stop at the first miss. For example, if iv_delete and
    // tv_title_name were both absent, the error names only iv_delete, and the later views are
    // never looked up.
    missingId: {
      id = R.id.cl_bottom_buttons;
      ConstraintLayout clBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (clBottomButtons == null) {
        break missingId;
      }

      id = R.id.cl_top_title;
      ConstraintLayout clTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTopTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      YXTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // This lookup is typed as plain View, so a view of any class with this id satisfies it. By
      // contrast, the typed lookups above throw ClassCastException when the view found has another
      // class.
      id = R.id.v_no_click_mask;
      View vNoClickMask = ViewBindings.findChildViewById(rootView, id);
      if (vNoClickMask == null) {
        break missingId;
      }

      return new LayoutMultiSelectOverlappedBinding(rootView, clBottomButtons, clTopTitle, ivClose,
          ivDelete, ivForward, tvTitleName, vNoClickMask);
    }
    // The id here is whichever lookup failed last, and getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMultiSelectOverlappedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent here, and bind then searches beneath parent. That is why
    // the null check above must come first.
    inflater.inflate(R.layout.layout_multi_select_overlapped, parent);
    return bind(parent);
  }
}
