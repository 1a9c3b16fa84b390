/*
 * Shows a popup for choosing a product's spec options and quantity before buying or adding to the
 * cart. The constructor stores the product data and calls initPop, which fills the header views,
 * wires the quantity control and the two action buttons, then calls initData to build one title
 * and one tag row per spec group. Each tag selection updates the shared result map, joins the
 * chosen values into a comma list and posts it with gid to fetch the matching price and stock,
 * which replace the header text. The buy and add buttons hand result and goodNums to whichever
 * listener the caller set through the setters, then dismiss the popup.
 */
package com.alvanix.kekedj.ui.module.main.shop.widget;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.net.RetrofitClient;
import com.alvanix.kekedj.ui.module.main.shop.adapter.SpecListAdapter;
import com.alvanix.kekedj.ui.module.main.shop.bean.SpecValueBean;
import com.alvanix.kekedj.ui.module.main.shop.view.GoodDetailsBean;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class StockPopwindow extends PopupWindow {

    //SKU数据集合
    private List<GoodDetailsBean.SkuBean> specBean = new ArrayList<>();
    private Context context;
    private OnAddListener onAddListener;
    private OnBuyListener onBuyListener;
    private LinearLayout layoutSku;
    private String gid;
    private String marketPrice;
    private String goodName;
    private String stock;
    private TextView tvGoodName;
    private TextView tvGoodPrice;
    private TextView tvStockNum;
    //传递的规格项的ID集合
    private String[] specId;
    //选择的规格项集合
    private HashMap<String, String> result = new HashMap<>();
    /**
     * temp and specId are scratch space for building spec and are rebuilt on every selection
     * change.
     */
    private List<String> temp = new ArrayList<>();
    private String imgUrl;
    /**
     * Comma-joined selection most recently sent to the spec-value request.
     */
    private String spec;
    //商品数量
    private int goodNums = 1;
    private NumberAddSubView numControl;

    public StockPopwindow(Context activity, List<GoodDetailsBean.SkuBean> specBean,
                          String imgUrl, String gid, String marketPrice, String goodName,
                          String stock) {
        this.context = activity;
        this.specBean = specBean;
        this.imgUrl = imgUrl;
        this.gid = gid;
        this.marketPrice = marketPrice;
        this.goodName = goodName;
        this.stock = stock;
        // initPop reads the fields assigned above, so it has to run after them.
        initPop();
    }

    private void initPop() {
        View popView = View.inflate(context, R.layout.sku_pop_layout, null);
        layoutSku = popView.findViewById(R.id.layoutSku);
        ImageView ivChooseImg = popView.findViewById(R.id.iv_choose_img);
        //商品主图
        ImageLoaderUtils.setNormal(context, imgUrl, ivChooseImg, R.drawable.ic_default4item,27);

        TextView tvToBuy = popView.findViewById(R.id.tvToBuy);
        TextView tvAddCart = popView.findViewById(R.id.tvAddCart);
        numControl = popView.findViewById(R.id.num_control);

        tvGoodPrice = popView.findViewById(R.id.tvGoodPrice);
        tvStockNum = popView.findViewById(R.id.tvStock);
        tvGoodName = popView.findViewById(R.id.tvGoodName);
        tvGoodName.setText(""+goodName);
        tvStockNum.setText("库存 : "+stock);
        tvGoodPrice.setText("¥"+marketPrice);

        numControl = popView.findViewById(R.id.num_control);
        numControl.setOnButtonClickListener(new NumberAddSubView.OnButtonClickListenr() {
            @Override
            public void onButtonAddClick(View view, int value) {
                goodNums = value;
            }

            @Override
            public void onButtonSubClick(View view, int value) {
                goodNums = value;
            }
        });

        //设置弹出窗体的View
        this.setContentView(popView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        // Makes the popup focusable and lets it receive touches that fall outside its bounds.
        this.setOutsideTouchable(true);

        // The spec check applies only when there are groups and the first group has options: then
        // a listener and one value per group are required. For example, with two groups and only a
        // colour picked, result has size 1 against 2 and the prompt is shown. With no groups, or a
        // first group without options, result is passed on as it is.
        tvToBuy.setOnClickListener(v -> {
            if (specBean.size() != 0) {
                if (specBean.get(0).getContent() != null && specBean.get(0).getContent().size() > 0) {
                    if (onBuyListener == null || result.isEmpty() || result.size() != specBean.size()) {
                        ToastUtils.show("请先选择您所需商品规格");
                    } else {
                        onBuyListener.onBuyClick(result, goodNums);
                        this.dismiss();
                    }
                } else {
                    onBuyListener.onBuyClick(result, goodNums);
                    this.dismiss();
                }
            } else {
                onBuyListener.onBuyClick(result, goodNums);
                this.dismiss();
            }
        });

        // Same rule as the buy button, but it reports to onAddListener.
        tvAddCart.setOnClickListener(v -> {
            if (specBean.size() != 0) {
                if (specBean.get(0).getContent() != null && specBean.get(0).getContent().size() > 0) {
                    if (onAddListener == null || result.isEmpty() || result.size() != specBean.size()) {
                        ToastUtils.show("请先选择您所需商品规格");
                    } else {
                        onAddListener.onAddClick(result, goodNums);
                        this.dismiss();
                    }
                } else {
                    onAddListener.onAddClick(result, goodNums);
                    this.dismiss();
                }
            } else {
                onAddListener.onAddClick(result, goodNums);
                this.dismiss();
            }
        });

        // The tag rows go into layoutSku, which was looked up above, so this call comes after the
        // inflate.
        initData();
    }

    /**
     * Adds, for each spec group in order, a title TextView and a FlowTagLayout of its options to
     * layoutSku. A group with null content ends the loop with return, so that group's title and
     * every later group are left out.
     */
    private void initData() {
        if (specBean == null || specBean.size() == 0) {
            return;
        }
        layoutSku.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < specBean.size(); i++) {
            TextView view = new TextView(context);
            view.setGravity(Gravity.START);
            view.setPadding(20, 20, 0, 0);
            view.setText(specBean.get(i).getSp_name());
            view.setTag(specBean.get(i).getSp_name());
            view.setTextColor(ContextCompat.getColor(context, com.alvanix.R.color.black));
            if (specBean.get(i).getContent() == null) {
                return;
            }
            ArrayList datas = new ArrayList<>(specBean.get(i).getContent());
            FlowTagLayout flowTagLayout = new FlowTagLayout(context);
            flowTagLayout.setTagCheckedMode(1);
            flowTagLayout.setPadding(0, 0, 0, 0);
            final SpecListAdapter adapter = new SpecListAdapter(context);
            flowTagLayout.setAdapter(adapter);
            // Each row's id is its group index, from 0 to size-1.
            flowTagLayout.setId(i);
            adapter.onlyAddAll(datas);
            layoutSku.addView(view);
            layoutSku.addView(flowTagLayout);
            // The lambda captures this iteration's title view and adapter, so each row writes only
            // under its own group's key.
            flowTagLayout.setOnTagSelectListener((parent, selectedList) -> {
                if (selectedList.size() != 0) {
                    // Only the first selected tag is read and stored under this group's title. An
                    // empty selection removes this group's value from result.
                    result.put(view.getText().toString(), adapter.getValue((Integer) selectedList.get(0)));
                    Log.e("SKU", "-->" + view.getText().toString() + "-->" + adapter.getValue((Integer) selectedList.get(0)));
                } else {
                    result.remove(view.getText().toString());
                }

                // temp is rebuilt from every current value, not only this row's, so the request
                // always carries the full selection.
                temp.clear();
                for (String key : result.keySet()) {
                    temp.add(result.get(key));
                    Log.e("SKU", "-->" + result.get(key));
                }
                //去掉重复的数据
                HashSet h = new HashSet(temp);
                List<String> finalListIds = new ArrayList(h);
                StringBuilder stringBuilder = new StringBuilder();
                specId = null;
                specId = new String[finalListIds.size()];
                for (int i1 = 0; i1 < finalListIds.size(); i1++) {
                    specId[i1] = finalListIds.get(i1);
                    Log.e("SKU", "->id" + specId[i1] + finalListIds.size());
                }

                // Joins with commas and no trailing comma: ["12","7"] gives "12,7", and a single
                // value gives just "12".
                for (int i1 = 0; i1 < specId.length; i1++) {
                    stringBuilder.append(specId[i1]);
                    if (i1 != specId.length - 1) {
                        stringBuilder.append(",");
                    }
                }

                spec = stringBuilder.toString();

                Log.e("SKU", "->" + spec);

                //请求所选规格的价格与库存
                RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getSpecValue(gid,spec), s -> {
                    SpecValueBean specValueBean = JSON.parseObject(s,SpecValueBean.class);
                    if(specValueBean!=null){
                        tvGoodPrice.setText("¥ "+specValueBean.getPrice());
                        tvStockNum.setText("库存 : "+specValueBean.getStore_count());
                        temp.clear();
                        specId = null;
                        finalListIds.clear();
                    }
                }, (code, msg) -> ToastUtils.show(msg));

            });
        }

    }
    /**
     * The buttons read the listener at click time, so it can be set any time after construction.
     */
    public void setOnAddListener(OnAddListener onAddListener) {
        this.onAddListener = onAddListener;
    }

    public void setOnBuyListener(OnBuyListener onBuyListener) {
        this.onBuyListener = onBuyListener;
    }

    /**
     * Receives the popup's own result map (group title to selected value) and the chosen quantity.
     */
    public interface OnAddListener {
        void onAddClick(HashMap<String, String> result,int buyNum);
    }

    public interface OnBuyListener {
        void onBuyClick(HashMap<String, String> result,int buyNum);
    }
}
