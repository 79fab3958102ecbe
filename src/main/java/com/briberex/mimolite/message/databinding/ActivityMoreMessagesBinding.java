/*
 * Holds the three views of activity_more_messages: the empty-state view, the title bar and the
 * conversation list. inflate builds the tree, and bind checks cl_no_content_yet, cl_title and
 * rv_conversation_list in that order. Only then does it construct the binding, so every field
 * stays non-null for the binding's whole life. Both the empty-state view and the list are
 * required; a layout lacking either one fails in bind.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.briberex.mimolite.message.ui.chat.layout.NoContentYetLayout;
import com.briberex.mimolite.message.ui.contact.layout.TextButtonTitleLayout;

import social.cyberflow.zapry.R;

/**
 * Binding for activity_more_messages: the folded ("more messages") conversation list.
 */
public final class ActivityMoreMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoContentYetLayout clNoContentYet;

  @NonNull
  public final TextButtonTitleLayout clTitle;

  @NonNull
  public final RecyclerView rvConversationList;

  /**
   * Private: the only route to an instance is bind, which checks each view before calling this.
   */
  private ActivityMoreMessagesBinding(@NonNull LinearLayout rootView, @NonNull NoContentYetLayout clNoContentYet, @NonNull TextButtonTitleLayout clTitle, @NonNull RecyclerView rvConversationList) {
    this.rootView = rootView;
    this.clNoContentYet = clNoContentYet;
    this.clTitle = clTitle;
    this.rvConversationList = rvConversationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, whose root gets its layout params from whatever container it is later
    // added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout params match parent's
    // type. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_more_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for the error: if several IDs are missing, the exception names the
    // first in this sequence, cl_no_content_yet.
    missingId: {
      id = R.id.cl_no_content_yet;
      // Returns null rather than throwing when nothing below rootView has this ID.
      NoContentYetLayout clNoContentYet = ViewBindings.findChildViewById(rootView, id);
      if (clNoContentYet == null) {
        break missingId;
      }

      id = R.id.cl_title;
      TextButtonTitleLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.rv_conversation_list;
      RecyclerView rvConversationList = ViewBindings.findChildViewById(rootView, id);
      if (rvConversationList == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root element has another
      // type.
      return new ActivityMoreMessagesBinding((LinearLayout) rootView, clNoContentYet, clTitle, rvConversationList);
    }
    // Resolving the name can itself throw Resources.NotFoundException if the ID is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
