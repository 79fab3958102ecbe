/*
 * Gives typed access to the fragment_chat_window layout's root and main window container. Both
 * inflate overloads build the view tree and hand it to bind, which checks that the required child
 * exists and then creates the binding.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class FragmentChatWindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMainWindow;

  @NonNull
  public final ConstraintLayout clRoot;

  public FragmentChatWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainWindow, @NonNull ConstraintLayout clRoot) {
    this.rootView = rootView;
    this.clMainWindow = clMainWindow;
    this.clRoot = clRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root and not the
    // parent; the parent only supplies layout params. Passing attachToParent true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_chat_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_main_window;
      ConstraintLayout clMainWindow = ViewBindings.findChildViewById(rootView, id);
      if (clMainWindow == null) {
        break missingId;
      }

      // The root itself serves as clRoot because findChildViewById searches only below rootView,
      // so clRoot and rootView are the same object.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      return new FragmentChatWindowBinding((ConstraintLayout) rootView, clMainWindow, clRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
