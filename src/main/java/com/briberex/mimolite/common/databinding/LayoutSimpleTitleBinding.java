/*
 * Binds the views of layout_simple_title, which are added straight into a parent the caller
 * supplies rather than kept under a root of their own. inflate adds the layout's content to that
 * parent and then binds the parent, so getRoot returns the caller's ViewGroup. bind finds the
 * back, property, title, status-bar space and main-area views by id and throws, naming the first
 * one that is missing.
 */
package com.briberex.mimolite.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;

import social.cyberflow.zapry.R;

public final class LayoutSimpleTitleBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the views were bound under; when inflate
   * is used, that is the caller's parent.
   */
  @NonNull public final View root;

  @NonNull public final ImageView ivBack;

  @NonNull public final AppCompatImageView ivProperty;

  @NonNull public final TextView tvTitle;

  @NonNull public final ImmersiveStatusBarSpaceView vImmersiveStatusBar;

  @NonNull public final View vMainArea;

  public LayoutSimpleTitleBinding(@NonNull View root, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivProperty, @NonNull TextView tvTitle,
      @NonNull ImmersiveStatusBarSpaceView vImmersiveStatusBar, @NonNull View vMainArea) {
    this.root = root;
    this.ivBack = ivBack;
    this.ivProperty = ivProperty;
    this.tvTitle = tvTitle;
    this.vImmersiveStatusBar = vImmersiveStatusBar;
    this.vMainArea = vMainArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSimpleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at once with the message parent, because the parent is both where
    // the inflated views go and the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent; its return value is not needed
    // because bind searches parent directly.
    inflater.inflate(R.layout.layout_simple_title, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSimpleTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // rootView is never cast, so any View can serve as the root. Of the five ids below, the first
    // one absent, in the order shown, is the one reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_property;
      AppCompatImageView ivProperty = ViewBindings.findChildViewById(rootView, id);
      if (ivProperty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_immersive_status_bar;
      ImmersiveStatusBarSpaceView vImmersiveStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vImmersiveStatusBar == null) {
        break missingId;
      }

      id = R.id.v_main_area;
      View vMainArea = ViewBindings.findChildViewById(rootView, id);
      if (vMainArea == null) {
        break missingId;
      }

      return new LayoutSimpleTitleBinding(rootView, ivBack, ivProperty, tvTitle,
          vImmersiveStatusBar, vMainArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
