/*
 * Binds the dialog_auto_clear_picker layout: a LinearLayout root plus cancelTv, confirmBtn and a
 * WheelView, all required. inflate produces the view tree and passes its root to bind. bind finds
 * the three views among the root's descendants and returns the binding, or throws on the first id
 * it cannot find.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import social.cyberflow.zapry.R;

public final class DialogAutoClearPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final WheelView wheelView;

  public DialogAutoClearPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancelTv, @NonNull AppCompatButton confirmBtn,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmBtn = confirmBtn;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoClearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoClearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it size the root while leaving attachment to
    // attachToParent, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_auto_clear_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoClearPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three lookups run in order: cancel_tv, confirm_btn, then wheel_view. The first id that
      // is not found ends the block with id still set, so with only confirm_btn absent the error
      // names confirm_btn.
      id = R.id.cancel_tv;
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      AppCompatButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      // The result is cast to WheelView on assignment, so a different view class under wheel_view
      // throws ClassCastException instead of reaching the null check.
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, after all lookups succeed.
      return new DialogAutoClearPickerBinding((LinearLayout) rootView, cancelTv, confirmBtn,
          wheelView);
    }
    // getResourceName resolves the failing id held in id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
