/*
 * Binds the dialog_no_btn layout, whose LinearLayout root doubles as dialogBg and which has one
 * required child, dialog_msg; inflate creates the tree and calls bind.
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

public final class DialogNoBtnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView; bind casts the root instead of searching for it.
     */
    @NonNull
    public final LinearLayout dialogBg;

    @NonNull
    public final TextView dialogMsg;

    private DialogNoBtnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogBg,
            @NonNull TextView dialogMsg) {
        this.rootView = rootView;
        this.dialogBg = dialogBg;
        this.dialogMsg = dialogMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_no_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoBtnBinding bind(@NonNull View rootView) {
        // Casts the root directly, so a root that is not a LinearLayout throws ClassCastException
        // before the dialog_msg search.
        LinearLayout dialogBg = (LinearLayout) rootView;

        // With only one search there is no labeled block. The missing-ID exception is thrown in
        // place and names dialog_msg by its package:type/entry resource name.
        int id = R.id.dialog_msg;
        TextView dialogMsg = rootView.findViewById(id);
        if (dialogMsg == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new DialogNoBtnBinding((LinearLayout) rootView, dialogBg, dialogMsg);
    }
}
