/*
 * Binds the views of the activity_my_pocket_money_of_all_tokens layout to typed, non-null fields:
 * a title bar, a token RecyclerView and a SwipeRefreshLayout under a ConstraintLayout root. Both
 * inflate overloads end in bind, and bind can also take a root that was inflated elsewhere. bind
 * either returns a fully populated binding or throws, so once a binding exists none of its fields
 * is null.
 */
package com.briberex.mimolite.redenvelope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.layout.SimpleTitleLayout;

import social.cyberflow.zapry.R;

/**
 * tokens of current user
 */
public final class ActivityMyPocketMoneyOfAllTokensBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleTitleLayout clTitle;

  @NonNull
  public final RecyclerView rvTokens;

  @NonNull
  public final SwipeRefreshLayout srRefresh;

  public ActivityMyPocketMoneyOfAllTokensBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleTitleLayout clTitle, @NonNull RecyclerView rvTokens,
      @NonNull SwipeRefreshLayout srRefresh) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.rvTokens = rvTokens;
    this.srRefresh = srRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPocketMoneyOfAllTokensBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPocketMoneyOfAllTokensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets the parent supply layout
    // params while still handing the layout's own root to bind; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_pocket_money_of_all_tokens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPocketMoneyOfAllTokensBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to one shared error path, and id still holds the id being
    // searched for. The exception therefore names the first missing child in lookup order: if
    // rv_tokens and sr_refresh are both absent, only rv_tokens is reported.
    missingId: {
      id = R.id.cl_title;
      SimpleTitleLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.rv_tokens;
      RecyclerView rvTokens = ViewBindings.findChildViewById(rootView, id);
      if (rvTokens == null) {
        break missingId;
      }

      id = R.id.sr_refresh;
      SwipeRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      return new ActivityMyPocketMoneyOfAllTokensBinding((ConstraintLayout) rootView, clTitle,
          rvTokens, srRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
