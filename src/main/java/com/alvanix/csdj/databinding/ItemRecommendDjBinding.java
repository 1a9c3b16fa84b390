/*
 * Gives typed access to the item_recommend_dj layout: an ImageFilterView ivIcon and four
 * TextViews, tvAttention, tvFenSiNumber, tvTitle and tvZuoPingNumber, under a ConstraintLayout
 * root. The inflate overloads create the views and route the root into bind. bind resolves the
 * five children in declaration order and returns a binding only when each is present. Otherwise it
 * throws, naming the first absent id.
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

public final class ItemRecommendDjBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView ivIcon;

    @NonNull
    public final TextView tvAttention;

    @NonNull
    public final TextView tvFenSiNumber;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvZuoPingNumber;

    /**
     * Private, so bind is the single path to an instance, and bind reaches this constructor only
     * after every lookup has returned non-null.
     */
    private ItemRecommendDjBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView ivIcon, @NonNull TextView tvAttention,
            @NonNull TextView tvFenSiNumber, @NonNull TextView tvTitle,
            @NonNull TextView tvZuoPingNumber) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvAttention = tvAttention;
        this.tvFenSiNumber = tvFenSiNumber;
        this.tvTitle = tvTitle;
        this.tvZuoPingNumber = tvZuoPingNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendDjBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendDjBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by the branch below; a null parent with
        // attachToParent true would fail at addView.
        View root = inflater.inflate(R.layout.item_recommend_dj, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendDjBinding bind(@NonNull View rootView) {

        int id;
        // id always holds the id of the lookup in progress. A missing tvTitle, for example, leaves
        // id at R.id.tvTitle, and tvZuoPingNumber is not searched.
        missingId: {
            id = R.id.ivIcon;
            ImageFilterView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvAttention;
            TextView tvAttention = rootView.findViewById(id);
            if (tvAttention == null) {
                break missingId;
            }

            id = R.id.tvFenSiNumber;
            TextView tvFenSiNumber = rootView.findViewById(id);
            if (tvFenSiNumber == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvZuoPingNumber;
            TextView tvZuoPingNumber = rootView.findViewById(id);
            if (tvZuoPingNumber == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; a different root class fails this cast with
            // ClassCastException.
            return new ItemRecommendDjBinding((ConstraintLayout) rootView, ivIcon, tvAttention,
                    tvFenSiNumber, tvTitle, tvZuoPingNumber);
        }
        // Converting the id to its resource name makes the error identify the view in the layout
        // file, not just a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
