/*
 * Binds the search field and clear icon of layout_select_a_chat_search_bar, whose views are added
 * straight into a caller's ViewGroup. inflate therefore requires a parent, attaches the layout to
 * it and binds against that parent. The binding's root is the parent, not a view of this layout.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

/**
 * Binding of the chat picker's search bar; its views are merged into the hosting layout, so the
 * root is that parent.
 */
public final class LayoutSelectAChatSearchBarBinding implements ViewBinding {
  @NonNull public final View root;

  @NonNull public final EditText etSearch;

  @NonNull public final ImageView ivDelete;

  /**
   * Public, so a caller can also construct it with views found another way, skipping bind's
   * checks.
   */
  public LayoutSelectAChatSearchBarBinding(@NonNull View root, @NonNull EditText etSearch,
      @NonNull ImageView ivDelete) {
    this.root = root;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSelectAChatSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at runtime; a null parent fails here
    // with a clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so parent becomes the view
    // that bind searches.
    inflater.inflate(R.layout.layout_select_a_chat_search_bar, parent);
    // Lookups run over all of parent's children, so a view with the same ID that parent already
    // held earlier would be found first.
    return bind(parent);
  }

  @NonNull
  public static LayoutSelectAChatSearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // No cast here: any View can be the root, since the root is the caller's parent.
      return new LayoutSelectAChatSearchBarBinding(rootView, etSearch, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
