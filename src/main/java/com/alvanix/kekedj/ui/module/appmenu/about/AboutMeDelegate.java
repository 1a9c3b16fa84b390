/*
 * Drives a screen that shows the installed version name, checks the server for a newer version,
 * and opens agreement, policy, usage description, feedback and app-store rating pages. initWidget
 * sets up the toolbar, registers click handlers and loads data in that order, and each registered
 * click arrives in handleMessage keyed by the view id. Version checks go through
 * MainModel.index_getVersion, whose live or cached responses reach commitListeners and are parsed
 * in onHuiDiao. onHuiDiao either hands a Version with a download path to VersionUtils or shows a
 * toast.
 */
package com.alvanix.kekedj.ui.module.appmenu.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alvanix.api.HostConstants;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.PolicyActivity;
import com.alvanix.kekedj.utils.VersionUtils;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.Version;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.ui.SuperTextView;
import com.alvanix.utils.JsonUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import okhttp3.ResponseBody;

public class AboutMeDelegate extends KeKeAppDelegate {
    /**
     * Filled in by initDatas; stays null if the package lookup fails.
     */
    PackageInfo packageInfo = null;
    private WifiManager wifiManager;

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModel) {
        // The first model passed in is stored under the key AboutMe, which initDatas and
        // handleMessage use to look it up.
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("AboutMe", iModel[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Builds a new MainModel on every call, so each lookup works with a fresh model.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setText("关于熊猫DJ");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Each view id is also passed as the message code, which is why handleMessage switches on
        // msg.what using the same ids.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        onRxClickTime(get(R.id.tv_version_number), 1, R.id.tv_version_number);
        onRxClickTime(get(R.id.tv_description), 1, R.id.tv_description);
        onRxClickTime(get(R.id.tv_feedBack), 1, R.id.tv_feedBack);
        onRxClickTime(get(R.id.tv_softstar), 1, R.id.tv_softstar);
        onRxClickTime(get(R.id.tv_toolbar_title), 1, R.id.tv_toolbar_title);
        onRxClickTime(get(R.id.tvAgreement), 1, R.id.tvAgreement);
        onRxClickTime(get(R.id.tvPolicy), 1, R.id.tvPolicy);
    }

    @Override
    public void initDatas() {
        try {
            // If this lookup throws, the version request two lines below is skipped as well, since
            // it sits in the same try.
            packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            ((SuperTextView) get(R.id.tv_version_number)).setRightString("V " + packageInfo.versionName);
            // A version check runs as soon as the screen opens, not only when the version row is
            // tapped.
            addSubscription(((MainModel) getiModelMap().get("AboutMe")).index_getVersion(getRxAppCompatActivity(), commitListeners));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private int count;

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
            case R.id.tvAgreement:
                getActivity().startActivity(new Intent(getActivity(), PolicyActivity.class)
                        .putExtra("url", AppConfig.APP_FUWU).putExtra("title", "用户协议"));
                break;
            case R.id.tvPolicy:
                getActivity().startActivity(new Intent(getActivity(), PolicyActivity.class)
                        .putExtra("url", AppConfig.APP_YINSI).putExtra("title", "隐私政策"));
                break;
            case R.id.tv_description:
                startActivity(UseDescriptionActivity.class);
                break;
            case R.id.tv_feedBack:
                // Feedback opens only when isLogin returns true.
                if (!PreferencesUtil.isLogin(getActivity(), true, "请登陆后操作！")) return;
                startActivity(FeedbackActivity.class);
                break;
            case R.id.tv_softstar:
                doSoftStar();
                break;
            case R.id.tv_toolbar_title:
                // Counts taps on the title; on the fifth tap the counter is reset before the
                // toast, so the toast text is 0 and counting starts over.
                count++;
                if (count == 5) {
                    count = 0;
                    showToast(count + "");
                }
                break;
            case R.id.tv_version_number:
                addSubscription(((MainModel) getiModelMap().get("AboutMe")).index_getVersion(getRxAppCompatActivity(), commitListeners));
                break;
        }
    }

    /**
     * wifiManager is set only here, so initWifi must run before toglleWifi.
     */
    public void initWifi() {
        wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    private void toglleWifi() {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);//如果没有打开wifi,则打开wifi
        }
    }

    private void doSoftStar() {
        try {
            // Points at the app's own store listing by package name; FLAG_ACTIVITY_NEW_TASK starts
            // the store in a separate task.
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            showToast("检查到您的手机没有应用市场平台，不能启动评分功能！");
        }
    }

    HttpOnNextListener<ResponseBody> commitListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isGzip) {
            try {
                // The body is read to a string once and parsed by onHuiDiao; any failure in
                // reading or parsing goes to onError, which shows it as a toast.
                String mString = responseBody.string();
                onHuiDiao(mString);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String string, boolean isGzip) {
            super.onCacheNext(string, isGzip);
            try {
                onHuiDiao(string);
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

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Once the request completes, mRunHourseDialog is dismissed if it is showing.
            if (mRunHourseDialog != null && mRunHourseDialog.isShowing()) {
                mRunHourseDialog.dismiss();
            }
        }
    };

    private void onHuiDiao(String string) throws Exception {
        String code = JsonUtils.getCode(string);
        // Only the server's success code leads to parsing; any other code shows the server's
        // message.
        if (HostConstants.SUCCESS.equals(code)) {
            Version result = (Version) JsonUtils.parseJson2Obj(JsonUtils.getDataJson(string), Version.class);
            // A Version without a download path counts as no online version and only shows a
            // toast.
            if (!TextUtils.isEmpty(result.getSoftPath())) {
                VersionUtils.updateNewOnly2(getActivity(), result, true);
            } else {
                showToast("线上版本不存在！");
            }
        } else {
            showToast(JsonUtils.getMsg(string));
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_about_me;
    }
}
