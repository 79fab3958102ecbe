/*
 * Same shape as the left-hand links binding, but bound to the item_external_links_view_right
 * layout: a ConstraintLayout root with a content and a link text view. Both inflate overloads
 * finish in bind, which checks each required child and throws with the first missing id's name, so
 * a returned instance has every field set.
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

public final class ItemExternalLinksViewRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvLink;

  public ItemExternalLinksViewRightBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvLink) {
    this.root = root;
    this.tvContent = tvContent;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemExternalLinksViewRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes yield no layout params; the container it is
    // later added to must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExternalLinksViewRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by hand below, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_external_links_view_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExternalLinksViewRightBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so that, after a break, it still names the lookup
    // that failed; for example, a missing tv_link leaves id at R.id.tv_link.
    missingId: {
      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_link;
      AppCompatTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemExternalLinksViewRightBinding((ConstraintLayout) rootView, tvContent, tvLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
