/*
 * Wraps one inflated item_commend_video_2 layout, with a ConstraintLayout root and two descendant
 * views as typed final fields. Either inflate overload creates the root and hands it to bind,
 * which looks up both ids in order and either throws at the first one missing or builds the
 * binding through the private constructor.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ItemCommendVideo2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView ivIcon;

    @NonNull
    public final TextView tvName;

    private ItemCommendVideo2Binding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageFilterView ivIcon, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommendVideo2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the returned root is not attached and the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommendVideo2Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the item root, not the parent, reaches bind; with
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_commend_video_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommendVideo2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Example: if iv_icon is missing, id still holds R.id.iv_icon when the block is left and
        // tv_name is never searched.
        missingId: {
            id = R.id.iv_icon;
            ImageFilterView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root must be a ConstraintLayout or this
            // cast throws ClassCastException.
            return new ItemCommendVideo2Binding((ConstraintLayout) rootView, ivIcon, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
