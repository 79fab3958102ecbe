/*
 * Binds item_friend_list_expand_to_show_more, a LinearLayout root holding an expand icon and a
 * YXTextView for the more label. Both inflate overloads call bind, which finds the icon and then
 * the text view and throws on the first missing one, so callers get either a fully filled instance
 * or an exception.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemFriendListExpandToShowMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final YXTextView tvMore;

  public ItemFriendListExpandToShowMoreBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivExpand, @NonNull YXTextView tvMore) {
    this.root = root;
    this.ivExpand = ivExpand;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFriendListExpandToShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no layout params come from the root's XML attributes until the root
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListExpandToShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_friend_list_expand_to_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendListExpandToShowMoreBinding bind(@NonNull View rootView) {
    int id;
    // iv_expand is looked up before tv_more, so if both are absent the exception names iv_expand;
    // id sits outside the block so its last value survives the break.
    missingId: {
      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.tv_more;
      YXTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemFriendListExpandToShowMoreBinding((LinearLayout) rootView, ivExpand, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
