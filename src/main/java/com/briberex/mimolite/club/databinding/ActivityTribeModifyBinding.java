/*
 * Binds the tribe edit layout, with its save button, name and description fields, avatar with
 * camera icon, clear and close icons and a length hint, to typed fields. inflate builds the tree
 * from R.layout.activity_tribe_modify and passes it to bind, which looks up eleven children by id
 * in a fixed order. bind returns a holder only when every lookup succeeds; otherwise it throws a
 * NullPointerException whose message names the first id it could not find.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.CircleImageView;
import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import social.cyberflow.zapry.R;

/**
 * Instances are immutable once built: every field is final and assigned exactly once in the
 * constructor.
 */
public final class ActivityTribeModifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final MaterialAutoCompleteTextView etDesc;

  @NonNull
  public final MaterialAutoCompleteTextView etName;

  @NonNull
  public final ImmersiveStatusBarSpaceView immV;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final AppCompatTextView tvLengthHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor only stores the views it is given; bind is the place that checks they exist,
   * so a caller constructing directly takes on that check.
   */
  public ActivityTribeModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull MaterialAutoCompleteTextView etDesc,
      @NonNull MaterialAutoCompleteTextView etName, @NonNull ImmersiveStatusBarSpaceView immV,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivCamera,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivClose,
      @NonNull ConstraintLayout layoutTitle, @NonNull AppCompatTextView tvLengthHint,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etDesc = etDesc;
    this.etName = etName;
    this.immV = immV;
    this.ivAvatar = ivAvatar;
    this.ivCamera = ivCamera;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.layoutTitle = layoutTitle;
    this.tvLengthHint = tvLengthHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind as the tree's top view, the single view to
    // attach to show the screen.
    return rootView;
  }

  @NonNull
  public static ActivityTribeModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTribeModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root's layout params match it; attachToRoot
    // stays false so the returned view is the layout root, which bind needs, not the parent.
    View root = inflater.inflate(R.layout.activity_tribe_modify, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand, after inflation, so the same root can still be bound
      // below.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTribeModifyBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below either stores a view or breaks to the throw after this block, so the
    // return statement runs only when nothing is missing.
    missingId: {
      id = R.id.btn_save;
      // A null here means the tree under rootView has no btn_save, as happens when bind is given a
      // view from a different layout.
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_desc;
      MaterialAutoCompleteTextView etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_name;
      MaterialAutoCompleteTextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.imm_v;
      ImmersiveStatusBarSpaceView immV = ViewBindings.findChildViewById(rootView, id);
      if (immV == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_length_hint;
      AppCompatTextView tvLengthHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a different root type
      // would fail here with ClassCastException.
      return new ActivityTribeModifyBinding((ConstraintLayout) rootView, btnSave, etDesc, etName,
          immV, ivAvatar, ivCamera, ivClear, ivClose, layoutTitle, tvLengthHint, tvTitle);
    }
    // id still holds the value set just before the failed lookup; if et_name were missing, the
    // message would end with its resource name, id/et_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
