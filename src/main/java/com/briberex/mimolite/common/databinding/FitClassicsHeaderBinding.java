/*
 * Binds a header whose views are added into a container supplied by the caller, rather than kept
 * under a root of their own. inflate adds the contents of R.layout.fit_classics_header to parent
 * and then binds parent itself, so getRoot returns that container. bind resolves six ids beneath
 * whatever view it is given and throws on the first one absent.
 */
package com.briberex.mimolite.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;

import social.cyberflow.zapry.R;

public final class FitClassicsHeaderBinding implements ViewBinding {
  /**
   * Typed as plain View and stored without a cast, so bind accepts any view type as root.
   */
  @NonNull
  public final View root;

  @NonNull
  public final ImageView srlClassicsArrow;

  @NonNull
  public final LinearLayout srlClassicsCenter;

  @NonNull
  public final ImageView srlClassicsProgress;

  @NonNull
  public final TextView srlClassicsTitle;

  @NonNull
  public final TextView srlClassicsUpdate;

  @NonNull
  public final ImmersiveStatusBarSpaceView vImmersive;

  public FitClassicsHeaderBinding(@NonNull View rootView, @NonNull ImageView srlClassicsArrow,
      @NonNull LinearLayout srlClassicsCenter, @NonNull ImageView srlClassicsProgress,
      @NonNull TextView srlClassicsTitle, @NonNull TextView srlClassicsUpdate,
      @NonNull ImmersiveStatusBarSpaceView vImmersive) {
    this.root = rootView;
    this.srlClassicsArrow = srlClassicsArrow;
    this.srlClassicsCenter = srlClassicsCenter;
    this.srlClassicsProgress = srlClassicsProgress;
    this.srlClassicsTitle = srlClassicsTitle;
    this.srlClassicsUpdate = srlClassicsUpdate;
    this.vImmersive = vImmersive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FitClassicsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with the message
    // parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated content to parent.
    inflater.inflate(R.layout.fit_classics_header, parent);
    // bind receives parent, not the inflated view, so the search covers everything under parent; a
    // view already in parent with one of these ids can be matched as well.
    return bind(parent);
  }

  @NonNull
  public static FitClassicsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The same early exit as the other bindings: a failed lookup breaks to the throw, leaving id
    // set to that lookup's id.
    missingId: {
      id = R.id.srl_classics_arrow;
      ImageView srlClassicsArrow = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsArrow == null) {
        break missingId;
      }

      id = R.id.srl_classics_center;
      LinearLayout srlClassicsCenter = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsCenter == null) {
        break missingId;
      }

      id = R.id.srl_classics_progress;
      ImageView srlClassicsProgress = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsProgress == null) {
        break missingId;
      }

      id = R.id.srl_classics_title;
      TextView srlClassicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsTitle == null) {
        break missingId;
      }

      id = R.id.srl_classics_update;
      TextView srlClassicsUpdate = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsUpdate == null) {
        break missingId;
      }

      // This lookup is checked last, so it is reported missing only when all five earlier ids were
      // found.
      id = R.id.v_immersive;
      ImmersiveStatusBarSpaceView vImmersive = ViewBindings.findChildViewById(rootView, id);
      if (vImmersive == null) {
        break missingId;
      }

      // No cast is applied here, unlike the dialog bindings, so this call cannot fail once all six
      // lookups have succeeded.
      return new FitClassicsHeaderBinding(rootView, srlClassicsArrow, srlClassicsCenter,
          srlClassicsProgress, srlClassicsTitle, srlClassicsUpdate, vImmersive);
    }
    // A missing srl_classics_title, for example, produces a message ending in
    // :id/srl_classics_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
