/*
 * Holds typed references to the views of the fragment_d_app layout so callers need no repeated id
 * lookups. A caller either inflates the layout through one of the two inflate overloads, which
 * both end in bind, or passes an already inflated root straight to bind. bind resolves fifteen
 * child views by id in a fixed order and builds the binding only if every one is found; otherwise
 * it throws, naming the first absent id. The root must be a ConstraintLayout, since bind casts it
 * to that type when building the result.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.club.ui.webview.layout.FloatingChatButtonLayout;
import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.google.android.material.divider.MaterialDivider;

import social.cyberflow.zapry.R;

public final class FragmentDAppBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; it is the same object handed to bind and is never
   * looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider dividerMenu;

  @NonNull
  public final MaterialDivider dividerMinWindow;

  @NonNull
  public final FloatingChatButtonLayout flContainer;

  /**
   * A ConstraintLayout Group, which applies visibility changes to the views it references as one
   * set.
   */
  @NonNull
  public final Group groupTitle;

  @NonNull
  public final ImmersiveStatusBarSpaceView hideImmv;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ImmersiveStatusBarSpaceView immV;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDappFloatWindow;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ConstraintLayout layoutMenu;

  /**
   * Typed only as View, so callers must cast before using any subtype-specific methods.
   */
  @NonNull
  public final View layoutTitle;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Space titleLimit;

  /**
   * Stores each already resolved view as given and does no lookup or checking itself, so callers
   * other than bind must supply matching views.
   */
  public FragmentDAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider dividerMenu, @NonNull MaterialDivider dividerMinWindow,
      @NonNull FloatingChatButtonLayout flContainer, @NonNull Group groupTitle,
      @NonNull ImmersiveStatusBarSpaceView hideImmv, @NonNull AppCompatImageView icon,
      @NonNull ImmersiveStatusBarSpaceView immV, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivDappFloatWindow, @NonNull AppCompatImageView ivMore,
      @NonNull ConstraintLayout layoutMenu, @NonNull View layoutTitle,
      @NonNull ProgressBar loadingProgress, @NonNull AppCompatTextView title,
      @NonNull Space titleLimit) {
    this.rootView = rootView;
    this.dividerMenu = dividerMenu;
    this.dividerMinWindow = dividerMinWindow;
    this.flContainer = flContainer;
    this.groupTitle = groupTitle;
    this.hideImmv = hideImmv;
    this.icon = icon;
    this.immV = immV;
    this.ivClose = ivClose;
    this.ivDappFloatWindow = ivDappFloatWindow;
    this.ivMore = ivMore;
    this.layoutMenu = layoutMenu;
    this.layoutTitle = layoutTitle;
    this.loadingProgress = loadingProgress;
    this.title = title;
    this.titleLimit = titleLimit;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentDAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the view afterwards, so parent only
   * supplies layout params during inflation; passing true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentDAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_d_app, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind throws, the view is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below the root and never matches the root itself; the
   * ConstraintLayout cast runs only after every lookup succeeds, so a wrong root type raises
   * ClassCastException rather than the missing-view report.
   */
  @NonNull
  public static FragmentDAppBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the failing id can be reported.
    int id;
    missingId: {
      id = R.id.divider_menu;
      MaterialDivider dividerMenu = ViewBindings.findChildViewById(rootView, id);
      if (dividerMenu == null) {
        break missingId;
      }

      id = R.id.divider_min_window;
      MaterialDivider dividerMinWindow = ViewBindings.findChildViewById(rootView, id);
      if (dividerMinWindow == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FloatingChatButtonLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.group_title;
      Group groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.hide_immv;
      ImmersiveStatusBarSpaceView hideImmv = ViewBindings.findChildViewById(rootView, id);
      if (hideImmv == null) {
        break missingId;
      }

      // The icon and title ids come from androidx.media's R class, not the app's, so the layout
      // must use those exact ids for these lookups to succeed.
      id = androidx.media.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imm_v;
      ImmersiveStatusBarSpaceView immV = ViewBindings.findChildViewById(rootView, id);
      if (immV == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dapp_float_window;
      AppCompatImageView ivDappFloatWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivDappFloatWindow == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      ConstraintLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_limit;
      Space titleLimit = ViewBindings.findChildViewById(rootView, id);
      if (titleLimit == null) {
        break missingId;
      }

      return new FragmentDAppBinding((ConstraintLayout) rootView, dividerMenu, dividerMinWindow,
          flContainer, groupTitle, hideImmv, icon, immV, ivClose, ivDappFloatWindow, ivMore,
          layoutMenu, layoutTitle, loadingProgress, title, titleLimit);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // divider_menu is found but divider_min_window is not, id is R.id.divider_min_window and
    // getResourceName yields a package:id/divider_min_window name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
