/*
 * Wraps the item_search_tab layout, whose LinearLayout root holds one RadioButton, tvTab. Either
 * inflate overload creates the views and calls bind. bind returns a binding only when tvTab
 * exists, and otherwise throws with that id's name.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ItemSearchTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Though named like a TextView, this field is a RadioButton, so checked state and text are
     * both available on it.
     */
    @NonNull
    public final RadioButton tvTab;

    private ItemSearchTabBinding(@NonNull LinearLayout rootView, @NonNull RadioButton tvTab) {
        this.rootView = rootView;
        this.tvTab = tvTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is detached and its layout is left to whichever
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; attaching is done below, and a true flag with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.item_search_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchTabBinding bind(@NonNull View rootView) {

        int id;
        // tvTab is the only required child, so any break here names R.id.tv_tab.
        missingId: {
            id = R.id.tv_tab;
            RadioButton tvTab = rootView.findViewById(id);
            if (tvTab == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemSearchTabBinding((LinearLayout) rootView, tvTab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
