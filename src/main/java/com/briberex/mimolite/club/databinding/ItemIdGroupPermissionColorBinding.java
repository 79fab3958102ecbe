/*
 * Holds the views of the item_id_group_permission_color layout: an image, a content text and a
 * title text under a ConstraintLayout root. The single-argument inflate delegates to the
 * three-argument one, which inflates the layout and passes its root to bind. bind looks up the
 * three children in a fixed order and throws a NullPointerException naming the first one it cannot
 * find, so a returned binding never has a null field.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemIdGroupPermissionColorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final YXTextView tvContent;

  @NonNull
  public final YXTextView tvTitle;

  public ItemIdGroupPermissionColorBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivContent, @NonNull YXTextView tvContent, @NonNull YXTextView tvTitle) {
    this.root = root;
    this.ivContent = ivContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIdGroupPermissionColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdGroupPermissionColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but the view is not attached yet; the
    // attach step below runs only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_id_group_permission_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdGroupPermissionColorBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that failed,
    // and later lookups are skipped. Example: iv_content is found, tv_content is not, so id is
    // tv_content when the block is left and tv_title is never searched.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      YXTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YXTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemIdGroupPermissionColorBinding((ConstraintLayout) rootView, ivContent,
          tvContent, tvTitle);
    }
    // The numeric id is turned into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
