/*
 * Binds the item_return_list layout, a LinearLayout root holding a RoundImageView ivOrderImg, a
 * RelativeLayout rlGoods and eight TextViews. llItem is not a separate child: bind casts the root
 * itself into it, so llItem and getRoot() return the same object. The inflate overloads feed bind,
 * which checks ten ids in a fixed order. It returns a binding only when every one is found and
 * otherwise throws, naming the first missing id.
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

public final class ItemReturnListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView ivOrderImg;

    /**
     * The same object as rootView, so listeners or padding set through llItem apply to the whole
     * item.
     */
    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final RelativeLayout rlGoods;

    @NonNull
    public final TextView tvGoodName;

    @NonNull
    public final TextView tvGoodNum;

    @NonNull
    public final TextView tvGoodSpec;

    @NonNull
    public final TextView tvItemStatus;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvShopPrice;

    @NonNull
    public final TextView tvStoreTitle;

    @NonNull
    public final TextView tvTotal;

    /**
     * Private, so only bind builds instances, and only after every lookup has passed.
     */
    private ItemReturnListBinding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView ivOrderImg, @NonNull LinearLayout llItem,
            @NonNull RelativeLayout rlGoods, @NonNull TextView tvGoodName,
            @NonNull TextView tvGoodNum, @NonNull TextView tvGoodSpec,
            @NonNull TextView tvItemStatus, @NonNull TextView tvOrderStatus,
            @NonNull TextView tvShopPrice, @NonNull TextView tvStoreTitle,
            @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.ivOrderImg = ivOrderImg;
        this.llItem = llItem;
        this.rlGoods = rlGoods;
        this.tvGoodName = tvGoodName;
        this.tvGoodNum = tvGoodNum;
        this.tvGoodSpec = tvGoodSpec;
        this.tvItemStatus = tvItemStatus;
        this.tvOrderStatus = tvOrderStatus;
        this.tvShopPrice = tvShopPrice;
        this.tvStoreTitle = tvStoreTitle;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReturnListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and with no LayoutParams from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReturnListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and attaches in the branch below; a true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_return_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReturnListBinding bind(@NonNull View rootView) {

        int id;
        // On any failed lookup, control leaves this block with id set to the id being searched,
        // and the code after the block names it in the exception.
        missingId: {
            // Ids in this layout mix styles, iv_order_img and tv_store_title against camelCase for
            // the rest, so a renamed id must match the R.id name exactly, not the field name.
            id = R.id.iv_order_img;
            RoundImageView ivOrderImg = rootView.findViewById(id);
            if (ivOrderImg == null) {
                break missingId;
            }

            // The item container is the root layout itself
            LinearLayout llItem = (LinearLayout) rootView;

            // No lookup or break happens for llItem, so id still names ivOrderImg until this line
            // replaces it, and the error text stays accurate.
            id = R.id.rlGoods;
            RelativeLayout rlGoods = rootView.findViewById(id);
            if (rlGoods == null) {
                break missingId;
            }

            // The goods text views are searched across the whole tree under the root, not only
            // inside rlGoods, so their position in the layout may change without breaking binding.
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

            id = R.id.tvOrderStatus;
            TextView tvOrderStatus = rootView.findViewById(id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tvShopPrice;
            TextView tvShopPrice = rootView.findViewById(id);
            if (tvShopPrice == null) {
                break missingId;
            }

            id = R.id.tv_store_title;
            TextView tvStoreTitle = rootView.findViewById(id);
            if (tvStoreTitle == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            TextView tvTotal = rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            // The root is cast again here; this cast and the earlier one yield the same object,
            // which the constructor stores as both rootView and llItem.
            return new ItemReturnListBinding((LinearLayout) rootView, ivOrderImg, llItem, rlGoods,
                    tvGoodName, tvGoodNum, tvGoodSpec, tvItemStatus, tvOrderStatus, tvShopPrice,
                    tvStoreTitle, tvTotal);
        }
        // getResourceName gives the full name of the first missing id, such as the one for tvTotal
        // when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
