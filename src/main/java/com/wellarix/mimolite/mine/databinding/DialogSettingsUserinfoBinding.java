/*
 * Binds the views of the user-info dialog layout: a text field, three text views and the root,
 * which also serves as clContent. Callers inflate through either inflate overload, which calls
 * bind, or call bind directly on an existing root. bind checks the four child ids in order and
 * throws with the name of the first one it cannot find.
 */
package com.wellarix.mimolite.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class DialogSettingsUserinfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final YXTextView tvCancel;

  @NonNull
  public final YXTextView tvSave;

  @NonNull
  public final YXTextView tvTitle;

  /**
   * Takes the root and clContent as separate parameters, though bind passes the same
   * ConstraintLayout for both.
   */
  public DialogSettingsUserinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull EditText etName,
      @NonNull YXTextView tvCancel, @NonNull YXTextView tvSave, @NonNull YXTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etName = etName;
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
  public static DialogSettingsUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the returned view as the layout root that bind expects. A supplied parent
    // only contributes layout params here.
    View root = inflater.inflate(R.layout.dialog_settings_userinfo, parent, false);
    // addView is called on parent directly, so a null parent with attachToParent set to true
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsUserinfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Casting the root here, before any lookup, means a non-ConstraintLayout root fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.et_name;
      // The search covers descendants of rootView only. A null result ends the block and skips the
      // remaining lookups.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      // Reached only when all four children were found; rootView is passed a second time as
      // clContent.
      return new DialogSettingsUserinfoBinding((ConstraintLayout) rootView, clContent, etName,
          tvCancel, tvSave, tvTitle);
    }
    // getResourceName converts the failed id into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
