/*
 * Shows one refund and order detail fetched from refundDetail: status, shipping, consignee, goods,
 * totals and payment info. onCreate reads the id, oid and gid extras and the saved user, then
 * calls initData once. The response fills every view directly, and the only interaction is the
 * back button.
 */
package com.alvanix.kekedj.ui.module.main.shop.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.net.RetrofitClient;
import com.alvanix.kekedj.ui.module.main.shop.bean.RefundBean;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.ui.RoundImageView;

import java.math.BigDecimal;

public class RefundDetailAct extends AppCompatActivity {
    @BindView(R.id.ibtn_toolbar_back)
    ImageButton ibtnToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(com.alvanix.R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_store_title)
    TextView tvStoreTitle;
    @BindView(R.id.iv_order_img)
    RoundImageView ivOrderImg;
    @BindView(R.id.tvGoodName)
    TextView tvGoodName;
    @BindView(R.id.tvGoodSpec)
    TextView tvGoodSpec;
    @BindView(R.id.tvGoodNum)
    TextView tvGoodNum;
    @BindView(R.id.tvShopPrice)
    TextView tvShopPrice;
    @BindView(R.id.rlGoods)
    RelativeLayout rlGoods;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvrejust)
    TextView tvrejust;
    @BindView(R.id.tvOrderStatus)
    TextView tvOrderStatus;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvTrackNum)
    TextView tvTrackNum;
    @BindView(R.id.tvShip)
    TextView tvShip;
    @BindView(R.id.tvFlag)
    TextView tvFlag;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.tvRefundMoney)
    TextView tvRefundMoney;
    @BindView(R.id.tvRefundTime)
    TextView tvRefundTime;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvOrderType)
    TextView tvOrderType;
    @BindView(R.id.tvPayNum)
    TextView tvPayNum;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tvPay)
    TextView tvPay;
     /**
      * id, gid and rid come from the intent extras, with rid read from the "oid" key. Any of them
      * is null if its extra is absent and is passed to refundDetail as it is.
      */
     private String id,gid,rid;
    /**
     * Logged-in user from preferences; it supplies the uid and token for the request.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_detail);
        ButterKnife.bind(this);

        // When the intent carries no extras bundle, the getStringExtra calls are used instead;
        // both paths read the same three keys.
        Bundle extras = getIntent().getExtras();
        if(extras == null){
            id= getIntent().getStringExtra("id");
            rid= getIntent().getStringExtra("oid");
            gid= getIntent().getStringExtra("gid");

        }else{
            id= extras.getString("id");
            rid= extras.getString("oid");
            gid= extras.getString("gid");
        }
        Log.e("oid","->"+rid);
        userInfo = PreferencesUtil.getUser(RefundDetailAct.this);
        initData();

    }

    private void initData() {

        // A failed request only shows the server message, and the views keep their layout
        // defaults.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().refundDetail(userInfo.getUid()+"",userInfo.getToken(),id,rid,gid), response -> {
            RefundBean refundBean = JSON.parseObject(response, RefundBean.class);
            if (refundBean != null){
                // Status strings "0" to "4" set the label, and "4" also hides rlBottom; any other
                // status leaves the label unchanged.
                switch (refundBean.getStatus()){
                    case "0":
                        tvOrderStatus.setText("订单已取消");
                        break;
                    case "1":
                        tvOrderStatus.setText("待支付");
                        break;
                    case "2":
                        tvOrderStatus.setText("待发货");
                        break;
                    case "3":
                        tvOrderStatus.setText("待收货");
                        break;
                    case "4":
                        tvOrderStatus.setText("已收货");
                        rlBottom.setVisibility(View.GONE);
                        break;
                }
                // An empty or missing shipping company or tracking number falls back to the fixed
                // "暂无" text.
                if(!TextUtils.isEmpty(refundBean.getShipping_name())){
                    tvShip.setText("物流公司 : "+refundBean.getShipping_name());

                }else{
                    tvShip.setText("物流公司 : 暂无");
                }

                if(!TextUtils.isEmpty(refundBean.getShipping_code())){
                    tvTrackNum.setText("物流单号 : "+refundBean.getShipping_code());

                }else{
                    tvTrackNum.setText("物流单号 : 暂无");
                }

                tvName.setText(refundBean.getConsignee());
                tvPhone.setText(refundBean.getMobile());
                tvAddress.setText(refundBean.getAddress());
                tvStoreTitle.setText(""+refundBean.getStore_name());
                // Loads the goods image into ivOrderImg, with ic_default4item as the default
                // drawable.
                ImageLoaderUtils.setNormal(RefundDetailAct.this, refundBean.getImg_url(), ivOrderImg,
                        R.drawable.ic_default4item, 26);
                tvGoodName.setText(""+refundBean.getGoods_name());
                // The count is shown with an X prefix, for example X2 for a count of 2.
                tvGoodNum.setText("X"+refundBean.getGoods_num());
                tvShopPrice.setText("¥"+refundBean.getGoods_price());
                // Total and refund amount are the unit goods_price times goods_num. For example,
                // price 10.00 with count 2 shows ¥10.00 as the price and ¥20.00 in the other two.
                BigDecimal total = new BigDecimal(refundBean.getGoods_price()).multiply(new BigDecimal(refundBean.getGoods_num()));
                // The same product is shown both here and in the refund amount below.
                tvTotal.setText("¥"+total);
                tvReason.setText(""+refundBean.getReason());
                tvRefundMoney.setText("¥"+total);
                // The same add_time is shown as both the refund time and the order time.
                tvRefundTime.setText(""+refundBean.getAdd_time());
                tvOrderNum.setText(""+refundBean.getOrder_sn());
                tvOrderTime.setText(""+refundBean.getAdd_time());
                // Pay code "1" shows Alipay; any other non-null value shows WeChat.
                if(refundBean.getPay_code().equals("1")){
                    tvOrderType.setText("支付宝");
                }else{
                    tvOrderType.setText("微信");

                }

                tvPayNum.setText(""+refundBean.getPayorder_sn());



            }
        }, (response, errorMsg) -> {
            ToastUtils.show(errorMsg);

        });
    }


    /**
     * Only the back button is bound here, and it closes the screen.
     */
    @OnClick(R.id.ibtn_toolbar_back)
    public void onViewClicked() {
        finish();
    }
}
