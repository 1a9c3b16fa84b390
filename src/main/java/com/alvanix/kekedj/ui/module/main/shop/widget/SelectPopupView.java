/*
 * A drop-down filter panel with a price range and two single-choice tag groups built from two
 * network lists. onCreate binds the views and starts both requests. Each successful response is
 * turned by setSpecData into one titled section, and the layout is built only after both sections
 * exist. Tapping a tag stores its value in result under the section title. getChoose then combines
 * result with the two price fields into a ChooseBean.
 */
package com.alvanix.kekedj.ui.module.main.shop.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.net.RetrofitClient;
import com.alvanix.kekedj.ui.module.main.shop.adapter.StockListAdapter;
import com.alvanix.kekedj.ui.module.main.shop.bean.ChooseBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.RefreshType;
import com.alvanix.kekedj.ui.module.main.shop.widget.bean.BrandBean;
import com.alvanix.kekedj.ui.module.main.shop.widget.bean.SelectBean;
import com.alvanix.kekedj.ui.module.main.shop.widget.bean.ShopCateBean;
import com.alvanix.kekedj.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ViewConstructor")
public class SelectPopupView extends PartShadowPopupView {
    @BindView(R.id.etStartPrice)
    EditText etStartPrice;
    @BindView(R.id.etEndPrice)
    EditText etEndPrice;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvReset)
    TextView tvReset;
    /**
     * Maps a section title to the value chosen in that section; it holds at most one entry per
     * section, because each tag group is single-choice.
     */
    private HashMap<String, String> result = new HashMap<>();
    private List<String> temp = new ArrayList<>();
    private List<ShopCateBean> cateDatas = new ArrayList<>();
    private List<BrandBean> brandDatas = new ArrayList<>();
    private List<SelectBean> selectBeans = new ArrayList<>();
    /**
     * The sections actually laid out, filled only after both sections are ready.
     */
    private List<SelectBean> data = new ArrayList<>();
    /**
     * Each flag is set once its section has been added, so a repeated response cannot add the
     * section twice, and the layout waits until both are true.
     */
    private boolean cate, brand = false;
    public String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SelectPopupView(@NonNull Context context) {
        super(context);
        mContext = context;

    }

    private Context mContext;

    /**
     * Reads the prices as trimmed text, with no check that they are numbers. The IDs come from
     * result by matching the same title strings that setSpecData gives the sections, and an ID
     * stays unset when nothing in that section is chosen.
     */
    public ChooseBean getChoose() {
        ChooseBean bean = new ChooseBean();
        bean.setLowPrice(etStartPrice.getText().toString().trim());
        bean.setTopPrice(etEndPrice.getText().toString().trim());
        bean.setType(2);
        for (String s : result.keySet()) {
            if (s.equals("分类")) {
                bean.setCid(result.get(s));
            } else if (s.equals("品牌")) {
                bean.setBid(result.get(s));
            }
        }

        return bean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().shopCate(), json -> {
            cateDatas = JSON.parseArray(json, ShopCateBean.class);
            // A null parse result skips setSpecData, so the flag stays false and no tag sections
            // are built.
            if (cateDatas != null)
                setSpecData(1);
        }, (code, msg) -> {
            ToastUtils.show(msg);
        });
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().shopBrand(), json -> {
            brandDatas = JSON.parseArray(json, BrandBean.class);
            if (brandDatas != null)
                setSpecData(2);
        }, (code, msg) -> {
            ToastUtils.show(msg);
        });
        tvConfirm.setOnClickListener(v -> {
            dismiss();

        });
        // Reset clears only the price fields and posts a RefreshType(4) event; tag selections
        // already stored in result are left as they are.
        tvReset.setOnClickListener(v -> {
            etStartPrice.setText("");
            etEndPrice.setText("");
            EventBus.getDefault().post(new RefreshType(4));
        });
    }

    /**
     * For each section it adds a title TextView and then a FlowTagLayout of its values. The title
     * text is also the key used in result, so two sections with the same title would share one
     * entry.
     */
    private void initSpecLayout() {
        if (data == null || data.size() == 0)
            return;
        llContent.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < data.size(); i++) {
            TextView view = new TextView(mContext);
            view.setGravity(Gravity.START);
            view.setText(data.get(i).getSp_name());
            view.setTag(data.get(i).getSp_name());
            view.setTextColor(ContextCompat.getColor(mContext, com.alvanix.R.color.black));
            // A section without a value list ends the whole loop, so later sections are not added
            // either.
            if (data.get(i).getAttr_list() == null)
                return;
            List<SelectBean.AttrListBean> list = new ArrayList<>(data.get(i).getAttr_list());
            FlowTagLayout flowLayout = new FlowTagLayout(mContext);
            // single-choice tag mode
            flowLayout.setTagCheckedMode(1);
            flowLayout.setPadding(0, 0, 0, 0);
            StockListAdapter adapter = new StockListAdapter(mContext);
            flowLayout.setAdapter(adapter);
            // The section's index is used as the view ID, so each tag group gets a different ID
            // within llContent.
            flowLayout.setId(i);
            adapter.onlyAddAll(list);
            llContent.addView(view);
            llContent.addView(flowLayout);
            flowLayout.setOnTagSelectListener((parent, selectedList) -> {
                // The chosen value is stored under this section's title. An empty selection
                // removes this section's value from result.
                if (selectedList.size() != 0) {
                    // The adapter turns the selected position into a stored value, so result holds
                    // what getValue returns, not the tag's display text.
                    result.put(view.getText().toString(), adapter.getValue(selectedList.get(0)));
                    Log.e("SKU", "-->" + view.getText().toString() + "-->" + adapter.getValue(selectedList.get(0)));
                } else {
                    result.remove(view.getText().toString());
                }
                for (String s : result.keySet()) {
                    temp.add(result.get(s));
                    Log.e("SKU", "-->" + result.get(s));
                }
                Set<String> tempSet = new HashSet<>(temp);
                List<String> tempList = new ArrayList<>(tempSet);
            });

        }

    }

    /**
     * type 1 handles the category response and type 2 handles the brand response. Each builds one
     * SelectBean whose values take their IDs and names from the response items. An empty response
     * sets no flag, so the layout is never built.
     */
    private void setSpecData(int type) {

        if ((cateDatas.size() > 0) && (type == 1) && cate == false) {
            cate = true;
            SelectBean bean = new SelectBean();
            List<SelectBean.AttrListBean> list = new ArrayList<>();
            bean.setSp_name("分类");
            for (int i = 0; i < cateDatas.size(); i++) {
                SelectBean.AttrListBean attrListBean = new SelectBean.AttrListBean();
                attrListBean.setSp_value_id(cateDatas.get(i).getGc_id());
                attrListBean.setSp_value_name(cateDatas.get(i).getGc_name());
                list.add(attrListBean);
            }
            bean.setAttr_list(list);
            selectBeans.add(bean);
            for (int i = 0; i < selectBeans.size(); i++) {
                Log.e("select", "->1" + selectBeans.toString());
            }
        }
        if (brandDatas.size() > 0 && type == 2 && brand == false) {
            brand = true;
            SelectBean bean = new SelectBean();
            List<SelectBean.AttrListBean> list = new ArrayList<>();
            bean.setSp_name("品牌");
            for (int i = 0; i < brandDatas.size(); i++) {
                SelectBean.AttrListBean attrListBean = new SelectBean.AttrListBean();
                attrListBean.setSp_value_id(brandDatas.get(i).getBrand_id());
                attrListBean.setSp_value_name(brandDatas.get(i).getBrand_name());
                list.add(attrListBean);
            }
            bean.setAttr_list(list);
            selectBeans.add(bean);
            for (int i = 0; i < selectBeans.size(); i++) {
                Log.e("select", "->2" + selectBeans.toString());
            }
        }
        if (cate && brand) {

            // Passing the list through a HashSet means the sections appear in the set's iteration
            // order, not necessarily the order they arrived in.
            Set<SelectBean> set = new HashSet<>(selectBeans);
            data = new ArrayList<>(set);
            initSpecLayout();

        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_shadow_popup;
    }
}
