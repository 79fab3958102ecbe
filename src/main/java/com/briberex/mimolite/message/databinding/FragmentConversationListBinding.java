/*
 * Binds the fragment_conversation_list layout to its ConstraintLayout root, an empty-state
 * NoContentYetLayout and the ConversationListView. inflate creates the tree and passes it to bind,
 * which requires both children and throws naming whichever is missing first.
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

import com.briberex.mimolite.message.ui.chat.layout.NoContentYetLayout;
import com.briberex.mimolite.message.ui.chat.widget.ConversationListView;

import social.cyberflow.zapry.R;

public final class FragmentConversationListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NoContentYetLayout clNoContentYet;

  @NonNull
  public final ConversationListView rvConversationList;

  public FragmentConversationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoContentYetLayout clNoContentYet,
      @NonNull ConversationListView rvConversationList) {
    this.rootView = rootView;
    this.clNoContentYet = clNoContentYet;
    this.rvConversationList = rvConversationList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned; attaching happens through addView
    // when requested.
    View root = inflater.inflate(R.layout.fragment_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declared order, so if both children are absent the exception names
    // cl_no_content_yet, the first ID tried.
    missingId: {
      id = R.id.cl_no_content_yet;
      NoContentYetLayout clNoContentYet = ViewBindings.findChildViewById(rootView, id);
      if (clNoContentYet == null) {
        break missingId;
      }

      id = R.id.rv_conversation_list;
      ConversationListView rvConversationList = ViewBindings.findChildViewById(rootView, id);
      if (rvConversationList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after both
      // children were found.
      return new FragmentConversationListBinding((ConstraintLayout) rootView, clNoContentYet,
          rvConversationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
