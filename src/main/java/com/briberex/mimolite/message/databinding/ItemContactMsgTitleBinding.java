/*
 * Wraps the item_contact_msg_title layout, a ConstraintLayout root holding a title text view and
 * two divider views, in typed final fields so callers can skip repeated lookups. Both inflate
 * overloads end in bind, which finds each child by id and throws on the first one absent, so a
 * returned instance never has a null field.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ItemContactMsgTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vItemDivider;

  @NonNull
  public final View vTitleDivider;

  public ItemContactMsgTitleBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView tvTitle, @NonNull View vItemDivider,
      @NonNull View vTitleDivider) {
    this.root = root;
    this.tvTitle = tvTitle;
    this.vItemDivider = vItemDivider;
    this.vTitleDivider = vTitleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemContactMsgTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactMsgTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from the root's layout attributes,
    // while false leaves attaching to the next line; when attachToParent is true, parent must not
    // be null or addView throws.
    View root = inflater.inflate(R.layout.item_contact_msg_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactMsgTitleBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id just tried;
    // for example, if tv_title is found but v_item_divider is not, the exception names
    // v_item_divider and v_title_divider is never looked up.
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_item_divider;
      View vItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (vItemDivider == null) {
        break missingId;
      }

      id = R.id.v_title_divider;
      View vTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTitleDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemContactMsgTitleBinding((ConstraintLayout) rootView, tvTitle, vItemDivider,
          vTitleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
