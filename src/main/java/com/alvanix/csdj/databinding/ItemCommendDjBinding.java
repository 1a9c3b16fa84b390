/*
 * Wraps one inflated item_commend_dj layout, exposing three descendant views as typed final
 * fields. Both inflate overloads create the root and pass it to bind, which looks up each id in
 * order and either throws at the first one not found or builds the binding with the root cast to
 * LinearLayout.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.liji.circleimageview.CircleImageView;
import com.alvanix.csdj.R;

public final class ItemCommendDjBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as the library CircleImageView, so the layout must use that class under iv_icon.
     */
    @NonNull
    public final CircleImageView ivIcon;

    @NonNull
    public final LinearLayout llGroup;

    @NonNull
    public final TextView tvName;

    private ItemCommendDjBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivIcon,
                                 @NonNull LinearLayout llGroup, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llGroup = llGroup;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommendDjBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommendDjBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the item root, not the parent, is returned to bind; with
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_commend_dj, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommendDjBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Example: if iv_icon is found but ll_group is not, the block is left with id equal to
        // R.id.ll_group and tv_name is never searched.
        missingId: {
            id = R.id.iv_icon;
            CircleImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_group;
            LinearLayout llGroup = rootView.findViewById(id);
            if (llGroup == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemCommendDjBinding((LinearLayout) rootView, ivIcon, llGroup, tvName);
        }
        // With ll_group missing, the message reads "Missing required view with ID:
        // com.alvanix.csdj:id/ll_group".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
