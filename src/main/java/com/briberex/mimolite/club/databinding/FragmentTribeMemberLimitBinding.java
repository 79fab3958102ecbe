/*
 * Wraps a view tree inflated from the fragment_tribe_member_limit layout and exposes its eight
 * views, with a ConstraintLayout root, as typed final fields. Both inflate overloads end in bind,
 * which looks up seven child views by id in a fixed order. The binding is built only when all are
 * found; otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.club.ui.roomsetting.widget.TribeTitleLayout;
import com.briberex.mimolite.common.widget.PureColorButton;
import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

/**
 * Fields are final and assigned once, so each instance is tied to the single view tree it was
 * bound from.
 */
public final class FragmentTribeMemberLimitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PureColorButton btnConfirm;

  @NonNull
  public final TribeTitleLayout clTitle;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final LinearLayout llTokenContent;

  @NonNull
  public final YXTextView tvAmountTitle;

  @NonNull
  public final YXTextView tvToken;

  @NonNull
  public final YXTextView tvTokenTitle;

  /**
   * Copies the references without checks; bind guarantees none are null before calling it.
   */
  public FragmentTribeMemberLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnConfirm, @NonNull TribeTitleLayout clTitle,
      @NonNull EditText etAmount, @NonNull LinearLayout llTokenContent,
      @NonNull YXTextView tvAmountTitle, @NonNull YXTextView tvToken,
      @NonNull YXTextView tvTokenTitle) {
    this.root = rootView;
    this.btnConfirm = btnConfirm;
    this.clTitle = clTitle;
    this.etAmount = etAmount;
    this.llTokenContent = llTokenContent;
    this.tvAmountTitle = tvAmountTitle;
    this.tvToken = tvToken;
    this.tvTokenTitle = tvTokenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTribeMemberLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTribeMemberLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is done manually below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tribe_member_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTribeMemberLimitBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the message after the labeled block reports the
    // view that stopped the lookup.
    int id;
    missingId: {
      // Lookups stop at the first missing view, so with btn_confirm absent no later id is checked
      // or reported.
      id = R.id.btn_confirm;
      PureColorButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_title;
      TribeTitleLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ll_token_content;
      LinearLayout llTokenContent = ViewBindings.findChildViewById(rootView, id);
      if (llTokenContent == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      YXTextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_token;
      YXTextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      id = R.id.tv_token_title;
      YXTextView tvTokenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenTitle == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; casting rootView throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new FragmentTribeMemberLimitBinding((ConstraintLayout) rootView, btnConfirm, clTitle,
          etAmount, llTokenContent, tvAmountTitle, tvToken, tvTokenTitle);
    }
    // Converts the numeric id into its full resource name so the error text identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
