/*
 * Drives the withdrawal account settings screen, where the user keeps an Alipay name and account
 * and a bank card number and bank name. On start it reads an optional "jsonBean" intent extra,
 * sets up the toolbar and click handlers, and fetches the saved account through the "UserCenter"
 * model. A successful fetch replaces mAccountSave and copies its four values into the edit fields.
 * From then on, text watchers keep mAccountSave in step with whatever the user types. Pressing the
 * save button checks that all four values are filled and posts mAccountSave, but only when no
 * "jsonBean" extra was given.
 */
package com.alvanix.kekedj.ui.module.user.withdraw;

import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.model.AccountSave;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.utils.JsonUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import okhttp3.ResponseBody;

/**
 * 提现设置
 */
public class WithDrawSettingsDelegate extends KeKeAppDelegate {
    /**
     * The form state shared by the text watchers, which write into it, and the detail response,
     * which replaces it. The watchers read the field on each change, so after a replacement they
     * write into the new object.
     */
    private AccountSave mAccountSave = new AccountSave();
    /**
     * When this holds non-empty text, doSave neither validates nor sends anything.
     */
    private String jsonBean;

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        // The single model is stored under "UserCenter", the key that doSave and requestDetail
        // look up.
        HashMap<String, IModel> modelMap = new LinkedHashMap<>();
        modelMap.put("UserCenter", models[0]);
        return modelMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Each call builds a fresh MainModel, so each request runs on its own model instance.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // If reading the extra throws, the exception is ignored and jsonBean stays null, which
        // doSave treats as empty.
        try {
            jsonBean = getIntentByDelegate().getStringExtra("jsonBean");
        } catch (Exception e) {
        }
        // The detail request in initDatas is started last, after the views and listeners are in
        // place.
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setText("提现帐号设置");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The id passed as the last argument is what arrives as msg.what in handleMessage.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        onRxClickTime(get(R.id.btnOne), 1, R.id.btnOne);

        // Each watcher copies the whole field text into its matching property after every edit.
        // The null check covers the case where the detail response parsed to null.
        getEditText(R.id.etAlipayName).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mAccountSave != null) mAccountSave.setTruename(s.toString());
            }
        });
        getEditText(R.id.etAlipayAccount).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mAccountSave != null) mAccountSave.setAlipay(s.toString());
            }
        });
        getEditText(R.id.etBankName).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mAccountSave != null) mAccountSave.setBank_name(s.toString());
            }
        });
        getEditText(R.id.etBankAccount).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mAccountSave != null) mAccountSave.setBank_no(s.toString());
            }
        });
    }

    @Override
    public void initDatas() {
        super.initDatas();
        requestDetail();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        // Routes clicks by the view id registered in initListeners: back closes the screen and the
        // save button runs doSave.
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
            case R.id.btnOne:
                doSave();
                break;
        }
    }

    private void doSave() {
        if (TextUtils.isEmpty(jsonBean)) {
            // With no account object to save into, the account is fetched again instead.
            if (mAccountSave == null) {
                requestDetail();
                return;
            }
            // Checks run in order: name, Alipay account, bank card number, bank name. The first
            // empty one shows its toast and stops. For example, a name of "A" with an empty Alipay
            // account shows "请输入支付宝账号" and sends nothing.
            if (TextUtils.isEmpty(mAccountSave.getTruename())) {
                ToastUtils.show(getActivity(), "请输入支付宝认证的真实姓名");
                return;
            }
            if (TextUtils.isEmpty(mAccountSave.getAlipay())) {
                ToastUtils.show(getActivity(), "请输入支付宝账号");
                return;
            }
            if (TextUtils.isEmpty(mAccountSave.getBank_no())) {
                ToastUtils.show(getActivity(), "请输入银行卡账号");
                return;
            }
            if (TextUtils.isEmpty(mAccountSave.getBank_name())) {
                ToastUtils.show(getActivity(), "请输入银行卡开户行");
                return;
            }
            // The server's reply is handled by saveListeners.
            addSubscription((((MainModel) getiModelMap().get("UserCenter")).user_tixianAcountSave(mAccountSave, true, true, getRxAppCompatActivity(), saveListeners)));
        }
    }

    private void requestDetail() {
        // The reply is handled by detailListeners, which fills the form.
        addSubscription((((MainModel) getiModelMap().get("UserCenter")).user_tixianAcount(true, true, getRxAppCompatActivity(), detailListeners)));
    }

    /**
     * 查询详情
     */
    HttpOnNextListener<ResponseBody> detailListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean refresh) {
            try {
                // The body is read once into a string, which is then used for logging, the code
                // check and parsing.
                String response = responseBody.string();
                Log.e("----", response);
                String Code = JsonUtils.getCode(response);
                if (HostConstants.SUCCESS.equals(Code)) {
                    // Only a success code replaces the account and refills the fields. Any other
                    // code shows the server message and keeps the current object.
                    mAccountSave = (AccountSave) JsonUtils.parseJsonData2Obj(response, AccountSave.class);
                    initDetailInfo();
                } else {
                    ToastUtils.show(getActivity(), JsonUtils.getMsg(response));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failure while reading or parsing is passed to onError, so it ends in the same
                // error toast as a network failure.
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
        }
    };

    private void initDetailInfo() {
        // A null account leaves the fields as they are.
        if (mAccountSave == null) {
            return;
        }
        try {
            setText(R.id.etAlipayName, mAccountSave.getTruename());
            setText(R.id.etAlipayAccount, mAccountSave.getAlipay());
            setText(R.id.etBankAccount, mAccountSave.getBank_no());
            setText(R.id.etBankName, mAccountSave.getBank_name());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存设置
     */
    HttpOnNextListener<ResponseBody> saveListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean refresh) {
            try {
                String response = responseBody.string();
                Log.e("----", response);
                String Code = JsonUtils.getCode(response);
                // A success code shows a confirmation and closes the screen. Any other code keeps
                // the screen open and shows the server message.
                if (HostConstants.SUCCESS.equals(Code)) {
                    ToastUtils.show(getActivity(), "保存成功");
                    getActivity().finish();
                } else {
                    ToastUtils.show(getActivity(), JsonUtils.getMsg(response));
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
        return R.layout.activity_user_account_settins;
    }
}
