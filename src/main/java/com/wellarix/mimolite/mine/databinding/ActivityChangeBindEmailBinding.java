/*
 * Maps the activity_change_bind_email layout onto six typed child fields and its ConstraintLayout
 * root. Both inflate overloads funnel into bind. bind resolves the children by id in declaration
 * order and constructs the binding only if every one is found. Otherwise it stops at the first gap
 * and throws with that view's resource name.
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

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.PureColorButton;

import social.cyberflow.zapry.R;

public final class ActivityChangeBindEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as PureColorButton, so a view of another class under btn_save makes bind fail with
   * ClassCastException at the lookup.
   */
  @NonNull
  public final PureColorButton btnSave;

  @NonNull
  public final EditText edtSetAccount;

  @NonNull
  public final ImmersiveStatusBarSpaceView immView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvInputTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references only; passing views from different layouts is not detected here.
   */
  public ActivityChangeBindEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnSave, @NonNull EditText edtSetAccount,
      @NonNull ImmersiveStatusBarSpaceView immView, @NonNull ImageView ivBack,
      @NonNull TextView tvInputTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtSetAccount = edtSetAccount;
    this.immView = immView;
    this.ivBack = ivBack;
    this.tvInputTips = tvInputTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent-derived layout params.
   */
  @NonNull
  public static ActivityChangeBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because that would return the parent rather
    // than the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_change_bind_email, parent, false);
    // A true flag needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root's type is checked only by the cast at the end, after all six lookups.
   */
  @NonNull
  public static ActivityChangeBindEmailBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id"; the first missing view breaks out and is reported.
    int id;
    missingId: {
      // Example: with tv_input_tips missing, the checks for btn_save through iv_back pass. id then
      // becomes R.id.tv_input_tips, the block is left, and tv_title is not searched.
      id = R.id.btn_save;
      PureColorButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_set_account;
      EditText edtSetAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtSetAccount == null) {
        break missingId;
      }

      id = R.id.imm_view;
      ImmersiveStatusBarSpaceView immView = ViewBindings.findChildViewById(rootView, id);
      if (immView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_input_tips;
      TextView tvInputTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The binding is returned only here, with all six views non-null.
      return new ActivityChangeBindEmailBinding((ConstraintLayout) rootView, btnSave, edtSetAccount,
          immView, ivBack, tvInputTips, tvTitle);
    }
    // Turns the numeric id into a package:type/entry name for the message, so the failure is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
