/*
 * Binds the fragment_message layout, whose root is a LinearLayout, to typed fields for a
 * notification prompt, a title bar with an add button, a search bar, a TabLayout, a status bar
 * spacer and a ViewPager2 for message pages. inflate builds the tree and hands it to bind. bind
 * checks seven child IDs in order and throws on the first absent one.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.SearchBarView;
import com.briberex.mimolite.message.ui.chat.layout.OpenNotificationPromptLayout;
import com.google.android.material.tabs.TabLayout;

import social.cyberflow.zapry.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OpenNotificationPromptLayout clPrompt;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivAddButton;

  @NonNull
  public final SearchBarView searchBar;

  @NonNull
  public final TabLayout tlIndicator;

  @NonNull
  public final ImmersiveStatusBarSpaceView vImmersive;

  @NonNull
  public final ViewPager2 vpMessagePages;

  public FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull OpenNotificationPromptLayout clPrompt, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivAddButton, @NonNull SearchBarView searchBar,
      @NonNull TabLayout tlIndicator, @NonNull ImmersiveStatusBarSpaceView vImmersive,
      @NonNull ViewPager2 vpMessagePages) {
    this.rootView = rootView;
    this.clPrompt = clPrompt;
    this.clTitle = clTitle;
    this.ivAddButton = ivAddButton;
    this.searchBar = searchBar;
    this.tlIndicator = tlIndicator;
    this.vImmersive = vImmersive;
    this.vpMessagePages = vpMessagePages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's own layout_ attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned root is the layout root; a true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.cl_prompt;
      OpenNotificationPromptLayout clPrompt = ViewBindings.findChildViewById(rootView, id);
      if (clPrompt == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_add_button;
      ImageView ivAddButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAddButton == null) {
        break missingId;
      }

      // The search bar's ID is referenced through appcompat's R class instead of the app R used
      // for the other views, and the lookup matches whatever integer that field holds.
      id = androidx.appcompat.R.id.search_bar;
      SearchBarView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tl_indicator;
      // A child under tl_indicator that is not a TabLayout throws ClassCastException at this
      // assignment.
      TabLayout tlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tlIndicator == null) {
        break missingId;
      }

      id = R.id.v_immersive;
      ImmersiveStatusBarSpaceView vImmersive = ViewBindings.findChildViewById(rootView, id);
      if (vImmersive == null) {
        break missingId;
      }

      id = R.id.vp_message_pages;
      ViewPager2 vpMessagePages = ViewBindings.findChildViewById(rootView, id);
      if (vpMessagePages == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child was found.
      return new FragmentMessageBinding((LinearLayout) rootView, clPrompt, clTitle, ivAddButton,
          searchBar, tlIndicator, vImmersive, vpMessagePages);
    }
    // getResourceName resolves the stored ID to its qualified name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
