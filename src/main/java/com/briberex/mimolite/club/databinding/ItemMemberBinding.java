/*
 * Binds the item_member layout, a ConstraintLayout row with nine required child views. These are
 * an avatar, name and role-name texts, three text buttons, a more icon, an action container and a
 * spacer. Both inflate overloads pass the inflated root to bind. bind resolves the nine children
 * in a fixed order and returns a binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Every child is mandatory, spacer
 * included, so any layout variant that drops one of these ids fails at bind time rather than when
 * the field is used.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.CircleImageView;
import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final YXTextView btnAction;

  @NonNull
  public final YXTextView btnAddRoleMember;

  @NonNull
  public final YXTextView btnRemoveRoleMember;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final FrameLayout layoutAction;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRoleName;

  public ItemMemberBinding(@NonNull ConstraintLayout root, @NonNull YXTextView btnAction,
      @NonNull YXTextView btnAddRoleMember, @NonNull YXTextView btnRemoveRoleMember,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivMore,
      @NonNull FrameLayout layoutAction, @NonNull Space space, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRoleName) {
    this.root = root;
    this.btnAction = btnAction;
    this.btnAddRoleMember = btnAddRoleMember;
    this.btnRemoveRoleMember = btnRemoveRoleMember;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.layoutAction = layoutAction;
    this.space = space;
    this.tvName = tvName;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params during inflation; attachment happens
    // separately below so one code path covers both attach and detach.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // The lookup order decides which id is reported when several are missing, because id is
    // overwritten before each search and the block exits on the first null. Example: if the three
    // buttons and iv_avatar are found but iv_more is not, id is iv_more. The block is left with
    // layout_action, space, tv_name and tv_role_name never searched.
    missingId: {
      id = R.id.btn_action;
      YXTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_add_role_member;
      YXTextView btnAddRoleMember = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRoleMember == null) {
        break missingId;
      }

      id = R.id.btn_remove_role_member;
      YXTextView btnRemoveRoleMember = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveRoleMember == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_action;
      FrameLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      // The spacer is checked like every visible view; its absence also makes bind throw.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      AppCompatTextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views. The cast still requires the
      // root itself to be a ConstraintLayout.
      return new ItemMemberBinding((ConstraintLayout) rootView, btnAction, btnAddRoleMember,
          btnRemoveRoleMember, ivAvatar, ivMore, layoutAction, space, tvName, tvRoleName);
    }
    // Resolving the id to its resource name makes the message identify the missing view by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
