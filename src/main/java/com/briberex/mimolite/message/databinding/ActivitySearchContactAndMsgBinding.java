/*
 * Binds the activity_search_contact_and_msg layout to typed fields: a search bar, a result list
 * and an empty-state group with a no-match label, inside a ConstraintLayout root. The inflate
 * methods create the tree and delegate to bind. bind resolves the five children in a fixed order
 * and stops at the first absent one with an exception naming it.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.SearchBarView;

import social.cyberflow.zapry.R;

public final class ActivitySearchContactAndMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImmersiveStatusBarSpaceView immView;

  @NonNull
  public final LinearLayoutCompat llEmptyView;

  @NonNull
  public final RecyclerView rvContactSearch;

  @NonNull
  public final SearchBarView svResult;

  @NonNull
  public final AppCompatTextView tvNoMatchTip;

  public ActivitySearchContactAndMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImmersiveStatusBarSpaceView immView, @NonNull LinearLayoutCompat llEmptyView,
      @NonNull RecyclerView rvContactSearch, @NonNull SearchBarView svResult,
      @NonNull AppCompatTextView tvNoMatchTip) {
    this.rootView = rootView;
    this.immView = immView;
    this.llEmptyView = llEmptyView;
    this.rvContactSearch = rvContactSearch;
    this.svResult = svResult;
    this.tvNoMatchTip = tvNoMatchTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchContactAndMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchContactAndMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which bind needs to
    // cast and search.
    View root = inflater.inflate(R.layout.activity_search_contact_and_msg, parent, false);
    // Attaching is left to addView so the same call works with or without a parent. Here a null
    // parent with attachToParent true fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchContactAndMsgBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and the break leaves this
    // block, id identifies exactly that child for the error message.
    missingId: {
      id = R.id.imm_view;
      ImmersiveStatusBarSpaceView immView = ViewBindings.findChildViewById(rootView, id);
      if (immView == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayoutCompat llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_contact_search;
      RecyclerView rvContactSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvContactSearch == null) {
        break missingId;
      }

      id = R.id.sv_result;
      SearchBarView svResult = ViewBindings.findChildViewById(rootView, id);
      if (svResult == null) {
        break missingId;
      }

      id = R.id.tv_no_match_tip;
      AppCompatTextView tvNoMatchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMatchTip == null) {
        break missingId;
      }

      // The unchecked cast to ConstraintLayout assumes the root in the XML keeps that type.
      // Changing the root element's class breaks every bind call.
      return new ActivitySearchContactAndMsgBinding((ConstraintLayout) rootView, immView,
          llEmptyView, rvContactSearch, svResult, tvNoMatchTip);
    }
    // Reached only by a break, so the constructor is never called with a null child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
