/*
 * Gives typed access to the views of the header_topic_praise_comment layout: a LinearLayout root
 * holding two count TextViews and three LinearLayout wrappers. Both inflate methods route into
 * bind, which looks up the five child ids in turn and builds the binding only when every lookup
 * succeeds. When one fails, bind throws a NullPointerException naming that id.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class HeaderTopicPraiseCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final LinearLayout commentWrapperLl;

  @NonNull
  public final LinearLayout contentWrapperLl;

  @NonNull
  public final TextView praiseCountTv;

  @NonNull
  public final LinearLayout praiseWrapperLl;

  /**
   * Assigns the views without checking them; bind calls this only once all five lookups have
   * returned a view.
   */
  public HeaderTopicPraiseCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentCountTv, @NonNull LinearLayout commentWrapperLl,
      @NonNull LinearLayout contentWrapperLl, @NonNull TextView praiseCountTv,
      @NonNull LinearLayout praiseWrapperLl) {
    this.rootView = rootView;
    this.commentCountTv = commentCountTv;
    this.commentWrapperLl = commentWrapperLl;
    this.contentWrapperLl = contentWrapperLl;
    this.praiseCountTv = praiseCountTv;
    this.praiseWrapperLl = praiseWrapperLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTopicPraiseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTopicPraiseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.header_topic_praise_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTopicPraiseCommentBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // id is updated before each lookup, so after a break it names the first child not found. For
    // example, missing praise_count_tv leaves id at R.id.praise_count_tv after the three earlier
    // lookups pass, and praise_wrapper_ll is not checked.
    missingId: {
      id = R.id.comment_count_tv;
      TextView commentCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTv == null) {
        break missingId;
      }

      id = R.id.comment_wrapper_ll;
      LinearLayout commentWrapperLl = ViewBindings.findChildViewById(rootView, id);
      if (commentWrapperLl == null) {
        break missingId;
      }

      id = R.id.content_wrapper_ll;
      LinearLayout contentWrapperLl = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapperLl == null) {
        break missingId;
      }

      id = R.id.praise_count_tv;
      TextView praiseCountTv = ViewBindings.findChildViewById(rootView, id);
      if (praiseCountTv == null) {
        break missingId;
      }

      id = R.id.praise_wrapper_ll;
      LinearLayout praiseWrapperLl = ViewBindings.findChildViewById(rootView, id);
      if (praiseWrapperLl == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout and throws ClassCastException otherwise.
      return new HeaderTopicPraiseCommentBinding((LinearLayout) rootView, commentCountTv,
          commentWrapperLl, contentWrapperLl, praiseCountTv, praiseWrapperLl);
    }
    // Builds the exception message from the id's resource name rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
