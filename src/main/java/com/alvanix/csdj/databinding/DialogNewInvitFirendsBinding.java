/*
 * Binds the dialog_new_invit_firends layout: a LinearLayout root, four children found by ID, and a
 * second reference to the root itself. Both inflate overloads end in bind. bind searches for
 * btnSave, ctLayoutBottom, fragment_market and vLineTop in that order and throws on the first one
 * that is missing.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvanix.csdj.R;

public final class DialogNewInvitFirendsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final LinearLayout ctLayoutBottom;

    @NonNull
    public final ViewPager fragmentMarket;

    /**
     * Same object as rootView; bind assigns the root to it rather than searching for it.
     */
    @NonNull
    public final LinearLayout vContainer;

    /**
     * Typed only as View, so any view type under this ID satisfies bind.
     */
    @NonNull
    public final View vLineTop;

    private DialogNewInvitFirendsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
            @NonNull LinearLayout ctLayoutBottom, @NonNull ViewPager fragmentMarket,
            @NonNull LinearLayout vContainer, @NonNull View vLineTop) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.ctLayoutBottom = ctLayoutBottom;
        this.fragmentMarket = fragmentMarket;
        this.vContainer = vContainer;
        this.vLineTop = vLineTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewInvitFirendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewInvitFirendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so parent only provides layout params; addView below attaches when
        // asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_new_invit_firends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewInvitFirendsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnSave;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.ctLayoutBottom;
            LinearLayout ctLayoutBottom = rootView.findViewById(id);
            if (ctLayoutBottom == null) {
                break missingId;
            }

            // The ViewPager type is enforced by an implicit cast, so a different view under
            // fragment_market throws ClassCastException rather than the missing-ID exception.
            id = R.id.fragment_market;
            ViewPager fragmentMarket = rootView.findViewById(id);
            if (fragmentMarket == null) {
                break missingId;
            }

            // The root is taken as vContainer without a search, so it can never be reported
            // missing. id keeps the value of the previous successful lookup until the vLineTop
            // search sets it.
            LinearLayout vContainer = (LinearLayout) rootView;

            id = R.id.vLineTop;
            View vLineTop = rootView.findViewById(id);
            if (vLineTop == null) {
                break missingId;
            }

            return new DialogNewInvitFirendsBinding((LinearLayout) rootView, btnSave, ctLayoutBottom,
                    fragmentMarket, vContainer, vLineTop);
        }
        // Example: if vLineTop is absent, id is R.id.vLineTop here and the message ends with that
        // ID's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
