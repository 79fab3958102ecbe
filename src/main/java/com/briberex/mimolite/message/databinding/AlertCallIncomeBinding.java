/*
 * Binds the alert_call_income layout: a FrameLayout root and five required descendants, avatarIv,
 * bottomHangUpComingBtn, nameTv, rcVoipCallAnswerBtn and subheadTv. inflate creates the view tree
 * and delegates to bind. bind resolves the five ids in a fixed order and returns a binding whose
 * fields are all non-null. If any id is missing, bind throws instead.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import social.cyberflow.zapry.R;

public final class AlertCallIncomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView avatarIv;

  @NonNull
  public final ImageView bottomHangUpComingBtn;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView rcVoipCallAnswerBtn;

  @NonNull
  public final TextView subheadTv;

  public AlertCallIncomeBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView avatarIv, @NonNull ImageView bottomHangUpComingBtn,
      @NonNull TextView nameTv, @NonNull ImageView rcVoipCallAnswerBtn,
      @NonNull TextView subheadTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.bottomHangUpComingBtn = bottomHangUpComingBtn;
    this.nameTv = nameTv;
    this.rcVoipCallAnswerBtn = rcVoipCallAnswerBtn;
    this.subheadTv = subheadTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCallIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCallIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; whether the root is added to it
    // depends on attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.alert_call_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCallIncomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss, so if both name_tv and
    // subhead_tv were absent, the error names name_tv only.
    missingId: {
      id = R.id.avatar_iv;
      // findChildViewById is generic, so its result is cast to the variable's type; a view of
      // another class under avatar_iv throws ClassCastException here instead of reaching the null
      // check.
      ShapeableImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.bottom_hang_up_coming_btn;
      ImageView bottomHangUpComingBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomHangUpComingBtn == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_answer_btn;
      ImageView rcVoipCallAnswerBtn = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipCallAnswerBtn == null) {
        break missingId;
      }

      id = R.id.subhead_tv;
      TextView subheadTv = ViewBindings.findChildViewById(rootView, id);
      if (subheadTv == null) {
        break missingId;
      }

      // The root cast is unchecked; a ViewGroup root other than a FrameLayout passes all five
      // lookups and then throws ClassCastException.
      return new AlertCallIncomeBinding((FrameLayout) rootView, avatarIv, bottomHangUpComingBtn,
          nameTv, rcVoipCallAnswerBtn, subheadTv);
    }
    // id still holds the id that failed, which getResourceName resolves to its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
