/*
 * Holds the views of the item_recent_enter_d_app layout: a RoundV2ImageView avatar plus name and
 * time texts under a ConstraintLayout root. Both inflate overloads end in bind, which finds the
 * avatar, then the name, then the time. A binding is returned only when all three exist. Otherwise
 * bind throws a NullPointerException naming the first missing id, so callers can use the fields
 * without null checks.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.RoundV2ImageView;
import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemRecentEnterDAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundV2ImageView ivAvatar;

  @NonNull
  public final YXTextView tvName;

  @NonNull
  public final YXTextView tvTime;

  public ItemRecentEnterDAppBinding(@NonNull ConstraintLayout root,
      @NonNull RoundV2ImageView ivAvatar, @NonNull YXTextView tvName, @NonNull YXTextView tvTime) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecentEnterDAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentEnterDAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root suitable layout params during inflation without attaching it;
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_recent_enter_d_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentEnterDAppBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // Each lookup overwrites id first, so the id in hand when the block is left is the one that
    // was not found. Example: avatar and name are found but tv_time is missing, so id is tv_time
    // and the exception message below names it.
    missingId: {
      id = R.id.iv_avatar;
      RoundV2ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YXTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      YXTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only if all three lookups succeeded. A root that is not a ConstraintLayout fails
      // at this cast instead.
      return new ItemRecentEnterDAppBinding((ConstraintLayout) rootView, ivAvatar, tvName, tvTime);
    }
    // Converts the failed id to its resource name so the thrown message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
