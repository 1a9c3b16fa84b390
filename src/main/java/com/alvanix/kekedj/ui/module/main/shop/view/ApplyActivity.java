/*
 * Lets the user ask for a refund on one item of an order. onCreate reads the order id, the item
 * bean and the order status from the intent, then shows the item, its quantity and a total of unit
 * price times quantity. Status "2" fixes the request type to "0" and shows llTwo instead of the
 * radio row llone; for any other status the type follows the checked radio button. Saving needs a
 * non-empty reason and sends uid, token, type, reason, order id and the item's gid and rid. A
 * SUCCESS reply closes the screen and posts RefreshType(3).
 */
package com.alvanix.kekedj.ui.module.main.shop.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.net.BaseObjectBean;
import com.alvanix.kekedj.net.JsonUtil;
import com.alvanix.kekedj.net.RetrofitClient;
import com.alvanix.kekedj.ui.module.main.shop.bean.OrderDetailBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.RefreshType;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.ui.RoundImageView;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

public class ApplyActivity extends AppCompatActivity {
    @BindView(R.id.ibtn_toolbar_back)
    ImageButton ibtnToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(com.alvanix.R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.iv_order_img)
    RoundImageView ivOrderImg;
    @BindView(R.id.tvGoodName)
    TextView tvGoodName;
    @BindView(R.id.tvSpec)
    TextView tvSpec;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.etSubjection)
    EditText etSubjection;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.llone)
    LinearLayout llone;
    @BindView(R.id.rbOne)
    RadioButton rbOne;
    @BindView(R.id.rbTwo)
    RadioButton rbTwo;

    @BindView(R.id.llTwo)
    LinearLayout llTwo;


    private UserInfo userInfo;
    private String oid;//订单id
    private OrderDetailBean.GoodsBean goodsBean;
    private String status;//订单状态
    /**
     * Starts as null and stays null for statuses other than "2" until a radio button is checked,
     * either initially in the layout or by the user.
     */
    private String type;//申请类型
    private String reason;//申请理由
    /**
     * Both are read from the goods bean in onCreate and sent unchanged with the refund request.
     */
    private String gid,rid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
        ButterKnife.bind(this);
        userInfo = PreferencesUtil.getUser(this);
        oid = getIntent().getStringExtra("oid");
        // The caller must supply the "bean" and "status" extras; the lines below dereference both
        // without a null check.
        goodsBean = (OrderDetailBean.GoodsBean) getIntent().getSerializableExtra("bean");
        status = getIntent().getStringExtra("status");
        gid = goodsBean.getGoods_id();
        rid = goodsBean.getRec_id();
        ImageLoaderUtils.setNormal(this,goodsBean.getImg_url(),ivOrderImg,R.drawable.ic_default4item,25);
        // The empty-string prefix turns the values into text, so a null field shows as the word
        // null instead of failing.
        tvGoodName.setText(""+goodsBean.getGoods_name());
        tvSpec.setText(""+goodsBean.getSpec_key_name());
        tvNum.setText("退款数量 : "+goodsBean.getGoods_num());
        // The total is computed with BigDecimal; for example a price of 12.5 and a quantity of 2
        // display as ¥25.0.
        tvTotal.setText("退款金额 : ¥"+new BigDecimal(goodsBean.getGoods_price()).multiply(new BigDecimal(goodsBean.getGoods_num())));
        // Status "2" hides the radio choice, so type is fixed to "0" and the listener below can
        // never change it.
        if (status.equals("2")) {
            type = "0";
            llTwo.setVisibility(View.VISIBLE);
            llone.setVisibility(View.GONE);
        }else{
            llone.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.GONE);
            // Picks up the layout's initial checked state so type has a value before the user
            // touches the group.
            if (rbOne.isChecked()) {
                type = "0";
            } else if (rbTwo.isChecked()) {
                type = "1";
            }
        }
        // Keeps type in step with the selection; checks on any other id leave type unchanged.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rbOne:
                    type = "0";
                    break;
                case R.id.rbTwo:
                    type = "1";
                    break;
            }
        });
    }


    @OnClick({R.id.ibtn_toolbar_back, R.id.tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_toolbar_back:
                finish();
                break;
            case R.id.tvSave:
                // Trimming makes a reason of only spaces count as empty, which leads to the
                // reminder toast instead of a request.
                reason = etSubjection.getText().toString().trim();
                if (!TextUtils.isEmpty(reason)) {
                    RetrofitClient.postRequest(RetrofitClient.getInstance().getApi().refundGoods(userInfo.getUid() + "", userInfo.getToken(), type, reason, oid, gid, rid), s -> {
                        BaseObjectBean res = JsonUtil.getInstance().parseJsonStrToObj(s, BaseObjectBean.class);
                        // A reply that cannot be parsed is dropped without any message to the
                        // user.
                        if (res == null) return;
                        if (res.getCode().equals("SUCCESS")) {
                            ToastUtils.show("申请成功.");
                            // The event is posted after finish() has been called; subscribers
                            // decide what type 3 means, and the address list's handler reacts only
                            // to type 1.
                            finish();
                            EventBus.getDefault().post(new RefreshType(3));
                        }else{
                            // Any code other than SUCCESS keeps the screen open and shows the
                            // server's message.
                            ToastUtils.show(res.getMsg());
                        }
                    }, (code, message) -> ToastUtils.show(message));
                }else{
                    ToastUtils.show("请填写退款原因呢~");
                }
                break;
            default:
                break;
        }
    }
}
