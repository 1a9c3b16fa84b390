/*
 * Binds the activity_feedback layout to typed fields: btnSubmit, a SuperTextView, and etAdvice, a
 * ClearEditText, under a LinearLayout root. Both inflate overloads inflate the layout without
 * attaching it and pass the root to bind. bind looks up the two ids and returns a binding, or
 * throws naming the first id it could not find.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.alvanix.csdj.R;
import com.alvanix.ui.ClearEditText;

public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperTextView btnSubmit;

    @NonNull
    public final ClearEditText etAdvice;

    private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView btnSubmit,
            @NonNull ClearEditText etAdvice) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etAdvice = etAdvice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the view is added
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // Each lookup breaks out of the block on failure so the missing id can be reported.
        int id;
        // The lookup order is btn_submit, then et_advice, so if both are absent the exception
        // names btn_submit.
        missingId: {
            id = R.id.btn_submit;
            SuperTextView btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_advice;
            ClearEditText etAdvice = rootView.findViewById(id);
            if (etAdvice == null) {
                break missingId;
            }

            // Casting rootView requires the layout root to be a LinearLayout; any other root type
            // throws ClassCastException.
            return new ActivityFeedbackBinding((LinearLayout) rootView, btnSubmit, etAdvice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
