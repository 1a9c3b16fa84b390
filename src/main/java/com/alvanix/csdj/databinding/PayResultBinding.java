/*
 * Wraps the pay_result layout, whose binding exposes only its LinearLayout root and no child
 * views. inflate builds the tree, and bind wraps it without any id lookups.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class PayResultBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    private PayResultBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, attaching is left to addView, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.pay_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayResultBinding bind(@NonNull View rootView) {
        // With no child lookups that can fail, the only checks are this null test and the cast
        // below, which throws ClassCastException for a root that is not a LinearLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PayResultBinding((LinearLayout) rootView);
    }
}
