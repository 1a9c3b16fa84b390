/*
 * Runs the points screen. On start and on each pull-to-refresh it sends the stored user's uid and
 * token to the model's score_home call. detailListeners passes the reply to onGetDetail, which
 * fills in the score, the sign-in button state, the seven-day streak row and the four earning-task
 * rows. Clicks reach handleMessage as messages keyed by view id. The sign-in button sends
 * score_qiandao, and a successful reply reloads the home data so the button state comes from a
 * fresh reply. mScoreRuleUrl links the reply handler to the rules link, which falls back to
 * AppConfig.APP_FUWU until a reply supplies a URL.
 */
package com.alvanix.kekedj.ui.module.necessary.account;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jude.DisplayUtils;
import com.alvanix.api.HostConstants;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.activity.OpenVipActivityV3;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.bean.QianDaoIndex;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.activity.DJListActivity;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.PolicyActivity;
import com.alvanix.kekedj.ui.module.main.shop.bean.RefreshType;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.CommonUtils;
import com.alvanix.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen delegate for the points center; its root layout is activity_user_integral and its only
 * model is a MainModel stored under the key UserIntegral.
 */
public class UserIntegralDelegate extends KeKeAppDelegate {

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        // Only the first model passed in is stored, under the same key that both request methods
        // look up.
        HashMap<String, IModel> iModelMap = new LinkedHashMap<>();
        iModelMap.put("UserIntegral", iModels[0]);
        return iModelMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Builds a new map and a new MainModel on every call, so each request made through this
        // method gets its own model instance.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initViews();
        initListeners();
        // The data load runs last, so the first request is sent only after the toolbar and click
        // routing are in place.
        initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setText("积分中心");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Each registered view's click reaches handleMessage with that view's id as msg.what,
        // which is how the switch there picks the action.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        onRxClickTime(get(R.id.tv_top_left), 1, R.id.tv_top_left);
        onRxClickTime(get(R.id.tv_top_right), 1, R.id.tv_top_right);
        onRxClickTime(get(R.id.tv_qiandao_desc), 1, R.id.tv_qiandao_desc);
        onRxClickTime(get(R.id.btn_qiandao), 1, R.id.btn_qiandao);
        getSwipeRefreshLayout(R.id.swiperefresh).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initDatas();
                // The spinner is stopped as soon as the request has been issued, not in the reply
                // callback.
                getSwipeRefreshLayout(R.id.swiperefresh).setRefreshing(false);
            }
        });
    }

    @Override
    public void initDatas() {
        super.initDatas();
        // Every reload goes through this request, including the one that follows a successful
        // sign-in.
        doRescore_home();
    }

    /**
     * Sends the home query with the uid and token of the stored user, and the reply goes to
     * detailListeners. The list is created with capacity 1 but grows to hold both parameters.
     */
    private void doRescore_home() {
        UserInfo userInfo = PreferencesUtil.getUser(getActivity());
        List<String> params = new ArrayList<>(1);
        params.add("uid=" + userInfo.getUid());
        params.add("token=" + userInfo.getToken());

        // The cast relies on getiModelMap storing a MainModel under UserIntegral; the subscription
        // is handed to addSubscription.
        addSubscription(((MainModel) getiModelMap().get
                ("UserIntegral")).score_home(params, getRxAppCompatActivity(), detailListeners));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_user_integral;
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        // msg.what carries the id of the clicked view, as registered in initListeners.
        switch (msg.what) {
            case R.id.btn_qiandao:
                doUserIntegral();
                break;
            case R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
            case R.id.tv_qiandao_desc:
                showDIalog();
                break;
            case R.id.tv_top_left:
                // Uses the rule URL from the last home reply that carried one. Until then the
                // AppConfig.APP_FUWU page opens instead.
                if (!TextUtils.isEmpty(mScoreRuleUrl)) {
                    getActivity().startActivity(new Intent(getActivity(), PolicyActivity.class)
                            .putExtra("url", mScoreRuleUrl).putExtra("title", "积分规则"));
                } else {
                    getActivity().startActivity(new Intent(getActivity(), PolicyActivity.class)
                            .putExtra("url", AppConfig.APP_FUWU).putExtra("title", "积分规则"));
                }
                break;
            case R.id.tv_top_right:
                startActivity(UserIntegralDetailActivity.class);
                break;
        }
    }

    /**
     * 积分首页数据回调
     */
    HttpOnNextListener<ResponseBody> detailListeners = new HttpOnNextListener<ResponseBody>() {

        // Reads the raw body into a string once and passes it to onGetDetail. A read or parse
        // failure is routed to onError, so the user sees an error toast.
        public void onNext(ResponseBody responseBody, boolean isCache) {
            try {
                String body = responseBody.string();
                onGetDetail(body);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String resulet, boolean isCache) {
            try {
                onGetDetail(resulet);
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

    private void onEditPwd(String body) throws Exception {
        String code = JsonUtils.getCode(body);
        if (!HostConstants.SUCCESS.equals(code)) {
            showToast(JsonUtils.getMsg(body));
        }
    }

    /**
     * Only a reply whose code equals HostConstants.SUCCESS updates the screen; any other code
     * toasts the server message. A failure partway through parsing or binding is printed, and the
     * remaining updates are skipped.
     */
    private void onGetDetail(String body) throws Exception {
        String code = JsonUtils.getCode(body);
        if (HostConstants.SUCCESS.equals(code)) {
            try {
                QianDaoIndex qianDaoIndex = (QianDaoIndex) JsonUtils.parseJsonData2Obj(body, QianDaoIndex.class);
                // A null score leaves the previous text on screen.
                if (qianDaoIndex.getScore() != null) {
                    getTextView(R.id.tv_score).setText(qianDaoIndex.getScore());
                }

                // An is_sign of 1 shows the signed label, disables the button and greys it. Any
                // other value re-enables the button, so its state follows each reload.
                if (qianDaoIndex.getIs_sign() == 1) {
                    getTextView(R.id.btn_qiandao).setText("已签到");
                    getTextView(R.id.btn_qiandao).setEnabled(false);
                    getTextView(R.id.btn_qiandao).setBackground(ContextCompat.getDrawable(getActivity(), com.alvanix.R.drawable.shape_recyler_gray_no));
                } else {
                    getTextView(R.id.btn_qiandao).setText("立即签到");
                    getTextView(R.id.btn_qiandao).setEnabled(true);
                    getTextView(R.id.btn_qiandao).setBackground(ContextCompat.getDrawable(getActivity(), com.alvanix.R.drawable.selector_user_login_yx_orange));
                }

                // An empty URL in a later reply does not clear one stored earlier.
                if (!TextUtils.isEmpty(qianDaoIndex.getScoreRuleUrl())) {
                    mScoreRuleUrl = qianDaoIndex.getScoreRuleUrl();
                }
                // Both lists are rebuilt with new adapters on every successful reply.
                setQiandaoAdapter(qianDaoIndex);
                setQiandaoAdapter2(qianDaoIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            showToast(JsonUtils.getMsg(body));
        }
    }

    HttpOnNextListener<ResponseBody> userIntegralListeners = new HttpOnNextListener<ResponseBody>() {

        // Sign-in reply handler; unlike detailListeners, it overrides no cached-reply path.
        public void onNext(ResponseBody responseBody, boolean isCache) {
            try {
                String body = responseBody.string();
                onQianDao(body);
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

    /**
     * On success it shows a toast and reloads the home data, so the score and button state come
     * from a fresh reply. On failure it toasts the server message and does not reload.
     */
    private void onQianDao(String body) throws Exception {
        String code = JsonUtils.getCode(body);
        if (HostConstants.SUCCESS.equals(code)) {
            try {
                showToast("签到成功");
                initDatas();
            } catch (Exception e) {

            }
        } else {
            showToast(JsonUtils.getMsg(body));
        }
    }

    /**
     * Sends the sign-in with the same uid and token parameters as the home query; the reply goes
     * to userIntegralListeners.
     */
    private void doUserIntegral() {
        UserInfo userInfo = PreferencesUtil.getUser(getActivity());
        List<String> params = new ArrayList<>(1);
        params.add("uid=" + userInfo.getUid());
        params.add("token=" + userInfo.getToken());

        addSubscription(((MainModel) getiModelMap().get
                ("UserIntegral")).score_qiandao(params, getRxAppCompatActivity(), userIntegralListeners));
    }

    /**
     * Shows the sign-in description dialog. Its only wired button dismisses it, and touches
     * outside the dialog do not close it.
     */
    private void showDIalog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_user_integral, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        view.findViewById(R.id.btn_qiandao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        try {
            // Window changes are made after show(). The background becomes an empty
            // BitmapDrawable, and the width is set to 80% of screen width; for example, a 1080 px
            // screen gives 864 px.
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) (CommonUtils.getScreenWidth(getActivity()) * 0.8);
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {

        }
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Builds a horizontal row of seven items for days 1 to 7. When is_continuous is "1", days up
     * to the continuous count show the check mark and later days show their +n label; otherwise
     * every day shows its label.
     */
    private void setQiandaoAdapter(final QianDaoIndex qianDaoIndex) {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ((RecyclerView) get(R.id.recyclerView)).setLayoutManager(linearLayoutManager);
        // Read once per build and captured by the adapter for use in convert.
        final boolean isMoreDay = "1".equals(qianDaoIndex.getIs_continuous());

        List<Integer> tempList = new ArrayList<>();
        for (int i = 1; i < 8; i++) {
            tempList.add(i);
        }
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<Integer>(getActivity(), tempList, R.layout.listview_jifen_qiandao, (RecyclerView) get(R.id.recyclerView)) {


            @Override
            public void initItemView(BaseRecyclerHolder holder) {
                super.initItemView(holder);
                // Example: a 1080 px screen minus 50 dp at density 3 (150 px) leaves 930 px, so
                // integer division gives each item 132 px.
                int width = (CommonUtils.getScreenWidth(getActivity()) - DisplayUtils.dip2px(getActivity(), 50)) / 7;
                //seven items share the remaining screen width
                ViewGroup.LayoutParams params = holder.getView(R.id.ll_group).getLayoutParams();
                params.width = width;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.getView(R.id.ll_group).setLayoutParams(params);
            }

            @Override
            public void convert(BaseRecyclerHolder holder, final Integer item, final int position, boolean isScrolling) {
                if (holder != null) {
                    try {
                        if (isMoreDay) {
                            // getContinuous is parsed on every bind. With "3", items 1 to 3 show
                            // the check and items 4 to 7 show +4 to +7. A non-numeric value
                            // throws, the catch prints it, and that item keeps its previous views.
                            if (item <= Integer.parseInt(qianDaoIndex.getContinuous())) {
                                reset(false, holder.getView(R.id.iv_check), holder.getView(com.alvanix.R.id.tv_center));
                            } else {
                                reset(true, holder.getView(R.id.iv_check), holder.getView(com.alvanix.R.id.tv_center));
                            }
                        } else {
                            reset(true, holder.getView(R.id.iv_check), holder.getView(com.alvanix.R.id.tv_center));
                        }
                        // The label and the caption both use the day number; for example, item 3
                        // shows +3 and 3天.
                        holder.setText(com.alvanix.R.id.tv_center, "+" + item.toString());
                        holder.setText(R.id.tv_time, item.toString() + "天");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            // views[0] is the check icon and views[1] is the label. gray=true shows the label and
            // hides the check, and false does the reverse, so at least two views must be passed.
            private void reset(boolean gray, View... views) {
                if (gray) {
                    views[0].setVisibility(View.GONE);
                    views[1].setVisibility(View.VISIBLE);
                } else {
                    views[0].setVisibility(View.VISIBLE);
                    views[1].setVisibility(View.GONE);
                }
            }
        };
        ((RecyclerView) get(R.id.recyclerView)).setAdapter(adapter);
    }

    /**
     * Rule page URL from the latest home reply that had a non-empty one. It stays null before
     * that, which sends the rules link to the fallback page.
     */
    private String mScoreRuleUrl;

    /**
     * Builds the four fixed earning-task rows. The list of four empty strings only sets the item
     * count; each row's text, button label and icon come from parallel arrays indexed by position,
     * so the arrays and the count must stay the same length.
     */
    private void setQiandaoAdapter2(final QianDaoIndex qianDaoIndex) {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        ((RecyclerView) get(R.id.recyclerView_bottom)).setLayoutManager(linearLayoutManager);
        List<String> tempList = new ArrayList<String>();
        final String[] title = {"关注原创DJ音乐人", "下载付费歌曲 / 视频", "收藏歌曲 / 视频", "充值C币 / VIP"};
        // Reward points and daily limits come from the reply; for example, a follow reward of 5
        // with a limit of 3 gives 积分+5分 每日仅限3次.
        final String[] content = {String.format("积分%s 每日仅限%s次", "+" + qianDaoIndex.getSign_money_guanzhu() + "分", qianDaoIndex.getSign_money_guanzhu_nums()),
                String.format("积分%s 每日不限次数", "+" + qianDaoIndex.getSign_money_down_music() + "分"),
                String.format("积分%s 每日限%s次", "+" + qianDaoIndex.getSign_money_collect() + "分", qianDaoIndex.getSign_money_collect_nums()),
                String.format("积分%s 每日不限次数", "+" + qianDaoIndex.getSign_money_chongzhi() + "分")};

        final String[] titlebtn = {"去关注", "去下载", "去收藏", "去充值"};
        // Icons are listed in row order, not in the numeric order of their resource names.
        final int[] inResId = {R.mipmap.icon_jifen_work4, R.mipmap.icon_jifen_work3, R.mipmap.icon_jifen_work1, R.mipmap.icon_jifen_work2};

        for (int i = 0; i < 4; i++) {
            tempList.add("");
        }

        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<String>(getActivity(), tempList, R.layout.listview_jifen_data, (RecyclerView) get(R.id.recyclerView_bottom)) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, final int position, boolean isScrolling) {
                if (holder != null) {
                    try {
                        holder.setText(R.id.tv_gequ, title[position]);
                        holder.setText(R.id.tv_name, content[position]);
                        holder.setText(R.id.btn_qiandao, titlebtn[position]);
                        holder.setImageResource(R.id.iv_gequ, inResId[position]);

                        // A new listener is set on each bind, so a recycled row gets the action
                        // for its current position.
                        holder.getView(R.id.btn_qiandao).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (position == 0) {
                                    startActivity(DJListActivity.class);
                                } else if (position == 1) {
                                    // Rows 1 and 2 both post RefreshType(10) on the default
                                    // EventBus and close this screen; what happens next is up to
                                    // that event's subscribers.
                                    EventBus.getDefault().post(new RefreshType(10));
                                    getActivity().finish();
                                } else if (position == 2) {
                                    EventBus.getDefault().post(new RefreshType(10));
                                    getActivity().finish();
                                } else if (position == 3) {
                                    // Row 3 stops here when PreferencesUtil.isLogin returns false,
                                    // passing it the prompt text. Otherwise it closes this screen
                                    // and opens the VIP screen.
                                    if (!PreferencesUtil.isLogin(getActivity(), true, "请登录后操作！")) {
                                        return;
                                    }
                                    getActivity().finish();
                                    startActivity(OpenVipActivityV3.class);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        ((RecyclerView) get(R.id.recyclerView_bottom)).setAdapter(adapter);
    }

}
