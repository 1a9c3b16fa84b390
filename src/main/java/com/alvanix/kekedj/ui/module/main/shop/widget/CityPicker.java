/*
 * Shows a bottom popup in which the user walks a three-level region hierarchy (province, city,
 * area) and reports the chosen ids and names to an OnCityItemClickListener. Every level is fetched
 * with the same getAreaList request, keyed by the parent id, with an empty string for the top
 * level, and parsed with fastjson. Replies pass through mHandler, whose message codes equal the
 * tab indices, so code 1 fills the city list and code 2 the area list. The shared tabIndex field
 * says which level is active. A selection ends at an area click or as soon as a level comes back
 * empty.
 */
package com.alvanix.kekedj.ui.module.main.shop.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.net.RetrofitClient;
import com.alvanix.kekedj.ui.module.main.shop.widget.adapter.AreaAdapter;
import com.alvanix.kekedj.ui.module.main.shop.widget.adapter.CityAdapter;
import com.alvanix.kekedj.ui.module.main.shop.widget.adapter.ProvinceAdapter;
import com.alvanix.kekedj.ui.module.main.shop.widget.bean.AreaBean;
import com.alvanix.kekedj.ui.module.main.shop.widget.bean.CityBean;
import com.alvanix.kekedj.ui.module.main.shop.widget.bean.ProvinceBean;
import com.alvanix.kekedj.utils.ToastUtils;

import java.util.List;

/**
 * Description: 三级联动城市列表弹窗
 * 周边商圈选择三级联动位置弹窗
 */
public class CityPicker {

    //点击Item回调
    private OnCityItemClickListener mBaseListener;

    /**
     * Must be set before any selection completes, because callback calls the listener without a
     * null check.
     */
    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.mBaseListener = listener;
    }

    private View popview;
    private Context context;
    private RecyclerView mCityRecyView;
    private ProvinceAdapter mProAdapter;
    private CityAdapter mCityAdapter;
    private AreaAdapter mAreaAdapter;
    private PopupWindow popupWindow;
    private List<ProvinceBean> provinceBeans = null;
    private List<CityBean> cityBeans = null;
    private List<AreaBean> areaBeans = null;
    private TextView mProTv, mCityTv, mAreaTv;
    private View mSelectedLine;
    private ImageView mCloseImg;

    /**
     * ARGB strings for Color.parseColor: colorSelected marks tabs already chosen and colorAlert
     * marks the tab currently being chosen, as applied in updateTabsStyle.
     */
    private String colorSelected = "#ff181c20"; //深色
    private String colorAlert = "#ffff4444";    //红色

    //构造器
    public void init(Context c) {
        // Only stores the context; nothing is inflated until showCityPicker, which needs this
        // context for the inflater and the layout managers.
        context = c;

    }

    //结果
    private String proId;
    /**
     * Selected ids and names for each level; they are kept across clicks and handed to the
     * listener in callback.
     */
    private String cityId;
    private String areaId;

    private String proName;
    private String cityName;
    private String areaName;

    //初始化
    private void initCityPickerPop() {
        // Reset to the province level because every show builds a fresh popup that starts from the
        // province list.
        tabIndex = INDEX_TAB_PROVINCE;
        popview = LayoutInflater.from(context).inflate(R.layout.pop_citypicker, null);
        mCityRecyView = popview.findViewById(R.id.city_listview);
        mProTv = popview.findViewById(R.id.province_tv);
        mCityTv = popview.findViewById(R.id.city_tv);
        mAreaTv = popview.findViewById(R.id.area_tv);
        mCloseImg = popview.findViewById(R.id.close_img);
        mSelectedLine = popview.findViewById(R.id.selected_line);
        // Full width and content height; showCityPicker places it at the bottom of the window.
        popupWindow = new PopupWindow(popview,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置popupwindow出现和消失动画
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // 设置透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // 触摸popupwindow以外的地方不会让其消失
        popupWindow.setTouchable(true);
        // With outside touches off, the popup closes through the close icon or through callback
        // once a selection completes.
        popupWindow.setOutsideTouchable(false);
        // 设置popupwindow是否拥有焦点
        popupWindow.setFocusable(true);
        mProAdapter = new ProvinceAdapter();
        mCityAdapter = new CityAdapter();
        mAreaAdapter = new AreaAdapter();

        //事件
        popupWindow.setOnDismissListener(() ->
                utils.setBackgroundAlpha(context, 1f));

        // The dismiss listener set above already restores alpha 1f, so the call after hidePop
        // repeats it.
        mCloseImg.setOnClickListener((view) -> {
            //关闭弹窗
            hidePop();
            utils.setBackgroundAlpha(context, 1f);
        });

        // Tab clicks switch tabIndex and request that level's list again from the stored parent
        // id. The list itself is replaced later, when the reply reaches mHandler. Visibility and
        // the indicator are updated right away from the lists already held.
        mProTv.setOnClickListener((View v) -> {
            tabIndex = INDEX_TAB_PROVINCE;
            //获取省信息
            setProvinceListData();
            updateTabVisible();
            updateIndicator();
        });

        mCityTv.setOnClickListener((View v) -> {
            tabIndex = INDEX_TAB_CITY;
            // Tag 0 means the id is a province, so the reply is parsed as cities; tag 1 below
            // means a city id, with areas as the reply.
            getCityData(proId, 0);
            updateTabVisible();
            updateIndicator();
        });

        mAreaTv.setOnClickListener((View v) -> {
            tabIndex = INDEX_TAB_AREA;
            getCityData(cityId, 1);
            updateTabVisible();
            updateIndicator();
        });

        //省列表Item点击事件
        mProAdapter.setOnViewClickListener(new ProvinceAdapter.OnViewClickListener() {
            // Pinning tabIndex to this adapter's level makes selectedList read the item from this
            // adapter; only the position is used, and the id and name come from the bean.
            public void onClicked(int position, String id, String name) {
                tabIndex = INDEX_TAB_PROVINCE;

                selectedList(position);
            }
        });

        //城市列表Item点击
        mCityAdapter.setOnViewClickListener(new CityAdapter.OnViewClickListener() {
            public void onClicked(int pos, String id, String name) {
                tabIndex = INDEX_TAB_CITY;

                selectedList(pos);
            }
        });

        //区域列表Item点击
        mAreaAdapter.setOnViewClickListener(new AreaAdapter.OnViewClickListener() {
            public void onClicked(int pos, String id, String name) {
                tabIndex = INDEX_TAB_AREA;

                selectedList(pos);
            }
        });

        //背景变暗
        utils.setBackgroundAlpha(context, 0.5f);

        // The first layout shows only the province tab, highlighted, with the indicator under it;
        // updateTabsStyle(INDEX_INVALID) gives the same result as the province state.
        updateIndicator();
        updateTabsStyle(INDEX_INVALID);
        //获取省份数据
        setProvinceListData();
    }

    /**
     * Handles an item click at the current level: it records the item's id and name, marks it
     * selected and requests the next level. On the area level it finishes the selection instead. A
     * null item from getItem is ignored.
     */
    private void selectedList(int position) {
        switch (tabIndex) {
            // Example: a province click at position 3 stores that bean's id and name and calls
            // getCityData(id, 0). A non-empty reply arrives as message 1, which shows the city
            // list and moves tabIndex to INDEX_TAB_CITY.
            case INDEX_TAB_PROVINCE:
                //获取省信息列表
                ProvinceBean proItem = mProAdapter.getItem(position);
                if (proItem != null) {
                    //更新前缀
                    mProTv.setText("" + proItem.getName());

                    // The city tab shows a prompt placeholder until a city is chosen.
                    mCityTv.setText("请选择");

                    //更新选中标识
                    mProAdapter.updateSelectedPosition(position);
                    mProAdapter.notifyDataSetChanged();

                    //记录选中数据
                    proId = proItem.getId();
                    proName = proItem.getName();

                    //加载选中数据的下级列表
                    getCityData(proItem.getId(), INDEX_TAB_PROVINCE);

                }
                break;

            case INDEX_TAB_CITY:
                CityBean cityItem = mCityAdapter.getItem(position);
                if (cityItem != null) {
                    //更新前缀
                    mCityTv.setText("" + cityItem.getName());
                    mAreaTv.setText("请选择");

                    //更新选中标识
                    mCityAdapter.updateSelectedPosition(position);
                    mCityAdapter.notifyDataSetChanged();

                    //记录选中数据
                    cityId = cityItem.getId();
                    cityName = cityItem.getName();
                    getCityData(cityItem.getId(), INDEX_TAB_CITY);
                }
                break;

            // Area is the last level, so picking an item completes the choice with all six values.
            case INDEX_TAB_AREA:
                AreaBean areaItem = mAreaAdapter.getItem(position);
                if (areaItem != null) {
                    //记录选中数据
                    areaId = areaItem.getId();
                    areaName = areaItem.getName();

                    //主动回调
                    callback(proId, cityId, areaId, proName, cityName, areaName);
                }
                break;
            case INDEX_INVALID:
                break;
        }


    }

    /**
     * 回调
     *
     * @param proId
     * @param cityId
     * @param areaId
     */
    private void callback(String proId, String cityId, String areaId, String proName, String cityName,
                          String areaName) {
        // Reports the result, then dismisses the popup; the dismiss listener restores the
        // background alpha.
        mBaseListener.onSelected(proId, cityId, areaId, proName, cityName, areaName);
        hidePop();
    }


    //获取城市数据列表
    private void getCityData(String id, int tag) {
        // tag is the level of id, and each branch asks for the level beneath it. A non-empty list
        // goes to mHandler with the child level as the message code. An empty or null list ends
        // the selection early by posting callback with blanks for the missing levels. For example,
        // a city with no areas reports its province and city plus an empty area id and name. A
        // failure only shows a toast.
        switch (tag) {
            case 0:
                RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getAreaList(id),
                        (json) -> {
                            List<CityBean> list = JSON.parseArray(json, CityBean.class);
                            // An empty or null list means the province has no cities, so the
                            // selection completes with empty city and area values.
                            if (list != null && list.size() > 0)
                                mHandler.sendMessage(Message.obtain(mHandler, 1, list));
                            else
                                mHandler.post(() -> callback(proId, "", "", proName, "", ""));
                        }, (i, s) -> ToastUtils.show("网络有点小延迟..."));
                break;
            case 1:
                RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getAreaList(id),
                        (json) -> {
                            // Parsed as AreaBean; message code 2 equals INDEX_TAB_AREA.
                            List<AreaBean> list = JSON.parseArray(json, AreaBean.class);
                            if (list != null && list.size() > 0)
                                mHandler.sendMessage(Message.obtain(mHandler, 2, list));
                            else
                                mHandler.post(() -> callback(proId, cityId, "", proName, cityName, ""));
                        }, (i, s) -> ToastUtils.show("网络有点小延迟..."));
                break;
        }
    }

    //获取省列表数据,初始化数据
    private void setProvinceListData() {
        // The empty parent id requests the top level. The list is stored even when empty, so
        // updateTabVisible then hides the province tab. An empty reply shows a toast and leaves
        // the recycler unchanged, and a failed request is ignored.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getAreaList(""),
                (json) -> {
                    List<ProvinceBean> list = JSON.parseArray(json, ProvinceBean.class);
                    provinceBeans = list;
                    if (list == null || list.isEmpty()) {
                        ToastUtils.show("网络有点小延迟...");
                        return;
                    } else {
                        mCityRecyView.setAdapter(mProAdapter);
                        mCityRecyView.setLayoutManager(new LinearLayoutManager(context));
                        mProAdapter.setData(list);
                    }
                }, (i, s) -> {
                });

    }

    //消息处理
    private Handler mHandler = new Handler(new Handler.Callback() {
        // The Handler is created in a field initializer, so messages run on the looper of the
        // thread that constructed this picker; list and tab updates happen there rather than
        // inside the network callback.
        @Override
        public boolean handleMessage(Message msg) {
            // msg.what is a tab index. Codes -1 and 0 load a province list from msg.obj. Codes 1
            // and 2 load cities or areas and advance tabIndex only when the list is non-empty.
            // After every message, style and indicator are refreshed from the resulting tabIndex.
            switch (msg.what) {
                case INDEX_INVALID:
                    provinceBeans = (List<ProvinceBean>) msg.obj;
                    //初始化列表
                    mCityRecyView.setLayoutManager(new LinearLayoutManager(context));
                    mProAdapter.setData(provinceBeans);
                    mCityRecyView.setAdapter(mProAdapter);


                    break;

                case INDEX_TAB_PROVINCE://省列表
                    provinceBeans = (List<ProvinceBean>) msg.obj;
                    //初始化列表
                    mCityRecyView.setLayoutManager(new LinearLayoutManager(context));
                    mProAdapter.setData(provinceBeans);
                    mCityRecyView.setAdapter(mProAdapter);


                    break;
                case INDEX_TAB_CITY: //城市列表
                    //获取城市信息列表
                    cityBeans = (List<CityBean>) msg.obj;
                    if (cityBeans != null && !cityBeans.isEmpty()) {
                        //初始化列表
                        mCityRecyView.setLayoutManager(new LinearLayoutManager(context));
                        mCityAdapter.setData(cityBeans);
                        mCityRecyView.setAdapter(mCityAdapter);
                        tabIndex = INDEX_TAB_CITY;
                    }

                    break;
                case INDEX_TAB_AREA: //区域列表
                    //获取当前城市
                    areaBeans = (List<AreaBean>) msg.obj;
                    if (areaBeans != null && !areaBeans.isEmpty()) {
                        //初始化列表
                        mCityRecyView.setLayoutManager(new LinearLayoutManager(context));
                        mAreaAdapter.setData(areaBeans);
                        mCityRecyView.setAdapter(mAreaAdapter);
                        tabIndex = INDEX_TAB_AREA;
                    }

                    break;

            }
            updateTabsStyle(tabIndex);
            updateIndicator();
            return true;
        }
    });

    /**
     * Tab indices, also used as getCityData tags and mHandler message codes; INDEX_INVALID is a
     * style state that shows the province tab alone.
     */
    public static final int INDEX_INVALID = -1;

    public static final int INDEX_TAB_PROVINCE = 0;

    public static final int INDEX_TAB_CITY = 1;

    public static final int INDEX_TAB_AREA = 2;

    /**
     * Current level, read by selectedList, updateIndicator and the handler, and written by tab
     * clicks, item clicks and the handler.
     */
    private int tabIndex = INDEX_TAB_PROVINCE;

    /**
     * Builds, without starting, an animation that slides the indicator line to the tab's x and
     * resizes it to the tab's measured width at the same time. Moving from the province tab to a
     * wider city tab, for example, shifts and grows the line in one motion.
     */
    private AnimatorSet tabSelectedIndicatorAnimation(TextView tab) {
        ObjectAnimator indicatorAnim =
                ObjectAnimator.ofFloat(mSelectedLine, "X", mSelectedLine.getX(), tab.getX());
        ViewGroup.LayoutParams params = mSelectedLine.getLayoutParams();
        ValueAnimator widthAnim = ValueAnimator.ofInt(params.width, tab.getMeasuredWidth());
        widthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the width into the shared layout params and reapplies them so
                // the line is laid out again.
                params.width = (int) animation.getAnimatedValue();
                mSelectedLine.setLayoutParams(params);

            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.playTogether(indicatorAnim, widthAnim);
        return animatorSet;
    }


    //显示
    public void showCityPicker() {

        // The popup is rebuilt on every call, so isShow tests the new window and the province list
        // is fetched again.
        this.initCityPickerPop();
        if (!this.isShow()) {
            popupWindow.showAtLocation(popview, Gravity.BOTTOM, 0, 0);
        }
    }

    //隐藏
    private void hidePop() {

        // Requires showCityPicker to have run first; popupWindow stays null until then.
        if (this.isShow())
            popupWindow.dismiss();
    }

    //是否显示
    private boolean isShow() {
        return popupWindow.isShowing();
    }

    private void updateIndicator() {
        // Posted so the animation reads tab positions and widths after layout, including
        // visibility changes made just before.
        popview.post(new Runnable() {
            @Override
            public void run() {

                switch (tabIndex) {
                    case INDEX_TAB_PROVINCE:
                        tabSelectedIndicatorAnimation(mProTv).start();
                        break;
                    case INDEX_TAB_CITY:
                        tabSelectedIndicatorAnimation(mCityTv).start();
                        break;
                    case INDEX_TAB_AREA:
                        tabSelectedIndicatorAnimation(mAreaTv).start();
                        break;
                }
            }
        });

    }

    /**
     * 重组tab显示数据
     */
    private void updateTabVisible() {

        // A tab is shown only for a level whose list has been loaded and is non-empty.
        mProTv.setVisibility(provinceBeans != null && !provinceBeans.isEmpty() ? View.VISIBLE : View.GONE);

        mCityTv.setVisibility(cityBeans != null && !cityBeans.isEmpty() ? View.VISIBLE : View.GONE);

        mAreaTv.setVisibility(areaBeans != null && !areaBeans.isEmpty() ? View.VISIBLE : View.GONE);


    }

    /**
     * Description：更新样式
     */
    private void updateTabsStyle(int tabIndex) {
        // The parameter shadows the field, so a caller can style a state other than the current
        // tab. The level being chosen gets the alert color and earlier tabs the selected color.
        switch (tabIndex) {
            case INDEX_INVALID:
                //只有省信息
                mProTv.setTextColor(Color.parseColor(colorAlert));
                mProTv.setVisibility(View.VISIBLE);

                mCityTv.setVisibility(View.GONE);
                mAreaTv.setVisibility(View.GONE);

                break;

            case INDEX_TAB_PROVINCE:
                //只有省信息
                mProTv.setTextColor(Color.parseColor(colorAlert));

                mProTv.setVisibility(View.VISIBLE);
                mCityTv.setVisibility(View.GONE);
                mAreaTv.setVisibility(View.GONE);

                break;
            case INDEX_TAB_CITY:
                //有省信息和城市信息
                mProTv.setTextColor(Color.parseColor(colorSelected));
                mCityTv.setTextColor(Color.parseColor(colorAlert));
                mProTv.setVisibility(View.VISIBLE);
                mCityTv.setVisibility(View.VISIBLE);
                mAreaTv.setVisibility(View.GONE);

                break;

            case INDEX_TAB_AREA:
                //有省信息、城市信息和区域信息
                mProTv.setTextColor(Color.parseColor(colorSelected));
                mCityTv.setTextColor(Color.parseColor(colorSelected));
                mAreaTv.setTextColor(Color.parseColor(colorAlert));

                mProTv.setVisibility(View.VISIBLE);
                mCityTv.setVisibility(View.VISIBLE);
                mAreaTv.setVisibility(View.VISIBLE);


                break;
        }

    }


}
