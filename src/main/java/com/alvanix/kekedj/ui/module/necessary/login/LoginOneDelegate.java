/*
 * Runs the login screen: phone-and-password login and WeChat or QQ login, both ending in one
 * shared success chain. Clicks arrive in handleMessage(Message, BaseAppDelegate) keyed by view id.
 * Password login sends user_login. Third-party login goes through AuthUtil, whose result returns
 * in handleMessage(Message) and sends user_thirdLogin. Either response is kept in the jsonData
 * field and saved by saveUserInfo, then user_setLikePrompt is requested; its listener stores
 * prompt and calls onSuccess with the kept JSON, even when that request fails. onSuccess either
 * opens phone binding or loads user details, and finishAndCheckPromptPage routes onward and closes
 * the screen.
 */
package com.alvanix.kekedj.ui.module.necessary.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.LogUtils;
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
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.PolicyActivity;
import com.alvanix.kekedj.ui.module.main.shop.bean.RefreshType;
import com.alvanix.kekedj.ui.module.necessary.bind.BindPhoneActivity;
import com.alvanix.kekedj.ui.module.necessary.forget.ForgetPasswordActivity;
import com.alvanix.kekedj.ui.module.necessary.reg.RegisterActivity;
import com.alvanix.kekedj.ui.module.prompt.UserPromptActivity;
import com.alvanix.kekedj.utils.AuthUtil;
import com.alvanix.kekedj.utils.NetworkUtil;
import com.alvanix.kekedj.utils.SharedManager;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.kekedj.utils.ViewUtils;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.ParamsConfig;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.NetworkUtils;
import com.alvanix.utils.StringHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class LoginOneDelegate extends KeKeAppDelegate implements Handler.Callback {
    /**
     * Puts the first model under the key "Login", which every request below looks up. At least one
     * model must be passed; with none, iModels[0] throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("Login", iModels[0]);
        return map;
    }

    /**
     * A new MainModel is built on each call, so each request below runs on a fresh model instance.
     */
    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public int getRootLayoutId() {
        return com.alvanix.csdj.R.layout.activity_login_one;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        EventBusType.register(this);
        initViews();
        initListeners();
        initDatas();
        // Each time the login screen is built, the stored like-prompt flag is reset to 0 and the
        // child password is cleared, so a login starts from those defaults.
        PreferencesUtil.setLikePrompt(getActivity(),0);
        PreferencesUtil.setChildPwd(getActivity(),"");
    }

    @Override
    public void initViews() {
        super.initViews();
        // Any exception here is only printed, and the remaining setup steps in this block are
        // skipped.
        try {
            ((ImageButton) get(com.alvanix.csdj.R.id.ibtn_toolbar_back)).setColorFilter(ContextCompat.getColor(getActivity(), R.color.white), PorterDuff.Mode.SRC_IN);
            get(com.alvanix.csdj.R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
            // Phone and password extras, when present, prefill the two fields so the user can log
            // in without retyping.
            if (getActivity().getIntent() != null) {
                if (getActivity().getIntent().getStringExtra("phone") != null) {
                    getEditText(com.alvanix.csdj.R.id.et_account).setText(getActivity().getIntent().getStringExtra("phone"));
                }
                if (getActivity().getIntent().getStringExtra("password") != null) {
                    getEditText(com.alvanix.csdj.R.id.et_pwd).setText(getActivity().getIntent().getStringExtra("password"));
                }
            }
            get(R.id.toolbar).setBackgroundResource(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        try {
            // Each view is registered with its own id, the same ids handleMessage(Message,
            // BaseAppDelegate) switches on. A view missing from the layout throws, which skips the
            // registrations after it.
            onRxClickTime(get(com.alvanix.csdj.R.id.ibtn_toolbar_back), 1, com.alvanix.csdj.R.id.ibtn_toolbar_back);
            onRxClickTime(get(com.alvanix.csdj.R.id.tv_reg), 1, com.alvanix.csdj.R.id.tv_reg);
            onRxClickTime(get(com.alvanix.csdj.R.id.tv_forget), 1, com.alvanix.csdj.R.id.tv_forget);
            onRxClickTime(get(com.alvanix.csdj.R.id.iv_close), 1, com.alvanix.csdj.R.id.iv_close);
            onRxClickTime(get(com.alvanix.csdj.R.id.iv_pwd), 1, com.alvanix.csdj.R.id.iv_pwd);
            onRxClickTime(get(com.alvanix.csdj.R.id.btn_finish), 1, com.alvanix.csdj.R.id.btn_finish);
            onRxClickTime(get(com.alvanix.csdj.R.id.tv_yinsi), 1, com.alvanix.csdj.R.id.tv_yinsi);
            onRxClickTime(get(com.alvanix.csdj.R.id.tv_user_xieyi), 1, com.alvanix.csdj.R.id.tv_user_xieyi);

            onRxClickTime(get(com.alvanix.csdj.R.id.ll_weixin), 1, com.alvanix.csdj.R.id.ll_weixin);
            onRxClickTime(get(com.alvanix.csdj.R.id.iv_weixin), 1, com.alvanix.csdj.R.id.iv_weixin);
            onRxClickTime(get(com.alvanix.csdj.R.id.iv_qq), 1, com.alvanix.csdj.R.id.iv_qq);
            onRxClickTime(get(com.alvanix.csdj.R.id.ll_qq), 1, com.alvanix.csdj.R.id.ll_qq);
            ViewUtils.initListeners(get(com.alvanix.csdj.R.id.btn_finish), (TextView) get(com.alvanix.csdj.R.id.et_account), (TextView)get(com.alvanix.csdj.R.id.et_pwd));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initDatas() {
        super.initDatas();
        // In the toggle below, pwdVisibale being true means the password is masked and the next
        // tap on iv_pwd reveals it, so the field starts masked.
        pwdVisibale = true;
    }

    private boolean pwdVisibale;
    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        // msg.what is the id of the clicked view.
        switch (msg.what) {
            case com.alvanix.csdj.R.id.tv_reg:
                Bundle bundle = new Bundle();
                bundle.putInt("action", 1);
                startActivity(RegisterActivity.class, bundle);
                break;
            // Both the icon and its row lead to the same login. The platform name chooses the
            // WeChat-only install check and what AuthUtil authenticates against.
            case com.alvanix.csdj.R.id.iv_qq:
                wechatLogin(QQ.NAME);
                break;
            case com.alvanix.csdj.R.id.ll_qq:
                wechatLogin(QQ.NAME);
                break;
            case com.alvanix.csdj.R.id.iv_weixin:
                wechatLogin(Wechat.NAME);
                break;
            case com.alvanix.csdj.R.id.ll_weixin:
                wechatLogin(Wechat.NAME);
                break;
            case com.alvanix.csdj.R.id.tv_forget:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("action", 2);
                startActivity(ForgetPasswordActivity.class, bundle2);
                break;
            case com.alvanix.csdj.R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
            case com.alvanix.csdj.R.id.btn_finish:
                // Two separate network checks each show the same toast and return before any input
                // is validated.
                if (!NetworkUtil.isNetworkConnected(getActivity())){
                    showToast("当前网络缓慢，请检查连接");
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    showToast("当前网络缓慢，请检查连接");
                    return;
                }
                // checkNull returns true when something is wrong, so the request is sent only when
                // it returns false.
                if (!checkNull(true)) {
                    addSubscription(((MainModel) getiModelMap().get("Login")).user_login(
                            getUserName(), getPassword(), getRxAppCompatActivity(), loginListeners));
                }
                break;
            case com.alvanix.csdj.R.id.iv_pwd:
                // After each tap the transformation, the eye icon and the flag change together.
                // For example, true reveals the text, shows icon_open_eye and sets false.
                if (pwdVisibale) {
                    getEditText(com.alvanix.csdj.R.id.et_pwd).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    getImageView(com.alvanix.csdj.R.id.iv_pwd).setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), com.alvanix.csdj.R.mipmap.icon_open_eye));
                    pwdVisibale = false;
                } else {
                    getEditText(com.alvanix.csdj.R.id.et_pwd).setTransformationMethod(PasswordTransformationMethod.getInstance());
                    getImageView(com.alvanix.csdj.R.id.iv_pwd).setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), com.alvanix.csdj.R.mipmap.icon_shut_eye));
                    pwdVisibale = true;
                }
                break;
            case com.alvanix.csdj.R.id.iv_close:
                getEditText(com.alvanix.csdj.R.id.et_account).setText("");
                break;
            case com.alvanix.csdj.R.id.tv_yinsi:
                // Both agreement links open PolicyActivity with the page URL and title as extras.
                getActivity().startActivity(new Intent(getActivity(), PolicyActivity.class)
                        .putExtra("url",AppConfig.APP_YINSI)
                        .putExtra("title","隐私政策"));
                break;
            case com.alvanix.csdj.R.id.tv_user_xieyi:
                getActivity().startActivity(new Intent(getActivity(), PolicyActivity.class)
                        .putExtra("url",AppConfig.APP_FUWU)
                        .putExtra("title","用户协议"));
                break;
        }
    }


    /**
     * Handles the password-login response. The raw body is kept in the jsonData field because
     * onSuccess reads it later, after the like-prompt request. saveUserInfo returns a user only
     * for a success code with a non-empty token, and only then does the chain continue. A success
     * code with an empty token shows "没有 token" and stops here.
     */
    HttpOnNextListener<ResponseBody> loginListeners=new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isCache) {
            try {
                jsonData = responseBody.string();
                otherType = 2;
                UserInfo info =saveUserInfo(jsonData);
                if (info!=null) {
                    LogUtils.e("登录成功", 0);
                    addSubscription(((MainModel) getiModelMap().get("Login")).user_setLikePrompt(
                            info.getUid(), getRxAppCompatActivity(), configListeners));
                }
                String code = JsonUtils.getCode(jsonData);
                // A non-success code shows the server message, and nothing else happens for this
                // attempt.
                if (!HostConstants.SUCCESS.equals(code)){
                    showToast(JsonUtils.getMsg(jsonData));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions, such as a failed body read, go to onError, which shows an error
                // toast.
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
     * Receives the AuthUtil result. Only what 7 is handled, and its obj must be an AuthInfo. Every
     * message returns true, so each one is consumed.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // 第三方授权回调
        if (msg.what == 7) {
            AuthInfo userModel = (AuthInfo) msg.obj;
            String nickName = userModel.getNickname();
            String userToken = userModel.getUserToken();
            String headImg = userModel.getAvatar();
            String gender = userModel.getGender();
            String openId = userModel.getOpenid();
            String unionid = userModel.getUnionid();
            Log.d("wechathaha2", Wechat.NAME);
            // fromStr becomes "wx" for WeChat and "qq" for anything else; it is sent with the
            // request and later passed to BindPhoneActivity.
            fromStr = Wechat.NAME.equals(userModel.getPlatmName())?"wx":"qq";
            // 微信或QQ第三方登录成功
            if (userModel.getPlatmName().equals(Wechat.NAME)){
                addSubscription(((MainModel) getiModelMap().get("Login")).user_thirdLogin(unionid, userToken
                        , nickName, headImg, gender
                        , openId, fromStr, getRxAppCompatActivity(), loginOtherListeners));
            }
            if (userModel.getPlatmName().equals(QQ.NAME)) {
                addSubscription(((MainModel) getiModelMap().get("Login")).user_thirdLogin(unionid, userToken
                        , nickName, headImg, gender
                        , openId, fromStr, getRxAppCompatActivity(), loginOtherListeners));
            }
            Log.d("wechathaha6", Wechat.NAME);
        }
        return true;
    }

    /**
     * Handles the third-party login response the same way as loginListeners, keeping the body for
     * onSuccess and continuing only when saveUserInfo returns a user.
     */
    HttpOnNextListener<ResponseBody> loginOtherListeners=new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isCache) {
            try {
                jsonData = responseBody.string();
                Log.d("LoginOneDelegate","loginOther");
                otherType = 1;
                UserInfo info =saveUserInfo(jsonData);
                if (info!=null) {
                    addSubscription(((MainModel) getiModelMap().get("Login")).user_setLikePrompt(
                            info.getUid(), getRxAppCompatActivity(), configListeners));
                }
                String code = JsonUtils.getCode(jsonData);
                if (!HostConstants.SUCCESS.equals(code)){
                    showToast(JsonUtils.getMsg(jsonData));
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

    /**
     * Holds the login response body between the login request and onSuccess; configListeners reads
     * it.
     */
    private String jsonData="";
    private int otherType=1;
    /**
     * Requests the like-prompt setting after login. The local jsonData here shadows the field, and
     * onSuccess is given the field, meaning the login JSON, not this response.
     */
    HttpOnNextListener<ResponseBody> configListeners=new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isCache) {
            try {
                String jsonData = responseBody.string();
                String code = JsonUtils.getCode(jsonData);
                try {
                    // If the prompt value is missing or not a number, the exception is swallowed
                    // and prompt keeps its previous value, 0 on a fresh delegate.
                    prompt = Integer.parseInt(JsonUtils.getByKeyInData(jsonData,"prompt"));
                }catch (Exception e){}
                // prompt is stored in preferences only for a success code. The login still
                // completes whatever this code is.
                if (HostConstants.SUCCESS.equals(code)){
                    PreferencesUtil.setLikePrompt(getActivity(),prompt);
                }
                LogUtils.e("登录成功","000-1");
                LoginOneDelegate.this.onSuccess(LoginOneDelegate.this.jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        // Login still completes with the kept login JSON when this request fails; exceptions
        // thrown by onSuccess are dropped.
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            try {
                onSuccess(LoginOneDelegate.this.jsonData);
            } catch (Exception e1) {
            }
        }
    };
    /**
     * 1 sends the user to UserPromptActivity; any other value opens KeKeDJActivity2.
     */
    private int prompt;

    /**
     * 按偏好提示状态跳转，并结束登录页。
     * @param isEventBus 是否发送结束Activity事件
     */
    private void finishAndCheckPromptPage(boolean isEventBus){
        // With prompt 1, UserPromptActivity is started with clear-top and the result is set to
        // RESULT_OK before the login page finishes.
        if (prompt==1) {
            LogUtils.e("登录成功",444);
            startActivityClearTop(UserPromptActivity.class);
        }
        if (prompt==1) {
            LogUtils.e("登录成功",666);
            getActivity().setResult(Activity.RESULT_OK);
        }
        // Both shown callers pass true, so the finish event is always posted from this class.
        if (isEventBus) {
            EventBusType.postEventBus("结束Activity", "LoginOne",101010);
        }
        LogUtils.e("登录成功",777);
        // Without the prompt page, the main screen is started before finish() so the task is
        // never left without a foreground activity; the prompt page opens the main screen itself.
        if (prompt!=1) {
            Intent i = new Intent(getActivity(), KeKeDJActivity2.class);
            getActivity().startActivity(i);
        }
        // The "date" flag is cleared and a RefreshType(7) event is posted before the login page
        // finishes.
        SharedManager.clearFlag("date");
        EventBus.getDefault().post(new RefreshType(7));
        getActivity().finish();
    }

    /**
     * Runs its checks in this order: agreement checkbox, WeChat install (WeChat only), then the
     * two network checks. Each failure shows a toast and returns. When all pass, this delegate is
     * set as the AuthUtil callback and authorization starts; the result returns through
     * handleMessage(Message).
     */
    private void wechatLogin(String str) {
        if (!getCheckBox(com.alvanix.csdj.R.id.cb_yinsi).isChecked()) {
            ToastUtils.show("请勾选协议！");
            return;
        }
        if (str.equals(Wechat.NAME)) {
            // When wXAPIFactory is null the install check is skipped and login goes ahead.
            if (KeKeDJApplication.wXAPIFactory != null && !KeKeDJApplication.wXAPIFactory.isWXAppInstalled()) {
                showToast("您还未安装微信客户端");
                return;
            }
        }
        if (!NetworkUtil.isNetworkConnected(getActivity())){
            showToast("当前网络缓慢，请检查连接");
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showToast("当前网络缓慢，请检查连接");
            return;
        }
        showToast("正在登录...");
        AuthUtil.getInstance().setCallback(getBaseAppDelegateSoft(this));
        AuthUtil.getInstance().SOSLogin(getActivity(),str);
    }


    @Override
    public void onDestroy() {
        // Detaches this delegate from the AuthUtil singleton before teardown; otherwise the
        // singleton keeps the callback set in wechatLogin.
        AuthUtil.getInstance().setCallback(null);
        super.onDestroy();
    }

    public String getUserName() {
        return getEditText(com.alvanix.csdj.R.id.et_account).getText().toString();
    }
    public String getPassword() {
        return getEditText(com.alvanix.csdj.R.id.et_pwd).getText().toString();
    }
    public String getCode() {
        return getEditText(com.alvanix.csdj.R.id.et_code).getText().toString();
    }
    /**
     * Returns true on the first failing check and shows one toast. The checks run in order: empty
     * phone, phone format, empty password, agreement box. For example, "abc" passes the empty
     * check, fails isMobileNumber, shows "手机不合法！" and returns true.
     */
    public boolean checkNull(boolean isCode){
        //true的话就说明有问题
        if (StringHelper.isEmpty(getUserName())) {
            showToast("手机号不能为空！");
            return true;
        }
        if (!StringHelper.isMobileNumber(getUserName())) {
            showToast("手机不合法！");
            return true;
        }
        if (StringHelper.isEmpty(getPassword())){
            showToast("密码不能为空！");
            return true;
        }

        if (!((CheckBox)get(com.alvanix.csdj.R.id.cb_yinsi)).isChecked()){
            showToast("请勾选协议！");
            return true;
        }
        return false;
    }
    private String fromStr;

    /**
     * Parses and saves the login JSON again through saveUserInfo, so the user is written a second
     * time. A success code with an empty token yields null, which shows "没有 token" and then
     * "没有用户信息". A non-success code shows the server message.
     */
    private void onSuccess(String jsonData) throws Exception{
        String code = JsonUtils.getCode(jsonData);
        UserInfo user = saveUserInfo(jsonData);
        if (HostConstants.SUCCESS.equals(code)) {
            if (null == user) {
                showToast("没有用户信息");
                return;
            }
            upushDevice();
            // Sets the restart flag before either route below finishes this page.
            LoginOneDelegate.this.savekey();
            LogUtils.e("登录成功",111);
            // Phone binding still closes the login page. The bind page is started last, so the user
            // lands on BindPhoneActivity with the main screen (or the prompt page) beneath it.
            if (user.getIsTel() == 1&& AppConfig.isNeedTelAuth) {
                Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                intent.putExtra("fromStr", fromStr);
                finishAndCheckPromptPage(true);
                getActivity().startActivity(intent);
            } else {
                // The detail response goes to userDetail, which saves it and finishes the login
                // page.
                saveUserDetail("Login", false, true, new HttpOnNextListener<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody, boolean isCache) {
                        try {
                            String jsonData = responseBody.string();
                            LogUtils.e("登录成功",222);
                            userDetail(jsonData);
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
                });
            }
        } else {
            showToast(JsonUtils.getMsg(jsonData));
        }
    }

    /**
     * Returns null for a non-success code or an empty token. Otherwise it saves the parsed user
     * with PreferencesUtil.saveUser and returns it.
     */
    private UserInfo saveUserInfo(String jsonData) throws JSONException {
        String code = JsonUtils.getCode(jsonData);
        if (HostConstants.SUCCESS.equals(code)){
            UserInfo user = JsonUtils.parseJsonData2Obj(jsonData, UserInfo.class);
            if(TextUtils.isEmpty(user.getToken())){
                ToastUtils.show("没有 token");
                return null;
            }
            if (null != user)
                PreferencesUtil.saveUser(getActivity(), user, true);
            return user;
        }
        return null;
    }



 /**
  * Saves the detailed user and sets the global login state, VIP flag and uid in ParamsConfig. It
  * then shows the server message, posts a sticky profile-refresh event, and routes and closes the
  * page through finishAndCheckPromptPage.
  */
 private void userDetail(String jsonData) throws Exception{
     UserInfo user = JsonUtils.parseJsonData2Obj(jsonData, UserInfo.class);
     if (null != user)
         PreferencesUtil.saveUser(getActivity(), user, true);
     ParamsConfig.userLoginState = true;
     ParamsConfig.isVip=user.isAllVip();
     ParamsConfig.userUid=user.getUid();
     showToast(JsonUtils.getMsg(jsonData));
     EventBusType.postStickyEventBus("更新个人中心数据", "",-1);

     LogUtils.e("登录成功",333);
     finishAndCheckPromptPage(true);
 }

    private void upushDevice() {
    }

    private void savekey() {
        // Writes ISRESTART=true into the preferences file named after the package. apply() saves
        // asynchronously without blocking the UI thread.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("ISRESTART", true);
        edit.apply();//提交数据
    }


    /**
     * Closes this page when the finish event arrives.
     */
    @Override
    public void activityEventFinish(UserEvent event) {
        getActivity().finish();
    }

}
