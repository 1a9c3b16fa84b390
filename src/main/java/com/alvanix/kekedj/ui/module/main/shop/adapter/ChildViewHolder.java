/*
 * Holds one cart goods row. ButterKnife binds its views, tapping the goods area opens
 * GoodDetailActivity for that item, and the plus/minus control sends the new quantity to the
 * server. The item is the inherited mICartItem cast to GoodsBean. Subclasses supply
 * onNeedCalculate, which runs after each quantity change so cart totals can be recomputed.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ocnyang.cartlayout.viewholder.CartViewHolder;
import com.alvanix.R;
import com.alvanix.kekedj.net.RetrofitClient;
import com.alvanix.kekedj.ui.module.main.shop.bean.GoodsBean;
import com.alvanix.kekedj.ui.module.main.shop.view.GoodDetailActivity;
import com.alvanix.kekedj.ui.module.main.shop.widget.NumberAddSubView;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;

public abstract class ChildViewHolder extends CartViewHolder implements View.OnClickListener {
    @BindView(R.id.checkbox) CheckBox checkbox;
    @BindView(com.alvanix.csdj.R.id.iv_order_img) ImageView ivOrderImg;
    @BindView(com.alvanix.csdj.R.id.tvGoodName) TextView tvGoodName;
    @BindView(com.alvanix.csdj.R.id.tvGoodSpec) TextView tvGoodSpec;
    @BindView(com.alvanix.csdj.R.id.numAddView) NumberAddSubView numAddView;
    @BindView(com.alvanix.csdj.R.id.tvOrderPrice) TextView tvOrderPrice;
    @BindView(com.alvanix.csdj.R.id.rlGoods) RelativeLayout rlGoods;

    private UserInfo sysUserInfo;

    public ChildViewHolder(View itemView, int checkBoxId) {
        super(itemView, checkBoxId);
        ButterKnife.bind(this, itemView);
        // The user is read once per holder, so later cart updates send the uid and token stored at
        // creation.
        sysUserInfo = PreferencesUtil.getUser(itemView.getContext());
        rlGoods.setOnClickListener(this);
        numAddView.setOnButtonClickListener(new NumberAddSubView.OnButtonClickListenr() {
            @Override
            public void onButtonAddClick(View view, int value) {
                // The update request is not awaited: success is ignored and a failure only toasts
                // the second error argument. The local quantity is set and totals recalculated
                // right away, whatever the request's outcome.
                RetrofitClient.postRequest(RetrofitClient.getInstance().getApi().updateCart(sysUserInfo.getUid() + "", sysUserInfo.getToken(), ((GoodsBean) mICartItem).getCart_id(), value)
                        , s -> {
                        }
                        , (s, s1) -> ToastUtils.show(s1));
                ((GoodsBean) mICartItem).setGoods_num("" + value);
                onNeedCalculate();
            }

            @Override
            public void onButtonSubClick(View view, int value) {
                // Same flow as the add button, with the lowered value.
                RetrofitClient.postRequest(RetrofitClient.getInstance().getApi().updateCart(sysUserInfo.getUid() + "", sysUserInfo.getToken(), ((GoodsBean) mICartItem).getCart_id(), value)
                        , s -> {
                        }
                        , (s, s1) -> ToastUtils.show(s1));
                ((GoodsBean) mICartItem).setGoods_num("" + value);
                onNeedCalculate();
            }
        });
    }

    @Override public void onClick(View v) {
        if (v.getId() == com.alvanix.csdj.R.id.rlGoods) {
            v.getContext().startActivity(new Intent(v.getContext(), GoodDetailActivity.class).putExtra("ID",((GoodsBean) mICartItem).getId()));
        }
    }

    /**
     * Called after every quantity change; implementations decide how totals refresh.
     */
    public abstract void onNeedCalculate();
}
