/*
 * Binds the fragment_my_groups layout. inflate builds the view tree from that resource, optionally
 * adds it to a parent, and passes the root to bind. bind looks up four required children by id and
 * wraps them with the root in one immutable holder. It stops at the first child it cannot find and
 * throws, naming that id, so any instance it returns has every field set.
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
import com.briberex.mimolite.message.ui.contact.widget.IndexBar;

import social.cyberflow.zapry.R;

public final class FragmentMyGroupsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingLayout clLoading;

  @NonNull
  public final NoContentYetLayout clNoContent;

  @NonNull
  public final IndexBar ibIndex;

  @NonNull
  public final RecyclerView rvFriendList;

  /**
   * Stores the views as given and checks nothing; bind is the path that verifies each one first.
   */
  public FragmentMyGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingLayout clLoading, @NonNull NoContentYetLayout clNoContent,
      @NonNull IndexBar ibIndex, @NonNull RecyclerView rvFriendList) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.clNoContent = clNoContent;
    this.ibIndex = ibIndex;
    this.rvFriendList = rvFriendList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so attaching only happens through addView
    // below; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_my_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGroupsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in alphabetical id order and the first null breaks out: if cl_no_content is
    // absent, id still holds R.id.cl_no_content, so the message names it, and ib_index and
    // rv_friend_list are never searched.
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

      // The cast requires the layout's top view to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new FragmentMyGroupsBinding((ConstraintLayout) rootView, clLoading, clNoContent,
          ibIndex, rvFriendList);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
