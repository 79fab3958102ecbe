/*
 * Binds the fragment_contact layout to typed fields: a button area, a fragment container and four
 * YXTextView entries. inflate creates the tree and delegates to bind. bind looks up each required
 * child by ID in a fixed order and throws on the first one that is absent.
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

import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButtonArea;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final YXTextView tvAddMeAsFriend;

  @NonNull
  public final YXTextView tvAddMeRedDot;

  @NonNull
  public final YXTextView tvInviteExternalFriend;

  @NonNull
  public final YXTextView tvMyGroups;

  public FragmentContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButtonArea, @NonNull FrameLayout flFragmentContainer,
      @NonNull YXTextView tvAddMeAsFriend, @NonNull YXTextView tvAddMeRedDot,
      @NonNull YXTextView tvInviteExternalFriend, @NonNull YXTextView tvMyGroups) {
    this.rootView = rootView;
    this.clButtonArea = clButtonArea;
    this.flFragmentContainer = flFragmentContainer;
    this.tvAddMeAsFriend = tvAddMeAsFriend;
    this.tvAddMeRedDot = tvAddMeRedDot;
    this.tvInviteExternalFriend = tvInviteExternalFriend;
    this.tvMyGroups = tvMyGroups;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into layout params, so
    // callers that need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below, so the method returns
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a lookup returns null the break leaves id naming
    // that view. For example, a missing tv_add_me_red_dot stops the checks there, and its resource
    // name goes into the exception.
    missingId: {
      id = R.id.cl_button_area;
      // findChildViewById infers the target type from the assignment, so a view of another class
      // under this ID raises ClassCastException rather than the missing-view error.
      ConstraintLayout clButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (clButtonArea == null) {
        break missingId;
      }

      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_me_as_friend;
      YXTextView tvAddMeAsFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMeAsFriend == null) {
        break missingId;
      }

      id = R.id.tv_add_me_red_dot;
      YXTextView tvAddMeRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMeRedDot == null) {
        break missingId;
      }

      id = R.id.tv_invite_external_friend;
      YXTextView tvInviteExternalFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteExternalFriend == null) {
        break missingId;
      }

      id = R.id.tv_my_groups;
      YXTextView tvMyGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGroups == null) {
        break missingId;
      }

      return new FragmentContactBinding((ConstraintLayout) rootView, clButtonArea,
          flFragmentContainer, tvAddMeAsFriend, tvAddMeRedDot, tvInviteExternalFriend,
          tvMyGroups);
    }
    // Reached only through a break; turns the integer ID into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
