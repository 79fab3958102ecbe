/*
 * Binds activity_pay_notify's back button, list and title to final fields. inflate creates the
 * tree and hands its root to bind. bind looks up iv_create_back, recyclerview and tv_title in turn
 * and stops at the first one missing, throwing NullPointerException with that ID's name. On
 * success it wraps the LinearLayout root, which getRoot exposes for setContentView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

/**
 * Binding for activity_pay_notify: the payment notification list.
 */
public final class ActivityPayNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCreateBack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the non-null guarantee rests on bind checking each view first.
   */
  private ActivityPayNotifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCreateBack, @NonNull RecyclerView recyclerview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCreateBack = ivCreateBack;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Root without a parent, as used for an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate itself; the addView below does the attaching, so
    // the root is never added twice.
    View root = inflater.inflate(R.layout.activity_pay_notify, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so after a break id identifies the view that was not found.
    missingId: {
      id = R.id.iv_create_back;
      ImageView ivCreateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateBack == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The ID is plain recyclerview; the field keeps that name as it stands.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all three lookups returned views. The cast fails with ClassCastException
      // for a non-LinearLayout root.
      return new ActivityPayNotifyBinding((LinearLayout) rootView, ivCreateBack, recyclerview, tvTitle);
    }
    // getResourceName turns the int ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
