/*
 * Binds R.layout.dialog_tribe_community_rename, whose ConstraintLayout root holds a name EditText,
 * a close image and three YXTextView labels for title, cancel and save. inflate builds the tree
 * and bind casts the root first, then resolves the five children by id before constructing. A
 * missing child makes bind throw a NullPointerException with that child's resource name.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class DialogTribeCommunityRenameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes both from the root view.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final YXTextView tvCancel;

  @NonNull
  public final YXTextView tvSave;

  @NonNull
  public final YXTextView tvTitle;

  /**
   * Assigns the views as passed, without checking that clContent and rootView match.
   */
  public DialogTribeCommunityRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull EditText etName, @NonNull ImageView ivClose,
      @NonNull YXTextView tvCancel, @NonNull YXTextView tvSave, @NonNull YXTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etName = etName;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTribeCommunityRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTribeCommunityRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind receives the ConstraintLayout root; it is
    // attached to parent only on request.
    View root = inflater.inflate(R.layout.dialog_tribe_community_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTribeCommunityRenameBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so after a break it names the missing child.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with a ClassCastException. The lookups below search only descendants, so they could not
      // return the root itself.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // For example, if et_name is absent, the block breaks on this first lookup and the exception
      // names et_name.
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      YXTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      YXTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YXTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts rootView again to the same type, so rootView and clContent end up as one reference.
      return new DialogTribeCommunityRenameBinding((ConstraintLayout) rootView, clContent, etName,
          ivClose, tvCancel, tvSave, tvTitle);
    }
    // Converts the failing id into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
