/*
 * Binds the dialog_one_btn layout: the LinearLayout root, which also serves as dialogBg, plus
 * three required children, dialog_msg, dialog_pic and dialog_yes. inflate creates the tree and
 * calls bind. bind searches for the children in that order and builds the object only if all three
 * are found; otherwise it throws, naming the first absent one.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class DialogOneBtnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, assigned by cast in bind, so it is never searched for.
     */
    @NonNull
    public final LinearLayout dialogBg;

    @NonNull
    public final TextView dialogMsg;

    @NonNull
    public final ImageView dialogPic;

    /**
     * Declared as a TextView, so the view under dialog_yes must be a TextView or a subclass.
     */
    @NonNull
    public final TextView dialogYes;

    private DialogOneBtnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogBg,
            @NonNull TextView dialogMsg, @NonNull ImageView dialogPic,
            @NonNull TextView dialogYes) {
        this.rootView = rootView;
        this.dialogBg = dialogBg;
        this.dialogMsg = dialogMsg;
        this.dialogPic = dialogPic;
        this.dialogYes = dialogYes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOneBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOneBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_one_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOneBtnBinding bind(@NonNull View rootView) {
        // The root cast happens before the labeled block, so a root that is not a LinearLayout
        // fails with ClassCastException before any ID is searched.
        LinearLayout dialogBg = (LinearLayout) rootView;

        int id;
        missingId: {
            id = R.id.dialog_msg;
            TextView dialogMsg = rootView.findViewById(id);
            if (dialogMsg == null) {
                break missingId;
            }

            // Example: if dialog_pic is missing, id is R.id.dialog_pic when the break leaves the
            // block, and dialog_yes is never searched.
            id = R.id.dialog_pic;
            ImageView dialogPic = rootView.findViewById(id);
            if (dialogPic == null) {
                break missingId;
            }

            id = R.id.dialog_yes;
            TextView dialogYes = rootView.findViewById(id);
            if (dialogYes == null) {
                break missingId;
            }

            return new DialogOneBtnBinding((LinearLayout) rootView, dialogBg, dialogMsg, dialogPic,
                    dialogYes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
