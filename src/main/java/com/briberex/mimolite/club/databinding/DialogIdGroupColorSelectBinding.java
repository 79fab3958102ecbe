/*
 * Holds direct references to the title, tips text and list views of the
 * dialog_id_group_color_select layout, so callers read them as fields instead of searching by ID.
 * Either inflate overload builds the view tree and passes it to bind. bind resolves every required
 * child once and creates the holder, or throws an exception naming the first child it cannot find.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class DialogIdGroupColorSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final YXTextView tvTips;

  @NonNull
  public final YXTextView tvTitle;

  public DialogIdGroupColorSelectBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rvList, @NonNull YXTextView tvTips, @NonNull YXTextView tvTitle) {
    this.root = root;
    this.rvList = rvList;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogIdGroupColorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdGroupColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind expects; a non-null parent still supplies layout params, and attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.dialog_id_group_color_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdGroupColorSelectBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, reported if that view is missing.
    int id;
    // Each break jumps past the return to the throw with id still set to the lookup that failed;
    // for example, if rv_list is found but tv_tips is not, the message names tv_tips and tv_title
    // is never searched.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      YXTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YXTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new DialogIdGroupColorSelectBinding((ConstraintLayout) rootView, rvList, tvTips,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
