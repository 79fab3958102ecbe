/*
 * Binds the activity_red_envelope_detail layout to eight typed child fields under a
 * ConstraintLayout root. Among them are a back arrow, a detail image, a currency icon, a
 * RecyclerView, a bottom button inside its FrameLayout, and two spacing views. inflate builds the
 * view tree and delegates to bind. bind resolves the children one at a time in a fixed order and
 * either returns a complete binding or throws for the first child it cannot find. The fields are
 * final and assigned only in the constructor, so a binding always refers to the same views for its
 * whole life.
 */
package com.briberex.mimolite.redenvelope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;

import social.cyberflow.zapry.R;

/**
 * 红包详情
 */
public final class ActivityRedEnvelopeDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBottom;

  @NonNull
  public final AppCompatImageView detailImage;

  @NonNull
  public final ImmersiveStatusBarSpaceView imm;

  @NonNull
  public final AppCompatImageView ivBackArrow;

  @NonNull
  public final AppCompatImageView ivCurrency;

  @NonNull
  public final FrameLayout layoutBottomButton;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Space view;

  public ActivityRedEnvelopeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBottom, @NonNull AppCompatImageView detailImage,
      @NonNull ImmersiveStatusBarSpaceView imm, @NonNull AppCompatImageView ivBackArrow,
      @NonNull AppCompatImageView ivCurrency, @NonNull FrameLayout layoutBottomButton,
      @NonNull RecyclerView recyclerview, @NonNull Space view) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.detailImage = detailImage;
    this.imm = imm;
    this.ivBackArrow = ivBackArrow;
    this.ivCurrency = ivCurrency;
    this.layoutBottomButton = layoutBottomButton;
    this.recyclerview = recyclerview;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedEnvelopeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedEnvelopeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given, its layout params are applied to the root even though attaching is
    // deferred to the explicit addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_red_envelope_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedEnvelopeDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all eight lookups a single exit for failure. Leaving it by break
    // skips the constructor call and lands on the exception code, with id still set to the view
    // that was not found.
    missingId: {
      id = R.id.btn_bottom;
      AppCompatButton btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.detail_image;
      AppCompatImageView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = R.id.imm;
      ImmersiveStatusBarSpaceView imm = ViewBindings.findChildViewById(rootView, id);
      if (imm == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      AppCompatImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.iv_currency;
      AppCompatImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.layout_bottom_button;
      FrameLayout layoutBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomButton == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // This lookup runs last, so a missing view is reported only when all seven earlier children
      // were found; the search order decides which id appears in the error.
      id = R.id.view;
      Space view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null, so the constructor never receives
      // a null child.
      return new ActivityRedEnvelopeDetailBinding((ConstraintLayout) rootView, btnBottom,
          detailImage, imm, ivBackArrow, ivCurrency, layoutBottomButton, recyclerview, view);
    }
    // Converts the numeric id into its resource name so the message identifies the missing view by
    // name, for example when the layout no longer contains btn_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
