/*
 * Holds typed references to the views of the activity_capture layout. inflate always inflates the
 * layout detached, adds it to the parent only when asked, and then passes the inflated view to
 * bind. bind looks up six child views by id and throws as soon as one is missing. The root must be
 * a ConstraintLayout because bind casts it to one.
 */
package com.briberex.mimolite.zxing.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.PureColorButton;
import com.briberex.mimolite.zxing.view.ViewfinderView;

import social.cyberflow.zapry.R;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PureColorButton btnSelectFromAlbum;

  @NonNull
  public final ImmersiveStatusBarSpaceView immView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final ViewfinderView viewfinderView;

  public ActivityCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnSelectFromAlbum, @NonNull ImmersiveStatusBarSpaceView immView,
      @NonNull ImageView ivBack, @NonNull ImageView ivFlash, @NonNull SurfaceView previewView,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.btnSelectFromAlbum = btnSelectFromAlbum;
    this.immView = immView;
    this.ivBack = ivBack;
    this.ivFlash = ivFlash;
    this.previewView = previewView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent, so no layout params are resolved from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards makes root the layout's own top view
    // rather than the parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so on a break id holds the first missing view. For
    // example, if the back arrow is absent after the first two lookups succeed, id is R.id.iv_back
    // and that id's name appears in the exception.
    missingId: {
      id = R.id.btn_select_from_album;
      PureColorButton btnSelectFromAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFromAlbum == null) {
        break missingId;
      }

      id = R.id.imm_view;
      ImmersiveStatusBarSpaceView immView = ViewBindings.findChildViewById(rootView, id);
      if (immView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityCaptureBinding((ConstraintLayout) rootView, btnSelectFromAlbum, immView,
          ivBack, ivFlash, previewView, viewfinderView);
    }
    // getResourceName returns the full package:type/entry form of the id, giving a readable
    // message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
