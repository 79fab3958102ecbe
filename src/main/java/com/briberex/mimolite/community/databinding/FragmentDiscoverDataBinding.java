/*
 * Holds typed references to the fragment_discover_data layout: a ConstraintLayout root with a
 * ProgressBar and a ScrollConflictWebView. inflate creates the tree and passes it to bind. bind
 * resolves both children by ID, loading_progress first, and throws on the first one not found.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.community.ui.discover.widget.ScrollConflictWebView;

import social.cyberflow.zapry.R;

public final class FragmentDiscoverDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Must be a ScrollConflictWebView; any other view type under web_view fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final ScrollConflictWebView webView;

  public FragmentDiscoverDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull ScrollConflictWebView webView) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and takes no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and only addView below attaches it, so attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_discover_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverDataBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failed lookup, so the thrown message names exactly that view.
    missingId: {
      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.web_view;
      ScrollConflictWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentDiscoverDataBinding((ConstraintLayout) rootView, loadingProgress, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
