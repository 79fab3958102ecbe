/*
 * Wraps the activity_zapry_webview_layout layout as a ConstraintLayout root plus one required
 * WebView, wvExternalLink. The inflate overloads inflate the layout and hand the root to bind.
 * bind finds the WebView among the root's descendants and either returns the binding or throws,
 * naming the missing id.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ActivityZapryWebviewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView wvExternalLink;

  public ActivityZapryWebviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView wvExternalLink) {
    this.rootView = rootView;
    this.wvExternalLink = wvExternalLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZapryWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZapryWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view separately means the returned root is
    // always the inflated layout itself; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_zapry_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZapryWebviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup, so that case also ends in the missing-view error.
      id = R.id.wv_external_link;
      WebView wvExternalLink = ViewBindings.findChildViewById(rootView, id);
      if (wvExternalLink == null) {
        break missingId;
      }

      // An unchecked cast: a ViewGroup root that is not a ConstraintLayout raises
      // ClassCastException here rather than the missing-view error.
      return new ActivityZapryWebviewLayoutBinding((ConstraintLayout) rootView, wvExternalLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
