/*
 * Runs the account deletion screen: the user enters the current password and taps next, which
 * sends the uid, the token and a hashed password through MainModel.user_unsubscribe. The reply
 * reaches commitListeners, whose onNext reads the body and passes it to onEditPwd. A success code
 * clears the stored login and settings, closes the other activities and restarts at the main
 * screen; any other code shows the server's message. Click ids reach handleMessage through
 * onRxClickTime, which initListeners registers.
 */
package com.alvanix.kekedj.ui.module.necessary.account;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;

import com.kymjs.themvp.manager.AppManager;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.SharedManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.md5.MD5;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.KeyBoardUtils;
import com.alvanix.utils.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class DeleteAccountDelegate extends KeKeAppDelegate {

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> modelHashMap = new LinkedHashMap<>();
        // Models are looked up by the key "DeleteAccount", so the submit code must use the same
        // key.
        modelHashMap.put("DeleteAccount", iModels[0]);
        return modelHashMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Builds a new map and a new MainModel on each call, including the call made on every
        // submit.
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
        getTextView(R.id.tv_toolbar_title).setText("注销账号");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        onRxClickTime(get(R.id.btn_next), 1, R.id.btn_next);
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate baseAppDelegate) {
        super.handleMessage(msg, baseAppDelegate);
        int what = msg.what;
        if (what == R.id.ibtn_toolbar_back) {
            getActivity().finish();
        } else if (what == R.id.btn_next) {
            final UserInfo userInfo = PreferencesUtil.getUser(getActivity());
            try {
                // An empty password stops the submit with a toast. If reading the field throws,
                // the error is printed and the submit continues.
                if (StringHelper.isEmpty(getEditTextString(R.id.et_old_pwd))) {
                    showToast("原密码不能为空！");
                    return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            EventPointUtils.Companion.postEvent("delete_account_submit_click");
            List<String> paramsList1 = new ArrayList<>();
            paramsList1.add("uid=" + userInfo.getUid());
            paramsList1.add("token=" + userInfo.getToken());
            if (TextUtils.isEmpty(getEditTextString(R.id.et_old_pwd))) {
                paramsList1.add("pwd=0");
            } else {
                // The entered password is sent as its MD5 digest string in lower case rather than
                // as typed.
                paramsList1.add("pwd=" + new MD5().getMD5ofStr(getEditTextString(R.id.et_old_pwd)).toLowerCase());
            }
            // Registers the request through addSubscription, tied to this activity, with
            // commitListeners receiving the reply.
            addSubscription(((MainModel) getiModelMap().get("DeleteAccount")).user_unsubscribe(paramsList1, getRxAppCompatActivity(), commitListeners));
        }
    }

    HttpOnNextListener<ResponseBody> commitListeners = new HttpOnNextListener<ResponseBody>() {

        @Override
        public void onNext(ResponseBody responseBody, boolean needCache) {
            try {
                String result = responseBody.string();
                onEditPwd(result);
            } catch (Exception ex) {
                ex.printStackTrace();
                // A failure while reading or handling the body is passed to onError, which shows
                // an error toast.
                onError(ex);
            }
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            showToastError(exception);
        }
    };

    private void onEditPwd(String msg) throws Exception {
        String code = JsonUtils.getCode(msg);
        if (HostConstants.SUCCESS.equals(code)) {
            try {
                // On success, local state is reset in this order: the child password, the like
                // prompt, the share cache, the stored user and the date flag. A sticky event then
                // announces that the profile data should update.
                PreferencesUtil.setChildPwd(getActivity(), "");
                PreferencesUtil.setLikePrompt(getActivity(), 0);
                KeyBoardUtils.hideSoftInput(getActivity(), getEditText(R.id.et_old_pwd));
                EventPointUtils.Companion.postEvent("delete_account_submit_success");
                showToast("注销成功");
                ShareSDK.deleteCache();
                PreferencesUtil.clearUser(getActivity());
                SharedManager.clearFlag("date");
                EventBusType.postStickyEventBus("更新个人中心数据", "", -1);
                // The other activities are closed first, then the main screen is started and this
                // one is finished. An exception anywhere in this block silently skips the
                // remaining steps.
                AppManager.getAppManager().finishNotCurrentActivity(getActivity());
                startActivity(KeKeDJActivity2.class);
                getActivity().finish();
            } catch (Exception shareException) {
            }

        } else {
            showToast(JsonUtils.getMsg(msg));
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_delete_account;
    }
}
