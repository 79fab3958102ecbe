/*
 * Binds the four views of activity_manager_group_member (back arrow, search field, member list and
 * index bar) to final fields. The inflate overloads build the tree and pass its root to bind. bind
 * resolves the IDs in order and throws on the first one that is missing. Unlike the bindings
 * beside it, both rootView and the constructor are public here, so a caller can also build an
 * instance directly without the checks bind performs.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.message.ui.contact.widget.IndexBar;

import social.cyberflow.zapry.R;

/** Holds the views of activity_manager_group_member: back arrow, search field, member list and its letter index. */
public final class ActivityManagerGroupMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final IndexBar ibIndex;

  public ActivityManagerGroupMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackArrow,
      @NonNull EditText etSearch, @NonNull RecyclerView rvMembers, @NonNull IndexBar ibIndex) {
    this.rootView = rootView;
    this.ivBackArrow = ivBackArrow;
    this.etSearch = etSearch;
    this.rvMembers = rvMembers;
    this.ibIndex = ibIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent, ready to be set as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params be generated for the root. The false keeps inflate
    // from attaching it, so addView below attaches it at most once.
    View root = inflater.inflate(R.layout.activity_manager_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the error code, and id still holds the ID of the failing
    // lookup.
    missingId: {
      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.ib_index;
      IndexBar ibIndex = ViewBindings.findChildViewById(rootView, id);
      if (ibIndex == null) {
        break missingId;
      }

      // The cast assumes the top-level element is a LinearLayout; any other type fails here with
      // ClassCastException.
      return new ActivityManagerGroupMemberBinding((LinearLayout) rootView, ivBackArrow, etSearch, rvMembers, ibIndex);
    }
    // The NullPointerException message carries the resource name of the first missing view, not
    // just its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
