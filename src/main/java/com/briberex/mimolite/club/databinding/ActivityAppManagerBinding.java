/*
 * Wraps the activity_app_manager layout in one object that holds a typed, non-null reference to
 * the root ConstraintLayout and to each of ten child views. Callers either inflate the layout
 * through one of the two inflate overloads or pass an existing view tree to bind. Both routes end
 * in bind, which looks up every child by ID and calls the constructor only once all ten were
 * found. The fields are final, so a binding keeps pointing at the views it was built with for its
 * whole life.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.PureColorButton;

import social.cyberflow.zapry.R;

public final class ActivityAppManagerBinding implements ViewBinding {
  /**
   * The same object as the rootView given to bind, cast to ConstraintLayout; getRoot hands it
   * back.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PureColorButton btnCreateAppRoom;

  @NonNull
  public final ImmersiveStatusBarSpaceView immV;

  @NonNull
  public final ImageView ivAddApp;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivOfficialApp;

  @NonNull
  public final RecyclerView rvCreatedApp;

  @NonNull
  public final RecyclerView rvRecommendApp;

  @NonNull
  public final Toolbar tbAppManager;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final AppCompatTextView tvRoomManager;

  /**
   * Stores the references exactly as given and checks none of them; bind is the path that ensures
   * each one was actually found in the tree.
   */
  public ActivityAppManagerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull PureColorButton btnCreateAppRoom, @NonNull ImmersiveStatusBarSpaceView immV,
      @NonNull ImageView ivAddApp, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivOfficialApp, @NonNull RecyclerView rvCreatedApp,
      @NonNull RecyclerView rvRecommendApp, @NonNull Toolbar tbAppManager, @NonNull TextView tvCustom,
      @NonNull AppCompatTextView tvRoomManager) {
    this.rootLayout = rootLayout;
    this.btnCreateAppRoom = btnCreateAppRoom;
    this.immV = immV;
    this.ivAddApp = ivAddApp;
    this.ivBack = ivBack;
    this.ivOfficialApp = ivOfficialApp;
    this.rvCreatedApp = rvCreatedApp;
    this.rvRecommendApp = rvRecommendApp;
    this.tbAppManager = tbAppManager;
    this.tvCustom = tvCustom;
    this.tvRoomManager = tvRoomManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without any parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it;
    // attaching is done by hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppManagerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first missing view ends the block, so only that
      // one is reported: if btn_create_app_room is found but imm_v is not, id stays R.id.imm_v and
      // the message names that ID.
      id = R.id.btn_create_app_room;
      // findChildViewById searches the children of rootView and returns null when nothing matches;
      // a view with the right ID but another class fails with ClassCastException here rather than
      // taking the break.
      PureColorButton btnCreateAppRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAppRoom == null) {
        break missingId;
      }

      id = R.id.imm_v;
      ImmersiveStatusBarSpaceView immV = ViewBindings.findChildViewById(rootView, id);
      if (immV == null) {
        break missingId;
      }

      id = R.id.iv_add_app;
      ImageView ivAddApp = ViewBindings.findChildViewById(rootView, id);
      if (ivAddApp == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_official_app;
      ImageView ivOfficialApp = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialApp == null) {
        break missingId;
      }

      id = R.id.rv_created_app;
      RecyclerView rvCreatedApp = ViewBindings.findChildViewById(rootView, id);
      if (rvCreatedApp == null) {
        break missingId;
      }

      id = R.id.rv_recommend_app;
      RecyclerView rvRecommendApp = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendApp == null) {
        break missingId;
      }

      id = R.id.tb_app_manager;
      Toolbar tbAppManager = ViewBindings.findChildViewById(rootView, id);
      if (tbAppManager == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_room_manager;
      AppCompatTextView tvRoomManager = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomManager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityAppManagerBinding((ConstraintLayout) rootView, btnCreateAppRoom, immV,
          ivAddApp, ivBack, ivOfficialApp, rvCreatedApp, rvRecommendApp, tbAppManager, tvCustom,
          tvRoomManager);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the
    // exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
