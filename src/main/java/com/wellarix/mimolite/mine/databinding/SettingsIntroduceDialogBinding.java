/*
 * Binds the settings_introduce_dialog layout. Inflating, or handing over an existing view, leads
 * to bind, which requires four child views by id and either builds the binding or throws naming
 * the first missing one.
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

public final class SettingsIntroduceDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PureColorButton btnIntroSure;

  @NonNull
  public final EditText edtSetIntroduce;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final TextView tvSetNickname;

  /**
   * Keeps the references unchecked. bind is where non-null is ensured, so direct construction must
   * provide that itself.
   */
  public SettingsIntroduceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnIntroSure, @NonNull EditText edtSetIntroduce,
      @NonNull ImageView ivCloseDialog, @NonNull TextView tvSetNickname) {
    this.rootView = rootView;
    this.btnIntroSure = btnIntroSure;
    this.edtSetIntroduce = edtSetIntroduce;
    this.ivCloseDialog = ivCloseDialog;
    this.tvSetNickname = tvSetNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsIntroduceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsIntroduceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_introduce_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsIntroduceDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_intro_sure;
      PureColorButton btnIntroSure = ViewBindings.findChildViewById(rootView, id);
      if (btnIntroSure == null) {
        break missingId;
      }

      id = R.id.edt_set_introduce;
      EditText edtSetIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (edtSetIntroduce == null) {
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

      // The root cast is unchecked until here, so a root that is not a ConstraintLayout throws
      // ClassCastException even after every lookup succeeded.
      return new SettingsIntroduceDialogBinding((ConstraintLayout) rootView, btnIntroSure,
          edtSetIntroduce, ivCloseDialog, tvSetNickname);
    }
    // The resource name of the failed id goes into the thrown NullPointerException, which keeps
    // bind's result non-null whenever it returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
