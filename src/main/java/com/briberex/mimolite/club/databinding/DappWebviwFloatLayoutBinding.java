/*
 * Holds typed references to the dapp_webviw_float_layout tree: a ConstraintLayout root holding two
 * AppCompatImageViews, a CardView and a plain View. inflate builds the tree and passes it to bind,
 * which resolves four children by id and throws, naming the first id it could not find. The root
 * is exposed twice, as rootView and as webViewFloatContainer, and both fields hold the same
 * object.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class DappWebviwFloatLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseWebviewFloat;

  @NonNull
  public final AppCompatImageView ivExpandWebViewFloatWindow;

  /**
   * The same object as rootView; bind assigns the root here without any lookup.
   */
  @NonNull
  public final ConstraintLayout webViewFloatContainer;

  @NonNull
  public final CardView wrapperCardView;

  @NonNull
  public final View wrapperTransView;

  public DappWebviwFloatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCloseWebviewFloat,
      @NonNull AppCompatImageView ivExpandWebViewFloatWindow,
      @NonNull ConstraintLayout webViewFloatContainer, @NonNull CardView wrapperCardView,
      @NonNull View wrapperTransView) {
    this.rootView = rootView;
    this.ivCloseWebviewFloat = ivCloseWebviewFloat;
    this.ivExpandWebViewFloatWindow = ivExpandWebViewFloatWindow;
    this.webViewFloatContainer = webViewFloatContainer;
    this.wrapperCardView = wrapperCardView;
    this.wrapperTransView = wrapperTransView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DappWebviwFloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so parent only provides layout params; when
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DappWebviwFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dapp_webviw_float_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the close and expand icons, then the card and the plain view, in that order; a
   * missing child stops the search at the first gap.
   */
  @NonNull
  public static DappWebviwFloatLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that was not found.
    int id;
    missingId: {
      id = R.id.iv_close_webview_float;
      AppCompatImageView ivCloseWebviewFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWebviewFloat == null) {
        break missingId;
      }

      id = R.id.iv_expand_web_view_float_window;
      AppCompatImageView ivExpandWebViewFloatWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandWebViewFloatWindow == null) {
        break missingId;
      }

      // The root doubles as this container, so no id is checked here and id keeps the value from
      // the previous lookup; the exception can therefore never name this view.
      ConstraintLayout webViewFloatContainer = (ConstraintLayout) rootView;

      id = R.id.wrapper_card_view;
      CardView wrapperCardView = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCardView == null) {
        break missingId;
      }

      id = R.id.wrapper_trans_view;
      View wrapperTransView = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTransView == null) {
        break missingId;
      }

      // Every field is non-null here, and the root is cast a second time for rootView, so a root
      // of any other type throws ClassCastException.
      return new DappWebviwFloatLayoutBinding((ConstraintLayout) rootView, ivCloseWebviewFloat,
          ivExpandWebViewFloatWindow, webViewFloatContainer, wrapperCardView, wrapperTransView);
    }
    // Turns the failed numeric id into its resource name; for example, a layout with no
    // wrapper_trans_view passes three lookups and reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
