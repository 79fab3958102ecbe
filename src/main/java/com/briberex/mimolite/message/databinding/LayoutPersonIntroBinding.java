/*
 * Binds the person intro layout, whose LinearLayout root holds a remark button row, fan and
 * following count and title texts, and an intro text. The inflate overloads inflate the layout
 * detached, add its root to parent only when attachToParent is true, and then bind that root. bind
 * resolves the six children by id in a fixed order and either builds a complete binding or throws
 * naming the first id it could not find.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class LayoutPersonIntroBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout clRemarkButton;

  @NonNull
  public final TextView fansCountTv;

  @NonNull
  public final TextView fansTitleTv;

  @NonNull
  public final TextView followingCountTitle;

  @NonNull
  public final TextView followingCountTv;

  @NonNull
  public final TextView introTv;

  public LayoutPersonIntroBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clRemarkButton, @NonNull TextView fansCountTv,
      @NonNull TextView fansTitleTv, @NonNull TextView followingCountTitle,
      @NonNull TextView followingCountTv, @NonNull TextView introTv) {
    this.rootView = rootView;
    this.clRemarkButton = clRemarkButton;
    this.fansCountTv = fansCountTv;
    this.fansTitleTv = fansTitleTv;
    this.followingCountTitle = followingCountTitle;
    this.followingCountTv = followingCountTv;
    this.introTv = introTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout's root attributes have no container to produce layout params from,
    // and the view stays unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root picks up layout params from parent without being added yet.
    // The explicit addView below does the adding, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_person_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonIntroBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    // Six lookups run in the listed order and stop at the first null. For example, if
    // fans_title_tv and intro_tv were both missing, the error would name fans_title_tv and
    // intro_tv would never be looked up.
    missingId: {
      id = R.id.cl_remark_button;
      LinearLayout clRemarkButton = ViewBindings.findChildViewById(rootView, id);
      if (clRemarkButton == null) {
        break missingId;
      }

      id = R.id.fans_count_tv;
      TextView fansCountTv = ViewBindings.findChildViewById(rootView, id);
      if (fansCountTv == null) {
        break missingId;
      }

      id = R.id.fans_title_tv;
      TextView fansTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fansTitleTv == null) {
        break missingId;
      }

      // Each typed lookup throws ClassCastException if the view found under this id is not a
      // TextView, since the result is assigned to a TextView variable.
      id = R.id.following_count_title;
      TextView followingCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (followingCountTitle == null) {
        break missingId;
      }

      id = R.id.following_count_tv;
      TextView followingCountTv = ViewBindings.findChildViewById(rootView, id);
      if (followingCountTv == null) {
        break missingId;
      }

      id = R.id.intro_tv;
      TextView introTv = ViewBindings.findChildViewById(rootView, id);
      if (introTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view has another class fails here
      // after all children were found.
      return new LayoutPersonIntroBinding((LinearLayout) rootView, clRemarkButton, fansCountTv,
          fansTitleTv, followingCountTitle, followingCountTv, introTv);
    }
    // The id still holds the failed lookup's value, and getResourceName renders it as
    // package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
