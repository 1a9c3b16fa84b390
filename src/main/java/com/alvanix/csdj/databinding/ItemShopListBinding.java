/*
 * Binds the item_shop_list layout: two ImageViews, ivIcon and ivTagIcon, a LinearLayout llItem and
 * five TextViews under a LinearLayout root. Unlike a root-cast container, llItem is found by the
 * ll_item id, so it may be a nested layout, or the root itself if the root carries that id. The
 * inflate overloads route the inflated root into bind. bind resolves eight ids in order and
 * returns a binding only when all are present; otherwise it throws, naming the first missing one.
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

public final class ItemShopListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivTagIcon;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    private ItemShopListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull ImageView ivTagIcon, @NonNull LinearLayout llItem, @NonNull TextView tvName,
            @NonNull TextView tvTag, @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivTagIcon = ivTagIcon;
        this.llItem = llItem;
        this.tvName = tvName;
        this.tvTag = tvTag;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShopListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller receives a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always done manually below; passing true with a null parent would fail at
        // addView.
        View root = inflater.inflate(R.layout.item_shop_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopListBinding bind(@NonNull View rootView) {

        int id;
        // Lookups run ivIcon, ivTagIcon, llItem, tvName, tvTag, tvTime, tvTitle, tvType. If, for
        // example, ll_item is absent, both images pass, id becomes R.id.ll_item, and the five text
        // views are not searched.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_tag_icon;
            ImageView ivTagIcon = rootView.findViewById(id);
            if (ivTagIcon == null) {
                break missingId;
            }

            // findViewById also checks the root's own id, so llItem resolves to the root if the
            // root carries ll_item; otherwise it must be a descendant.
            id = R.id.ll_item;
            LinearLayout llItem = rootView.findViewById(id);
            if (llItem == null) {
                break missingId;
            }

            // All ids here use snake_case, so R.id names differ from the camelCase field names;
            // renames must follow the layout's ids.
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // This cast requires a LinearLayout root, regardless of which view llItem resolved to.
            return new ItemShopListBinding((LinearLayout) rootView, ivIcon, ivTagIcon, llItem,
                    tvName, tvTag, tvTime, tvTitle, tvType);
        }
        // The first missing id's resource name goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
