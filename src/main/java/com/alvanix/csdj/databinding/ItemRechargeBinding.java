/*
 * Binds the item_recharge layout's four TextViews, tvAmount, tvOldAmount, tvSelectedPercentage and
 * tvTitle, under a ConstraintLayout root. Callers inflate through either overload, which ends in
 * bind, or call bind directly on an existing view. bind checks each child in order and builds the
 * binding through the private constructor only after all are found, so a returned binding has no
 * null fields.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ItemRechargeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvOldAmount;

    @NonNull
    public final TextView tvSelectedPercentage;

    @NonNull
    public final TextView tvTitle;

    private ItemRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAmount,
            @NonNull TextView tvOldAmount, @NonNull TextView tvSelectedPercentage,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvOldAmount = tvOldAmount;
        this.tvSelectedPercentage = tvSelectedPercentage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's LayoutParams here; attaching happens separately so the
        // binding is built after the view is in place.
        View root = inflater.inflate(R.layout.item_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRechargeBinding bind(@NonNull View rootView) {

        int id;
        // The labeled block is the exit for any missing view. Example: with tvSelectedPercentage
        // absent, tvAmount and tvOldAmount pass, id is set to R.id.tvSelectedPercentage, the check
        // breaks out, and tvTitle is skipped.
        missingId: {
            id = R.id.tvAmount;
            TextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvOldAmount;
            TextView tvOldAmount = rootView.findViewById(id);
            if (tvOldAmount == null) {
                break missingId;
            }

            id = R.id.tvSelectedPercentage;
            TextView tvSelectedPercentage = rootView.findViewById(id);
            if (tvSelectedPercentage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting to ConstraintLayout ties this binding to the layout's root type; changing
            // the root in the XML would make this cast throw.
            return new ItemRechargeBinding((ConstraintLayout) rootView, tvAmount, tvOldAmount,
                    tvSelectedPercentage, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying the id's name, not as a
        // null return, so callers never hold a partly bound item.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
