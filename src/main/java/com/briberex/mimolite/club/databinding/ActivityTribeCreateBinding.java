/*
 * Binds the activity_tribe_create layout to eleven typed fields plus its ConstraintLayout root, so
 * callers reach those views without their own id lookups. A binding comes either from inflate,
 * which can optionally add the layout to a parent, or from handing an existing root to bind. bind
 * resolves every child in a fixed sequence and tracks the current id, so the first absent view can
 * be named in the NullPointerException it throws. The constructor runs only after all eleven
 * lookups succeed.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.PureColorButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import social.cyberflow.zapry.R;

public final class ActivityTribeCreateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PureColorButton btnCreateTribe;

  @NonNull
  public final MaterialAutoCompleteTextView edtTribeIntroduce;

  @NonNull
  public final EditText edtTribeName;

  @NonNull
  public final ImmersiveStatusBarSpaceView immView;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivCreateBack;

  @NonNull
  public final AppCompatImageView ivTribeCamera;

  @NonNull
  public final AppCompatImageView ivTribeHeadPic;

  @NonNull
  public final Toolbar tbCreateTribe;

  @NonNull
  public final AppCompatTextView tvLengthHint;

  /**
   * Copies its twelve arguments unchecked, so a caller who builds a binding directly takes over
   * the non-null guarantee that bind normally provides.
   */
  public ActivityTribeCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnCreateTribe,
      @NonNull MaterialAutoCompleteTextView edtTribeIntroduce, @NonNull EditText edtTribeName,
      @NonNull ImmersiveStatusBarSpaceView immView, @NonNull AppCompatImageView ivCamera,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivCreateBack,
      @NonNull AppCompatImageView ivTribeCamera, @NonNull AppCompatImageView ivTribeHeadPic,
      @NonNull Toolbar tbCreateTribe, @NonNull AppCompatTextView tvLengthHint) {
    this.rootView = rootView;
    this.btnCreateTribe = btnCreateTribe;
    this.edtTribeIntroduce = edtTribeIntroduce;
    this.edtTribeName = edtTribeName;
    this.immView = immView;
    this.ivCamera = ivCamera;
    this.ivClear = ivClear;
    this.ivCreateBack = ivCreateBack;
    this.ivTribeCamera = ivTribeCamera;
    this.ivTribeHeadPic = ivTribeHeadPic;
    this.tbCreateTribe = tbCreateTribe;
    this.tvLengthHint = tvLengthHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTribeCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTribeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself; with true it would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_tribe_create, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTribeCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_create_tribe;
      PureColorButton btnCreateTribe = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTribe == null) {
        break missingId;
      }

      id = R.id.edt_tribe_introduce;
      // If the view under this id is not a MaterialAutoCompleteTextView, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      MaterialAutoCompleteTextView edtTribeIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (edtTribeIntroduce == null) {
        break missingId;
      }

      id = R.id.edt_tribe_name;
      EditText edtTribeName = ViewBindings.findChildViewById(rootView, id);
      if (edtTribeName == null) {
        break missingId;
      }

      id = R.id.imm_view;
      ImmersiveStatusBarSpaceView immView = ViewBindings.findChildViewById(rootView, id);
      if (immView == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_create_back;
      AppCompatImageView ivCreateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateBack == null) {
        break missingId;
      }

      id = R.id.iv_tribe_camera;
      AppCompatImageView ivTribeCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeCamera == null) {
        break missingId;
      }

      id = R.id.iv_tribe_head_pic;
      AppCompatImageView ivTribeHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeHeadPic == null) {
        break missingId;
      }

      id = R.id.tb_create_tribe;
      Toolbar tbCreateTribe = ViewBindings.findChildViewById(rootView, id);
      if (tbCreateTribe == null) {
        break missingId;
      }

      id = R.id.tv_length_hint;
      AppCompatTextView tvLengthHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthHint == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Five parameters share the
      // type AppCompatImageView, so swapping two of them would still compile.
      return new ActivityTribeCreateBinding((ConstraintLayout) rootView, btnCreateTribe,
          edtTribeIntroduce, edtTribeName, immView, ivCamera, ivClear, ivCreateBack, ivTribeCamera,
          ivTribeHeadPic, tbCreateTribe, tvLengthHint);
    }
    // For example, if iv_clear were absent, id equals R.id.iv_clear here. The message would then
    // end with that id's full name, in the form package:id/iv_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
