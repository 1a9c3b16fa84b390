/*
 * Binds the dialog_no_pic_btn layout, a LinearLayout root with two required children, dialog_bg
 * and dialog_msg, searched in that order. inflate produces the tree and hands it to bind, which
 * throws naming the first child it cannot find.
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

public final class DialogNoPicBtnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the dialog_bg ID rather than taken from the root, so this can be a different view
     * from rootView.
     */
    @NonNull
    public final LinearLayout dialogBg;

    @NonNull
    public final TextView dialogMsg;

    private DialogNoPicBtnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogBg,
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
    public static DialogNoPicBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoPicBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView below does the attaching when requested and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_no_pic_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoPicBtnBinding bind(@NonNull View rootView) {
        // id carries the failing search's ID out of the labeled block. Example: with dialog_bg
        // present and dialog_msg absent, id is R.id.dialog_msg at the throw.
        int id;
        missingId: {
            id = R.id.dialog_bg;
            LinearLayout dialogBg = rootView.findViewById(id);
            if (dialogBg == null) {
                break missingId;
            }

            id = R.id.dialog_msg;
            TextView dialogMsg = rootView.findViewById(id);
            if (dialogMsg == null) {
                break missingId;
            }

            return new DialogNoPicBtnBinding((LinearLayout) rootView, dialogBg, dialogMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
