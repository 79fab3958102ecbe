/*
 * Binds fragment_club_layout, whose LinearLayout root contains seven required views: a
 * FrameLayout, an ImmersiveStatusBarSpaceView, three ImageViews, a MaterialDivider and the rvTribe
 * RecyclerView. inflate builds the tree and defers to bind, which looks up each child in
 * declaration order, stops at the first absent one and throws a NullPointerException naming its
 * resource ID. Only when all seven are found does bind cast the root and return the binding, whose
 * final fields then stay fixed.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.google.android.material.divider.MaterialDivider;

import social.cyberflow.zapry.R;

public final class FragmentClubLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImmersiveStatusBarSpaceView immV;

  @NonNull
  public final ImageView ivHeadTribeIcon;

  @NonNull
  public final ImageView ivSideCreateTribe;

  @NonNull
  public final ImageView ivTopItemSelect;

  @NonNull
  public final MaterialDivider mdDivider;

  @NonNull
  public final RecyclerView rvTribe;

  /**
   * Stores the views without checks; going through bind ensures that none of them is null.
   */
  public FragmentClubLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImmersiveStatusBarSpaceView immV,
      @NonNull ImageView ivHeadTribeIcon, @NonNull ImageView ivSideCreateTribe,
      @NonNull ImageView ivTopItemSelect, @NonNull MaterialDivider mdDivider,
      @NonNull RecyclerView rvTribe) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.immV = immV;
    this.ivHeadTribeIcon = ivHeadTribeIcon;
    this.ivSideCreateTribe = ivSideCreateTribe;
    this.ivTopItemSelect = ivTopItemSelect;
    this.mdDivider = mdDivider;
    this.rvTribe = rvTribe;
  }

  /**
   * Returns the root narrowed to LinearLayout, the type bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes have no parent to be resolved against
    // and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand afterwards, so bind gets the layout root
    // rather than the parent; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_club_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the error path can report which ID was being looked up
    // when the break fired.
    int id;
    // Any missing child breaks out of this block with id still pointing at it; for example, a
    // layout without md_divider passes the first five lookups, then exits with id equal to
    // R.id.md_divider, and rv_tribe is never searched.
    missingId: {
      id = R.id.fl_container;
      // Searches the root's descendants, not the root itself, and yields null when no view has
      // this ID.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.imm_v;
      ImmersiveStatusBarSpaceView immV = ViewBindings.findChildViewById(rootView, id);
      if (immV == null) {
        break missingId;
      }

      id = R.id.iv_head_tribe_icon;
      ImageView ivHeadTribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadTribeIcon == null) {
        break missingId;
      }

      id = R.id.iv_side_create_tribe;
      ImageView ivSideCreateTribe = ViewBindings.findChildViewById(rootView, id);
      if (ivSideCreateTribe == null) {
        break missingId;
      }

      id = R.id.iv_top_item_select;
      ImageView ivTopItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTopItemSelect == null) {
        break missingId;
      }

      id = R.id.md_divider;
      MaterialDivider mdDivider = ViewBindings.findChildViewById(rootView, id);
      if (mdDivider == null) {
        break missingId;
      }

      id = R.id.rv_tribe;
      RecyclerView rvTribe = ViewBindings.findChildViewById(rootView, id);
      if (rvTribe == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentClubLayoutBinding((LinearLayout) rootView, flContainer, immV, ivHeadTribeIcon,
          ivSideCreateTribe, ivTopItemSelect, mdDivider, rvTribe);
    }
    // getResourceName converts the numeric ID into its package:id/name form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
