/*
 * Holds typed references to the ten required views of the activity_forget_password layout beneath
 * a LinearLayout root: a title ConstraintLayout, a back ImageView, an ImmersiveStatusBarSpaceView,
 * three EditText fields with two TextView labels, a MailCodeSendLayout and a PureColorButton.
 * inflate creates the tree and hands its root to bind. bind finds each child by id in a fixed
 * order and either builds the holder with all of them or throws naming the first id not found. All
 * fields are final and set once in the constructor, so a binding always refers to the tree it was
 * built from.
 */
package com.briberex.mimolite.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.PureColorButton;
import com.briberex.mimolite.login.widget.MailCodeSendLayout;

import social.cyberflow.zapry.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PureColorButton btnSave;

  @NonNull
  public final MailCodeSendLayout clCodeSendLayout;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  /**
   * etPassword2 is a separate EditText found by its own id, et_password2; the binding itself does
   * not relate its content to etPassword.
   */
  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final TextView tvInputMail;

  @NonNull
  public final TextView tvInputPassword;

  @NonNull
  public final ImmersiveStatusBarSpaceView vImmView;

  public ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull PureColorButton btnSave, @NonNull MailCodeSendLayout clCodeSendLayout,
      @NonNull ConstraintLayout clTitle, @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull EditText etPassword2, @NonNull ImageView ivBackArrow,
      @NonNull TextView tvInputMail, @NonNull TextView tvInputPassword,
      @NonNull ImmersiveStatusBarSpaceView vImmView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clCodeSendLayout = clCodeSendLayout;
    this.clTitle = clTitle;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.ivBackArrow = ivBackArrow;
    this.tvInputMail = tvInputMail;
    this.tvInputPassword = tvInputPassword;
    this.vImmView = vImmView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload produces a detached root whose layout_ attributes are not applied
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout missing a required id fails here
    // after inflation and after any addView.
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_save;
      PureColorButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Worked case: if btn_save is found but this lookup returns null, id is left as
      // R.id.cl_code_send_layout when the block is exited, so the exception message carries that
      // resource's name.
      id = R.id.cl_code_send_layout;
      MailCodeSendLayout clCodeSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCodeSendLayout == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password2;
      EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.tv_input_mail;
      TextView tvInputMail = ViewBindings.findChildViewById(rootView, id);
      if (tvInputMail == null) {
        break missingId;
      }

      id = R.id.tv_input_password;
      TextView tvInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPassword == null) {
        break missingId;
      }

      // v_immView is the last lookup; reaching the return below means all ten children were found.
      id = R.id.v_immView;
      ImmersiveStatusBarSpaceView vImmView = ViewBindings.findChildViewById(rootView, id);
      if (vImmView == null) {
        break missingId;
      }

      return new ActivityForgetPasswordBinding((LinearLayout) rootView, btnSave, clCodeSendLayout,
          clTitle, etEmail, etPassword, etPassword2, ivBackArrow, tvInputMail, tvInputPassword,
          vImmView);
    }
    // getResourceName returns the full name in package:type/entry form, which is more readable in
    // a crash log than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
