/*
 * Runs one screen that either registers an account or resets a password, chosen by the int
 * "action" intent extra. In the registration flow, a tap on the code label reaches onPerform,
 * which checks the phone number and requests a server key. getSafeDataListeners signs that key and
 * requests an SMS code, and getCodeListeners reports the result. The submit button runs checkNull
 * and then user_reg or user_findPwd, and userRegListeners stores the password and closes the
 * screen. The fields mMobile, mPwd and mCode are filled by checkNull and onPerform, and mAction
 * must be set before initViews reads it.
 */
package com.alvanix.kekedj.ui.module.necessary.reg;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jude.DisplayUtils;
import com.alvanix.api.HostConstants;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.PolicyActivity;
import com.alvanix.kekedj.utils.AuthUtil;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.md5.MD5;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.KeyBoardUtils;
import com.alvanix.utils.StringHelper;
import com.alvanix.utils.ValidateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

public class RegisterDelegate extends KeKeAppDelegate implements ValidateUtils.TimerChangeListeners,Handler.Callback{
    private String mMobile;
    private String mCode;
    private String mPwd;
    private String mPwdConfirm;
    /**
     * 1 selects registration. Most branches test for 1, but initViews tests for 2 when it hides
     * the registration-only views.
     */
    private int mAction;

    /**
     * True means the field is masked and the next tap on its eye icon will reveal it. initDatas
     * sets both flags to true.
     */
    private boolean pwdVisibale;
    private boolean pwdConfirmVisibale;
    ValidateUtils mValidateUtils;

    @Override
    public void setIntentByDelegate(Intent intent) {
        super.setIntentByDelegate(intent);
        if (intent != null) {
            // A missing extra gives 1. A null intent leaves the field at 0, which initViews and
            // every ==1 check treat as recovery, while the nickname row stays visible.
            mAction = intent.getIntExtra("action", 1);
        }
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... statuses) {
        // The map holds a single "Register" entry taken from statuses[0], so calling this with no
        // argument throws ArrayIndexOutOfBoundsException.
        HashMap<String, IModel> maps = new LinkedHashMap<String, IModel>();
        maps.put("Register", statuses[0]);
        return maps;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // A new MainModel is built on every call, so each request in this file gets its own model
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
    }

    @Override
    public void initViews() {
        super.initViews();
        ((ImageButton) get(R.id.ibtn_toolbar_back)).setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.white), PorterDuff.Mode.SRC_IN);
        getTextView(R.id.tv_function).setText(mAction == 1 ? "账号注册" : "找回密码");
        get(com.alvanix.R.id.toolbar).setBackgroundResource(0);
        getButton(R.id.btn_next).setText(mAction == 1 ? "注册" : "确定");
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        // Registers this delegate as the ValidateUtils TimerChangeListeners for the code label, so
        // taps on that label arrive at onPerform.
        setTimerChangeListeners(getTextView(R.id.tv_validate_code));
        // The delegate acts as a Handler.Callback here. Its handleMessage(Message) returns false,
        // which leaves every message to the Handler's own handling.
        AuthUtil.getInstance().setCallback(this);
        // Recovery mode hides the nickname field, the agreement row and the login link.
        // Registration mode instead tightens the spacing, using margins converted from dp to px.
        if (mAction == 2){
            get(R.id.et_nick).setVisibility(View.GONE);
            get(R.id.ll_check).setVisibility(View.GONE);
            get(R.id.ll_go_login).setVisibility(View.GONE);
        }else{
            ((ViewGroup.MarginLayoutParams)get(R.id.ll_go_login).getLayoutParams()).topMargin = DisplayUtils.dip2px(getActivity(),10);
            ((ViewGroup.MarginLayoutParams)get(R.id.btn_next).getLayoutParams()).topMargin = DisplayUtils.dip2px(getActivity(),0);
            get(R.id.ll_check).setPadding(0, 0, 0, DisplayUtils.dip2px(getActivity(), 10));

        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The id given as the third argument is the message.what value that handleMessage switches
        // on.
        onRxClickTime(get(R.id.tv_forget),1,R.id.tv_forget);
        onRxClickTime(get(R.id.iv_pwd),1,R.id.iv_pwd);
        onRxClickTime(get(R.id.iv_pwd_confirm),1,R.id.iv_pwd_confirm);
        onRxClickTime(get(R.id.btn_next),1, R.id.btn_next);
        onRxClickTime(get(R.id.tv_user_xieyi),1, R.id.tv_user_xieyi);
        onRxClickTime(get(R.id.tv_yinsi),1, R.id.tv_yinsi);
        onRxClickTimeMillis(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        try {
            // Nickname accepts only letters, digits, "·", "|" and CJK characters
            InputFilter filter = (source, start, end, dest, dstart, dend) -> {
                try {
                    Pattern pattern = Pattern.compile("[a-zA-Z0-9·|\u4e00-\u9fa5]+");
                    Matcher matcher = pattern.matcher(source.toString());
                    return !matcher.matches() ? "" : null;
                } catch (Exception e) {
                }
                // Any exception inside the filter accepts the input unchanged.
                return null;
            };
            // setFilters replaces the whole filter array, so any filter set in the layout, such as
            // a length limit, no longer applies.
            getEditText(R.id.et_nick).setFilters(new InputFilter[]{filter});
        }catch (Exception e){
        }
    }

    @Override
    public void initDatas() {
        super.initDatas();
        // Both fields start masked, so the first tap on an eye icon reveals its field.
        pwdVisibale = true;
        pwdConfirmVisibale = true;
    }

    @Override
    public void handleMessage(Message message, BaseAppDelegate delegate) {
        super.handleMessage(message, delegate);
        switch (message.what) {
            case R.id.btn_next:
                // The event is posted before validation, so taps that fail the checks are counted
                // too.
                EventPointUtils.Companion.postEvent("account_registration_submit_click");
                // Passing true also requires the code field and stores it in mCode. A true result
                // means a toast has already been shown.
                if (checkNull(true)) {
                    return;
                }
                if (mAction == 1) {
                    // The phone number and nickname are read again from their fields, while mPwd
                    // and mCode come from the checkNull call just before.
                    addSubscription(((MainModel) getiModelMap().get("Register")).user_reg(getUserName(), getEditTextString(R.id.et_nick), mPwd, mCode, userRegListeners,getRxAppCompatActivity()));
                } else {
                    addSubscription(((MainModel) getiModelMap().get("Register")).user_findPwd(getUserName(),  mPwd, mCode, userRegListeners,getRxAppCompatActivity()));
                }
                break;
            case R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
            // The "forgot" link only closes this screen, the same as the back button.
            case R.id.tv_forget:
                getActivity().finish();
                break;
            case R.id.iv_pwd:
                // The toggle works as follows: pwdVisibale true switches the field to plain text
                // with the open-eye icon and sets the flag to false, and the next tap reverses
                // this.
                if (pwdVisibale) {
                    getEditText(R.id.et_pwd).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    getImageView(R.id.iv_pwd).setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_open_eye));
                    pwdVisibale = false;
                } else {
                    getEditText(R.id.et_pwd).setTransformationMethod(PasswordTransformationMethod.getInstance());
                    getImageView(R.id.iv_pwd).setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_shut_eye));
                    pwdVisibale = true;
                }
                break;
            case R.id.iv_pwd_confirm:
                if (pwdConfirmVisibale) {
                    getEditText(R.id.et_pwd_confirm).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    getImageView(R.id.iv_pwd_confirm).setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_open_eye));
                    pwdConfirmVisibale = false;
                } else {
                    getEditText(R.id.et_pwd_confirm).setTransformationMethod(PasswordTransformationMethod.getInstance());
                    getImageView(R.id.iv_pwd_confirm).setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_shut_eye));
                    pwdConfirmVisibale = true;
                }
                break;
            case R.id.tv_user_xieyi:
                // PolicyActivity receives the page address in the "url" extra and its heading in
                // the "title" extra.
                getActivity().startActivity(new Intent(getActivity(), PolicyActivity.class).putExtra("url", AppConfig.APP_FUWU).putExtra("title", "用户协议"));
                break;
            case R.id.tv_yinsi:
                getActivity().startActivity(new Intent(getActivity(), PolicyActivity.class).putExtra("url", AppConfig.APP_YINSI).putExtra("title", "隐私政策"));
                break;
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning false leaves each message to the Handler's own handleMessage.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Cached inputs and the response listeners are cleared, and the shared timer is closed,
        // before the base class is torn down.
        mPwd = null;
        mPwdConfirm = null;
        mCode = null;
        mMobile = null;
        if (mValidateUtils != null) {
            mValidateUtils.close();
            mValidateUtils = null;
        }
        userRegListeners = null;
        getSafeDataListeners = null;
        getCodeListeners = null;
        super.onDestroy();
    }

    /**
     * Checks run in a fixed order: phone empty, phone format, nickname (registration only),
     * password, confirmation, match, agreement box (registration only), then the code when action
     * is true. The method returns true at the first failure after showing a toast. mMobile, mPwd
     * and mPwdConfirm are overwritten even when a check fails.
     */
    public boolean checkNull(boolean action) {
        mMobile = getEditText(R.id.et_account).getText().toString();
        mPwd = getEditText(R.id.et_pwd).getText().toString();
        mPwdConfirm = getEditText(R.id.et_pwd_confirm).getText().toString();

        if (StringHelper.isEmpty(mMobile)) {
            showToast("手机号不能为空！");
            return true;
        }
        if (!StringHelper.isMobileNumber(mMobile)) {
            showToast("手机不合法！");
            return true;
        }
        if (mAction == 1) {
            if (StringHelper.isEmpty(getEditText(R.id.et_nick).getText().toString())) {
                showToast("请输入昵称！");
                return true;
            }
        }
        if (StringHelper.isEmpty(mPwd)) {
            showToast("密码不能为空！");
            return true;
        }
        if (StringHelper.isEmpty(mPwdConfirm)) {
            showToast("确认密码不能为空！");
            return true;
        }
        // The comparison is exact and case-sensitive with no trimming, so "abc " and "abc" count
        // as different.
        if (!mPwdConfirm.equals(mPwd)) {
            showToast("密码不一致！");
            return true;
        }

        if (mAction == 1) {
            // The agreement box is checked only in registration mode, where its row is visible.
            if (!((CheckBox) get(R.id.cb_yinsi)).isChecked()){
                showToast("请勾选协议！");
                return true;
            }
        }

        if (action) {
            if (StringHelper.isEmpty(getEditText(R.id.et_code).getText().toString())) {
                showToast("验证码号不能为空！");
                return true;
            }
            // mCode changes only when action is true and the code field is not empty.
            mCode = getEditText(R.id.et_code).getText().toString();
        }
        return false;
    }

    private void setTimerChangeListeners(TextView tv_validate_code) {
        // This is the same singleton that the listeners below close through
        // ValidateUtils.getInstance().
        mValidateUtils = ValidateUtils.getInstance();
        mValidateUtils.setTimerChangeListeners(this, tv_validate_code);
    }

    @Override
    public boolean onPerform(TextView tv_validate_code, int i) {
        mMobile = getEditText(R.id.et_account).getText().toString();
        mPwd = getEditText(R.id.et_pwd).getText().toString();
        mPwdConfirm = getEditText(R.id.et_pwd_confirm).getText().toString();
        try {
            if (StringHelper.isEmpty(mMobile)) {
                showToast("手机号不能为空！");
                return false;
            }
            if (!StringHelper.isMobileNumber(mMobile)) {
                showToast("手机不合法！");
                return false;
            }

            if (mAction == 1) {
                EventPointUtils.Companion.postEvent("account_registration_code_click");
            } else {
                EventPointUtils.Companion.postEvent("forgot_password_code_click");
            }

            // Step one of two: fetch the server key that getSafeDataListeners needs to sign the
            // code request.
            addSubscription(((MainModel) getiModelMap().get("Register")).user_getSafeCode(getRxAppCompatActivity(),getSafeDataListeners));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onTimerChange(TextView tv, int i) {

    }

    /**
     * The account field is re-read on every call, so this can differ from the cached mMobile if
     * the user has edited it since.
     */
    public String getUserName() {
        return getEditText(R.id.et_account).getText().toString();
    }

    /**
     * The listener turns the server key into signed parameters and starts the SMS code request. On
     * any failure it stops the timer and restores the code label.
     */
    HttpOnNextListener getSafeDataListeners = new HttpOnNextListener<ResponseBody>() {

        @Override
        public void onNext(ResponseBody subjects, boolean httpCache) {
            try {
                // An OkHttp ResponseBody can be read only once, so the text is kept in result for
                // every parse that follows.
                String result = subjects.string();
                if (HostConstants.SUCCESS.equals(JsonUtils.getCode(result))) {
                    String mobile_key = JsonUtils.getDataJson(result);
                    List<String> mKey = new ArrayList<>();
                    mKey.add("mobile=" + getUserName());
                    // The key is the lowercase MD5 hex of the account text, then the server key,
                    // then a fixed suffix. For example, account "13800000000" with server key "k1"
                    // hashes "13800000000k1" followed by that suffix.
                    mKey.add("key=" + new MD5().getMD5ofStr(getUserName() + mobile_key + "YOUR_SIGN_SALT").toLowerCase());
                    // is_reg is 1 for registration and 2 in every other mode.
                    if (mAction == 1) {
                        mKey.add("is_reg=1");
                    } else {
                        mKey.add("is_reg=2");
                    }
                    // Step two: the parameters go as "name=value" strings in the order mobile,
                    // key, is_reg.
                    addSubscription(((MainModel) getiModelMap().get("Register")).user_getCode(getRxAppCompatActivity(),getCodeListeners, mKey));
                } else {
                    ValidateUtils.getInstance().close();
                    getTextView(R.id.tv_validate_code).setText("获取验证码");
                    showToast(JsonUtils.getMsg(result));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parse and stream failures go to the same reset path that network errors take.
                this.onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            showToastError(RegisterDelegate.this.getActivity(), e);
            ValidateUtils.getInstance().close();
            getTextView(R.id.tv_validate_code).setText("获取验证码");
        }
    };

    HttpOnNextListener getCodeListeners = new HttpOnNextListener<ResponseBody>() {

        @Override
        public void onNext(ResponseBody subjects, boolean httpCache) {
            try {
                String result = subjects.string();
                if (HostConstants.SUCCESS.equals(JsonUtils.getCode(result))) {
                    // Both branches show the server message, but only a failure stops the timer
                    // and resets the label.
                    showToast(JsonUtils.getMsg(result));
                } else {
                    showToast(JsonUtils.getMsg(result));
                    ValidateUtils.getInstance().close();
                    getTextView(R.id.tv_validate_code).setText("获取验证码");
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            showToastError(RegisterDelegate.this.getActivity(), e);
            ValidateUtils.getInstance().close();
            getTextView(R.id.tv_validate_code).setText("获取验证码");
        }
    };

    /**
     * The submit response listener treats registration and password reset the same way, apart from
     * the analytics event name.
     */
    HttpOnNextListener userRegListeners = new HttpOnNextListener<ResponseBody>() {

        @Override
        public void onNext(ResponseBody subjects, boolean httpCache) {
            try {
                String result = subjects.string();
                if (HostConstants.SUCCESS.equals(JsonUtils.getCode(result))) {

                    if (mAction == 1) {
                        EventPointUtils.Companion.postEvent("account_registration_success");
                    } else {
                        EventPointUtils.Companion.postEvent("forgot_password_change_success");
                    }

                    showToast(JsonUtils.getMsg(result));
                    // The stored user receives the password read again from the field, and the
                    // user is saved back before the screen closes.
                    UserInfo user = PreferencesUtil.getUser(getActivity());
                    user.setPassword(getEditTextString(R.id.et_pwd));
                    PreferencesUtil.saveUser(getActivity(), user, false);
                    KeyBoardUtils.hideSoftInput(getActivity(), getEditText(R.id.et_account));
                    // Closing the screen is the only step that signals success, and it comes after
                    // the keyboard is hidden.
                    getActivity().finish();
                } else {
                    showToast(JsonUtils.getMsg(result));
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            // The base handler runs first, then the error toast. The timer is not touched here
            // because submitting never starts it.
            super.onError(e);
            showToastError(RegisterDelegate.this.getActivity(), e);
        }
    };

    @Override
    public void activityEventFinish(UserEvent event) {
        // Any UserEvent closes the screen, whatever it contains.
        getActivity().finish();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_user_reg;
    }
}
