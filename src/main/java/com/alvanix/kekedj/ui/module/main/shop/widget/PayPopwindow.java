/*
 * A full-width popup for choosing how to pay. It shows the amount passed to the constructor and
 * two checkboxes that act as a single choice. Tapping the pay text passes the current payType to
 * an optional listener. The two checkbox listeners keep each other in step: checking one unchecks
 * the other, and each swaps its own selected or unselected icon.
 */
package com.alvanix.kekedj.ui.module.main.shop.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvanix.csdj.R;

public class PayPopwindow extends PopupWindow {
    private Context context;

    private CheckBox cbWePay, cbAlipay;
    private TextView tvPay, tvPayMoney;
    private onPayListener onPayListener;

    private int payType = 2;//支付方式 默认微信支付
    private String money = "";

    /**
     * The amount is stored before initPop runs, because initPop puts it into the amount label
     * straight away; it is never refreshed after construction.
     */
    public PayPopwindow(Context mContext, String mmMoney) {
        context = mContext;
        money = mmMoney;
        initPop();
    }

    private void initPop() {
        View popView = View.inflate(context, R.layout.pay_layout, null);
        cbWePay = (CheckBox) popView.findViewById(R.id.cb_wechat);
        cbAlipay = (CheckBox) popView.findViewById(R.id.cb_alipay);
        tvPay = (TextView) popView.findViewById(R.id.tvPay);
        tvPayMoney = popView.findViewById(R.id.tvPayMoney);
        tvPayMoney.setText("支付金额 ¥"+money);
        //设置弹出窗体的View
        this.setContentView(popView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        // Checking this box calls setChecked(false) on the other box, which fires that box's else
        // branch and gives it the unselected icon. Unchecking a box leaves payType unchanged, so
        // if the user unchecks cb_wechat with nothing else checked, onPay still receives 2.
        cbWePay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbWePay.setChecked(true);
                cbAlipay.setChecked(false);
                cbWePay.setButtonDrawable(context.getResources().getDrawable(R.mipmap.icon_payed));
                cbAlipay.setButtonDrawable(context.getResources().getDrawable(R.mipmap.icon_pay));
                payType = 2;
            } else {
                cbWePay.setChecked(false);
                cbWePay.setButtonDrawable(context.getResources().getDrawable(R.mipmap.icon_pay));
            }
        });
        // Mirrors the cb_wechat listener but records payType 1.
        cbAlipay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbAlipay.setChecked(true);
                cbWePay.setChecked(false);
                cbAlipay.setButtonDrawable(context.getResources().getDrawable(R.mipmap.icon_payed));
                cbWePay.setButtonDrawable(context.getResources().getDrawable(R.mipmap.icon_pay));
                payType = 1;
            } else {
                cbAlipay.setChecked(false);
                cbAlipay.setButtonDrawable(context.getResources().getDrawable(R.mipmap.icon_pay));
            }
        });
        // With no listener set, the tap does nothing, and the popup stays open either way.
        tvPay.setOnClickListener(v -> {
            if(onPayListener!=null){
                onPayListener.onPay(payType);
            }
        });
    }
    /**
     * Can be called before or after construction, because the click handler reads the field only
     * at tap time.
     */
    public void setOnPayListener(PayPopwindow.onPayListener onPayListener){
        this.onPayListener = onPayListener;
    }
    public interface onPayListener{
        void onPay(int type);
    }

}
