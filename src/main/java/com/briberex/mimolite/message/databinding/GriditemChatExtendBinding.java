/*
 * Wraps one inflated chat-extend grid cell. inflate builds the view tree from the layout resource,
 * and bind finds the image and name views inside it and keeps them, with the root, in final
 * fields. Callers then read these fields instead of looking views up again. bind throws if either
 * child is absent.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class GriditemChatExtendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView nameTv;

  public GriditemChatExtendBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageview,
      @NonNull TextView nameTv) {
    this.root = root;
    this.imageview = imageview;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GriditemChatExtendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemChatExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout parameters can be resolved, and attaching is done
    // separately below. With attachToParent true the parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.griditem_chat_extend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemChatExtendBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks to the shared error path, with id still holding the id that failed.
    // For example, if name_tv is absent the message names name_tv, not imageview.
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException
      // here.
      return new GriditemChatExtendBinding((ConstraintLayout) rootView, imageview, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
