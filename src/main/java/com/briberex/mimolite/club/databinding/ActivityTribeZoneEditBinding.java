/*
 * Binds the tribe zone editing layout, with add and back icons, tabs, a title bar, a save text, a
 * status-bar spacer and a pager, to typed fields. inflate builds the tree from
 * R.layout.activity_tribe_zone_edit and passes it to bind, which resolves each child by id in
 * field order. A missing child ends binding with a NullPointerException naming its id, so any
 * instance returned has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.google.android.material.tabs.TabLayout;

import social.cyberflow.zapry.R;

/**
 * Unlike the other screens, this layout's root is a LinearLayout, so getRoot and the cast in bind
 * use that type.
 */
public final class ActivityTribeZoneEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddButton;

  @NonNull
  public final ImageView ivCreateBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tbCreateTribe;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ImmersiveStatusBarSpaceView vImmersive;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityTribeZoneEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddButton, @NonNull ImageView ivCreateBack,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout tbCreateTribe, @NonNull TextView tvSave,
      @NonNull ImmersiveStatusBarSpaceView vImmersive, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivAddButton = ivAddButton;
    this.ivCreateBack = ivCreateBack;
    this.tabLayout = tabLayout;
    this.tbCreateTribe = tbCreateTribe;
    this.tvSave = tvSave;
    this.vImmersive = vImmersive;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received as the tree's top view.
    return rootView;
  }

  @NonNull
  public static ActivityTribeZoneEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached and without layout params taken from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTribeZoneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching makes the inflater fit the root's layout params to parent
    // while returning the layout root itself for bind.
    View root = inflater.inflate(R.layout.activity_tribe_zone_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTribeZoneEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either stores its view or jumps past the return to the throw, with id still
    // holding the one that failed.
    missingId: {
      id = R.id.iv_add_button;
      ImageView ivAddButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAddButton == null) {
        break missingId;
      }

      id = R.id.iv_create_back;
      ImageView ivCreateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateBack == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tb_create_tribe;
      LinearLayout tbCreateTribe = ViewBindings.findChildViewById(rootView, id);
      if (tbCreateTribe == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.v_immersive;
      ImmersiveStatusBarSpaceView vImmersive = ViewBindings.findChildViewById(rootView, id);
      if (vImmersive == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ActivityTribeZoneEditBinding((LinearLayout) rootView, ivAddButton, ivCreateBack,
          tabLayout, tbCreateTribe, tvSave, vImmersive, viewPager);
    }
    // Because checks stop at the first null, if both tv_save and view_pager were absent the
    // message would name only tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
