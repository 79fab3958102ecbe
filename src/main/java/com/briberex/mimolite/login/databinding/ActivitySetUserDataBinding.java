/*
 * Maps the user-data setup layout, which has a nickname field, photo views and a confirm button,
 * to typed references. inflate builds the view tree and calls bind. bind resolves each child id in
 * turn and returns an instance holding them all, or throws naming the first one it could not find.
 */
package com.briberex.mimolite.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.PureColorButton;
import com.briberex.mimolite.common.widget.RoundImageView;

import social.cyberflow.zapry.R;

/**
 * Exposes each required view as a public final non-null field, so callers can use them without
 * casts.
 */
public final class ActivitySetUserDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PureColorButton btnEnterMimo;

  @NonNull
  public final EditText edtInputNick;

  @NonNull
  public final AppCompatImageView ivClearText;

  @NonNull
  public final ImageView ivReSelectPic;

  @NonNull
  public final RoundImageView ivSelectPhoto;

  @NonNull
  public final ImageView ivSetMeansBack;

  @NonNull
  public final TextView tvSetMeans;

  @NonNull
  public final ImmersiveStatusBarSpaceView viewImm;

  /**
   * Stores its arguments as given; only bind checks that each view exists before calling it.
   */
  public ActivitySetUserDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnEnterMimo, @NonNull EditText edtInputNick,
      @NonNull AppCompatImageView ivClearText, @NonNull ImageView ivReSelectPic,
      @NonNull RoundImageView ivSelectPhoto, @NonNull ImageView ivSetMeansBack,
      @NonNull TextView tvSetMeans, @NonNull ImmersiveStatusBarSpaceView viewImm) {
    this.rootView = rootView;
    this.btnEnterMimo = btnEnterMimo;
    this.edtInputNick = edtInputNick;
    this.ivClearText = ivClearText;
    this.ivReSelectPic = ivReSelectPic;
    this.ivSelectPhoto = ivSelectPhoto;
    this.ivSetMeansBack = ivSetMeansBack;
    this.tvSetMeans = tvSetMeans;
    this.viewImm = viewImm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is added to parent only when attachToParent asks for it,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_set_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUserDataBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and reaches the throw with id still holding the
    // view that was not found.
    missingId: {
      id = R.id.btn_enter_mimo;
      PureColorButton btnEnterMimo = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterMimo == null) {
        break missingId;
      }

      id = R.id.edt_input_nick;
      EditText edtInputNick = ViewBindings.findChildViewById(rootView, id);
      if (edtInputNick == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      AppCompatImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.iv_re_select_pic;
      ImageView ivReSelectPic = ViewBindings.findChildViewById(rootView, id);
      if (ivReSelectPic == null) {
        break missingId;
      }

      id = R.id.iv_select_photo;
      RoundImageView ivSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPhoto == null) {
        // If iv_select_photo is missing, id is R.id.iv_select_photo here, and the three later
        // views are never looked up.
        break missingId;
      }

      id = R.id.iv_set_means_back;
      ImageView ivSetMeansBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSetMeansBack == null) {
        break missingId;
      }

      id = R.id.tv_set_means;
      TextView tvSetMeans = ViewBindings.findChildViewById(rootView, id);
      if (tvSetMeans == null) {
        break missingId;
      }

      id = R.id.view_imm;
      ImmersiveStatusBarSpaceView viewImm = ViewBindings.findChildViewById(rootView, id);
      if (viewImm == null) {
        break missingId;
      }

      // The bound view must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySetUserDataBinding((ConstraintLayout) rootView, btnEnterMimo, edtInputNick,
          ivClearText, ivReSelectPic, ivSelectPhoto, ivSetMeansBack, tvSetMeans, viewImm);
    }
    // Reports the missing view by its resource name, not its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
