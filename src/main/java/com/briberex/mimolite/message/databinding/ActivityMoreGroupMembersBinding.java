/*
 * Binds the views of the more-group-members layout: inflate inflates the layout, optionally adds
 * it to the parent, then hands the root to bind. bind looks up the title bar and then the member
 * list by id, and wraps both with the root. The root is cast to LinearLayout, so the layout's top
 * view must be one.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.message.ui.chat.layout.SingleIconTitleLayout;
import com.briberex.mimolite.message.ui.setting.layout.GroupMemberRecyclerView;

import social.cyberflow.zapry.R;

/**
 * Holds the views of activity_more_group_members; every field is non-null once bind returns,
 * since bind throws before constructing if any required child is absent.
 */
public final class ActivityMoreGroupMembersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SingleIconTitleLayout clTitle;

  @NonNull
  public final GroupMemberRecyclerView rvMembers;

  public ActivityMoreGroupMembersBinding(@NonNull LinearLayout rootView,
      @NonNull SingleIconTitleLayout clTitle, @NonNull GroupMemberRecyclerView rvMembers) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.rvMembers = rvMembers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back unattached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout's own root rather than the parent,
    // which bind needs; attaching happens below instead.
    View root = inflater.inflate(R.layout.activity_more_group_members, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreGroupMembersBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming that view; only a full match reaches the
    // return and skips the throw.
    missingId: {
      id = R.id.cl_title;
      SingleIconTitleLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.rv_members;
      GroupMemberRecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      return new ActivityMoreGroupMembersBinding((LinearLayout) rootView, clTitle, rvMembers);
    }
    // For example, if rv_members is absent, id is R.id.rv_members and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
