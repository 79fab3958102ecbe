/*
 * Holds direct references to the button and introduction text of the item_tribe_open_dapp layout.
 * inflate builds the view tree and hands it to bind. bind resolves btn_open_dapp and then
 * tv_dapp_introduce, and constructs the binding only when both exist.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ItemTribeOpenDappBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOpenDapp;

  @NonNull
  public final TextView tvDappIntroduce;

  public ItemTribeOpenDappBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOpenDapp, @NonNull TextView tvDappIntroduce) {
    this.rootView = rootView;
    this.btnOpenDapp = btnOpenDapp;
    this.tvDappIntroduce = tvDappIntroduce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTribeOpenDappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTribeOpenDappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. The addView below adds it when asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_tribe_open_dapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTribeOpenDappBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // id is reassigned before each lookup so that, after any break, it names the view that was not
    // found.
    missingId: {
      id = R.id.btn_open_dapp;
      AppCompatButton btnOpenDapp = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenDapp == null) {
        break missingId;
      }

      id = R.id.tv_dapp_introduce;
      TextView tvDappIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvDappIntroduce == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of another type throws
      // ClassCastException here.
      return new ItemTribeOpenDappBinding((ConstraintLayout) rootView, btnOpenDapp, tvDappIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
