/*
 * Binds the policy_layout layout: a LinearLayout root with an ImageButton, a RelativeLayout called
 * toolbar, a TextView and a WebView. inflate builds the tree, and bind resolves the four ids in
 * field order, returning a binding only when all are found. The WebView is handed over as found,
 * and nothing here loads content into it.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class PolicyLayoutBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final ImageButton ibtnToolbarBack;

    @NonNull public final RelativeLayout toolbar;

    @NonNull public final TextView tvToolbarTitle;

    @NonNull public final WebView webViewPolicy;

    /**
     * The constructor is private, so instances come only from bind once every lookup has
     * succeeded.
     */
    private PolicyLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton ibtnToolbarBack, @NonNull RelativeLayout toolbar,
            @NonNull TextView tvToolbarTitle, @NonNull WebView webViewPolicy) {
        this.rootView = rootView;
        this.ibtnToolbarBack = ibtnToolbarBack;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
        this.webViewPolicy = webViewPolicy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PolicyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params; addView does the attaching, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.policy_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PolicyLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named.
        int id;
        // findViewById searches the root and its descendants, and ids are tried in order. For
        // example, with ibtn_toolbar_back and toolbar found but tv_toolbar_title missing, the
        // message names tv_toolbar_title.
        missingId: {
            id = R.id.ibtn_toolbar_back;
            ImageButton ibtnToolbarBack = rootView.findViewById(id);
            if (ibtnToolbarBack == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = rootView.findViewById(id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.webViewPolicy;
            WebView webViewPolicy = rootView.findViewById(id);
            if (webViewPolicy == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all four views are found, so a root of
            // another type throws ClassCastException rather than the missing-view message.
            return new PolicyLayoutBinding((LinearLayout) rootView, ibtnToolbarBack, toolbar,
                    tvToolbarTitle, webViewPolicy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
