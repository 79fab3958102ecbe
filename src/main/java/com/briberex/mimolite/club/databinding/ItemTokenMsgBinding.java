/*
 * Inflates or wraps item_token_msg and keeps a token icon, a divider, two text views and the root.
 * The root is exposed twice, as rootView and as clToken. inflate creates the tree and delegates to
 * bind. bind casts the root, checks the four children in a fixed order, and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import social.cyberflow.zapry.R;

/**
 * 代币信息控件
 */
public final class ItemTokenMsgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * clToken is set from the root cast in bind, not from a child lookup, so it is the same object
     * as rootView and changes made through either field reach one view.
     */
    @NonNull
    public final ConstraintLayout clToken;

    @NonNull
    public final ImageView ivTokenIcon;

    @NonNull
    public final MaterialDivider mDivider;

    @NonNull
    public final TextView tvToken;

    @NonNull
    public final TextView tvTokenName;

    public ItemTokenMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clToken,
            @NonNull ImageView ivTokenIcon, @NonNull MaterialDivider mDivider, @NonNull TextView tvToken,
            @NonNull TextView tvTokenName) {
        this.rootView = rootView;
        this.clToken = clToken;
        this.ivTokenIcon = ivTokenIcon;
        this.mDivider = mDivider;
        this.tvToken = tvToken;
        this.tvTokenName = tvTokenName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTokenMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The tree is inflated without attaching, with parent used only for layout parameters. If
     * attachToParent is true, addView is called on parent, so parent must not be null.
     */
    @NonNull
    public static ItemTokenMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_token_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTokenMsgBinding bind(@NonNull View rootView) {
        // Reports the id of the first required child view that is missing.
        int id;
        missingId: {
            // This cast runs before any lookup. A root that is not a ConstraintLayout therefore
            // throws ClassCastException even when children are also missing, and the missing-id
            // report never covers it.
            ConstraintLayout clToken = (ConstraintLayout) rootView;

            // Lookups stop at the first null. For example, with the icon and divider present but
            // tv_token missing, id holds R.id.tv_token and the thrown message carries its full
            // resource name.
            id = R.id.iv_token_icon;
            ImageView ivTokenIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTokenIcon == null) {
                break missingId;
            }

            id = R.id.m_divider;
            MaterialDivider mDivider = ViewBindings.findChildViewById(rootView, id);
            if (mDivider == null) {
                break missingId;
            }

            id = R.id.tv_token;
            TextView tvToken = ViewBindings.findChildViewById(rootView, id);
            if (tvToken == null) {
                break missingId;
            }

            id = R.id.tv_token_name;
            TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
            if (tvTokenName == null) {
                break missingId;
            }

            return new ItemTokenMsgBinding((ConstraintLayout) rootView, clToken, ivTokenIcon, mDivider, tvToken,
                    tvTokenName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
