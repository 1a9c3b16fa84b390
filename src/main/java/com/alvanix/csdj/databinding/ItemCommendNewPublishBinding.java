/*
 * Wraps one inflated item_commend_new_publish layout, whose root is a ConstraintLayout, exposing
 * four descendant views as typed final fields. The inflate overloads create the root and pass it
 * to bind, which looks up each id in order; the first one not found ends the search with an
 * exception, and otherwise the private constructor receives the root and all four views.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ItemCommendNewPublishBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageFilterView ivIcon;

    /**
     * Found by R.id.ivRoot like the other views; it is separate from rootView, which is the view
     * passed to bind.
     */
    @NonNull
    public final ImageFilterView ivRoot;

    @NonNull
    public final TextView tvName;

    private ItemCommendNewPublishBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
                                         @NonNull ImageFilterView ivIcon, @NonNull ImageFilterView ivRoot, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivIcon = ivIcon;
        this.ivRoot = ivRoot;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommendNewPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommendNewPublishBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only fits the layout params, because attachToRoot is false; the item root is
        // returned and added by hand below, so with attachToParent true a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_commend_new_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommendNewPublishBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Two ids here, ivBg and ivRoot, use camel case while the others use snake case; each
            // must match its layout id exactly, or the lookup returns null and bind throws.
            id = R.id.ivBg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            // The result is cast to ImageFilterView, so a view of another class under iv_icon
            // throws ClassCastException rather than the missing-view message.
            ImageFilterView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivRoot;
            ImageFilterView ivRoot = rootView.findViewById(id);
            if (ivRoot == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout; any other root class throws
            // ClassCastException here even when all four views were found.
            return new ItemCommendNewPublishBinding((ConstraintLayout) rootView, ivBg, ivIcon, ivRoot,
                    tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
