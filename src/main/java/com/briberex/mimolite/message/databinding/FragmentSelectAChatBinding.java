/*
 * Binds the fragment_select_a_chat layout. inflate builds the tree from that resource, optionally
 * adds it to a parent, and passes the root to bind. bind finds a search layout, a title layout and
 * two RecyclerViews by id, then wraps them with the ConstraintLayout root in one immutable holder.
 * If any is missing it throws a NullPointerException naming the first absent id, so every field of
 * a returned instance is set.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.message.ui.contact.layout.SelectAChatSearchLayout;
import com.briberex.mimolite.message.ui.contact.layout.TextButtonTitleLayout;

import social.cyberflow.zapry.R;

public final class FragmentSelectAChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SelectAChatSearchLayout clSearch;

  @NonNull
  public final TextButtonTitleLayout clTitle;

  @NonNull
  public final RecyclerView rvRecentChat;

  @NonNull
  public final RecyclerView rvSelectAvatar;

  /**
   * Stores the views as given; the two RecyclerView parameters share a type, so swapping them
   * still compiles.
   */
  public FragmentSelectAChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectAChatSearchLayout clSearch, @NonNull TextButtonTitleLayout clTitle,
      @NonNull RecyclerView rvRecentChat, @NonNull RecyclerView rvSelectAvatar) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.clTitle = clTitle;
    this.rvRecentChat = rvRecentChat;
    this.rvSelectAvatar = rvSelectAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the only attaching is the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_a_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in alphabetical id order: if rv_recent_chat is absent, id holds
    // R.id.rv_recent_chat at the break, so the message names it and rv_select_avatar is never
    // searched.
    missingId: {
      id = R.id.cl_search;
      // A view with this id but another class throws ClassCastException on assignment instead of
      // the missing-view error.
      SelectAChatSearchLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_title;
      TextButtonTitleLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.rv_recent_chat;
      RecyclerView rvRecentChat = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentChat == null) {
        break missingId;
      }

      id = R.id.rv_select_avatar;
      RecyclerView rvSelectAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectAvatar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other top view throws ClassCastException.
      return new FragmentSelectAChatBinding((ConstraintLayout) rootView, clSearch, clTitle,
          rvRecentChat, rvSelectAvatar);
    }
    // Reached only through a break; getResourceName turns id into its full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
