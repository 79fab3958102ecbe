/*
 * Builds the view binding for the tribe title bar, which holds a back arrow, a title text and an
 * immersive status bar spacer. inflate adds the layout's views straight into the given parent and
 * then binds against that parent, so the parent becomes the binding's root. bind looks up the
 * three children by id in a fixed order. If one is missing it throws a NullPointerException that
 * names the id's resource name, so a layout that drifts from this class fails as soon as it is
 * bound.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;

import java.util.Objects;

import social.cyberflow.zapry.R;

public final class LayoutTribeTitleBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView ivBackArrow;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImmersiveStatusBarSpaceView viewImm;

    public LayoutTribeTitleBinding(
            @NonNull View rootView,
            @NonNull ImageView ivBackArrow,
            @NonNull TextView tvTitle,
            @NonNull ImmersiveStatusBarSpaceView viewImm
    ) {
        this.rootView = rootView;
        this.ivBackArrow = ivBackArrow;
        this.tvTitle = tvTitle;
        this.viewImm = viewImm;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Because a root is passed, inflate attaches the views to parent rather than returning a
     * detached tree; bind(parent) then searches under the parent, and getRoot returns the parent
     * itself.
     */
    @NonNull
    public static LayoutTribeTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_tribe_title, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutTribeTitleBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to the id that
        // failed, which skips the return and reaches the error path below.
        missingId:
        {
            id = R.id.iv_back_arrow;
            ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivBackArrow == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_imm;
            ImmersiveStatusBarSpaceView viewImm = ViewBindings.findChildViewById(rootView, id);
            if (viewImm == null) {
                break missingId;
            }

            return new LayoutTribeTitleBinding(rootView, ivBackArrow, tvTitle, viewImm);
        }
        // The message carries the full resource name of the first id that was not found, not its
        // numeric value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
