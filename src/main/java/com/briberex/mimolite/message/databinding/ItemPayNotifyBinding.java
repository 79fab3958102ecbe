/*
 * Holds typed references to the views of a pay notification item whose root is a
 * LinearLayoutCompat. inflate creates the layout and hands it to bind, and bind also accepts an
 * existing root. bind looks up ten required children in a fixed order, each assigned to its
 * declared type, and throws with the resource name of the first one it cannot find. Only a
 * complete set produces an instance, which then keeps those views in final fields.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.message.ui.chat.widget.NotifyPayTextView;
import com.google.android.material.divider.MaterialDivider;

import social.cyberflow.zapry.R;

public final class ItemPayNotifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat bodyLl;

  @NonNull
  public final MaterialDivider dividerBottom;

  @NonNull
  public final MaterialDivider dividerTop;

  @NonNull
  public final AppCompatImageView ivNotifyIcon;

  @NonNull
  public final NotifyPayTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvAmountCurrency;

  @NonNull
  public final AppCompatTextView tvGoDetails;

  @NonNull
  public final AppCompatTextView tvNotifyTitle;

  @NonNull
  public final AppCompatTextView tvNotifyType;

  @NonNull
  public final AppCompatTextView tvTime;

  public ItemPayNotifyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bodyLl, @NonNull MaterialDivider dividerBottom,
      @NonNull MaterialDivider dividerTop, @NonNull AppCompatImageView ivNotifyIcon,
      @NonNull NotifyPayTextView tvAmount, @NonNull AppCompatTextView tvAmountCurrency,
      @NonNull AppCompatTextView tvGoDetails, @NonNull AppCompatTextView tvNotifyTitle,
      @NonNull AppCompatTextView tvNotifyType, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.bodyLl = bodyLl;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.ivNotifyIcon = ivNotifyIcon;
    this.tvAmount = tvAmount;
    this.tvAmountCurrency = tvAmountCurrency;
    this.tvGoDetails = tvGoDetails;
    this.tvNotifyTitle = tvNotifyTitle;
    this.tvNotifyType = tvNotifyType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater pick layout params for that
    // parent while the view is still bound first and added below.
    View root = inflater.inflate(R.layout.item_pay_notify, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayNotifyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break leaves it at the first missing view. For example,
    // if body_ll, divider_bottom and divider_top are found but iv_notify_icon is not, the
    // exception names iv_notify_icon and the later six views are skipped.
    missingId: {
      id = R.id.body_ll;
      LinearLayoutCompat bodyLl = ViewBindings.findChildViewById(rootView, id);
      if (bodyLl == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      MaterialDivider dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      MaterialDivider dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.iv_notify_icon;
      AppCompatImageView ivNotifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyIcon == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      // The generic lookup casts to NotifyPayTextView at assignment, so a view with this id of
      // another type throws ClassCastException rather than reaching the missing-view path.
      NotifyPayTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_currency;
      AppCompatTextView tvAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountCurrency == null) {
        break missingId;
      }

      id = R.id.tv_go_details;
      AppCompatTextView tvGoDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetails == null) {
        break missingId;
      }

      id = R.id.tv_notify_title;
      AppCompatTextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_notify_type;
      AppCompatTextView tvNotifyType = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException even after
      // all ten lookups succeed.
      return new ItemPayNotifyBinding((LinearLayoutCompat) rootView, bodyLl, dividerBottom,
          dividerTop, ivNotifyIcon, tvAmount, tvAmountCurrency, tvGoDetails, tvNotifyTitle,
          tvNotifyType, tvTime);
    }
    // getResourceName gives the full name of the id left by the failed lookup, so the message
    // points at the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
