/*
 * Binds the activity_single_call layout to typed fields: a bottom button row, a duration label, a
 * preview mask image, a minimize icon, a reminder text, a user name and a shaped portrait, all
 * under a ConstraintLayout root. inflate produces the tree and bind fills the seven fields. bind
 * looks them up one at a time and aborts with a NullPointerException naming the first id that is
 * absent, so a constructed binding never holds a null view.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import social.cyberflow.zapry.R;

public final class ActivitySingleCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonsLl;

  @NonNull
  public final TextView connectDurationTv;

  @NonNull
  public final ImageView ivLargePreviewMask;

  @NonNull
  public final ImageView rcVoipCallMinimize;

  @NonNull
  public final TextView rcVoipCallRemindInfo;

  @NonNull
  public final TextView rcVoipUserName;

  @NonNull
  public final ShapeableImageView rcVoipUserPortrait;

  public ActivitySingleCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomButtonsLl, @NonNull TextView connectDurationTv,
      @NonNull ImageView ivLargePreviewMask, @NonNull ImageView rcVoipCallMinimize,
      @NonNull TextView rcVoipCallRemindInfo, @NonNull TextView rcVoipUserName,
      @NonNull ShapeableImageView rcVoipUserPortrait) {
    this.rootView = rootView;
    this.bottomButtonsLl = bottomButtonsLl;
    this.connectDurationTv = connectDurationTv;
    this.ivLargePreviewMask = ivLargePreviewMask;
    this.rcVoipCallMinimize = rcVoipCallMinimize;
    this.rcVoipCallRemindInfo = rcVoipCallRemindInfo;
    this.rcVoipUserName = rcVoipUserName;
    this.rcVoipUserPortrait = rcVoipUserPortrait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleCallBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attach. The root's layout_ attributes then get no
    // layout params, which suits a root later handed to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the View returned is this layout's root, which bind requires.
    View root = inflater.inflate(R.layout.activity_single_call, parent, false);
    // With attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleCallBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup just attempted. A break from this block therefore
    // leaves the failing id for the message below, and the lookup order decides which one is
    // reported.
    missingId: {
      id = R.id.bottom_buttons_ll;
      LinearLayout bottomButtonsLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsLl == null) {
        break missingId;
      }

      id = R.id.connect_duration_tv;
      TextView connectDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (connectDurationTv == null) {
        break missingId;
      }

      // The resource id is spelled iv_large_preview_Mask, with a capital M, and this reference
      // must match that spelling. The field name does not follow it.
      id = R.id.iv_large_preview_Mask;
      ImageView ivLargePreviewMask = ViewBindings.findChildViewById(rootView, id);
      if (ivLargePreviewMask == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_minimize;
      ImageView rcVoipCallMinimize = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipCallMinimize == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_remind_info;
      TextView rcVoipCallRemindInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipCallRemindInfo == null) {
        break missingId;
      }

      id = R.id.rc_voip_user_name;
      TextView rcVoipUserName = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipUserName == null) {
        break missingId;
      }

      id = R.id.rc_voip_user_portrait;
      // ShapeableImageView is the Material Components image view. A plain ImageView with this id
      // would fail the cast on assignment.
      ShapeableImageView rcVoipUserPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipUserPortrait == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root class throws here,
      // after all seven lookups have succeeded.
      return new ActivitySingleCallBinding((ConstraintLayout) rootView, bottomButtonsLl,
          connectDurationTv, ivLargePreviewMask, rcVoipCallMinimize, rcVoipCallRemindInfo,
          rcVoipUserName, rcVoipUserPortrait);
    }
    // Only a break reaches this point, so id names a real resource whose full name is put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
