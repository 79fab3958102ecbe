/*
 * Wraps the item_red_envelope_token_select layout with typed fields for its logo image and its
 * amount, chain-name and token-name texts. inflate produces the view tree, and bind resolves the
 * four children by id in field order. A binding therefore exists only when the layout contains all
 * of them; otherwise bind throws NullPointerException naming the first missing id.
 */
package com.briberex.mimolite.redenvelope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemRedEnvelopeTokenSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final YXTextView tvAmount;

  @NonNull
  public final YXTextView tvChainName;

  @NonNull
  public final YXTextView tvTokenName;

  public ItemRedEnvelopeTokenSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull YXTextView tvAmount, @NonNull YXTextView tvChainName,
      @NonNull YXTextView tvTokenName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvAmount = tvAmount;
    this.tvChainName = tvChainName;
    this.tvTokenName = tvTokenName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedEnvelopeTokenSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is left detached, and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedEnvelopeTokenSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_red_envelope_token_select, parent, false);
    // parent is annotated nullable, but this branch dereferences it, so passing attachToParent as
    // true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedEnvelopeTokenSelectBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and jumps to the throw, with id still set to the
    // failed lookup. For a layout without tv_chain_name, the message names tv_chain_name.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      YXTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      YXTextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      YXTextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      return new ItemRedEnvelopeTokenSelectBinding((ConstraintLayout) rootView, ivLogo, tvAmount,
          tvChainName, tvTokenName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
