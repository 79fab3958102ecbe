/*
 * Binds the settings_dialog layout. The inflate overloads inflate it and pass the root to bind,
 * which looks up five child views by id and builds the binding, or throws naming the first id it
 * cannot find.
 */
package com.wellarix.mimolite.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.PureColorButton;

import social.cyberflow.zapry.R;

public final class SettingsDialogBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's root must be of that type
   * or binding fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PureColorButton btnConfirm;

  @NonNull
  public final EditText edtSetNickname;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final TextView tvSetNickname;

  /**
   * Stores the views without checks. Only bind guarantees they are non-null, so direct callers
   * must supply real views in this order.
   */
  public SettingsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnConfirm, @NonNull EditText edtSetNickname,
      @NonNull ImageView ivClear, @NonNull ImageView ivCloseDialog,
      @NonNull TextView tvSetNickname) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtSetNickname = edtSetNickname;
    this.ivClear = ivClear;
    this.ivCloseDialog = ivCloseDialog;
    this.tvSetNickname = tvSetNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so parent-specific layout params are built, then
    // attaches explicitly. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      PureColorButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_set_nickname;
      // A subclass of EditText under this id is accepted, but a plain TextView would fail the
      // assignment with ClassCastException.
      EditText edtSetNickname = ViewBindings.findChildViewById(rootView, id);
      if (edtSetNickname == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_set_nickname;
      TextView tvSetNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNickname == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views.
      return new SettingsDialogBinding((ConstraintLayout) rootView, btnConfirm, edtSetNickname,
          ivClear, ivCloseDialog, tvSetNickname);
    }
    // id still holds the failed lookup's id, converted to its resource name so the
    // NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
