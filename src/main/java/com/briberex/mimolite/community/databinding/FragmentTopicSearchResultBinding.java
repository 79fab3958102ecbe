/*
 * Gives typed access to the topic search result layout: a LinearLayout root with a RecyclerView
 * for results and a divider view. inflate builds the tree from the layout resource and always
 * finishes by calling bind, which can also wrap an existing tree. bind finds each child by id and
 * throws naming the first one absent, so a returned binding has every field filled.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class FragmentTopicSearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchResultTopic;

  @NonNull
  public final View vSearchResultDivider;

  public FragmentTopicSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSearchResultTopic, @NonNull View vSearchResultDivider) {
    this.rootView = rootView;
    this.rvSearchResultTopic = rvSearchResultTopic;
    this.vSearchResultDivider = vSearchResultDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout_ attributes are not converted into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent; the parent is
    // still passed for layout params. When attachToParent is true, parent must not be null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_topic_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicSearchResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The list is checked before the divider, so when both are missing the error names
      // rv_search_result_topic.
      id = R.id.rv_search_result_topic;
      RecyclerView rvSearchResultTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResultTopic == null) {
        break missingId;
      }

      id = R.id.v_search_result_divider;
      View vSearchResultDivider = ViewBindings.findChildViewById(rootView, id);
      if (vSearchResultDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentTopicSearchResultBinding((LinearLayout) rootView, rvSearchResultTopic,
          vSearchResultDivider);
    }
    // id holds the lookup that failed, and getResourceName resolves it to a package:id/entry name
    // used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
