/*
 * Binds the dialog_remark_name layout: a ConstraintLayout root, exposed both as rootView and as
 * clContent, plus five required descendants, etName, ivClose, tvCancel, tvSave and tvTitle.
 * inflate creates the view tree and delegates to bind. bind takes clContent from the root and then
 * looks up the five ids in order. It returns the binding only when all five are found and
 * otherwise throws, naming the first missing id.
 */
package com.briberex.mimolite.message.databinding;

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

public final class DialogRemarkNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  public DialogRemarkNameBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogRemarkNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemarkNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the root stays unattached here and attachToParent decides whether it
    // is added; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_remark_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemarkNameBinding bind(@NonNull View rootView) {
    int id;
    // clContent is taken by casting the root before any lookup, so a root that is not a
    // ConstraintLayout throws ClassCastException before any id is checked, and clContent refers to
    // the same object as rootView.
    missingId: {
      // The root layout itself serves as the content container.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Each id is set before its lookup, so a break leaves id on the first view not found; e.g.
      // with et_name and iv_close present but tv_cancel absent, the error names tv_cancel.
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
      // The lookup result is cast to YXTextView on assignment, so a view of another class under
      // tv_cancel throws ClassCastException rather than the missing-view error.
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

      // The root is passed twice, as rootView and as clContent, so both fields refer to the same
      // ConstraintLayout.
      return new DialogRemarkNameBinding((ConstraintLayout) rootView, clContent, etName, ivClose,
          tvCancel, tvSave, tvTitle);
    }
    // Only a break reaches this point; getResourceName resolves the missing id to its full name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
