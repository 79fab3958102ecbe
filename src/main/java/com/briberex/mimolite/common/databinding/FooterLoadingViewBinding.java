/*
 * Holds typed references to the views of the footer_loading_view layout: a FrameLayout root, three
 * FrameLayout panels, a LinearLayout, a progress bar and a label. Callers either use inflate,
 * which builds the view tree and passes it to bind, or call bind on a tree that is already
 * inflated. bind looks up each child by id and throws if any is absent, so every field of a
 * returned instance is set.
 */
package com.briberex.mimolite.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class FooterLoadingViewBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; bind sets it by casting the rootView it receives, so the
   * layout's top view must be a FrameLayout.
   */
  @NonNull public final FrameLayout root;

  @NonNull public final FrameLayout loadMoreLoadCompleteView;

  @NonNull public final FrameLayout loadMoreLoadEndView;

  @NonNull public final FrameLayout loadMoreLoadFailView;

  @NonNull public final LinearLayout loadMoreLoadingView;

  @NonNull public final ProgressBar loadingProgress;

  @NonNull public final TextView loadingText;

  public FooterLoadingViewBinding(
      @NonNull FrameLayout root,
      @NonNull FrameLayout loadMoreLoadCompleteView,
      @NonNull FrameLayout loadMoreLoadEndView,
      @NonNull FrameLayout loadMoreLoadFailView,
      @NonNull LinearLayout loadMoreLoadingView,
      @NonNull ProgressBar loadingProgress,
      @NonNull TextView loadingText) {
    this.root = root;
    this.loadMoreLoadCompleteView = loadMoreLoadCompleteView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FooterLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams, and the
    // caller has to attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLoadingViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the parent only supplies the root's
    // LayoutParams and the single attach happens through the addView below.
    View root = inflater.inflate(R.layout.footer_loading_view, parent, false);
    // If the flag is true and the parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child id throws after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FooterLoadingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in field order. For example, if loading_progress and loading_text are both
    // absent, id holds loading_progress when the block is left, and that name goes into the
    // message.
    missingId: {
      id = R.id.load_more_load_complete_view;
      FrameLayout loadMoreLoadCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadCompleteView == null) {
        break missingId;
      }

      id = R.id.load_more_load_end_view;
      FrameLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new FooterLoadingViewBinding((FrameLayout) rootView, loadMoreLoadCompleteView,
          loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView, loadingProgress,
          loadingText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
