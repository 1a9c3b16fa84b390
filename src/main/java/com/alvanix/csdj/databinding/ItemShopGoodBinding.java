/*
 * Binds the item_shop_good layout: a RoundImageView ivGoodImg and the TextViews tvGoodPrice,
 * tvName and tvOrderNum under a LinearLayout root. llItem is the root itself, cast rather than
 * looked up, so it and getRoot() are one object. The inflate overloads create the tree and hand it
 * to bind. bind checks the four child ids in order and throws on the first one missing.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

public final class ItemShopGoodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView ivGoodImg;

    /**
     * Shares identity with rootView; nothing in the layout is looked up for it.
     */
    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvGoodPrice;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrderNum;

    private ItemShopGoodBinding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView ivGoodImg, @NonNull LinearLayout llItem,
            @NonNull TextView tvGoodPrice, @NonNull TextView tvName, @NonNull TextView tvOrderNum) {
        this.rootView = rootView;
        this.ivGoodImg = ivGoodImg;
        this.llItem = llItem;
        this.tvGoodPrice = tvGoodPrice;
        this.tvName = tvName;
        this.tvOrderNum = tvOrderNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShopGoodBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no parent-derived LayoutParams and stays detached until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopGoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the root joins parent only through the addView
        // below, once at most.
        View root = inflater.inflate(R.layout.item_shop_good, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopGoodBinding bind(@NonNull View rootView) {

        int id;
        // Each lookup sets id first, so the error reports the first missing id. If tvGoodPrice
        // were absent, the message would name it even when tvOrderNum is also absent.
        missingId: {
            id = R.id.ivGoodImg;
            RoundImageView ivGoodImg = rootView.findViewById(id);
            if (ivGoodImg == null) {
                break missingId;
            }

            // The item container is the root layout itself
            LinearLayout llItem = (LinearLayout) rootView;

            // llItem adds no lookup, so id still holds R.id.ivGoodImg up to here and no break can
            // occur in between.
            id = R.id.tvGoodPrice;
            TextView tvGoodPrice = rootView.findViewById(id);
            if (tvGoodPrice == null) {
                break missingId;
            }

            // The id is tv_name while the field is tvName; renaming either side must keep
            // R.id.tv_name in step with the layout.
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvOrderNum;
            TextView tvOrderNum = rootView.findViewById(id);
            if (tvOrderNum == null) {
                break missingId;
            }

            // rootView is cast again and stored both as the root and, through the earlier cast, as
            // llItem.
            return new ItemShopGoodBinding((LinearLayout) rootView, ivGoodImg, llItem, tvGoodPrice,
                    tvName, tvOrderNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
