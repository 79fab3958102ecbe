/*
 * Binds a combined title bar: back and property icons, a subtitle widget, title text, an
 * ImmersiveStatusBarSpaceView and a main-area view. Its views are inflated straight into the
 * caller's parent, which becomes the root returned by getRoot. bind checks six IDs in declaration
 * order and constructs the binding only when all are found, otherwise throwing with the first
 * absent ID's resource name.
 */
package com.briberex.mimolite.message.databinding;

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
import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class LayoutCombineTitleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivProperty;

  @NonNull
  public final YXTextView ivSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImmersiveStatusBarSpaceView vImmersiveStatusBar;

  @NonNull
  public final View vMainArea;

  public LayoutCombineTitleBinding(@NonNull View rootView, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivProperty, @NonNull YXTextView ivSubTitle,
      @NonNull TextView tvTitle, @NonNull ImmersiveStatusBarSpaceView vImmersiveStatusBar,
      @NonNull View vMainArea) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivProperty = ivProperty;
    this.ivSubTitle = ivSubTitle;
    this.tvTitle = tvTitle;
    this.vImmersiveStatusBar = vImmersiveStatusBar;
    this.vMainArea = vMainArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCombineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches the views, so bind is given parent, and
    // getRoot() returns parent itself, not a new child of it.
    inflater.inflate(R.layout.layout_combine_title, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCombineTitleBinding bind(@NonNull View rootView) {
    int id;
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

      // The lookup result is cast to the field's type, YXTextView here, so a view of another class
      // under iv_sub_title fails with ClassCastException rather than the missing-ID error.
      id = R.id.iv_sub_title;
      YXTextView ivSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSubTitle == null) {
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

      // vMainArea is kept as a plain View, so any view class under v_main_area passes. As the last
      // lookup, its absence is reported only after the five earlier IDs were found.
      id = R.id.v_main_area;
      View vMainArea = ViewBindings.findChildViewById(rootView, id);
      if (vMainArea == null) {
        break missingId;
      }

      return new LayoutCombineTitleBinding(rootView, ivBack, ivProperty, ivSubTitle, tvTitle,
          vImmersiveStatusBar, vMainArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
