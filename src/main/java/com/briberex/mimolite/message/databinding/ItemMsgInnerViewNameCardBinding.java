/*
 * Binds an inflated item_msg_inner_view_name_card layout whose root is a LinearLayoutCompat, not a
 * ConstraintLayout. It holds five children found by ID: an ImageView, a ChatAvatarImageView, two
 * TextViews and a plain View. inflate hands the new view tree to bind, which checks the children
 * in a fixed order. bind returns an instance only if all five exist and throws for the first one
 * missing.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.message.ui.chat.widget.ChatAvatarImageView;

import social.cyberflow.zapry.R;

public final class ItemMsgInnerViewNameCardBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the root to that type. getRoot returns this
   * same object.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivAckRead;

  @NonNull
  public final ChatAvatarImageView ivAvatar;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvName;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vSplit;

  /**
   * Six views in field order. tvCardType and tvName are both TextView, so passing them swapped
   * compiles and silently crosses the two fields.
   */
  public ItemMsgInnerViewNameCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivAckRead, @NonNull ChatAvatarImageView ivAvatar,
      @NonNull TextView tvCardType, @NonNull TextView tvName, @NonNull View vSplit) {
    this.rootView = rootView;
    this.ivAckRead = ivAckRead;
    this.ivAvatar = ivAvatar;
    this.tvCardType = tvCardType;
    this.tvName = tvName;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgInnerViewNameCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInnerViewNameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToParent true requires parent to be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.item_msg_inner_view_name_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInnerViewNameCardBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // Lookups run iv_ackRead, iv_avatar, tv_card_type, tv_name, v_split. With tv_name and
      // v_split both missing, only tv_name is named.
      id = R.id.iv_ackRead;
      ImageView ivAckRead = ViewBindings.findChildViewById(rootView, id);
      if (ivAckRead == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ChatAvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_split;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayoutCompat, even
      // when all five children were found.
      return new ItemMsgInnerViewNameCardBinding((LinearLayoutCompat) rootView, ivAckRead, ivAvatar,
          tvCardType, tvName, vSplit);
    }
    // Reached only by a break. id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
