/*
 * Binds item_friend_list_chat_type_title, a LinearLayout root with one YXTextView, tvName. bind
 * makes a single child lookup and either returns both references or throws naming tv_name.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemFriendListChatTypeTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final YXTextView tvName;

  public ItemFriendListChatTypeTitleBinding(@NonNull LinearLayout root,
      @NonNull YXTextView tvName) {
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFriendListChatTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes give no layout params; the caller's container
    // supplies them when the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListChatTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must not be null when attachToParent is true, since the root is added to it by hand
    // on the next line.
    View root = inflater.inflate(R.layout.item_friend_list_chat_type_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendListChatTypeTitleBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the label has a single exit: reaching the code after the block always means
    // tv_name was not found.
    missingId: {
      id = R.id.tv_name;
      YXTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemFriendListChatTypeTitleBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
