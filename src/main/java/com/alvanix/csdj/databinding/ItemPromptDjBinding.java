/*
 * Keeps direct references to the views of the item_prompt_dj layout, an ImageView ivHeader and a
 * TextView tvName under a LinearLayout root. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each child by id and either returns a binding with every field set
 * or throws.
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

public final class ItemPromptDjBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final TextView tvName;

    private ItemPromptDjBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPromptDjBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPromptDjBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false here and the view is added by hand below, but the
        // parent is still passed so the root gets LayoutParams of that parent's type; a true flag
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_prompt_dj, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPromptDjBinding bind(@NonNull View rootView) {

        int id;
        // Each lookup writes its id into id before searching, so a break leaves id naming the
        // first view that was not found, and the code after the block reports that name.
        missingId: {
            id = R.id.ivHeader;
            ImageView ivHeader = rootView.findViewById(id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new ItemPromptDjBinding((LinearLayout) rootView, ivHeader, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
