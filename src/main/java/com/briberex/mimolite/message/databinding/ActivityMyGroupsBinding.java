/*
 * Holds the title bar and the fragment container of activity_my_groups. The inflate overloads
 * create the tree, and bind finds both children by ID. If either is missing, bind throws
 * NullPointerException naming it; otherwise it returns a binding whose fields are all non-null.
 * flFragmentContainer is the view a caller uses as the target of fragment transactions.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.message.ui.contact.layout.TextButtonTitleLayout;

import social.cyberflow.zapry.R;

/**
 * View binding for the "my groups" screen: the title bar and the container of the group list
 * fragment.
 */
public final class ActivityMyGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextButtonTitleLayout clTitle;

  @NonNull
  public final FrameLayout flFragmentContainer;

  /**
   * Private: a binding exists only after bind has found both children.
   */
  private ActivityMyGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull TextButtonTitleLayout clTitle, @NonNull FrameLayout flFragmentContainer) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.flFragmentContainer = flFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but detached, so only the addView below can attach it,
    // and only once.
    View root = inflater.inflate(R.layout.activity_my_groups, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGroupsBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and lands on the error path, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.cl_title;
      TextButtonTitleLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.fl_fragment_container;
      // The lookup searches below rootView only and yields null when the ID is absent.
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityMyGroupsBinding((LinearLayout) rootView, clTitle, flFragmentContainer);
    }
    // Builds the message from the ID's resource name, such as
    // "<package>:id/fl_fragment_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
