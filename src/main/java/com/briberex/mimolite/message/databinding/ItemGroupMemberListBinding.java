/*
 * Binds a group member row with an avatar, an operation icon, a name and a role label. bind
 * resolves the four ids one by one in declaration order and constructs the holder only once all
 * four are found. The first missing id stops the search and is reported by its resource name. The
 * resulting fields are final, so one holder stays tied to one row for its lifetime.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.message.ui.chat.widget.ChatAvatarImageView;

import social.cyberflow.zapry.R;

public final class ItemGroupMemberListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChatAvatarImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivOperateMember;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvRoleName;

  public ItemGroupMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatAvatarImageView ivAvatar, @NonNull AppCompatImageView ivOperateMember,
      @NonNull TextView tvName, @NonNull AppCompatTextView tvRoleName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivOperateMember = ivOperateMember;
    this.tvName = tvName;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row; the caller decides later where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only informs how layout params are generated; the following addView does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.item_group_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberListBinding bind(@NonNull View rootView) {
    int id;
    // If iv_avatar and iv_operate_member resolve but tv_name does not, control leaves this block
    // with id equal to R.id.tv_name, and tv_role_name is never looked up.
    missingId: {
      id = R.id.iv_avatar;
      ChatAvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_operate_member;
      AppCompatImageView ivOperateMember = ViewBindings.findChildViewById(rootView, id);
      if (ivOperateMember == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      // The AppCompatTextView type is enforced when the lookup result is assigned, so a plain
      // TextView with this id would throw ClassCastException.
      AppCompatTextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      return new ItemGroupMemberListBinding((ConstraintLayout) rootView, ivAvatar, ivOperateMember,
          tvName, tvRoleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
