/*
 * Binds the activity_bind_email layout to final, typed fields so callers reach its views without
 * their own lookups. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up the fourteen child views by id in a fixed order and hands them, with the root, to the
 * constructor. If a view is absent, the lookup stops there and an exception names that view's
 * resource entry. A binding holds nothing but these view references, and none of them can be
 * reassigned after construction.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;

import social.cyberflow.zapry.R;

/**
 * Implementing ViewBinding lets code written against any binding get the layout's top view through
 * getRoot.
 */
public final class ActivityBindEmailBinding implements ViewBinding {
  /**
   * The root is kept as the concrete ConstraintLayout type, so callers need no cast of their own.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBindEmail;

  @NonNull
  public final ConstraintLayout clSetPwd;

  @NonNull
  public final EditText edtConfirmPwd;

  @NonNull
  public final EditText edtInputAccount;

  @NonNull
  public final EditText edtInputPwd;

  @NonNull
  public final EditText edtInputVerifyCode;

  @NonNull
  public final ImmersiveStatusBarSpaceView immView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConfirmEyeOff;

  @NonNull
  public final ImageView ivInputEyeOff;

  @NonNull
  public final Toolbar tbLoginType;

  @NonNull
  public final TextView tvSendVerifyCode;

  @NonNull
  public final TextView tvSetPwd;

  @NonNull
  public final TextView tvSetPwdText;

  /**
   * The constructor only stores what it is given and checks nothing; bind is the path that ensures
   * every reference came from one layout and was found.
   */
  public ActivityBindEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBindEmail, @NonNull ConstraintLayout clSetPwd,
      @NonNull EditText edtConfirmPwd, @NonNull EditText edtInputAccount,
      @NonNull EditText edtInputPwd, @NonNull EditText edtInputVerifyCode,
      @NonNull ImmersiveStatusBarSpaceView immView, @NonNull ImageView ivBack,
      @NonNull ImageView ivConfirmEyeOff, @NonNull ImageView ivInputEyeOff,
      @NonNull Toolbar tbLoginType, @NonNull TextView tvSendVerifyCode, @NonNull TextView tvSetPwd,
      @NonNull TextView tvSetPwdText) {
    this.rootView = rootView;
    this.btnBindEmail = btnBindEmail;
    this.clSetPwd = clSetPwd;
    this.edtConfirmPwd = edtConfirmPwd;
    this.edtInputAccount = edtInputAccount;
    this.edtInputPwd = edtInputPwd;
    this.edtInputVerifyCode = edtInputVerifyCode;
    this.immView = immView;
    this.ivBack = ivBack;
    this.ivConfirmEyeOff = ivConfirmEyeOff;
    this.ivInputEyeOff = ivInputEyeOff;
    this.tbLoginType = tbLoginType;
    this.tvSendVerifyCode = tvSendVerifyCode;
    this.tvSetPwd = tvSetPwd;
    this.tvSetPwdText = tvSetPwdText;
  }

  /**
   * Returns the object passed to the constructor, which is the top of the inflated tree rather
   * than any parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's own layout_width and layout_height attributes get no container
   * to turn them into layout params, and the view is left unattached.
   */
  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToRoot is true, LayoutInflater returns
    // the parent instead of the new view, and bind needs the layout root itself. Passing the
    // parent still lets its layout params be generated.
    View root = inflater.inflate(R.layout.activity_bind_email, parent, false);
    // Attaching by hand requires a non-null parent when the flag is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, provided it is a ConstraintLayout containing every id
   * looked up below.
   */
  @NonNull
  public static ActivityBindEmailBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id"; the first missing view breaks out and is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; only the
    // return at its end leaves normally.
    missingId: {
      // The order decides which id is reported. If both edt_input_pwd and tv_set_pwd are missing,
      // the search stops at edt_input_pwd and never reaches tv_set_pwd.
      id = R.id.btn_bind_email;
      AppCompatButton btnBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnBindEmail == null) {
        break missingId;
      }

      id = R.id.cl_set_pwd;
      ConstraintLayout clSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (clSetPwd == null) {
        break missingId;
      }

      id = R.id.edt_confirm_pwd;
      EditText edtConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPwd == null) {
        break missingId;
      }

      id = R.id.edt_input_account;
      EditText edtInputAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtInputAccount == null) {
        break missingId;
      }

      id = R.id.edt_input_pwd;
      EditText edtInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtInputPwd == null) {
        break missingId;
      }

      id = R.id.edt_input_verify_code;
      EditText edtInputVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInputVerifyCode == null) {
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

      id = R.id.iv_confirm_eye_off;
      ImageView ivConfirmEyeOff = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmEyeOff == null) {
        break missingId;
      }

      id = R.id.iv_input_eye_off;
      ImageView ivInputEyeOff = ViewBindings.findChildViewById(rootView, id);
      if (ivInputEyeOff == null) {
        break missingId;
      }

      id = R.id.tb_login_type;
      Toolbar tbLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tbLoginType == null) {
        break missingId;
      }

      id = R.id.tv_send_verify_code;
      TextView tvSendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_set_pwd;
      TextView tvSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPwd == null) {
        break missingId;
      }

      id = R.id.tv_set_pwd_text;
      TextView tvSetPwdText = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPwdText == null) {
        break missingId;
      }

      // This line runs only after all fourteen lookups succeed. The cast of the root is checked
      // only here, so a root of another type fails with ClassCastException after every child was
      // already found.
      return new ActivityBindEmailBinding((ConstraintLayout) rootView, btnBindEmail, clSetPwd,
          edtConfirmPwd, edtInputAccount, edtInputPwd, edtInputVerifyCode, immView, ivBack,
          ivConfirmEyeOff, ivInputEyeOff, tbLoginType, tvSendVerifyCode, tvSetPwd, tvSetPwdText);
    }
    // getResourceName turns the int id into its package:type/entry form for the message. It throws
    // Resources.NotFoundException if these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever gets a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
