/*
 * Binds the order_title_list layout: a LinearLayout root with a RecyclerView, rvOrderItem, and a
 * TextView, tvStoreTitle. inflate builds the tree, and bind finds both children by id, returning
 * the binding or throwing with the name of the first id not found.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class OrderTitleListBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final RecyclerView rvOrderItem;

    @NonNull public final TextView tvStoreTitle;

    private OrderTitleListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvOrderItem, @NonNull TextView tvStoreTitle) {
        this.rootView = rootView;
        this.rvOrderItem = rvOrderItem;
        this.tvStoreTitle = tvStoreTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderTitleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderTitleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the tree; addView does it when asked, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.order_title_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderTitleListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named.
        int id;
        // rvOrderItem is looked up first, so if both views are absent the message names
        // rvOrderItem.
        missingId: {
            id = R.id.rvOrderItem;
            RecyclerView rvOrderItem = rootView.findViewById(id);
            if (rvOrderItem == null) {
                break missingId;
            }

            id = R.id.tv_store_title;
            TextView tvStoreTitle = rootView.findViewById(id);
            if (tvStoreTitle == null) {
                break missingId;
            }

            // Success also requires the root to be a LinearLayout, or the cast throws
            // ClassCastException.
            return new OrderTitleListBinding((LinearLayout) rootView, rvOrderItem, tvStoreTitle);
        }
        // This line is reached only after a break, and the message carries the full resource name
        // of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
