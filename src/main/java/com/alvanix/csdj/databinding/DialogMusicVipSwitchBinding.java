/*
 * Holds typed references to the ten required children of the dialog_music_vip_switch layout, whose
 * root is a LinearLayout. The inflate overloads inflate the layout detached, optionally add it to
 * a parent, and pass the root to bind, which can also be used on its own. bind searches for each
 * child in field order, stops at the first one not found and reports it by resource name. An
 * object is built only when all ten children are present.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.alvanix.csdj.R;

public final class DialogMusicVipSwitchBinding implements ViewBinding {
    /**
     * Kept for getRoot, which returns this exact view rather than looking it up again.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperTextView btnGoToVip;

    @NonNull
    public final ImageButton ivClose;

    @NonNull
    public final ImageView ivHeightMusic;

    @NonNull
    public final ImageView ivLowMusic;

    @NonNull
    public final LinearLayout llGoToVip;

    @NonNull
    public final LinearLayout llOne;

    @NonNull
    public final RelativeLayout llShowDialog;

    @NonNull
    public final LinearLayout llTwo;

    @NonNull
    public final RelativeLayout rlLowMusic;

    @NonNull
    public final TextView tvVipDesc;

    /**
     * Only bind calls this, so each field is a non-null view found under the root that bind was
     * given.
     */
    private DialogMusicVipSwitchBinding(@NonNull LinearLayout rootView,
            @NonNull SuperTextView btnGoToVip, @NonNull ImageButton ivClose,
            @NonNull ImageView ivHeightMusic, @NonNull ImageView ivLowMusic,
            @NonNull LinearLayout llGoToVip, @NonNull LinearLayout llOne,
            @NonNull RelativeLayout llShowDialog, @NonNull LinearLayout llTwo,
            @NonNull RelativeLayout rlLowMusic, @NonNull TextView tvVipDesc) {
        this.rootView = rootView;
        this.btnGoToVip = btnGoToVip;
        this.ivClose = ivClose;
        this.ivHeightMusic = ivHeightMusic;
        this.ivLowMusic = ivLowMusic;
        this.llGoToVip = llGoToVip;
        this.llOne = llOne;
        this.llShowDialog = llShowDialog;
        this.llTwo = llTwo;
        this.rlLowMusic = rlLowMusic;
        this.tvVipDesc = tvVipDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMusicVipSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMusicVipSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching, but parent still shapes the root's
        // layout params. The addView below does the attaching, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_music_vip_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMusicVipSwitchBinding bind(@NonNull View rootView) {
        // Set before every search so the code after the labeled block can name whichever view was
        // missing.
        int id;
        missingId: {
            // Example: with btnGoToVip and ivClose present but ivHeightMusic absent, id ends as
            // R.id.ivHeightMusic and the exception names that entry.
            id = R.id.btnGoToVip;
            SuperTextView btnGoToVip = rootView.findViewById(id);
            if (btnGoToVip == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageButton ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivHeightMusic;
            ImageView ivHeightMusic = rootView.findViewById(id);
            if (ivHeightMusic == null) {
                break missingId;
            }

            id = R.id.ivLowMusic;
            ImageView ivLowMusic = rootView.findViewById(id);
            if (ivLowMusic == null) {
                break missingId;
            }

            id = R.id.llGoToVip;
            LinearLayout llGoToVip = rootView.findViewById(id);
            if (llGoToVip == null) {
                break missingId;
            }

            id = R.id.llOne;
            LinearLayout llOne = rootView.findViewById(id);
            if (llOne == null) {
                break missingId;
            }

            id = R.id.llShowDialog;
            // findViewById is generic, so the RelativeLayout type is checked by an implicit cast.
            // If this ID sits on another view type, this line throws ClassCastException instead of
            // taking the missing-ID path.
            RelativeLayout llShowDialog = rootView.findViewById(id);
            if (llShowDialog == null) {
                break missingId;
            }

            id = R.id.llTwo;
            LinearLayout llTwo = rootView.findViewById(id);
            if (llTwo == null) {
                break missingId;
            }

            id = R.id.rlLowMusic;
            RelativeLayout rlLowMusic = rootView.findViewById(id);
            if (rlLowMusic == null) {
                break missingId;
            }

            id = R.id.tvVipDesc;
            TextView tvVipDesc = rootView.findViewById(id);
            if (tvVipDesc == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a LinearLayout.
            return new DialogMusicVipSwitchBinding((LinearLayout) rootView, btnGoToVip, ivClose,
                    ivHeightMusic, ivLowMusic, llGoToVip, llOne, llShowDialog, llTwo, rlLowMusic,
                    tvVipDesc);
        }
        // getResourceName returns the package:type/entry form of the failing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
