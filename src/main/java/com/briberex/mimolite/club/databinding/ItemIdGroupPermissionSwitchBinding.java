/*
 * Holds the views of the item_id_group_permission_switch layout: a SwitchCompat, a content text
 * and a title text under a ConstraintLayout root. inflate builds the view tree from the layout and
 * hands its root to bind. bind resolves the switch first, then the content text, then the title,
 * stopping at the first miss with a NullPointerException. A caller that already has the inflated
 * row can call bind directly and get the same checks.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemIdGroupPermissionSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SwitchCompat swChecked;

  @NonNull
  public final YXTextView tvContent;

  @NonNull
  public final YXTextView tvTitle;

  public ItemIdGroupPermissionSwitchBinding(@NonNull ConstraintLayout root,
      @NonNull SwitchCompat swChecked, @NonNull YXTextView tvContent, @NonNull YXTextView tvTitle) {
    this.root = root;
    this.swChecked = swChecked;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIdGroupPermissionSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdGroupPermissionSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching so the parent is only used for layout params here; when
    // attachToParent is true the view is added to parent right after.
    View root = inflater.inflate(R.layout.item_id_group_permission_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdGroupPermissionSwitchBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // Because id is updated before each lookup, a break leaves it holding the id that was not
    // found. Example: if sw_checked is missing, the block exits at once with id set to sw_checked,
    // and neither text view is looked up.
    missingId: {
      id = R.id.sw_checked;
      SwitchCompat swChecked = ViewBindings.findChildViewById(rootView, id);
      if (swChecked == null) {
        break missingId;
      }

      id = R.id.tv_content;
      YXTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YXTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, so every field handed to the constructor is
      // non-null.
      return new ItemIdGroupPermissionSwitchBinding((ConstraintLayout) rootView, swChecked,
          tvContent, tvTitle);
    }
    // The message carries the full resource name of the missing id, not its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
