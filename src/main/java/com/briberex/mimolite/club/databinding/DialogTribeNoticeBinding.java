/*
 * Gives typed access to the tribe notice dialog layout: three RadioButtons and a back ImageView
 * under a ConstraintLayout root. inflate builds the tree, and bind looks up the four children in a
 * fixed order. bind returns the binding only when all four are present, and otherwise throws with
 * the first missing id.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

/** Holds the views of R.layout.dialog_tribe_notice. */
public final class DialogTribeNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbNoticeAll;

  @NonNull
  public final RadioButton rbNoticeAt;

  @NonNull
  public final RadioButton rbNoticeNone;

  @NonNull
  public final ImageView ivTribeSettingsBack;

  /**
   * Private, reached only from bind once all four views have been found.
   */
  private DialogTribeNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rbNoticeAll, @NonNull RadioButton rbNoticeAt, @NonNull RadioButton rbNoticeNone, @NonNull ImageView ivTribeSettingsBack) {
    this.rootView = rootView;
    this.rbNoticeAll = rbNoticeAll;
    this.rbNoticeAt = rbNoticeAt;
    this.rbNoticeNone = rbNoticeNone;
    this.ivTribeSettingsBack = ivTribeSettingsBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTribeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTribeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params fitting parent;
    // attaching is left to addView, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_tribe_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTribeNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order decides the error text: if rb_notice_at and iv_tribe_settings_back are both
      // missing, the break comes at rb_notice_at and the message names only that id.
      id = R.id.rb_notice_all;
      RadioButton rbNoticeAll = ViewBindings.findChildViewById(rootView, id);
      if (rbNoticeAll == null) {
        break missingId;
      }
      id = R.id.rb_notice_at;
      RadioButton rbNoticeAt = ViewBindings.findChildViewById(rootView, id);
      if (rbNoticeAt == null) {
        break missingId;
      }
      id = R.id.rb_notice_none;
      RadioButton rbNoticeNone = ViewBindings.findChildViewById(rootView, id);
      if (rbNoticeNone == null) {
        break missingId;
      }
      id = R.id.iv_tribe_settings_back;
      ImageView ivTribeSettingsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeSettingsBack == null) {
        break missingId;
      }
      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new DialogTribeNoticeBinding((ConstraintLayout) rootView, rbNoticeAll, rbNoticeAt, rbNoticeNone, ivTribeSettingsBack);
    }
    // id still holds the failed lookup's id, and getResourceName renders it as "package:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
