/*
 * Wraps one inflated item_common_diantai3 layout, exposing four descendant views, a FrameLayout,
 * two ImageFilterViews and a TextView, as typed final fields. The inflate overloads create the
 * root and pass it to bind, which looks up each id in order, throws at the first one not found,
 * and otherwise passes the root cast to LinearLayout with the views to the private constructor.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ItemCommonDiantai3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flGroup;

    @NonNull
    public final ImageFilterView ivIcon;

    @NonNull
    public final ImageFilterView ivPlay;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that every instance comes from bind with all four views already found.
     */
    private ItemCommonDiantai3Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flGroup,
                                      @NonNull ImageFilterView ivIcon, @NonNull ImageFilterView ivPlay, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flGroup = flGroup;
        this.ivIcon = ivIcon;
        this.ivPlay = ivPlay;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonDiantai3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonDiantai3Binding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only fits the layout params, since attachToRoot is false; the item
        // root is returned for bind and added by hand, so with attachToParent true a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_common_diantai3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonDiantai3Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Example: if fl_group is found but iv_icon is missing, the block is left with id equal to
        // R.id.iv_icon, and iv_play and tv_title are never searched.
        missingId: {
            id = R.id.fl_group;
            FrameLayout flGroup = rootView.findViewById(id);
            if (flGroup == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageFilterView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_play;
            // Cast to ImageFilterView like iv_icon, so a view of another class under iv_play
            // throws ClassCastException.
            ImageFilterView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemCommonDiantai3Binding((LinearLayout) rootView, flGroup, ivIcon, ivPlay,
                    tvTitle);
        }
        // With fl_group missing, the message reads "Missing required view with ID:
        // com.alvanix.csdj:id/fl_group".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
