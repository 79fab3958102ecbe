/*
 * Gives a screen typed, non-null references to twelve views of the activity_manage_identity_group
 * layout, plus its root. Callers either inflate the layout through one of the inflate overloads or
 * pass an existing root to bind. Every path ends in bind, which looks up each view by id in a
 * fixed order and only then calls the constructor. If any lookup returns null, nothing is built
 * and a NullPointerException naming that resource is thrown, so a returned binding never holds a
 * null field.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ActivityManageIdentityGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAllMembersPermission;

  @NonNull
  public final ConstraintLayout clCreateIdentityGroup;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final Group gRoles;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final YXTextView tvAllGroups;

  @NonNull
  public final YXTextView tvEditSortOrder;

  @NonNull
  public final YXTextView tvMyNicknameInGroupContent;

  @NonNull
  public final YXTextView tvSortTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references as given and checks nothing, so bind is the path that guarantees the
   * arguments are non-null.
   */
  public ActivityManageIdentityGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAllMembersPermission,
      @NonNull ConstraintLayout clCreateIdentityGroup, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clTitle, @NonNull Group gRoles, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvGroups, @NonNull YXTextView tvAllGroups,
      @NonNull YXTextView tvEditSortOrder, @NonNull YXTextView tvMyNicknameInGroupContent,
      @NonNull YXTextView tvSortTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAllMembersPermission = clAllMembersPermission;
    this.clCreateIdentityGroup = clCreateIdentityGroup;
    this.clMain = clMain;
    this.clTitle = clTitle;
    this.gRoles = gRoles;
    this.ivBack = ivBack;
    this.rvGroups = rvGroups;
    this.tvAllGroups = tvAllGroups;
    this.tvEditSortOrder = tvEditSortOrder;
    this.tvMyNicknameInGroupContent = tvMyNicknameInGroupContent;
    this.tvSortTips = tvSortTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageIdentityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageIdentityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because with true LayoutInflater
    // would return the parent instead of the layout root. The view is added by hand, so bind still
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_manage_identity_group, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageIdentityGroupBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and identifies
    // the view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first missing id stops the rest. If both cl_main and
      // tv_title were absent, the error would name cl_main.
      id = R.id.cl_all_members_permission;
      // The return type of findChildViewById is inferred from the variable. A view of another
      // class under this id therefore fails with ClassCastException rather than taking the null
      // path.
      ConstraintLayout clAllMembersPermission = ViewBindings.findChildViewById(rootView, id);
      if (clAllMembersPermission == null) {
        break missingId;
      }

      id = R.id.cl_create_identity_group;
      ConstraintLayout clCreateIdentityGroup = ViewBindings.findChildViewById(rootView, id);
      if (clCreateIdentityGroup == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.g_roles;
      Group gRoles = ViewBindings.findChildViewById(rootView, id);
      if (gRoles == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_groups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.tv_all_groups;
      YXTextView tvAllGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvAllGroups == null) {
        break missingId;
      }

      id = R.id.tv_edit_sort_order;
      YXTextView tvEditSortOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvEditSortOrder == null) {
        break missingId;
      }

      id = R.id.tv_my_nickname_in_group_content;
      YXTextView tvMyNicknameInGroupContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNicknameInGroupContent == null) {
        break missingId;
      }

      id = R.id.tv_sort_tips;
      YXTextView tvSortTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root is cast rather than looked up, so a
      // root of any other type throws ClassCastException.
      return new ActivityManageIdentityGroupBinding((ConstraintLayout) rootView,
          clAllMembersPermission, clCreateIdentityGroup, clMain, clTitle, gRoles, ivBack, rvGroups,
          tvAllGroups, tvEditSortOrder, tvMyNicknameInGroupContent, tvSortTips, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
