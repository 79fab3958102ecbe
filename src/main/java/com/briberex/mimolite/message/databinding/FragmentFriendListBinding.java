/*
 * Binds the fragment_friend_list layout: a title bar, a RecyclerView of friends, an IndexBar, and
 * loading and empty-state layouts. Both inflate overloads funnel into bind. bind resolves five
 * required children under the root and throws NullPointerException naming the first one it cannot
 * find.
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

import com.briberex.mimolite.common.widget.dialog.LoadingLayout;
import com.briberex.mimolite.message.ui.chat.layout.NoContentYetLayout;
import com.briberex.mimolite.message.ui.contact.layout.TextButtonTitleLayout;
import com.briberex.mimolite.message.ui.contact.widget.IndexBar;

import social.cyberflow.zapry.R;

public final class FragmentFriendListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingLayout clLoading;

  @NonNull
  public final NoContentYetLayout clNoContent;

  @NonNull
  public final TextButtonTitleLayout clTitle;

  @NonNull
  public final IndexBar ibIndex;

  @NonNull
  public final RecyclerView rvFriendList;

  public FragmentFriendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingLayout clLoading, @NonNull NoContentYetLayout clNoContent,
      @NonNull TextButtonTitleLayout clTitle, @NonNull IndexBar ibIndex,
      @NonNull RecyclerView rvFriendList) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.clNoContent = clNoContent;
    this.clTitle = clTitle;
    this.ibIndex = ibIndex;
    this.rvFriendList = rvFriendList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. The view is attached by addView below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup, and id holds the ID being
    // tried. For example, a missing ib_index after three successful lookups reports ib_index, and
    // the remaining rv_friend_list check never runs.
    missingId: {
      id = R.id.cl_loading;
      LoadingLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.cl_no_content;
      NoContentYetLayout clNoContent = ViewBindings.findChildViewById(rootView, id);
      if (clNoContent == null) {
        break missingId;
      }

      id = R.id.cl_title;
      // cl_title here resolves to a TextButtonTitleLayout; if the layout holds another view class
      // under this ID, the assignment throws ClassCastException.
      TextButtonTitleLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ib_index;
      IndexBar ibIndex = ViewBindings.findChildViewById(rootView, id);
      if (ibIndex == null) {
        break missingId;
      }

      id = R.id.rv_friend_list;
      RecyclerView rvFriendList = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendList == null) {
        break missingId;
      }

      // All five children were found, and only now is the root cast, so a non-ConstraintLayout
      // root fails with ClassCastException rather than the missing-view error.
      return new FragmentFriendListBinding((ConstraintLayout) rootView, clLoading, clNoContent,
          clTitle, ibIndex, rvFriendList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
