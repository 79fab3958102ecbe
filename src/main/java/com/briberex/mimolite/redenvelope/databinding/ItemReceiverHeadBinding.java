/*
 * Binds the item_receiver_head layout to typed fields: an avatar, nickname, content and
 * description texts, a balance amount with its currency, and the Group balanceGrout. inflate
 * builds the tree and hands it to bind. bind checks the seven children in order and throws
 * NullPointerException naming the first one not found, so callers get either every view or none.
 */
package com.briberex.mimolite.redenvelope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.CircleImageView;

import social.cyberflow.zapry.R;

public final class ItemReceiverHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * one visibility call on this field changes all of those views together. Which views it covers
   * is set in the layout file.
   */
  @NonNull
  public final Group balanceGrout;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceCurrency;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvNick;

  public ItemReceiverHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group balanceGrout, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvBalanceCurrency,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvNick) {
    this.rootView = rootView;
    this.balanceGrout = balanceGrout;
    this.ivAvatar = ivAvatar;
    this.tvBalance = tvBalance;
    this.tvBalanceCurrency = tvBalanceCurrency;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiverHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiverHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root's layout attributes take effect, while
    // the caller still decides whether the view is added.
    View root = inflater.inflate(R.layout.item_receiver_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiverHeadBinding bind(@NonNull View rootView) {
    int id;
    // The Group is looked up like any other child. If the layout drops it, bind fails even when
    // the remaining six views are all present.
    missingId: {
      id = R.id.balance_grout;
      Group balanceGrout = ViewBindings.findChildViewById(rootView, id);
      if (balanceGrout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_currency;
      AppCompatTextView tvBalanceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCurrency == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      AppCompatTextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemReceiverHeadBinding((ConstraintLayout) rootView, balanceGrout, ivAvatar,
          tvBalance, tvBalanceCurrency, tvContent, tvDesc, tvNick);
    }
    // The message names the lookup that failed, since id was last assigned just before that
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
