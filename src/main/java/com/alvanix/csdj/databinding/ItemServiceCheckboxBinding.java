/*
 * Binds the item_service_checkbox layout, whose root is itself a CheckBox with no required
 * children. The inflate overloads create the view and pass it to bind, which only null-checks and
 * casts it.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ItemServiceCheckboxBinding implements ViewBinding {
    @NonNull
    private final CheckBox rootView;

    private ItemServiceCheckboxBinding(@NonNull CheckBox rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServiceCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceCheckboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and attaches below; a true attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_service_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceCheckboxBinding bind(@NonNull View rootView) {
        // With no child lookups, nothing else would fail on a null root before the cast. Casting
        // null would succeed and leave getRoot returning null, so this check is what keeps the
        // root non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is anything other than a CheckBox.
        CheckBox view = (CheckBox) rootView;
        return new ItemServiceCheckboxBinding(view);
    }
}
