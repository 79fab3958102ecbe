/*
 * Holds typed references to the eight required child views of the item_black row layout and to its
 * ConstraintLayout root, so callers can use the widgets as fields instead of looking them up. An
 * instance comes from inflate, which builds the layout and hands the new view to bind, or from
 * bind called directly on a view that already exists. bind resolves each child by id in a fixed
 * order and stops at the first id it cannot find. Every field is final and set once in the
 * constructor, so a binding keeps pointing at the same views for its whole life.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.CircleImageView;
import com.google.android.material.divider.MaterialDivider;

import social.cyberflow.zapry.R;

public final class ItemBlackBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOperator;

  @NonNull
  public final AppCompatTextView tvOperatorDate;

  @NonNull
  public final AppCompatTextView tvOperatorDateRow;

  @NonNull
  public final AppCompatTextView tvOperatorRow;

  /**
   * Stores the references as given and checks none of them, so the non-null guarantee comes from
   * bind, which returns only after every lookup has succeeded.
   */
  public ItemBlackBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnAction,
      @NonNull MaterialDivider divider, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvOperator,
      @NonNull AppCompatTextView tvOperatorDate, @NonNull AppCompatTextView tvOperatorDateRow,
      @NonNull AppCompatTextView tvOperatorRow) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvOperator = tvOperator;
    this.tvOperatorDate = tvOperatorDate;
    this.tvOperatorDateRow = tvOperatorDateRow;
    this.tvOperatorRow = tvOperatorRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, it only supplies layout
    // params, and attaching happens through the addView call below. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed. A run where every lookup succeeds returns from inside the block
    // and never reaches the error path.
    missingId: {
      // The error reports the earliest missing view in this order. For example, if both btn_action
      // and divider are absent, the message names btn_action.
      id = R.id.btn_action;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      AppCompatTextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_operator_date;
      AppCompatTextView tvOperatorDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorDate == null) {
        break missingId;
      }

      id = R.id.tv_operator_date_row;
      AppCompatTextView tvOperatorDateRow = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorDateRow == null) {
        break missingId;
      }

      id = R.id.tv_operator_row;
      AppCompatTextView tvOperatorRow = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorRow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemBlackBinding((ConstraintLayout) rootView, btnAction, divider, ivAvatar,
          tvName, tvOperator, tvOperatorDate, tvOperatorDateRow, tvOperatorRow);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
