/*
 * Wraps the views of the club page layout so callers use typed fields instead of lookups by id.
 * Either inflate overload builds the view tree and hands it to bind. bind checks each required
 * child in a fixed order, then either returns the binding or throws naming the first missing id.
 * The binding only holds references that never change after construction.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

/**
 * Holds the views of R.layout.activity_tribe_info (a club's public page: cover, icon, name, member
 * count, introduction, its rooms, and the join / enter button).
 */
public final class ActivityTribeInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts whatever view it is given to this
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnJoinTribe;

  @NonNull
  public final ImageView ivTribeIcon;

  @NonNull
  public final ImageView ivTribeInfoBack;

  @NonNull
  public final ImageView ivTribeInfoBg;

  @NonNull
  public final ImageView ivTribeJoin;

  @NonNull
  public final RecyclerView rvTribeChannel;

  @NonNull
  public final TextView tvTribeDesc;

  @NonNull
  public final TextView tvTribeJoinEnter;

  @NonNull
  public final TextView tvTribeMemberNum;

  @NonNull
  public final TextView tvTribeName;

  private ActivityTribeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnJoinTribe, @NonNull ImageView ivTribeIcon,
      @NonNull ImageView ivTribeInfoBack, @NonNull ImageView ivTribeInfoBg,
      @NonNull ImageView ivTribeJoin, @NonNull RecyclerView rvTribeChannel,
      @NonNull TextView tvTribeDesc, @NonNull TextView tvTribeJoinEnter,
      @NonNull TextView tvTribeMemberNum, @NonNull TextView tvTribeName) {
    this.rootView = rootView;
    this.btnJoinTribe = btnJoinTribe;
    this.ivTribeIcon = ivTribeIcon;
    this.ivTribeInfoBack = ivTribeInfoBack;
    this.ivTribeInfoBg = ivTribeInfoBg;
    this.ivTribeJoin = ivTribeJoin;
    this.rvTribeChannel = rvTribeChannel;
    this.tvTribeDesc = tvTribeDesc;
    this.tvTribeJoinEnter = tvTribeJoinEnter;
    this.tvTribeMemberNum = tvTribeMemberNum;
    this.tvTribeName = tvTribeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTribeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTribeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving attachToRoot false lets the inflater build layout params
    // suited to parent without attaching; attaching happens just below instead.
    View root = inflater.inflate(R.layout.activity_tribe_info, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTribeInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds that view's id for the error
    // message.
    int id;
    // A labeled block stands in for nested ifs: any missing view breaks out to the throw, and
    // reaching the end returns the binding. If iv_tribe_icon is missing while btn_join_tribe is
    // present, the break happens with id = R.id.iv_tribe_icon and the remaining eight views are
    // never looked up.
    missingId: {
      id = R.id.btn_join_tribe;
      LinearLayout btnJoinTribe = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinTribe == null) {
        break missingId;
      }
      id = R.id.iv_tribe_icon;
      ImageView ivTribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeIcon == null) {
        break missingId;
      }
      id = R.id.iv_tribe_info_back;
      ImageView ivTribeInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeInfoBack == null) {
        break missingId;
      }
      id = R.id.iv_tribe_info_bg;
      ImageView ivTribeInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeInfoBg == null) {
        break missingId;
      }
      id = R.id.iv_tribe_join;
      ImageView ivTribeJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeJoin == null) {
        break missingId;
      }
      id = R.id.rv_tribe_channel;
      RecyclerView rvTribeChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvTribeChannel == null) {
        break missingId;
      }
      id = R.id.tv_tribe_desc;
      TextView tvTribeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTribeDesc == null) {
        break missingId;
      }
      id = R.id.tv_tribe_join_enter;
      TextView tvTribeJoinEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvTribeJoinEnter == null) {
        break missingId;
      }
      id = R.id.tv_tribe_member_num;
      TextView tvTribeMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTribeMemberNum == null) {
        break missingId;
      }
      id = R.id.tv_tribe_name;
      TextView tvTribeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTribeName == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root of the given view tree is not a
      // ConstraintLayout.
      return new ActivityTribeInfoBinding((ConstraintLayout) rootView, btnJoinTribe, ivTribeIcon,
          ivTribeInfoBack, ivTribeInfoBg, ivTribeJoin, rvTribeChannel, tvTribeDesc,
          tvTribeJoinEnter, tvTribeMemberNum, tvTribeName);
    }
    // getResourceName turns the int id into its full "package:id/name" text, so the exception
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
