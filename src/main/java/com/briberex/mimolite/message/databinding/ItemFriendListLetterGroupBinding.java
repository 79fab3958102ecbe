/*
 * Binds the letter-group header layout, a FrameLayout root holding one text view for the group
 * label. bind is the single place that resolves the child, and both inflate overloads route
 * through it.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ItemFriendListLetterGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvGroupName;

  public ItemFriendListLetterGroupBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendListLetterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a standalone header with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListLetterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friend_list_letter_group, parent, false);
    if (attachToParent) {
      // Attaching only after inflating with attachToRoot false keeps the value returned by inflate
      // as the header root itself rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendListLetterGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // Reached only when tv_group_name was found; the root must be a FrameLayout for the cast to
      // succeed.
      return new ItemFriendListLetterGroupBinding((FrameLayout) rootView, tvGroupName);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
