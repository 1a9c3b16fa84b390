/*
 * Runs the login screen, which offers WeChat and QQ sign-in plus links to another login screen and
 * to the agreement and privacy pages. Clicks reach handleMessage(Message, BaseAppDelegate) by view
 * id. The social buttons go through wechatLogin, which requires the agreement box and hands this
 * delegate to AuthUtil as its callback. AuthUtil's result returns through
 * Handler.Callback.handleMessage with what 7, which sends user_thirdLogin. onSuccess saves the
 * user and then either opens phone binding or fetches user details, and userDetail opens the main
 * activity. onDestroy clears the callback.
 */
package com.alvanix.kekedj.ui.module.necessary.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.kymjs.themvp.manager.AppManager;
import com.alvanix.R;
import com.alvanix.api.HostConstants;
import com.alvanix.config.AppConfig;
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
import com.alvanix.kekedj.utils.AuthUtil;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.SharedManager;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.JsonUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements Handler.Callback so AuthUtil results can be delivered here. The one-argument
 * handleMessage handles auth results; the two-argument overload handles click ids.
 */
public class LoginDelegate extends KeKeAppDelegate implements Handler.Callback {

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("Login", iModels[0]);
        return linkedHashMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // A new MainModel is created on each call and stored under the key Login.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The steps share one try, so an exception in initViews also skips initListeners and
        // initDatas, without crashing the screen.
        try {
            initViews();
            initListeners();
            initDatas();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        try {
            ((ImageButton) get(com.alvanix.csdj.R.id.ibtn_toolbar_back)).setColorFilter(ContextCompat.getColor(getActivity(), R.color.white), PorterDuff.Mode.SRC_IN);
            getImageView(com.alvanix.csdj.R.id.ibtn_toolbar_back).setImageResource(com.alvanix.csdj.R.mipmap.icon_login_close);

            get(com.alvanix.csdj.R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
            get(R.id.toolbar).setBackgroundResource(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Each registration passes the view id, which later arrives as msg.what in the switch
        // below.
        onRxClickTime(get(com.alvanix.csdj.R.id.ibtn_toolbar_back), 1, com.alvanix.csdj.R.id.ibtn_toolbar_back);
        onRxClickTime(get(com.alvanix.csdj.R.id.btn_finish), 1, com.alvanix.csdj.R.id.btn_finish);
        onRxClickTime(get(com.alvanix.csdj.R.id.iv_weixin), 1, com.alvanix.csdj.R.id.iv_weixin);
        onRxClickTime(get(com.alvanix.csdj.R.id.iv_qq), 1, com.alvanix.csdj.R.id.iv_qq);
        onRxClickTime(get(com.alvanix.csdj.R.id.ll_weixin), 1, com.alvanix.csdj.R.id.ll_weixin);
        onRxClickTime(get(com.alvanix.csdj.R.id.ll_qq), 1, com.alvanix.csdj.R.id.ll_qq);
        onRxClickTime(get(com.alvanix.csdj.R.id.stv_other), 1, com.alvanix.csdj.R.id.stv_other);
        onRxClickTime(get(com.alvanix.csdj.R.id.tv_user_xieyi), 1, com.alvanix.csdj.R.id.tv_user_xieyi);
        onRxClickTime(get(com.alvanix.csdj.R.id.tv_yinsi), 1, com.alvanix.csdj.R.id.tv_yinsi);
    }

    @Override
    public void initDatas() {
        super.initDatas();
        try {
            UserInfo user = PreferencesUtil.getUser(getActivity());
            // Fills in the saved user's masked phone and photo. Any exception here is caught, so
            // the screen still opens with its layout defaults.
            setText(com.alvanix.csdj.R.id.tv_phone, user.getTelephoneHide());
            ImageLoaderUtils.setNormal(getActivity(), user.getPhoto(), getImageView(com.alvanix.csdj.R.id.iv_logo), com.alvanix.csdj.R.mipmap.icon_login_logo, 29);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate baseAppDelegate) {
        super.handleMessage(msg, baseAppDelegate);
        switch (msg.what) {
            case com.alvanix.csdj.R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
            // The icon and row variants of each platform lead to the same wechatLogin call.
            case com.alvanix.csdj.R.id.iv_weixin:
                wechatLogin(Wechat.NAME);
                break;
            case com.alvanix.csdj.R.id.iv_qq:
                wechatLogin(QQ.NAME);
                break;
            case com.alvanix.csdj.R.id.ll_weixin:
                wechatLogin(Wechat.NAME);
                break;
            case com.alvanix.csdj.R.id.ll_qq:
                wechatLogin(QQ.NAME);
                break;
            case com.alvanix.csdj.R.id.stv_other:
                // The other-login path also requires the agreement box to be ticked before leaving
                // this screen.
                if (!getCheckBox(com.alvanix.csdj.R.id.cb_yinsi).isChecked()) {
                    ToastUtils.show("请勾选协议！");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("fromType", 1);
                startActivity(LoginOneActivity.class,bundle);
                // After starting LoginOneActivity with fromType 1, this closes the other
                // activities AppManager tracks and then this one.
                AppManager.getAppManager().finishNotCurrentActivity(getActivity());
                ((LoginActivity)getActivity()).finish();
                break;
            case com.alvanix.csdj.R.id.tv_user_xieyi:
                getActivity().startActivity(new Intent(getActivity(), PolicyActivity.class)
                        .putExtra("url", AppConfig.APP_FUWU)
                        .putExtra("title", "用户协议"));
                break;
            case com.alvanix.csdj.R.id.tv_yinsi:
                getActivity().startActivity(new Intent(getActivity(), PolicyActivity.class)
                        .putExtra("url", AppConfig.APP_YINSI)
                        .putExtra("title", "隐私政策"));
                break;
        }
    }

    /**
     * Stops unless the agreement box is ticked. For WeChat only, it also stops when the client is
     * reported missing, but that check is skipped when wXAPIFactory is null. The callback is set
     * before SOSLogin so that the result reaches handleMessage(Message).
     */
    private void wechatLogin(String name) {
        if (!getCheckBox(com.alvanix.csdj.R.id.cb_yinsi).isChecked()) {
            ToastUtils.show("请勾选协议！");
            return;
        }
        if (name.equals(Wechat.NAME)) {
            if (KeKeDJApplication.wXAPIFactory != null) {
                if (!KeKeDJApplication.wXAPIFactory.isWXAppInstalled()) {
                    showToast("您还未安装微信客户端");
                    return;
                }
            }
        }
        showToast("正在登录...");
        AuthUtil.getInstance().setCallback(getBaseAppDelegateSoft(this));
        AuthUtil.getInstance().SOSLogin(getActivity(), name);
    }

    @Override
    public int getRootLayoutId() {
        return com.alvanix.csdj.R.layout.activity_login;
    }

    @Override
    public void onDestroy() {
        // Clearing the callback stops AuthUtil, obtained through getInstance, from posting results
        // to this delegate after its screen is destroyed.
        AuthUtil.getInstance().setCallback(null);
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what 7 is acted on. Every message returns true, so each one counts as handled.
        if (msg.what == 7) {
            AuthInfo info = (AuthInfo) msg.obj;
            String username = info.getNickname();
            String token = info.getUserToken();
            // The value AuthInfo gives as the avatar is held in uid and passed in that argument
            // position.
            String uid = info.getAvatar();
            String gender = info.getGender();
            String openid = info.getOpenid();
            String unionid = info.getUnionid();

            Log.d("wechathaha2", Wechat.NAME);
            // fromStr is kept in a field because onSuccess later passes it to BindPhoneActivity.
            // Any platform other than WeChat is labelled qq here.
            if (Wechat.NAME.equals(info.getPlatmName())) {
                fromStr = "wx";
            } else {
                fromStr = "qq";
            }

            // Both branches send the same request. A platform name that is neither WeChat nor QQ
            // sends nothing, although fromStr has still been set.
            if (info.getPlatmName().equals(Wechat.NAME)) {
                addSubscription(((MainModel) getiModelMap().get("Login")).user_thirdLogin(unionid, token, username, uid, gender, openid, fromStr, this.getRxAppCompatActivity(), loginOtherListeners));
            }
            if (info.getPlatmName().equals(QQ.NAME)) {
                addSubscription(((MainModel) getiModelMap().get("Login")).user_thirdLogin(unionid, token, username, uid, gender, openid, fromStr, this.getRxAppCompatActivity(), loginOtherListeners));
            }
            Log.d("wechathaha6", Wechat.NAME);
        }
        return true;
    }


    private String token, uid;
    private String fromStr;
    /**
     * Callback for the third-party login. Read or parse failures are passed to onError, which
     * shows the error toast.
     */
    HttpOnNextListener<ResponseBody> loginOtherListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isCache) {
            try {
                String result = responseBody.string();
                Log.d("jyh", "loginOther: " + result);
                onSuccess(result);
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
     * On a success code, it parses and saves the user and sets the ISRESTART flag. If isTel is 1
     * and AppConfig.isNeedTelAuth is set, it opens phone binding with fromStr and closes every
     * other screen. Otherwise it requests full details through saveUserDetail, and the flow
     * continues in userDetail. Any other code only shows the server message.
     */
    private void onSuccess(String result) throws Exception {
        String code = JsonUtils.getCode(result);
        if (HostConstants.SUCCESS.equals(code)) {
            UserInfo bean = (UserInfo) JsonUtils.parseJsonData2Obj(result, UserInfo.class);
            if (bean != null) {
                PreferencesUtil.saveUser(getActivity(), bean, true);
            }
            upushDevice();
            savekey();
            if (bean.getIsTel() == 1 && AppConfig.isNeedTelAuth) {
                Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                intent.putExtra("fromStr", fromStr);
                getActivity().startActivity(intent);
                AppManager.getAppManager().finishNotCurrentActivity(getActivity());
                getActivity().finish();
            } else {
                saveUserDetail("Login", true, false, new HttpOnNextListener<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody, boolean isCache) {
                        try {
                            String result = responseBody.string();
                            userDetail(result);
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
            showToast(JsonUtils.getMsg(result));
        }
    }


    /**
     * Saves the detailed user and opens KeKeDJActivity2 with login set to true. It then clears the
     * date flag, posts RefreshType 7 and a sticky refresh event, and closes all other activities
     * and this one.
     */
    private void userDetail(String result) throws Exception {
        UserInfo bean = (UserInfo) JsonUtils.parseJsonData2Obj(result, UserInfo.class);
        if (bean != null) {
            PreferencesUtil.saveUser(getActivity(), bean, true);
        }
        showToast(JsonUtils.getMsg(result));
        Intent intent = new Intent(getActivity(), KeKeDJActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("login", true);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
        SharedManager.clearFlag("date");
        EventBus.getDefault().post(new RefreshType(7));
        EventBusType.postStickyEventBus("更新个人中心数据", "", -1);
        AppManager.getAppManager().finishNotCurrentActivity(getActivity());
        getActivity().finish();
    }


    /**
     * Writes ISRESTART as true to a preferences file named after the package. apply writes
     * asynchronously, so this returns before the value reaches disk.
     */
    private void savekey() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_MULTI_PROCESS);
        sharedPreferences.edit().putBoolean("ISRESTART", true).apply();
    }

    private void upushDevice() {
    }


    public boolean checkNull(boolean isCode) {
        return false;
    }
}
