/*
 * Drives the splash login screen: view clicks are routed by view id into handleMessage, which
 * opens the policy pages, the phone or password login screens, or starts third-party authorization
 * through the AuthUtil singleton. AuthUtil reports back through the Handler.Callback
 * handleMessage, which sends the platform profile to user_thirdLogin. loginOtherListeners keeps
 * the raw reply in jsonData, saves the user and asks for the prompt setting via configListeners.
 * Whether that request succeeds or fails, onSuccess then replays jsonData and either opens phone
 * binding or loads user details, ending in finishAndCheckPromptPage; jsonData, prompt, fromStr and
 * isSelfFinish carry state between these asynchronous steps.
 */
package com.alvanix.kekedj.ui.module.necessary.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alvanix.R;
import com.alvanix.api.HostConstants;
import com.alvanix.config.AppConfig;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.AuthInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.PolicyActivity;
import com.alvanix.kekedj.ui.module.necessary.bind.BindPhoneActivity;
import com.alvanix.kekedj.ui.module.necessary.reg.RegisterActivity;
import com.alvanix.kekedj.ui.module.prompt.UserPromptActivity;
import com.alvanix.kekedj.utils.AuthUtil;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.NetworkUtil;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.ParamsConfig;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.NetworkUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;

/**
 * Implements Handler.Callback so it can be registered as AuthUtil's callback in wechatLogin;
 * authorization results then arrive in handleMessage(Message).
 */
public class SplashLoginDelegate extends KeKeAppDelegate implements Handler.Callback {

    /**
     * Raw third-party login reply, kept because configListeners replays it into onSuccess after
     * the prompt request finishes.
     */
    private String jsonData;
    private int otherType;
    /**
     * Starts at 0 and keeps its old value when a reply has no parsable "prompt"; a value of 1
     * makes finishAndCheckPromptPage open UserPromptActivity.
     */
    private int prompt;
    /**
     * "wx" or "qq" from the last authorization, forwarded to BindPhoneActivity as the "fromStr"
     * extra.
     */
    private String fromStr;

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        // A LinkedHashMap keeps insertion order; the first model is stored under "Login", the key
        // every later lookup in this class uses.
        HashMap<String, IModel> modelMap = new LinkedHashMap<>();
        modelMap.put("Login", iModels[0]);
        return modelMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Each call builds a fresh MainModel, so every request below goes through a new model
        // instance.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        EventBusType.register(this);
        initViews();
        initListeners();
        initDatas();
        // Clears the stored prompt flag and child password to 0 and an empty string on each entry
        // to this screen, so values from an earlier session are not carried into this login.
        PreferencesUtil.setLikePrompt(getActivity(), 0);
        PreferencesUtil.setChildPwd(getActivity(), "");
    }

    @Override
    public void initViews() {
        super.initViews();

        // Any exception from the view lookups or the ImageButton cast is printed and swallowed, so
        // setup still continues to initListeners.
        try {
            ((ImageButton) get(com.alvanix.csdj.R.id.ibtn_toolbar_back)).setColorFilter(ContextCompat.getColor(getActivity(), R.color.white), PorterDuff.Mode.SRC_IN);
            get(com.alvanix.csdj.R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
            get(R.id.toolbar).setBackgroundResource(0);
            get(com.alvanix.csdj.R.id.status_bar).setBackgroundResource(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();

        try {
            // The third argument repeats the view id, matching the ids the click switch in
            // handleMessage(Message, BaseAppDelegate) handles.
            onRxClickTime(get(com.alvanix.csdj.R.id.ibtn_toolbar_back), 1, com.alvanix.csdj.R.id.ibtn_toolbar_back);
            onRxClickTime(get(com.alvanix.csdj.R.id.tv_user_xieyi), 1, com.alvanix.csdj.R.id.tv_user_xieyi);
            onRxClickTime(get(com.alvanix.csdj.R.id.tv_yinsi), 1, com.alvanix.csdj.R.id.tv_yinsi);
            onRxClickTime(get(com.alvanix.csdj.R.id.ll_weixin), 1, com.alvanix.csdj.R.id.ll_weixin);//微信登录
            onRxClickTime(get(com.alvanix.csdj.R.id.ll_qq), 1, com.alvanix.csdj.R.id.ll_qq);//QQ登录
            onRxClickTime(get(com.alvanix.csdj.R.id.ll_pwd), 1, com.alvanix.csdj.R.id.ll_pwd);//密码登录
            onRxClickTime(get(com.alvanix.csdj.R.id.ll_phone), 1, com.alvanix.csdj.R.id.ll_phone);//手机号登录

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getRootLayoutId() {
        return com.alvanix.csdj.R.layout.activity_login_splash;
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        // msg.what is the clicked view id registered in initListeners.
        switch (msg.what) {
            case com.alvanix.csdj.R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
            case com.alvanix.csdj.R.id.tv_user_xieyi://用户协议
                getActivity().startActivity(new Intent(getActivity(), PolicyActivity.class).putExtra("url", AppConfig.APP_FUWU).putExtra("title", "用户协议"));
                break;
            case com.alvanix.csdj.R.id.tv_yinsi://隐私政策
                getActivity().startActivity(new Intent(getActivity(), PolicyActivity.class).putExtra("url", AppConfig.APP_YINSI).putExtra("title", "隐私政策"));
                break;
            case com.alvanix.csdj.R.id.ll_phone://手机号登录
                Bundle bundle = new Bundle();
                bundle.putInt("action", 1);
                startActivity(RegisterActivity.class, bundle);
                break;
            case com.alvanix.csdj.R.id.ll_pwd://密码登录
                EventPointUtils.Companion.postEvent("wechat_password_login_button_click");
                startActivity(LoginActivity.class);
                break;
            case com.alvanix.csdj.R.id.ll_qq://QQ快捷登陆
                EventPointUtils.Companion.postEvent("qq_quick_login_click");
                // wechatLogin repeats the agreement check, so the QQ path also stops when the box
                // is unticked, but this event is posted before that check.
                wechatLogin(QQ.NAME);
                break;
            case com.alvanix.csdj.R.id.ll_weixin://微信快捷登陆
                // Checked before posting the event, so this click event is posted only once the
                // agreement box is ticked; wechatLogin then checks the box again.
                if (!checkPolicy()) {
                    return;
                }
                EventPointUtils.Companion.postEvent("wechat_quick_login_button_click");
                wechatLogin(Wechat.NAME);
                break;
        }
    }

    /**
     * 隐私协议
     *
     * @return 是否已同意
     */
    private boolean checkPolicy() {
        if (!getCheckBox(com.alvanix.csdj.R.id.cb_yinsi).isChecked()) {
            ToastUtils.show("请勾选协议！");
            return false;
        }
        return true;
    }

    private void wechatLogin(String name) {
        if (!getCheckBox(com.alvanix.csdj.R.id.cb_yinsi).isChecked()) {
            ToastUtils.show("请勾选协议！");
            return;
        }
        // The installed-app check applies only to Wechat.NAME and is skipped when
        // KeKeDJApplication.wXAPIFactory is null, so QQ goes straight on to the network checks.
        if (name.equals(Wechat.NAME) &&  KeKeDJApplication.wXAPIFactory != null && KeKeDJApplication.wXAPIFactory.isWXAppInstalled() == false) {
            showToast("您还未安装微信客户端");
            return;
        }
        // Two separate network helpers must both report a connection; either failing shows the
        // same toast and stops before any authorization starts.
        if (!NetworkUtil.isNetworkConnected(getActivity())) {
            showToast("当前网络缓慢，请检查连接");
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showToast("当前网络缓慢，请检查连接");
            return;
        }
        showToast("正在登录...");
        // The callback must be set before SOSLogin so the result reaches this delegate's
        // handleMessage(Message); onDestroy clears it again.
        AuthUtil.getInstance().setCallback(getBaseAppDelegateSoft(this));
        AuthUtil.getInstance().SOSLogin(getActivity(), name);
    }

    @Override
    public void onDestroy() {
        // Clears the callback on the AuthUtil singleton before the base teardown, so it no longer
        // refers to this delegate once the screen is gone.
        AuthUtil.getInstance().setCallback(null);
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Only what 7 is handled, and msg.obj must then be an AuthInfo; true is returned for every
        // message.
        switch (msg.what) {
            case 7://授权成功后的回调
                AuthInfo authInfo = (AuthInfo) msg.obj;
                String nickname = authInfo.getNickname();
                String usertoken = authInfo.getUserToken();
                String avatar = authInfo.getAvatar();
                String gender = authInfo.getGender();
                String openid = authInfo.getOpenid();
                String unionid = authInfo.getUnionid();
                Log.d("wechathaha2", Wechat.NAME);
                // Any platform name other than Wechat.NAME becomes "qq"; for example an
                // authorization from QQ.NAME gives type "qq" and fromStr "qq".
                String type = Wechat.NAME.equals(authInfo.getPlatmName()) ? "wx" : "qq";
                fromStr = type;
                // Both branches send the same arguments; a platform name matching neither
                // Wechat.NAME nor QQ.NAME sends no request.
                if (authInfo.getPlatmName().equals(Wechat.NAME)) {

                    addSubscription(((MainModel) getiModelMap().get("Login")).user_thirdLogin(unionid, usertoken, nickname, avatar, gender, openid, type, getRxAppCompatActivity(), loginOtherListeners));//wx
                }

                if (authInfo.getPlatmName().equals(QQ.NAME)) {

                    addSubscription(((MainModel) getiModelMap().get("Login")).user_thirdLogin(unionid, usertoken, nickname, avatar, gender, openid, type, getRxAppCompatActivity(), loginOtherListeners));//qq
                }

                Log.d("wechathaha6", Wechat.NAME);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 登录回调
     */
    HttpOnNextListener<ResponseBody> loginOtherListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean cache) {
            try {
                // Kept in the field because onSuccess later reads it from configListeners, after
                // this callback has returned.
                jsonData = responseBody.string();
                Log.d("jyh", "loginOther: "+jsonData);
                otherType = 1;//第三方登录
                // saveUserInfo returns null when the code is not success or the token is empty;
                // then no prompt request is made, onSuccess is never reached and only the server
                // message below may be shown.
                UserInfo userInfo = saveUserInfo(jsonData);
                if (userInfo != null) {
                    addSubscription(((MainModel) getiModelMap().get("Login")).user_setLikePrompt(userInfo.getUid(), getRxAppCompatActivity(), configListeners));

                }
                final String des = JsonUtils.getCode(jsonData);
                if(!HostConstants.SUCCESS.equals(des)) {
                    showToast(JsonUtils.getMsg(jsonData));
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Parsing or I/O failures are passed to onError, which shows them as an error
                // toast.
                onError(e);
            }
        }

        @Override
        public void onError(Throwable ex) {
            super.onError(ex);

            showToastError(ex);
        }
    };

    /**
     * 提示配置，取得后继续登录流程
     */
    HttpOnNextListener<ResponseBody> configListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean cache) {
            try {
                final String json = responseBody.string();
                final String des = JsonUtils.getCode(json);
                try {
                    // A missing or non-numeric "prompt" throws and is ignored, leaving prompt at
                    // its earlier value; for example data with prompt "1" sets prompt to 1.
                    String strInt = JsonUtils.getByKeyInData(json, "prompt");
                    prompt = Integer.parseInt(strInt);
                } catch (Exception e) {

                }
                // The flag is written to preferences only on a success code, but onSuccess runs
                // either way.
                if (HostConstants.SUCCESS.equals(des)) {
                    PreferencesUtil.setLikePrompt(getActivity(), prompt);
                }
                onSuccess(jsonData);

            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable ex) {
            super.onError(ex);
            try {
                // A failed prompt request still continues the login with the saved jsonData;
                // prompt keeps its last value and any exception from onSuccess is dropped.
                onSuccess(jsonData);
            } catch (Exception e) {

            }
        }
    };

    /**
     * Returns the parsed user only on a success code with a non-empty token, after storing it with
     * PreferencesUtil.saveUser; every other case returns null.
     */
    private UserInfo saveUserInfo(String json) throws JSONException {
        final String des = JsonUtils.getCode(json);
        UserInfo userInfo = null;
        if (HostConstants.SUCCESS.equals(des)) {
            userInfo = (UserInfo) JsonUtils.parseJsonData2Obj(json, UserInfo.class);
            String token = userInfo.getToken();
            if (TextUtils.isEmpty(token)) {
                ToastUtils.show("没有 token");
                return null;
            }
            if (userInfo != null) {
                PreferencesUtil.saveUser(getActivity(), userInfo, true);
            }

            return userInfo;
        }
        return null;
    }

    /**
     * 请求成功的处理
     */
    private void onSuccess(String json) throws Exception {

        final String des = JsonUtils.getCode(json);
        // The reply is parsed and saved again here, so onSuccess applies its own success-code and
        // token checks to jsonData.
        UserInfo userInfo = saveUserInfo(json);

        if (HostConstants.SUCCESS.equals(des)) {
            if (userInfo == null) {
                showToast("没有用户信息");
                return;
            }

            // Written before either branch, so ISRESTART is set whether the user goes on to phone
            // binding or to the detail request.
            savekey();

            // Phone binding opens only when getIsTel() is 1 and AppConfig.isNeedTelAuth is set;
            // this screen then finishes without requesting user details.
            if (userInfo.getIsTel() == 1 && AppConfig.isNeedTelAuth) {//需要绑定手机号
                Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                intent.putExtra("fromStr",fromStr);
                getActivity().startActivity(intent);
                finishAndCheckPromptPage();
                return;
            } else {
                // Otherwise the user details are requested under the "Login" model key, and the
                // reply goes to userDetail, which ends the flow.
                saveUserDetail("Login", false, true, new HttpOnNextListener<ResponseBody>() {

                    @Override
                    public void onNext(ResponseBody responseBody, boolean cache) {
                        try {
                            final String json = responseBody.string();
                            userDetail(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);

                        showToastError(ex);
                    }
                });
            }

        } else {
            // A non-success code shows the server message and leaves the screen open.
            showToast(JsonUtils.getMsg(json));

        }
    }

    private void userDetail(String json) throws Exception {
        // 解析数据
        UserInfo userInfo = (UserInfo) JsonUtils.parseJsonData2Obj(json, UserInfo.class);
        if (userInfo != null) {
            PreferencesUtil.saveUser(getActivity(), userInfo, true);
        }

        // The login state, VIP flag and uid from the detail reply are copied into static
        // ParamsConfig fields.
        ParamsConfig.userLoginState = true;
        //保存用户vip状态
        ParamsConfig.isVip = userInfo.isAllVip();
        ParamsConfig.userUid = userInfo.getUid();

        showToast(JsonUtils.getMsg(json));
        EventBusType.postStickyEventBus("更新个人中心数据", "", -1);
        finishAndCheckPromptPage();
    }

    private void savekey() {
        // Uses the preferences file named after the package with MODE_MULTI_PROCESS; apply writes
        // asynchronously, so the call returns before the value reaches disk.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(getActivity().getPackageName(), getActivity().MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("ISRESTART", true);
        editor.apply();
    }

    private void finishAndCheckPromptPage() {
        // With prompt 1 this opens UserPromptActivity and sets RESULT_OK; any other value just
        // finishes.
        if (prompt == 1) {
            startActivityClearTop(UserPromptActivity.class);
        }
        if (prompt == 1) {
            getActivity().setResult(Activity.RESULT_OK);
        }
        // Set before the finish event is posted, so if this delegate receives that event,
        // activityEventFinish does not finish the activity a second time.
        isSelfFinish = true;
        EventBusType.postEventBus("结束Activity", "SplashLoginOne", 101010);
        getActivity().finish();

    }

    private boolean isSelfFinish = false;

    @Override
    public void activityEventFinish(UserEvent event) {
        super.activityEventFinish(event);

        // A finish event from elsewhere closes this screen only when it has not already finished
        // itself through finishAndCheckPromptPage.
        if (!isSelfFinish) {
            getActivity().finish();
        }
    }

}
