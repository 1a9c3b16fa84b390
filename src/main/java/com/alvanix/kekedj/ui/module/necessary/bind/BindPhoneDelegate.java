/*
 * Binds or resets a phone number using a password and an SMS code. Getting the code takes two
 * requests. onPerform, the ValidateUtils callback registered on tv_validate_code, validates the
 * number and asks for a safe code. getSafeDataListeners then signs the number with that safe code
 * and requests the SMS through user_getCode. The bind button reaches onBindPhone via
 * handleMessage, which validates all fields and sends user_resetMobile. commitListeners returns
 * RESULT_OK and, when the intent carried "fromStr", opens SplashLoginActivity with the new
 * credentials. Failures in the code chain close the shared ValidateUtils timer and restore the
 * button label.
 */
package com.alvanix.kekedj.ui.module.necessary.bind;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.activity.SplashLoginActivity;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.ViewUtils;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.md5.MD5;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.KeyBoardUtils;
import com.alvanix.utils.StringHelper;
import com.alvanix.utils.ValidateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class BindPhoneDelegate extends KeKeAppDelegate implements ValidateUtils.TimerChangeListeners, Handler.Callback {
    /**
     * Number captured by onPerform; the later steps read the field again through getUserName
     * instead of this copy.
     */
    private String mMobile;
    /**
     * The ValidateUtils singleton; the response listeners call getInstance() directly to close the
     * same timer.
     */
    ValidateUtils mValidateUtils;
    private boolean isBindSuccess;
    /**
     * Flipped on each iv_pwd click; it starts false, so the first click applies
     * PasswordTransformationMethod and sets it true.
     */
    private boolean pwdVisibale;

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        // Same single-model map as the email screen, keyed "BindPhone" for every lookup here.
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("BindPhone", models[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // A fresh MainModel and map are built per call, so requests share no model state.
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
        getTextView(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);

        ViewUtils.initListeners(get(R.id.btn_next), (TextView) get(R.id.et_account), (TextView) get(R.id.et_pwd), (TextView) get(R.id.et_code));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The password toggle uses a 100 ms millisecond throttle, while back and next use
        // onRxClickTime with 1.
        onRxClickTimeMillis(get(R.id.iv_pwd), 100,R.id.iv_pwd);
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1,R.id.ibtn_toolbar_back);
        onRxClickTime(get(R.id.btn_next), 1,R.id.btn_next);
        // Hands tv_validate_code and this listener to the ValidateUtils singleton, which is what
        // later calls onPerform.
        setTimerChangeListeners(getTextView(R.id.tv_validate_code));
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        switch (msg.what) {
            case R.id.btn_next:
                onBindPhone();
                break;
            case R.id.iv_pwd:
                // Each click swaps the transformation method and flips the flag, alternating
                // between plain and masked text.
                if (pwdVisibale) {
                    //如果选中，显示密码
                    getEditText(R.id.et_pwd).setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());// 显示密码
                    pwdVisibale = false;
                } else {
                    getEditText(R.id.et_pwd).setTransformationMethod(PasswordTransformationMethod
                            .getInstance());// 隐藏密码
                    pwdVisibale = true;
                }
                break;
            case R.id.ibtn_toolbar_back:
                // Back opens SplashLoginActivity before finishing, instead of just returning to
                // the caller.
                Intent intent = new Intent(getActivity(),SplashLoginActivity.class);
                getActivity().startActivity(intent);
                getActivity().finish();
                break;
        }
    }
    private void setTimerChangeListeners(TextView tv_validate_code) {
        mValidateUtils = ValidateUtils.getInstance();
        mValidateUtils.setTimerChangeListeners(this, tv_validate_code);
    }

    @Override
    public void onTimerChange(TextView text, int timeLeft) {

    }

    @Override
    public boolean onPerform(TextView text, int perform) {
        mMobile = getEditText(R.id.et_account).getText().toString();
        try {
            if (StringHelper.isEmpty(mMobile)) {
                showToast("手机号不能为空！");
                return false;
            }
            if (!StringHelper.isMobileNumber(mMobile)) {
                showToast("手机不合法！");
                return false;
            }
            addSubscription(((MainModel) getiModelMap().get("BindPhone"))
                    .user_getSafeCode(getRxAppCompatActivity(), getSafeDataListeners));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * On a SUCCESS code with a non-empty data field, builds the SMS request from mobile, key and
     * is_reg=3. The key is the lowercase MD5 hex of the field number, the safe code and a fixed
     * suffix joined in that order; for example, number "13800000000" with safe code "abc" hashes
     * "13800000000abc" followed by the suffix. An empty safe code only toasts.
     */
    HttpOnNextListener getSafeDataListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody subjects, boolean isGzip) {
            try {
                String jsonData = subjects.string();
                if (HostConstants.SUCCESS.equals(JsonUtils.getCode(jsonData))) {
                    String values = JsonUtils.getDataJson(jsonData);
                    if (!StringHelper.isEmpty(values)) {
                        List<String> params = new ArrayList<>();
                        params.add("mobile=" + getUserName());
                        params.add("key=" + new MD5().getMD5ofStr(
                                getUserName() + values + "djcscs").toLowerCase());
                        params.add("is_reg=3");

                        addSubscription(((MainModel) getiModelMap().get("BindPhone"))
                                .user_getCode(getRxAppCompatActivity(), getCodeListeners, params));
                    } else {
                        showToast("无法获取安全码！");
                    }
                } else {

                    // A rejected safe-code request stops the countdown and restores the label so
                    // the user can ask again.
                    ValidateUtils.getInstance().close();
                    getTextView(R.id.tv_validate_code).setText("获取验证码");
                    showToast(JsonUtils.getMsg(jsonData));

                }
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        // Shares the same reset as a rejected response but, unlike commitListeners, does not call
        // super.onError.
        @Override
        public void onError(Throwable e) {
            showToastError(getActivity(), e);
            ValidateUtils.getInstance().close();
            getTextView(R.id.tv_validate_code).setText("获取验证码");
        }
    };
    /**
     * A successful SMS request only toasts; a rejected one also stops the countdown and restores
     * the label.
     */
    HttpOnNextListener getCodeListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody subjects, boolean isGzip) {
            try {
                String jsonData = subjects.string();
                if (HostConstants.SUCCESS.equals(JsonUtils.getCode(jsonData))) {
                    showToast(JsonUtils.getMsg(jsonData));
                } else {
                    showToast(JsonUtils.getMsg(jsonData));
                    ValidateUtils.getInstance().close();
                    getTextView(R.id.tv_validate_code).setText("获取验证码");
                }
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            showToastError(getActivity(), e);
            ValidateUtils.getInstance().close();
            getTextView(R.id.tv_validate_code).setText("获取验证码");
        }
    };
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Raw, untrimmed field text; it is read again on each call, so the value is always whatever is
     * currently typed.
     */
    public String getUserName() {
        return getEditText(R.id.et_account).getText().toString();
    }

    public String getCode() {
        return getEditText(R.id.et_code).getText().toString();
    }

    public String getPwd() {
        return getEditText(R.id.et_pwd).getText().toString();
    }

    /**
     * Checks run in order: number empty, number format, password empty, code empty. The first
     * failure toasts and returns without a request.
     */
    private void onBindPhone() {
        try {
            if (StringHelper.isEmpty(getUserName())) {
                showToast("手机号不能为空！");
                return;
            }
            if (!StringHelper.isMobileNumber(getUserName())) {
                showToast("手机不合法！");
                return;
            }
            if (StringHelper.isEmpty(getPwd())) {
                showToast("密码不能为空！");
                return;
            }
            if (StringHelper.isEmpty(getCode())) {
                showToast("验证码不能为空！");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The password is sent as typed in a "pwd=" entry. "from" is added only when the intent's
        // fromStr extra is non-empty.
        List<String> params = new ArrayList<>(10);
        params.add("mobile=" + getUserName());
        params.add("code=" + getCode());
        params.add("pwd=" + getPwd());
        if (!StringHelper.isEmpty(getActivity().getIntent().getStringExtra("fromStr"))) {
            params.add("from=" + getActivity().getIntent().getStringExtra("fromStr"));
        }

        addSubscription(((MainModel) getiModelMap().get("BindPhone"))
                .user_resetMobile(getRxAppCompatActivity(), commitListeners, params));
    }

    /**
     * On SUCCESS it marks the caller's intent, returns RESULT_OK and hides the keyboard. When
     * fromStr is set, it also starts SplashLoginActivity with the phone and password extras under
     * request code 10002 before finishing. Any other code only toasts and keeps the screen open.
     */
    HttpOnNextListener<ResponseBody> commitListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody body, boolean isGzip) {
            try {
                String data = body.string();
                if (HostConstants.SUCCESS.equals(JsonUtils.getCode(data))) {
                    Intent intent = getActivity().getIntent();
                    // The extra's key is the value of HostConstants.SUCCESS itself, so callers
                    // must read that same constant.
                    intent.putExtra(HostConstants.SUCCESS, true);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    KeyBoardUtils.hideSoftInput(getActivity(), getEditText(R.id.et_account));
                    if(!StringHelper.isEmpty(getActivity().getIntent().getStringExtra("fromStr"))) {
                        Intent intent1 = new Intent(getActivity(), SplashLoginActivity.class);
                        intent1.putExtra("phone",getUserName());
                        intent1.putExtra("password",getPwd());
                        getActivity().startActivityForResult(intent1,10002);
                        getActivity().finish();
                    }else{
                        getActivity().finish();
                    }
                    showToast(JsonUtils.getMsg(data));
                } else {
                    showToast(JsonUtils.getMsg(data));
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
    public int getRootLayoutId() {
        // Layout holding et_account, et_pwd, et_code, tv_validate_code and iv_pwd, which every
        // getter here relies on.
        return R.layout.activity_bind_phone;
    }
}
