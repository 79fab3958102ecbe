/*
 * Binds the item_discover_list_banner layout, whose views are inflated straight into a parent the
 * caller supplies. The single inflate overload adds the views to that parent and then binds the
 * parent, so rootView and getRoot are the parent container itself. bind finds the scroll host, tab
 * layout and pager by id and throws, naming the first one missing.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briberex.mimolite.common.widget.viewpager2.NestedScrollableHost;
import com.google.android.material.tabs.TabLayout;

import social.cyberflow.zapry.R;

public final class ItemDiscoverListBannerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final NestedScrollableHost nsHost;

  @NonNull
  public final TabLayout tlBanners;

  @NonNull
  public final ViewPager2 vpBanners;

  public ItemDiscoverListBannerBinding(@NonNull View rootView,
      @NonNull NestedScrollableHost nsHost, @NonNull TabLayout tlBanners,
      @NonNull ViewPager2 vpBanners) {
    this.rootView = rootView;
    this.nsHost = nsHost;
    this.tlBanners = tlBanners;
    this.vpBanners = vpBanners;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time, so this check fails early with a
    // message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no flag, the inflater attaches the inflated views to parent at once.
    inflater.inflate(R.layout.item_discover_list_banner, parent);
    // The parent is what gets bound, so it becomes rootView and no cast is needed.
    return bind(parent);
  }

  @NonNull
  public static ItemDiscoverListBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ns_host;
      NestedScrollableHost nsHost = ViewBindings.findChildViewById(rootView, id);
      if (nsHost == null) {
        break missingId;
      }

      id = R.id.tl_banners;
      TabLayout tlBanners = ViewBindings.findChildViewById(rootView, id);
      if (tlBanners == null) {
        break missingId;
      }

      id = R.id.vp_banners;
      ViewPager2 vpBanners = ViewBindings.findChildViewById(rootView, id);
      if (vpBanners == null) {
        break missingId;
      }

      return new ItemDiscoverListBannerBinding(rootView, nsHost, tlBanners, vpBanners);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
