/*
 * Holds typed references to the item_radio_broadcast layout: two ImageFilterView images, bgImage
 * and ivImage, and a TextView tvTitle under a ConstraintLayout root. The inflate overloads create
 * the tree and hand its root to bind. bind looks the three children up in a fixed order and
 * returns a binding only when all three are found; otherwise it throws with the missing view's
 * resource name.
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

public final class ItemRadioBroadcastBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView bgImage;

    @NonNull
    public final ImageFilterView ivImage;

    @NonNull
    public final TextView tvTitle;

    private ItemRadioBroadcastBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView bgImage, @NonNull ImageFilterView ivImage,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRadioBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller gets a detached root with no
        // parent-derived LayoutParams and must place it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRadioBroadcastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the root is added at most once, by the addView below;
        // with attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.item_radio_broadcast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRadioBroadcastBinding bind(@NonNull View rootView) {

        int id;
        // Lookups run bgImage, ivImage, tvTitle. If ivImage is absent, bgImage is found, id
        // becomes R.id.ivImage, the null check breaks out, and tvTitle is never searched, so the
        // message names ivImage even if tvTitle is missing too.
        missingId: {
            id = R.id.bgImage;
            ImageFilterView bgImage = rootView.findViewById(id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageFilterView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemRadioBroadcastBinding((ConstraintLayout) rootView, bgImage, ivImage,
                    tvTitle);
        }
        // getResourceName turns the numeric id back into its full resource name so the exception
        // text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
