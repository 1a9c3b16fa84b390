/*
 * Wraps one inflated item_common_diantai2 layout, exposing four descendant views as typed final
 * fields. Both inflate overloads create the root and pass it to bind, which searches the ids in
 * order, throws at the first one not found, and otherwise builds the binding through the private
 * constructor with the root cast to LinearLayout.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

public final class ItemCommonDiantai2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as RoundImageView, so the layout must use that class under iv_icon or bind throws
     * ClassCastException.
     */
    @NonNull
    public final RoundImageView ivIcon;

    @NonNull
    public final ImageView ivPlay;

    /**
     * Declared as the library SuperTextView; a plain TextView under stv_hits would fail the same
     * cast in bind.
     */
    @NonNull
    public final SuperTextView stvHits;

    @NonNull
    public final TextView tvTitle;

    private ItemCommonDiantai2Binding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivIcon,
                                      @NonNull ImageView ivPlay, @NonNull SuperTextView stvHits, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivPlay = ivPlay;
        this.stvHits = stvHits;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonDiantai2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonDiantai2Binding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the item's own root for bind, and the parent
        // only fits the layout params; with attachToParent true, a null parent throws
        // NullPointerException in addView.
        View root = inflater.inflate(R.layout.item_common_diantai2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonDiantai2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Example: if iv_icon and iv_play are found but stv_hits is not, id holds R.id.stv_hits
        // when the block is left and tv_title is never searched.
        missingId: {
            id = R.id.iv_icon;
            // findViewById searches rootView and its descendants, and the generic result is cast
            // to the declared type, so a view of the wrong class throws ClassCastException.
            RoundImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.stv_hits;
            SuperTextView stvHits = rootView.findViewById(id);
            if (stvHits == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the root cast requires a LinearLayout.
            return new ItemCommonDiantai2Binding((LinearLayout) rootView, ivIcon, ivPlay, stvHits,
                    tvTitle);
        }
        // The message names the first missing view in lookup order, e.g.
        // "com.alvanix.csdj:id/stv_hits".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
