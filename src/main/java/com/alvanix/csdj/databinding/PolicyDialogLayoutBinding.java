/*
 * Binds the policy_dialog_layout layout: a LinearLayout root with three TextViews, touchFixTv2,
 * tvAccept and tvNone. inflate builds the tree, and bind resolves the three ids in that order. It
 * returns the binding or throws a NullPointerException that names the first absent id.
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

public final class PolicyDialogLayoutBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView touchFixTv2;

    @NonNull public final TextView tvAccept;

    @NonNull public final TextView tvNone;

    /**
     * The constructor is reachable only from bind, after all three lookups have returned non-null
     * views.
     */
    private PolicyDialogLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView touchFixTv2, @NonNull TextView tvAccept, @NonNull TextView tvNone) {
        this.rootView = rootView;
        this.touchFixTv2 = touchFixTv2;
        this.tvAccept = tvAccept;
        this.tvNone = tvNone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PolicyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is left detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PolicyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root for bind. A true attachToParent is
        // honoured through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.policy_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PolicyDialogLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named.
        int id;
        missingId: {
            // The field touchFixTv2 maps to the id touch_fix_tv_2. Because it is checked first, it
            // is the one named when the root has none of the three views.
            id = R.id.touch_fix_tv_2;
            TextView touchFixTv2 = rootView.findViewById(id);
            if (touchFixTv2 == null) {
                break missingId;
            }

            id = R.id.tvAccept;
            TextView tvAccept = rootView.findViewById(id);
            if (tvAccept == null) {
                break missingId;
            }

            id = R.id.tvNone;
            TextView tvNone = rootView.findViewById(id);
            if (tvNone == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new PolicyDialogLayoutBinding((LinearLayout) rootView, touchFixTv2, tvAccept,
                    tvNone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
