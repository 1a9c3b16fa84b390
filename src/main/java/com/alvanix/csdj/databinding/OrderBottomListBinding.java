/*
 * Gives typed access to the order_bottom_list layout: a LinearLayout root holding two TextViews,
 * tvStatus and tvTotal. inflate builds the tree, and bind finds both children by id, returning the
 * binding or throwing with the name of the absent id.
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

public final class OrderBottomListBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView tvStatus;

    @NonNull public final TextView tvTotal;

    private OrderBottomListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStatus,
            @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.tvStatus = tvStatus;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderBottomListBinding inflate(@NonNull LayoutInflater inflater) {
        // Works like the three-argument form with no parent, so the root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderBottomListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches the tree; addView does that, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.order_bottom_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderBottomListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tvStatus;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            TextView tvTotal = rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a LinearLayout, even
            // when both children were found.
            return new OrderBottomListBinding((LinearLayout) rootView, tvStatus, tvTotal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
