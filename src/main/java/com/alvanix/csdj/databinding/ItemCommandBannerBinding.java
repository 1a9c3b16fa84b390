/*
 * Holds typed references to the views of one inflated item_command_banner layout, so callers reach
 * them through final fields instead of repeated findViewById calls. Both inflate overloads end in
 * bind, which looks up seven child views in a fixed order, casts the root to LinearLayout and
 * passes everything to the private constructor. The root itself fills llItemBanner, so that field
 * and getRoot() return one object. If any looked-up id is absent, bind throws before an instance
 * exists, so every field of a built binding is non-null.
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

public final class ItemCommandBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Not found by id: bind stores the root here, so this is the same object as rootView.
     */
    @NonNull
    public final LinearLayout llItemBanner;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final TextView tvClassType;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded.
     */
    private ItemCommandBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
                                     @NonNull ImageView ivIcon, @NonNull LinearLayout llItemBanner, @NonNull LinearLayout llName,
                                     @NonNull TextView tvClassType, @NonNull TextView tvContent, @NonNull TextView tvName,
                                     @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.llItemBanner = llItemBanner;
        this.llName = llName;
        this.tvClassType = tvClassType;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommandBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the new root is attached nowhere and the caller must add it
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommandBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed while attaching stays false, so the inflater can fit layout params
        // to parent yet still return the item's own root, which is what bind needs. Adding is then
        // done by hand; with attachToParent true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_command_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommandBannerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.iv_close;
            // findViewById checks rootView and its descendants, and the result is cast to the
            // declared type, so a view with this id but another class throws ClassCastException
            // instead of reaching the break.
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            // Taken from the root, not looked up: rootView must be a LinearLayout or this cast
            // throws ClassCastException.
            LinearLayout llItemBanner = (LinearLayout) rootView;

            id = R.id.ll_name;
            LinearLayout llName = rootView.findViewById(id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.tv_class_type;
            TextView tvClassType = rootView.findViewById(id);
            if (tvClassType == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            return new ItemCommandBannerBinding((LinearLayout) rootView, ivClose, ivIcon, llItemBanner,
                    llName, tvClassType, tvContent, tvName, tvPrice);
        }
        // getResourceName gives the full name, e.g. "com.alvanix.csdj:id/tv_price". Only the first
        // missing view in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
