/*
 * Binds the secondary web view screen: a ConstraintLayout root with a status-bar spacer, a back
 * ImageView, a ProgressBar, a Toolbar and a WebView. inflate produces the view tree and delegates
 * to bind. bind resolves the five children by id and constructs the instance only when none is
 * absent.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;

import social.cyberflow.zapry.R;

/**
 * Only exposes the WebView, its progress bar and its toolbar as references; no loading or
 * navigation logic lives here.
 */
public final class ActivitySecondaryWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImmersiveStatusBarSpaceView immV;

  @NonNull
  public final ImageView ivCreateBack;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final Toolbar tbWebView;

  @NonNull
  public final WebView webview;

  public ActivitySecondaryWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImmersiveStatusBarSpaceView immV, @NonNull ImageView ivCreateBack,
      @NonNull ProgressBar loadingProgress, @NonNull Toolbar tbWebView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.immV = immV;
    this.ivCreateBack = ivCreateBack;
    this.loadingProgress = loadingProgress;
    this.tbWebView = tbWebView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondaryWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondaryWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached solely by the addView below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_secondary_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondaryWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imm_v;
      ImmersiveStatusBarSpaceView immV = ViewBindings.findChildViewById(rootView, id);
      if (immV == null) {
        break missingId;
      }

      id = R.id.iv_create_back;
      ImageView ivCreateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateBack == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tb_web_view;
      Toolbar tbWebView = ViewBindings.findChildViewById(rootView, id);
      if (tbWebView == null) {
        break missingId;
      }

      id = R.id.webview;
      // webview is looked up last, so it is reported missing only when the four views before it
      // were all found.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the cast fails for any other root type.
      return new ActivitySecondaryWebviewBinding((ConstraintLayout) rootView, immV, ivCreateBack,
          loadingProgress, tbWebView, webview);
    }
    // For example, with imm_v and iv_create_back found but loading_progress absent, id is
    // R.id.loading_progress and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
