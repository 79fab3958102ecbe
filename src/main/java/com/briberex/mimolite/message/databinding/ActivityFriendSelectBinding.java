/*
 * Wraps the activity_friend_select layout, whose only required child is a FrameLayout found by id
 * under a ConstraintLayout root. Inflating and binding follow the same inflate-then-bind path as
 * the other bindings, and an absent child ends in a NullPointerException naming its id.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ActivityFriendSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFragmentC;

  public ActivityFriendSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFragmentC) {
    this.rootView = rootView;
    this.flFragmentC = flFragmentC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is added by hand afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_friend_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_fragment_c;
      FrameLayout flFragmentC = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentC == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view of the layout is not a
      // ConstraintLayout.
      return new ActivityFriendSelectBinding((ConstraintLayout) rootView, flFragmentC);
    }
    // id still holds the failed lookup, so the message names fl_fragment_c in its package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
