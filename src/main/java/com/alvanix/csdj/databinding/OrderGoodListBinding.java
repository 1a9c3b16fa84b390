/*
 * Binds the order_good_list layout: a LinearLayout root with a RoundImageView, a RelativeLayout
 * named rlGoods and five TextViews. inflate creates the view tree, and bind resolves each child by
 * id in a fixed order. Callers either get a binding whose every field is non-null or a
 * NullPointerException naming the first absent id. The binding keeps no state beyond the view
 * objects it found and exposes those same objects directly.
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

public final class OrderGoodListBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final RoundImageView ivOrderImg;

    @NonNull public final RelativeLayout rlGoods;

    @NonNull public final TextView tvGoodName;

    @NonNull public final TextView tvGoodNum;

    @NonNull public final TextView tvGoodSpec;

    @NonNull public final TextView tvItemStatus;

    @NonNull public final TextView tvShopPrice;

    /**
     * The constructor is private, so the only way to get an instance is through bind after every
     * lookup has succeeded.
     */
    private OrderGoodListBinding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView ivOrderImg, @NonNull RelativeLayout rlGoods,
            @NonNull TextView tvGoodName, @NonNull TextView tvGoodNum, @NonNull TextView tvGoodSpec,
            @NonNull TextView tvItemStatus, @NonNull TextView tvShopPrice) {
        this.rootView = rootView;
        this.ivOrderImg = ivOrderImg;
        this.rlGoods = rlGoods;
        this.tvGoodName = tvGoodName;
        this.tvGoodNum = tvGoodNum;
        this.tvGoodSpec = tvGoodSpec;
        this.tvItemStatus = tvItemStatus;
        this.tvShopPrice = tvShopPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderGoodListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderGoodListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; the actual attach happens
        // below so that bind can start from the layout root.
        View root = inflater.inflate(R.layout.order_good_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderGoodListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named.
        int id;
        // Each lookup overwrites id before calling findViewById, so a break leaves id at the view
        // that failed. For example, with iv_order_img and rlGoods present but tvGoodName absent,
        // the message names tvGoodName.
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

            id = R.id.tvItemStatus;
            TextView tvItemStatus = rootView.findViewById(id);
            if (tvItemStatus == null) {
                break missingId;
            }

            id = R.id.tvShopPrice;
            TextView tvShopPrice = rootView.findViewById(id);
            if (tvShopPrice == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child is found, so a root of
            // another type fails with ClassCastException rather than the missing-view message.
            return new OrderGoodListBinding((LinearLayout) rootView, ivOrderImg, rlGoods,
                    tvGoodName, tvGoodNum, tvGoodSpec, tvItemStatus, tvShopPrice);
        }
        // getResourceName turns the int id into its full resource name for the message, looked up
        // through the root's own Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
