/*
 * Drives a membership purchase screen. It fetches combo plans through MainModel, builds one tab
 * per plan group, shows that group's priced items in a horizontal list and starts payment for the
 * highlighted item. A successful fetch runs initTabs and then initAdapterData, which refill the
 * shared list mKBInfos. Tab changes go through switchUIChange, which updates the header via
 * switchTopInfo and the list via switchAdapterData; currentType, currentCheckPosition and mVipChar
 * are shared by all these steps. Taps registered in initListeners are handled in handleMessage,
 * where the open button checks login, a non-empty list and policy consent before calling openVip.
 */
package com.alvanix.kekedj.ui.module.vip;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.tabs.TabLayout;
import com.jude.DisplayUtils;
import com.alvanix.api.HostConstants;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.csdj.databinding.ActivityOpenVip2Binding;
import com.alvanix.kekedj.base.VipKeKeAppDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.VipCharge;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.PolicyActivity;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.HandlerUtils;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.SystemUtils;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.ResponseBody;

public class OpenVipDelegateV2 extends VipKeKeAppDelegate {

    /**
     * Message code that handleMessage routes to payResult, handled next to the view-id cases.
     */
    private static final int SDK_PAY_FLAG = 10000;
    private static final int TIMELINE_SUPPORTED_VERSION = 553779201;

    private ActivityOpenVip2Binding mViewBinding;
    private RecyclerView mRecyclerView;

    private BaseRecyclerAdapter mBaseRecyclerAdapter;
    /**
     * Index into mKBInfos of the highlighted card. convert compares it with each holder's adapter
     * position, and the open button pays for this item. It can be -1 after a gift lookup that
     * finds no match.
     */
    private int currentCheckPosition = 0;
    /**
     * Items shown by the list adapter. The code refills this list in place with clear and addAll
     * and then calls notifyDataSetChanged; it never assigns a new list.
     */
    private List<VipCharge.ComboDTO.ComboAryDTO> mKBInfos = new ArrayList<>(20);

    /**
     * Index of the last selected tab, written by the tab listener and read once after each full
     * fetch.
     */
    private int currentTabPosition;

    /**
     * Combo type in view. A value of 2 selects the SVIP header, the SVIP bottom panel and the
     * changeBottomInfo texts; any other value selects the VIP ones. It starts as 1 and is set from
     * isGift in initWidget.
     */
    private int currentType = 1;
    /**
     * Last response parsed by listListeners. It is null until the first successful fetch, and it
     * is read by the tab listener, getVipList and getVipListDefault.
     */
    private VipCharge mVipChar = null;

    /**
     * Set from intent extras in initWidget. A gift launch opens on the type-2 combos, selects the
     * second tab and highlights the item whose id equals recharge_id.
     */
    private boolean isGift=false;
    private String recharge_id;
    private RadioGroup rg;

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        // The LinkedHashMap keeps insertion order. Only the first model passed in is used, under
        // the key main, which the refresh methods look up.
        HashMap<String, IModel> models = new LinkedHashMap<>();
        models.put("main", iModels[0]);
        return models;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // A new MainModel is built on every call, so each refresh request runs on a fresh model
        // instance.
        return loadModelMap(new MainModel());
    }

    @Override
    public ViewDataBinding create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the typed binding so later code can reach cbPolicy, tabs, btnOpen and the other
        // bound views directly.
        mViewBinding = (ActivityOpenVip2Binding) super.create(inflater, container, savedInstanceState);
        return mViewBinding;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_open_vip2;
    }

    @Override
    public boolean isHasTool() {
        return false;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The extras must be read before the init steps, because initUser, the gift selection and
        // the response handlers depend on isGift, recharge_id and currentType. initDatas uses
        // mRecyclerView, which is set in initViews, so that order matters too.
        isGift = getIntentByDelegate().getBooleanExtra("isGift",false);
        recharge_id = getIntentByDelegate().getStringExtra("recharge_id");
        currentType = isGift ? 2 : 1;
        // Paired with the unregister in onDestroy.
        EventBusType.register(this);
        initViews();
        initListeners();
        initDatas();
        initUser();
    }

    private void initUser() {
        // Fills the name and avatar from the locally stored user when one exists. The header
        // status is then drawn for currentType either way.
        UserInfo userInfo = PreferencesUtil.getUser(getActivity());
        if (userInfo != null) {
            ImageLoaderUtils.setNormal2(getActivity(), userInfo.getPhoto(), getImageView(R.id.iv_avatar), R.drawable.ic_default3item);
            getTextView(R.id.tv_name).setText(userInfo.getNickname());
        }

        switchTopInfo(currentType);
    }

    @Override
    public void initViews() {
        super.initViews();
        get(R.id.tv_toolbar_right).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_right).setPadding(0, 0, (int) SystemUtils.convertDpToPixel(10, getActivity()), 0);
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        ((ImageButton) get(R.id.ibtn_toolbar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        rg = getActivity().findViewById(R.id.rgPay);
        getTextView(R.id.tv_toolbar_title).setText("会员充值");
        mRecyclerView = get(R.id.recyclerView);
        // A horizontal layout, so the price cards scroll sideways.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rbWeChat) {
                    mPayType = 2;
                    EventPointUtils.Companion.postEvent("recharge_center_wechat_pay_click");
                } else if (i == R.id.rbAliPay) {
                    mPayType = 1;
                    EventPointUtils.Companion.postEvent("recharge_center_alipay_click");
                }
            }
        });
        // 开通会员代表您接受阅读《熊猫DJ充值协议》
        mViewBinding.cbPolicy.setText(SpanUtils.with(mViewBinding.cbPolicy)
                .append("开通会员代表您接受阅读")
                .append("《熊猫DJ充值协议》")
                .setForegroundColor(Color.parseColor("#F58C3B"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        getActivity().startActivity(new Intent(getActivity(), PolicyActivity.class).putExtra("url", AppConfig.APP_CHONGZHI_XIEYI).putExtra("title", "充值协议"));
                    }

                    // Left empty so the default link styling (link colour and underline) is not
                    // applied, which keeps the colour set by setForegroundColor.
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                    }
                })
                .create());

    }

    @Override
    public void initListeners() {
        super.initListeners();

        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        onRxClickTime(get(R.id.btn_open), 1, R.id.btn_open);
        onRxClickTime(get(R.id.tv_nodata), 1, R.id.tv_nodata);
        onRxClickTime(get(R.id.llNoData), 1, R.id.llNoData);
        // The right toolbar view shows only the service icon, with its text cleared.
        setText(R.id.tv_toolbar_right, "");
        getTextView(R.id.tv_toolbar_right).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_k_service, 0);
    }

    private void showPolicyDialog() {
        // Consent dialog shown when the open button is pressed while the policy box is unchecked.
        // It cannot be closed by tapping outside, and setCancelable(false) also blocks back, so
        // the user must press agree or close.
        TDialog dialog = new TDialog.Builder(getSupportActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_please_agree_policy)
                .setDimAmount(0.3f)
                .setScreenWidthAspect(getActivity(), 0.8f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .addOnClickListener(R.id.tvAgreen, R.id.ivClose)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // Close only dismisses the dialog. Agree dismisses it, ticks cbPolicy and,
                        // 300 ms later, clicks btnOpen again, so the payment continues now that
                        // consent is given.
                        if (view.getId() == R.id.ivClose) {
                            tDialog.dismiss();
                        } else {
                            tDialog.dismiss();
                            mViewBinding.cbPolicy.setChecked(true);
                            HandlerUtils.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    mViewBinding.btnOpen.performClick();
                                }
                            }, 300);
                        }

                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView view = viewHolder.getView(R.id.tvContent);
                        // Shows the same clickable agreement title as cbPolicy, with the default
                        // link styling suppressed by the empty updateDrawState.
                        view.setText(SpanUtils.with(view).append("请您阅读并确认")
                                .append("《熊猫DJ充值协议》")
                                .setForegroundColor(Color.parseColor("#F58C3B"))
                                .setClickSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View view) {
                                        getActivity().startActivity(new Intent(getActivity(), PolicyActivity.class).putExtra("url", AppConfig.APP_CHONGZHI_XIEYI).putExtra("title", "充值协议"));
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                    }
                                })
                                .create());
                    }
                })
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Handles the full plan fetch. On a success code it rebuilds the tabs and items and fills the
     * header and description. On any other code it shows the server message and the empty view. A
     * read or parse failure is passed to onError.
     */
    HttpOnNextListener<ResponseBody> listListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isFromCache) {
            try {
                String json = responseBody.string();
                if (HostConstants.SUCCESS.equals(JsonUtils.getCode(json))) {
                    // Cleared before parsing, so a response that yields no VipCharge leaves no old
                    // items behind.
                    mKBInfos.clear();
                    mVipChar = JsonUtils.parseJsonData2Obj(json, VipCharge.class);
                    if (mVipChar != null) {
                        // initTabs runs before initAdapterData. For a gift launch, the list and
                        // selection set by the tab handler are then replaced by the default list
                        // and the recharge_id highlight, while the layout and header that handler
                        // switched stay as they are.
                        initTabs();
                        initAdapterData();
                        try {
                            // Takes the type from the item at the tab index. If that index is out
                            // of range, the catch uses the first item's type; an empty list leaves
                            // currentType unchanged. Example: tab 1 selected with only one item
                            // loaded gives item 0's type.
                            currentType = mKBInfos.get(currentTabPosition).getType();
                        } catch (Exception e) {
                            if (mKBInfos.size() > 0) {
                                currentType = mKBInfos.get(0).getType();
                            }
                        }

                        getTextView(R.id.tv_name).setText(mVipChar.getUser().getNickname());
                        ImageLoaderUtils.setNormal2(getActivity(), mVipChar.getUser().getPhoto(), getImageView(R.id.iv_avatar), R.drawable.ic_default3item);
                        if (mVipChar.getExplanation() != null) {
                            List<String> explanation = mVipChar.getExplanation();
                            // Puts a newline after every line, so lines a and b become a, newline,
                            // b, newline.
                            String des = "";
                            for (String s : explanation) {
                                des += s + "\n";
                            }
                            mViewBinding.tvDescription.setText(des);
                        }
                    }
                } else {
                    // This branch sets text without 重试, and the retry check in handleMessage looks
                    // for 重试, so taps on the empty view do not reload after this branch.
                    showToast(JsonUtils.getMsg(json));
                    getTextView(R.id.tv_nodata).setText("暂无内容");
                    mRecyclerView.setVisibility(View.GONE);
                    getView(R.id.llNoData).setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
            // This text contains 重试, which lets a later tap on tv_nodata or llNoData call
            // refreshData again.
            getTextView(R.id.tv_nodata).setText("加载失败，点击重试！");
            mRecyclerView.setVisibility(View.GONE);
            getView(R.id.llNoData).setVisibility(View.VISIBLE);
        }
    };

    /**
     * Used on resume. It refreshes only the name and avatar from the same request and leaves the
     * tabs, list and description as they are; errors show no toast.
     */
    HttpOnNextListener<ResponseBody> listListenersResume = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isFromCache) {
            try {
                String json = responseBody.string();
                if (HostConstants.SUCCESS.equals(JsonUtils.getCode(json))) {
                    VipCharge vipChar = JsonUtils.parseJsonData2Obj(json, VipCharge.class);
                    if (vipChar != null) {
                        getTextView(R.id.tv_name).setText(vipChar.getUser().getNickname());
                        ImageLoaderUtils.setNormal2(getActivity(), vipChar.getUser().getPhoto(), getImageView(R.id.iv_avatar), R.drawable.ic_default3item);

                    }
                }
            } catch (Exception e) {
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    };

    private void refreshData() {
        // Both refresh methods send the same order_getComboV2 request and differ only in which
        // listener receives it.
        addSubscription(((MainModel) getiModelMap().get("main")).order_getComboV2(getRxAppCompatActivity(), true, listListeners));
    }

    private void refreshDataResume() {
        addSubscription(((MainModel) getiModelMap().get("main")).order_getComboV2(getRxAppCompatActivity(), true, listListenersResume));
    }

    /**
     * On a non-success code it shows the server message; read failures and errors toast the error.
     */
    HttpOnNextListener<ResponseBody> checkWeChatListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isFromCache) {
            try {
                String json = responseBody.string();
                if (HostConstants.SUCCESS.equals(JsonUtils.getCode(json))) {
                    String data = JsonUtils.getDataJson(json);
                    boolean isSucceed = "1".equals(data);
                } else {
                    showToast(JsonUtils.getMsg(json));
                }
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
        }
    };

    @Override
    public void initDatas() {
        super.initDatas();
        (mBaseRecyclerAdapter = new BaseRecyclerAdapter<VipCharge.ComboDTO.ComboAryDTO>(getActivity(), mKBInfos, R.layout.item_open_vip_price_v2, (RecyclerView) get(R.id.recyclerView)) {
            @Override
            public void convert(BaseRecyclerHolder holder, final VipCharge.ComboDTO.ComboAryDTO item, final int position, boolean isScrolling) {
                if (item != null) {
                    try {
                        // Both branches set the text and visibility because holders are recycled:
                        // a card without cxsm must clear a tag left by a previous item.
                        if (!TextUtils.isEmpty(item.getCxsm())) {
                            holder.getView(R.id.tvTag).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tvTag,item.getCxsm());
                        }else {
                            holder.setText(R.id.tvTag,"");
                            holder.getView(R.id.tvTag).setVisibility(View.GONE);

                        }

                        // The price text is the currency sign followed by the price. The sign
                        // (span 0 to 1) is drawn at 12dp and the rest at 20dp, so a price of 30
                        // gives the sign at 12dp and 30 at 20dp.
                        SpannableStringBuilder builder = new SpannableStringBuilder("￥" + item.getPrice());
                        builder.setSpan(new AbsoluteSizeSpan(12, true) {
                                        },
                                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new AbsoluteSizeSpan(20, true) {
                                        },
                                1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.setText(R.id.tv_price, builder);
                        TextView textView = holder.getTextView(R.id.tv_old_price);
                        // The OR keeps the existing paint flags while adding the strike-through
                        // for the old price.
                        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        textView.setText("￥" + item.getDay_price());
                        holder.setText(R.id.tv_name, item.getTitle());
                        holder.setText(R.id.tv_desc, item.getSmallmemo());
                        // Compares with the holder's adapter position. Each branch sets the
                        // background, the desc colour and the tag margins, so a recycled holder
                        // never keeps the other state. Selected cards inset the tag by 1.5dp at
                        // the top and left.
                        if (currentCheckPosition == holder.getAdapterPosition()) {
                            holder.getView(R.id.flGroup).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_vip_order_select));
                            holder.setTextColorParse(R.id.tv_desc,Color.parseColor("#9D611B"));
                            ViewGroup.LayoutParams layoutParams = holder.getView(R.id.tvTag).getLayoutParams();
                            if (layoutParams instanceof ViewGroup.MarginLayoutParams){
                                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) layoutParams;
                                margin.topMargin=margin.leftMargin= DisplayUtils.dip2px(getActivity(),1.5f);
                                holder.getView(R.id.tvTag).setLayoutParams(margin);
                            }

                        } else {
                            holder.getView(R.id.flGroup).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_vip_order_un_select));
                            holder.setTextColorParse(R.id.tv_desc,Color.parseColor("#101015"));
                            ViewGroup.LayoutParams layoutParams = holder.getView(R.id.tvTag).getLayoutParams();
                            if (layoutParams instanceof ViewGroup.MarginLayoutParams){
                                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) layoutParams;
                                margin.topMargin=0;
                                margin.leftMargin=0;
                                holder.getView(R.id.tvTag).setLayoutParams(margin);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }).setSetBackground(false);
        mBaseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                try {
                    // Posts the picked item as JSON, highlights it, redraws every card so the old
                    // highlight clears, then refreshes the SVIP bottom panel. An out-of-range
                    // position throws, and the error is printed and ignored.
                    VipCharge.ComboDTO.ComboAryDTO comboAryDTO = mKBInfos.get(position);
                    EventPointUtils.Companion.postEvent("recharge_center_package_selection",
                            Map.of("comboAryDTO_json", GsonUtils.toJson(comboAryDTO)));
                    currentCheckPosition = position;
                    mBaseRecyclerAdapter.notifyDataSetChanged();
                    changeBottomInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mRecyclerView.setAdapter(mBaseRecyclerAdapter);
        // Only the first initDatas call fetches. isFirstLoad turns false 5 s later, and after that
        // onResume calls refreshDataResume. A resume within those 5 s skips the reload, so the
        // first onResume does not repeat the initial fetch.
        if (isFirstLoad) {
            refreshData();
            mRecyclerView.postDelayed(() -> isFirstLoad = false, 5000);
        }

    }

    private void changeBottomInfo() {
        //切换底部SVIP数据
        if (currentType != 2 || mBaseRecyclerAdapter.getList() == null || mBaseRecyclerAdapter.getList().isEmpty() || currentCheckPosition < 0 || currentCheckPosition >= mBaseRecyclerAdapter.getList().size()) {
            return;
        }
        VipCharge.ComboDTO.ComboAryDTO comboAryDTO = (VipCharge.ComboDTO.ComboAryDTO) mBaseRecyclerAdapter.getList().get(currentCheckPosition);
        if (comboAryDTO != null) {
            // In SpanUtils each colour applies to the piece appended just before it, so here only
            // 会员曲库 and 免费听 get me_vip_color_1.
            getTextView(R.id.tvFunc1Bottom2).setText(SpanUtils.with(getTextView(R.id.tvFunc1Bottom2)).append("每日极速更新").append("会员曲库")
                    .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.me_vip_color_1))
                    .append("会员歌曲").append("免费听")
                    .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.me_vip_color_1))
                    .create());
            getTextView(R.id.tvFunc2Bottom2).setText(SpanUtils.with(getTextView(R.id.tvFunc2Bottom2)).append("会员专享")
                    .append("高清音质").setForegroundColor(ContextCompat.getColor(getActivity(), R.color.me_vip_color_1))
                    .append("，接近CD品质的细节体验")
                    .create());
            getTextView(R.id.tvFunc4Bottom2).setText(SpanUtils.with(getTextView(R.id.tvFunc4Bottom2))
                    .append("海量高清MV视频会员").append("免费下载")
                    .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.me_vip_color_1))
                    .create());
            getTextView(R.id.tvFunc6Bottom2).setText(SpanUtils.with(getTextView(R.id.tvFunc6Bottom2))
                    .append("更多").append("SVIP专属限定特权")
                    .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.me_vip_color_1))
                    .append("等你来解锁")
                    .create());
            setText(R.id.tvFunc3Bottom2, String.format("标准音质每天可下载：%s首\n高清音质每天可下载:%s首",
                    comboAryDTO.getLow_down(), comboAryDTO.getHd_down()));
            // The chosen item's daily standard and HD download counts are each coloured, with 首
            // after each count.
            getTextView(R.id.tvFunc3Bottom2).setText(SpanUtils.with(getTextView(R.id.tvFunc3Bottom2)).append("标准音质每天可下载:")
                    .append("" + comboAryDTO.getLow_down())
                    .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.me_vip_color_1))
                    .append("首\n")
                    .append("高清音质每天可下载:")
                    .append("" + comboAryDTO.getHd_down())
                    .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.me_vip_color_1))
                    .append("首")
                    .create());
            // A zero multiple leaves the text untouched and passes false to setInVisible for the
            // icon and label. A multiple of 2 is shown as 积分倍数为, then a coloured 2, then 倍.
            if (comboAryDTO.getScore_multiple()!=0) {
                getTextView(R.id.tvFunc6Tv3).setText(SpanUtils.with(getTextView(R.id.tvFunc6Tv3)).append("积分倍数为")
                        .append("" + comboAryDTO.getScore_multiple())
                        .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.me_vip_color_1))
                        .append("倍")
                        .create());
            }
            setInVisible(R.id.ivFunc6Img3,comboAryDTO.getScore_multiple()!=0);
            setInVisible(R.id.tvFunc6Tv3,comboAryDTO.getScore_multiple()!=0);

            // The gift row follows the same rule, keyed on an empty gifts string.
            if (!TextUtils.isEmpty(comboAryDTO.getGifts())) {
                setText(R.id.tvFunc6Tv4, comboAryDTO.getGifts());
            }
            setInVisible(R.id.ivFunc6Img4,!TextUtils.isEmpty(comboAryDTO.getGifts()));
            setInVisible(R.id.tvFunc6Tv4,!TextUtils.isEmpty(comboAryDTO.getGifts()));

        }


    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate crl) {
        super.handleMessage(msg, crl);
        // The cases are the view ids registered with onRxClickTime in initListeners, plus
        // SDK_PAY_FLAG.
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
            case SDK_PAY_FLAG:
                payResult(msg);
                break;
            case R.id.btn_open:
                // Three guards return before any fall-through: the user is not logged in, no items
                // are loaded, or the policy is unchecked. The last one opens the consent dialog,
                // whose agree button clicks btnOpen again.
                if (!PreferencesUtil.isLogin(getActivity(), true, "请登录后操作！")) {
                    return;
                }
                if (mBaseRecyclerAdapter == null || mBaseRecyclerAdapter.getList() == null || mBaseRecyclerAdapter.getList().isEmpty()) {
                    return;
                }
                if (!mViewBinding.cbPolicy.isChecked()) {
                    showPolicyDialog();
                    return;
                }
                try {
                    EventPointUtils.Companion.postEvent("recharge_center_immediate_pay_click");
                    if (PlayManager.getInstance(getActivity()).isPlaying()) {
                        // While music plays, openVip also gets 5 and the current song's sUrl;
                        // otherwise both are null. A currentCheckPosition of -1 throws here and
                        // ends in the 支付失败 toast.
                        openVip(mPayType, mKBInfos.get(currentCheckPosition), "5", PlayManager.getInstance(getActivity()).getCurrentSong().getsUrl());
                    } else {
                        openVip(mPayType, mKBInfos.get(currentCheckPosition), null, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("支付失败");
                }
                // after a payment attempt, continue with the no-data handling below
            case R.id.llNoData:
                // Simulating a click on tv_nodata makes a tap on the empty area behave like a tap
                // on the text.
                getTextView(R.id.tv_nodata).performClick();
                // fall through: retry loading if the last load failed
            case R.id.tv_nodata:
                // Reloads only while the text holds the failure message from onError, which is the
                // one containing 重试.
                if (getTextView(R.id.tv_nodata).getText().toString().contains("重试")) {
                    refreshData();
                }
                break;
        }
    }


    private void initAdapterData() {
        // The list is shown and its items replaced only when the combo list is non-empty; the
        // empty view is hidden in either case.
        if (mVipChar.getCombo() != null && mVipChar.getCombo().size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mKBInfos.clear();
            // getVipListDefault also resets currentType from isGift.
            mKBInfos.addAll(getVipListDefault());
            try {
                if (isGift) {
                        // Ids are compared as strings, so recharge_id must equal the id's decimal
                        // text. No match, or a null recharge_id, makes indexOf return -1, and then
                        // no card is highlighted.
                        List<String> collect = mKBInfos.stream().map(comboAryDTO -> comboAryDTO.getId() + "").collect(Collectors.toList());
                        int i = collect.indexOf(recharge_id);
                        LogUtils.e("initAdapterData",collect,i,recharge_id);
                        currentCheckPosition = i;
                }
                mBaseRecyclerAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        getView(R.id.llNoData).setVisibility(View.GONE);
    }

    private void initTabs() {
        // Builds one tab per combo group, titled with its vipStr. removeAllTabs runs first so
        // repeated fetches do not add the tabs twice, and a failure there is ignored.
        if (!mVipChar.getCombo().isEmpty()) {
            try {
                mViewBinding.tabs.removeAllTabs();
            }catch (Exception e){}
            for (VipCharge.ComboDTO combo : mVipChar.getCombo()) {
                TabLayout.Tab tab = mViewBinding.tabs.newTab();
                tab.setText(combo.getVipStr());
                mViewBinding.tabs.addTab(tab);
            }
            mViewBinding.tabs.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tabs.setVisibility(View.GONE);
        }

        // Tabs are matched to combos by comparing the tab text with vipStr, not by index. Every
        // matching combo sets currentType and switches the UI, so duplicate vipStr values leave
        // the last match in force. Index 0 posts the VIP analytics event and any other index posts
        // the SVIP one.
        mViewBinding.tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTabPosition = tab.getPosition();
                if (currentTabPosition == 0) {
                    EventPointUtils.Companion.postEvent("recharge_center_vip_package_selection");
                } else {
                    EventPointUtils.Companion.postEvent("recharge_center_svip_package_selection");
                }
                if (mVipChar == null || mVipChar.getCombo().isEmpty()) {
                    return;
                }
                for (VipCharge.ComboDTO combo : mVipChar.getCombo()) {
                    if (tab.getText().toString().equals(combo.getVipStr())) {
                        currentType = combo.getType();
                        //切换UI显示
                        switchUIChange(combo.getType());
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        try {
            // A gift launch selects the second tab. With fewer than two tabs getTabAt returns
            // null, and the exception is ignored.
            if (isGift){
                mViewBinding.tabs.getTabAt(1).select();
            }
        }catch (Exception e){}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusType.unregister(this);
    }

    /**
     * Becomes false 5 s after the first fetch is queued; until then onResume skips
     * refreshDataResume.
     */
    private boolean isFirstLoad = true;

    private void switchUIChange(int type) {
        // Type 1 shows the VIP background and bottom panel, and any other type shows the SVIP
        // ones. The header and the list then follow for the same type.
        if (type == 1) {
            //切换背景
            mViewBinding.llVipBg.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.bg_vip_order_changting));
            get(R.id.llBottomVip).setVisibility(View.VISIBLE);
            get(R.id.llBottomSVip).setVisibility(View.GONE);
        } else {
            //切换背景
            mViewBinding.llVipBg.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.bg_vip_order_download));
            get(R.id.llBottomSVip).setVisibility(View.VISIBLE);
            get(R.id.llBottomVip).setVisibility(View.GONE);
        }
        switchTopInfo(type);
        switchAdapterData();

    }

    private void switchTopInfo(int type) {
        UserInfo userInfo = PreferencesUtil.getUser(getActivity());
        // Type 2 tests isSVip and the user's own vipStr; other types test isAllVip and the vipStr
        // in vipData. A member with an empty end time is shown as not upgraded, with the default
        // logo. Otherwise the end time is shown and the level image loads with that logo as
        // placeholder.
        if (type==2){
            if (userInfo.isSVip() && !"未开通".equals(userInfo.getVipStr())) {
                if (TextUtils.isEmpty(userInfo.getVipData().getSvipEndtime())) {
                    getTextView(R.id.tv_vip_status).setText("您还未升级SVIP会员哦~");
                    mViewBinding.ivVipLogo.setImageResource(R.mipmap.iocn_vip_order_svip_bottom7);
                } else {
                    String svip_level_img = userInfo.getVipData().getSvip_level_img();
                    getTextView(R.id.tv_vip_status).setText("SVIP到期时间：" + userInfo.getVipData().getSvipEndtime());
                    ImageLoaderUtils.setNormal2(getActivity(),svip_level_img,mViewBinding.ivVipLogo,R.mipmap.iocn_vip_order_svip_bottom7);
                }
            }else {
                getTextView(R.id.tv_vip_status).setText("您还未升级SVIP会员哦~");
                mViewBinding.ivVipLogo.setImageResource(R.mipmap.iocn_vip_order_svip_bottom7);
            }
        }else {
            if (userInfo.isAllVip() && !"未开通".equals(userInfo.getVipData().getVipStr())) {
                if (TextUtils.isEmpty(userInfo.getVipData().getVipEndtime())) {
                    mViewBinding.ivVipLogo.setImageResource(R.mipmap.icon_vip_order_no_vip);
                    getTextView(R.id.tv_vip_status).setText("您还未升级VIP会员哦~");
                } else {
                    String vip_level_img = userInfo.getVipData().getVip_level_img();
                    getTextView(R.id.tv_vip_status).setText("VIP到期时间：" + userInfo.getVipData().getVipEndtime());
                    ImageLoaderUtils.setNormal2(getActivity(),vip_level_img,mViewBinding.ivVipLogo,R.mipmap.icon_vip_order_no_vip);

                }
            } else {
                mViewBinding.ivVipLogo.setImageResource(R.mipmap.icon_vip_order_no_vip);
                getTextView(R.id.tv_vip_status).setText("您还未升级VIP会员哦~");
            }
        }
    }

    private void switchAdapterData() {
        // The selection resets to the first item because the list is being replaced;
        // changeBottomInfo then reads that item.
        currentCheckPosition = 0;
        LogUtils.e("initAdapterData","switchAdapterData");
        mKBInfos.clear();
        mKBInfos.addAll(getVipList());
        mBaseRecyclerAdapter.notifyDataSetChanged();
        changeBottomInfo();
    }

    private List<VipCharge.ComboDTO.ComboAryDTO> getVipList() {
        // Returns the comboAry of the first combo with type 1 when currentType is 1, and otherwise
        // of the first combo with type 2, so currentType 3 picks the type-2 group. An empty list
        // is returned when none matches.
        if (currentType == 1) {
            for (int i = 0; i < mVipChar.getCombo().size(); i++) {
                if (mVipChar.getCombo().get(i).getType() == 1) {
                    return mVipChar.getCombo().get(i).getComboAry();
                }
            }
        } else {
            for (int i = 0; i < mVipChar.getCombo().size(); i++) {
                if (mVipChar.getCombo().get(i).getType() == 2) {
                    return mVipChar.getCombo().get(i).getComboAry();
                }
            }
        }
        return Collections.emptyList();
    }

    private List<VipCharge.ComboDTO.ComboAryDTO> getVipListDefault() {
        // Unlike getVipList, this first resets currentType from isGift, which undoes any type set
        // by a tab.
        currentType = isGift ? 2 : 1;

        for (int i = 0; i < mVipChar.getCombo().size(); i++) {
            if (mVipChar.getCombo().get(i).getType() == currentType) {
                return mVipChar.getCombo().get(i).getComboAry();
            }
        }

        return Collections.emptyList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // doUserDetail runs on every resume; the combo request follows only once isFirstLoad is
        // false.
        doUserDetail();
        if (!isFirstLoad) {
            refreshDataResume();
        }
    }

    @Override
    public void refreshInitUser() {
        // Re-reads the stored user and redraws the header for currentType.
        initUser();
    }

}
