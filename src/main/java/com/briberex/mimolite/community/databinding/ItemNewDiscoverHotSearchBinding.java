/*
 * Binds a row with a LinearLayout root holding four children: a LinearLayoutCompat, a RecyclerView
 * and two AppCompatTextViews. bind looks the four children up by id and keeps the last id it
 * tried, so a failure can name it. It builds the binding only once all four have been found.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ItemNewDiscoverHotSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llHotSearchTitle;

  @NonNull
  public final RecyclerView rvHotKeyWord;

  @NonNull
  public final AppCompatTextView tvHotSearch;

  @NonNull
  public final AppCompatTextView tvMore;

  public ItemNewDiscoverHotSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llHotSearchTitle, @NonNull RecyclerView rvHotKeyWord,
      @NonNull AppCompatTextView tvHotSearch, @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.llHotSearchTitle = llHotSearchTitle;
    this.rvHotKeyWord = rvHotKeyWord;
    this.tvHotSearch = tvHotSearch;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewDiscoverHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewDiscoverHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned by inflate is the row root because attachToRoot is false; bind then reads
    // its children.
    View root = inflater.inflate(R.layout.item_new_discover_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewDiscoverHotSearchBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks to this label. Leaving the block this way means at least one
    // required child is absent.
    missingId: {
      id = R.id.ll_hot_search_title;
      LinearLayoutCompat llHotSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHotSearchTitle == null) {
        break missingId;
      }

      id = R.id.rv_hot_key_word;
      RecyclerView rvHotKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (rvHotKeyWord == null) {
        break missingId;
      }

      id = R.id.tv_hot_search;
      AppCompatTextView tvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSearch == null) {
        break missingId;
      }

      // tv_more is checked last, so a layout missing it still passes the three earlier checks
      // before failing here.
      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The four children found keep the types declared in their
      // fields.
      return new ItemNewDiscoverHotSearchBinding((LinearLayout) rootView, llHotSearchTitle,
          rvHotKeyWord, tvHotSearch, tvMore);
    }
    // The message is the fixed prefix followed by the resource name; for example, it ends in
    // id/tv_more when tv_more is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
