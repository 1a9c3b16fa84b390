/*
 * Binds the dialog_music_vip_switch_second layout, a LinearLayout root with three required
 * children reached through final fields. Inflation goes through inflate, which calls bind. bind
 * searches for btnGoToVip, ivClose and tvVipDesc in that order and throws on the first one that is
 * absent.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.alvanix.csdj.R;

public final class DialogMusicVipSwitchSecondBinding implements ViewBinding {
    /**
     * The root received by bind, returned as-is by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperTextView btnGoToVip;

    @NonNull
    public final ImageButton ivClose;

    @NonNull
    public final TextView tvVipDesc;

    private DialogMusicVipSwitchSecondBinding(@NonNull LinearLayout rootView,
            @NonNull SuperTextView btnGoToVip, @NonNull ImageButton ivClose,
            @NonNull TextView tvVipDesc) {
        this.rootView = rootView;
        this.btnGoToVip = btnGoToVip;
        this.ivClose = ivClose;
        this.tvVipDesc = tvVipDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMusicVipSwitchSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMusicVipSwitchSecondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the addView below attaches only when asked, and then parent must
        // not be null.
        View root = inflater.inflate(R.layout.dialog_music_vip_switch_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMusicVipSwitchSecondBinding bind(@NonNull View rootView) {
        // Remembers the ID of the last search, so a break leaves the missing view's ID here.
        int id;
        missingId: {
            // Example: if ivClose is absent, btnGoToVip is found and id becomes R.id.ivClose. The
            // exception message then names ivClose, and tvVipDesc is never searched.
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

            id = R.id.tvVipDesc;
            TextView tvVipDesc = rootView.findViewById(id);
            if (tvVipDesc == null) {
                break missingId;
            }

            return new DialogMusicVipSwitchSecondBinding((LinearLayout) rootView, btnGoToVip,
                    ivClose, tvVipDesc);
        }
        // Resolves the numeric ID to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
