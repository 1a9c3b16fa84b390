/*
 * Drives the forgotten-password screen with the same submit flow as the change-password screen,
 * but it checks only the new and confirm fields. Clicks reach handleMessage by view id. The next
 * branch sends key=value parameters through MainModel.user_resetPwd, and commitListeners passes
 * the reply to onEditPwd. On a success code, onEditPwd stores the new password in the saved
 * UserInfo and closes the activity. The delegate also registers on the event bus, and
 * activityEventFinish closes the screen whenever a UserEvent arrives.
 */
package com.alvanix.kekedj.ui.module.necessary.forget;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.listeners.HttpOnNextListener;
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

public class ForgetPasswordDelegate extends KeKeAppDelegate {

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        // A LinkedHashMap returned as a HashMap. Only the first model is kept, under the same key
        // that handleMessage looks up.
        HashMap<String, IModel> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("EditPassword", iModels[0]);
        return linkedHashMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Builds a new MainModel and map on every call; nothing is cached between submits.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Registration happens before the init steps, so activityEventFinish can be delivered from
        // this point on.
        EventBusType.register(this);
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setText("忘记密码");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The view id passed here is what handleMessage receives as msg.what.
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
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
            case R.id.btn_next:
                UserInfo bean = PreferencesUtil.getUser(getActivity());
                try {
                    // Validation starts at the new password; no old-password check exists on this
                    // screen. The first failing check returns, so only one toast is shown per tap.
                    if (StringHelper.isEmpty(getEditTextString(R.id.et_new_pwd))) {
                        showToast("新密码不能为空！");
                        return;
                    }

                    if (StringHelper.isEmpty(getEditTextString(R.id.et_pwd_confim))) {
                        showToast("确认密码不能为空！");
                        return;
                    }

                    // Exact string comparison: the new and confirm texts must match character for
                    // character before anything is sent.
                    if (!getEditTextString(R.id.et_new_pwd).equals(getEditTextString(R.id.et_pwd_confim))) {
                        showToast("两次密码不一致！");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                List<String> parameters = new ArrayList<>();
                // The old password is still sent; when its field is empty, the literal value 0
                // goes in its place.
                if (TextUtils.isEmpty(getEditTextString(R.id.et_old_pwd))) {
                    parameters.add("oldPwd=0");
                } else {
                    parameters.add("oldPwd=" + getEditTextString(R.id.et_old_pwd));
                }
                parameters.add("newPwd=" + getEditTextString(R.id.et_new_pwd));
                // newPwds takes the new-password field again; after the equality check it equals
                // the confirm field.
                parameters.add("newPwds=" + getEditTextString(R.id.et_new_pwd));
                // The model is fetched by the key set in loadModelMap. The reply is handled by
                // commitListeners.
                addSubscription(((MainModel) getiModelMap().get("EditPassword")).user_resetPwd(parameters, getRxAppCompatActivity(), commitListeners));
                break;
            default:
                break;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_forget_password;
    }

    /**
     * A body that fails to read or parse is passed to onError, so every failure ends in
     * showToastError.
     */
    HttpOnNextListener<ResponseBody> commitListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isCache) {
            try {
                String result = responseBody.string();
                onEditPwd(result);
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
     * Success depends only on the reply's code. The locally saved password is taken from the
     * new-password field; the keyboard is hidden before the activity finishes.
     */
    private void onEditPwd(String result) throws Exception {
        String code = JsonUtils.getCode(result);
        if (HostConstants.SUCCESS.equals(code)) {
            UserInfo bean = PreferencesUtil.getUser(getActivity());
            bean.setPassword(getEditTextString(R.id.et_new_pwd));
            PreferencesUtil.saveUser(getActivity(), bean, false);
            showToast(JsonUtils.getMsg(result));
            KeyBoardUtils.hideSoftInput(getActivity(), getEditText(R.id.et_new_pwd));
            getActivity().finish();
        } else {
            showToast(JsonUtils.getMsg(result));
        }
    }

    @Override
    public void activityEventFinish(UserEvent message) {
        getActivity().finish();
    }
}
