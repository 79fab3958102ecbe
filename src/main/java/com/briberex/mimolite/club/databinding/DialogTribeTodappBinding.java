/*
 * Binds the dialog_tribe_todapp layout, whose ConstraintLayout root contains two PureColorButton
 * children, btnCancel and btnEnsure, and two TextViews. inflate builds the view tree and passes it
 * to bind, which finds the four children in declaration order and throws a NullPointerException
 * naming the first missing ID. Otherwise it returns a binding whose final fields point at those
 * views.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.PureColorButton;

import social.cyberflow.zapry.R;

public final class DialogTribeTodappBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PureColorButton btnCancel;

  @NonNull
  public final PureColorButton btnEnsure;

  @NonNull
  public final TextView tvToDapp;

  @NonNull
  public final TextView tvToDappTips;

  /**
   * Stores the views as given without checks; only bind guarantees they are non-null.
   */
  public DialogTribeTodappBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnCancel, @NonNull PureColorButton btnEnsure,
      @NonNull TextView tvToDapp, @NonNull TextView tvToDappTips) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEnsure = btnEnsure;
    this.tvToDapp = tvToDapp;
    this.tvToDappTips = tvToDappTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTribeTodappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTribeTodappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so that bind always receives the layout root and never
    // the parent.
    View root = inflater.inflate(R.layout.dialog_tribe_todapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTribeTodappBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out with id still set tells the error path which lookup failed; for example, if
    // both buttons exist but tv_to_dapp does not, the message names tv_to_dapp and tv_to_dapp_tips
    // is never searched.
    missingId: {
      id = R.id.btn_cancel;
      PureColorButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ensure;
      PureColorButton btnEnsure = ViewBindings.findChildViewById(rootView, id);
      if (btnEnsure == null) {
        break missingId;
      }

      id = R.id.tv_to_dapp;
      TextView tvToDapp = ViewBindings.findChildViewById(rootView, id);
      if (tvToDapp == null) {
        break missingId;
      }

      id = R.id.tv_to_dapp_tips;
      TextView tvToDappTips = ViewBindings.findChildViewById(rootView, id);
      if (tvToDappTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogTribeTodappBinding((ConstraintLayout) rootView, btnCancel, btnEnsure,
          tvToDapp, tvToDappTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
