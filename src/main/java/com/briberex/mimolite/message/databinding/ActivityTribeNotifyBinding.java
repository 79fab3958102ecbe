/*
 * Binds the activity_tribe_notify layout to typed final fields: a LinearLayout root and four
 * required descendants, ivCreateBack, recyclerview, tvTitle and vImmersive. Both inflate overloads
 * inflate the layout and pass the root to bind. Callers that already hold an inflated root can
 * call bind directly. bind looks up each descendant by id and builds the object only when all four
 * are found; otherwise it throws. A returned binding therefore never holds a null view.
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

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;

import social.cyberflow.zapry.R;

public final class ActivityTribeNotifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCreateBack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImmersiveStatusBarSpaceView vImmersive;

  public ActivityTribeNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCreateBack, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvTitle, @NonNull ImmersiveStatusBarSpaceView vImmersive) {
    this.rootView = rootView;
    this.ivCreateBack = ivCreateBack;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
    this.vImmersive = vImmersive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTribeNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached, so it gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTribeNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can still supply the root's layout
    // parameters while attaching stays under attachToParent's control; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_tribe_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTribeNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id holding the first id not found;
    // e.g. with iv_create_back present and recyclerview absent, the error names recyclerview and
    // the later ids are never checked.
    missingId: {
      id = R.id.iv_create_back;
      ImageView ivCreateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateBack == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_immersive;
      ImmersiveStatusBarSpaceView vImmersive = ViewBindings.findChildViewById(rootView, id);
      if (vImmersive == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout passes every lookup
      // and then throws ClassCastException here.
      return new ActivityTribeNotifyBinding((LinearLayout) rootView, ivCreateBack, recyclerview,
          tvTitle, vImmersive);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
