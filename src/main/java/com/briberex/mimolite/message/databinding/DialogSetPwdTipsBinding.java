/*
 * Inflates the password tips dialog layout and holds typed references to its root and five
 * required child views. Both inflate overloads end in bind, which callers can also use directly on
 * a view that is already inflated. bind searches for each child in a fixed order and stops at the
 * first one that is absent. All fields are final and set once by the constructor, so a binding
 * never changes after bind returns.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.PureColorButton;

import social.cyberflow.zapry.R;

public final class DialogSetPwdTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PureColorButton btnSetPwd;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvContentTips;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitleTips;

  public DialogSetPwdTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnSetPwd, @NonNull ImageView ivLock,
      @NonNull TextView tvContentTips, @NonNull TextView tvSkip, @NonNull TextView tvTitleTips) {
    this.rootView = rootView;
    this.btnSetPwd = btnSetPwd;
    this.ivLock = ivLock;
    this.tvContentTips = tvContentTips;
    this.tvSkip = tvSkip;
    this.tvTitleTips = tvTitleTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPwdTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPwdTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets a given parent supply layout params during
    // inflation, while attaching only when asked; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_set_pwd_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPwdTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id holding the first missing
    // view; for example, if btn_set_pwd is found but iv_lock is not, the message names iv_lock and
    // the three later lookups never run.
    missingId: {
      id = R.id.btn_set_pwd;
      PureColorButton btnSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPwd == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_content_tips;
      TextView tvContentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTips == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title_tips;
      TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new DialogSetPwdTipsBinding((ConstraintLayout) rootView, btnSetPwd, ivLock,
          tvContentTips, tvSkip, tvTitleTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
