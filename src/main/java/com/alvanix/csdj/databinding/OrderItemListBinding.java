/*
 * Binds the order_item_list layout: six child views under a LinearLayout root. These are the same
 * image, rlGoods container and goods TextViews as OrderGoodListBinding, minus tvItemStatus.
 * inflate builds the tree and hands it to bind. bind resolves all six ids in order and returns a
 * binding only when every one is found.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

public final class OrderItemListBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final RoundImageView ivOrderImg;

    @NonNull public final RelativeLayout rlGoods;

    @NonNull public final TextView tvGoodName;

    @NonNull public final TextView tvGoodNum;

    @NonNull public final TextView tvGoodSpec;

    @NonNull public final TextView tvShopPrice;

    /**
     * Only bind calls this constructor, so every field it sets has already been checked for null.
     */
    private OrderItemListBinding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView ivOrderImg, @NonNull RelativeLayout rlGoods,
            @NonNull TextView tvGoodName, @NonNull TextView tvGoodNum, @NonNull TextView tvGoodSpec,
            @NonNull TextView tvShopPrice) {
        this.rootView = rootView;
        this.ivOrderImg = ivOrderImg;
        this.rlGoods = rlGoods;
        this.tvGoodName = tvGoodName;
        this.tvGoodNum = tvGoodNum;
        this.tvGoodSpec = tvGoodSpec;
        this.tvShopPrice = tvShopPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderItemListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout's root is inflated without container layout params and
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root. When attachToParent is
        // true, the addView call below needs a non-null parent or it throws NullPointerException.
        View root = inflater.inflate(R.layout.order_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderItemListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named.
        int id;
        // The labelled block lets any failed lookup jump straight to the error path with id still
        // set to that view. For example, a missing tvGoodSpec leaves id at R.id.tvGoodSpec.
        missingId: {
            id = R.id.iv_order_img;
            RoundImageView ivOrderImg = rootView.findViewById(id);
            if (ivOrderImg == null) {
                break missingId;
            }

            id = R.id.rlGoods;
            RelativeLayout rlGoods = rootView.findViewById(id);
            if (rlGoods == null) {
                break missingId;
            }

            id = R.id.tvGoodName;
            TextView tvGoodName = rootView.findViewById(id);
            if (tvGoodName == null) {
                break missingId;
            }

            id = R.id.tvGoodNum;
            TextView tvGoodNum = rootView.findViewById(id);
            if (tvGoodNum == null) {
                break missingId;
            }

            id = R.id.tvGoodSpec;
            TextView tvGoodSpec = rootView.findViewById(id);
            if (tvGoodSpec == null) {
                break missingId;
            }

            id = R.id.tvShopPrice;
            TextView tvShopPrice = rootView.findViewById(id);
            if (tvShopPrice == null) {
                break missingId;
            }

            // The cast assumes the bound root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new OrderItemListBinding((LinearLayout) rootView, ivOrderImg, rlGoods,
                    tvGoodName, tvGoodNum, tvGoodSpec, tvShopPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
