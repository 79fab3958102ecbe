/*
 * Holds typed references to the views of the activity_d_app_browser_with_react_root_view layout.
 * It builds them either by inflating that layout or by binding a root that was already inflated.
 * Both inflate overloads end in bind, which checks that the single required child exists before it
 * builds the holder.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.react.ReactRootView;

import social.cyberflow.zapry.R;

public final class ActivityDAppBrowserWithReactRootViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ReactRootView reactRootView;

  /**
   * When built through bind, clContainer and rootView receive the same object, because the root is
   * itself the container.
   */
  public ActivityDAppBrowserWithReactRootViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ReactRootView reactRootView) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.reactRootView = reactRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDAppBrowserWithReactRootViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDAppBrowserWithReactRootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens explicitly below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_d_app_browser_with_react_root_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDAppBrowserWithReactRootViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the container, so it needs no lookup. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.react_root_view;
      ReactRootView reactRootView = ViewBindings.findChildViewById(rootView, id);
      if (reactRootView == null) {
        break missingId;
      }

      return new ActivityDAppBrowserWithReactRootViewBinding((ConstraintLayout) rootView,
          clContainer, reactRootView);
    }
    // id still holds the resource id of the lookup that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
