/*
 * Binds a small verification-code layout whose code field and send-code text are placed directly
 * inside a caller's ViewGroup. The only inflate requires a parent, and the views are looked up in
 * that parent.
 */
package com.briberex.mimolite.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class LayoutMailCodeSendBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvSendVerifyCode;

  public LayoutMailCodeSendBinding(@NonNull View rootView, @NonNull EditText etCode,
      @NonNull TextView tvSendVerifyCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.tvSendVerifyCode = tvSendVerifyCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMailCodeSendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the views can only be placed into an existing
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so binding on parent makes
    // getRoot return the caller's container rather than a new view.
    inflater.inflate(R.layout.layout_mail_code_send, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMailCodeSendBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_send_verify_code;
      TextView tvSendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerifyCode == null) {
        break missingId;
      }

      // Unlike the screen bindings, this one keeps rootView as a plain View with no cast, so any
      // parent type is accepted.
      return new LayoutMailCodeSendBinding(rootView, etCode, tvSendVerifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
