/*
 * Binds the order_top_list layout: a LinearLayout root with two TextViews, tvOrderStatus and
 * tvStoreTitle. inflate builds the tree, and bind resolves both by id. It returns a binding only
 * when both are present and otherwise throws with the absent id's name.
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

import com.alvanix.csdj.R;

public final class OrderTopListBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView tvOrderStatus;

    @NonNull public final TextView tvStoreTitle;

    private OrderTopListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrderStatus,
            @NonNull TextView tvStoreTitle) {
        this.rootView = rootView;
        this.tvOrderStatus = tvOrderStatus;
        this.tvStoreTitle = tvStoreTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderTopListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the root carries no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderTopListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so bind receives the layout root.
        // Attachment, when asked for, goes through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.order_top_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderTopListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tvOrderStatus;
            TextView tvOrderStatus = rootView.findViewById(id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            // This lookup runs only when tvOrderStatus was found; if it fails, id holds
            // R.id.tv_store_title for the message.
            id = R.id.tv_store_title;
            TextView tvStoreTitle = rootView.findViewById(id);
            if (tvStoreTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new OrderTopListBinding((LinearLayout) rootView, tvOrderStatus, tvStoreTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
