/*
 * Drives one screen that binds an email address by default, or edits the cached user's nickname
 * when the int extra "fromType" is 333 or signature when it is 666. initWidget reads the extra and
 * reshapes the shared layout for the edit modes, then runs initViews, initListeners and initDatas
 * in that order. The email path runs through handleMessage to user_emailBind and commitListeners.
 * The edit paths send user_edit from the toolbar-right button and are answered by editListeners.
 * Every request goes through a MainModel looked up under "BindEmail", and each success path toasts
 * the server message and finishes the activity.
 */
package com.alvanix.kekedj.ui.module.necessary.bind;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.InputFilter;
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
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.kekedj.views.LengthFilter;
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

public class BindEmailDelegate extends KeKeAppDelegate{
    /**
     * Mode from the intent extra: -1 when the extra is absent, 0 if no intent was read, and any
     * value other than 333 or 666 means email binding.
     */
    private int fromType;


    /**
     * Stores the first model under "BindEmail", the key every request below looks up; calling it
     * with no models throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("BindEmail", models[0]);
        return map;
    }

    /**
     * Builds a new MainModel and map on every call, so each request gets a fresh model instance.
     */
    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        if(getIntentByDelegate() != null) {
            // fromType must be set here, before initViews runs, because the toolbar title and both
            // listeners depend on it.
            fromType = getIntentByDelegate().getIntExtra("fromType", -1);
        }
        // Nickname mode hides the email row and the next button, shows the edit row with a toolbar
        // action, and prefills the field with the cached nickname.
        if(fromType == 333){
            get(R.id.ll_one).setVisibility(View.GONE);
            get(R.id.ll_edit_nick).setVisibility(View.VISIBLE);
            get(R.id.tv_toolbar_right).setVisibility(View.VISIBLE);
            get(R.id.btn_next).setVisibility(View.GONE);
            setText(R.id.tv_toolbar_right, "完成");
            setText(R.id.et_nick, PreferencesUtil.getUser(getActivity()).getNickname());
            get(R.id.tv_toolbar_right).setOnClickListener(view->{
                // Empty text stops with a toast and sends nothing; TextUtils.isEmpty only checks
                // for null or zero length, so whitespace-only input still goes out.
                if(TextUtils.isEmpty(getTextView(R.id.et_nick).getText().toString())){
                    ToastUtils.show("请输入昵称");
                    return;
                }
                UserInfo user  = PreferencesUtil.getUser(getActivity());
                // The nickname goes in the fourth argument with the other optional fields null;
                // the signature branch below puts its text in the sixth argument instead.
                addSubscription(((MainModel) getiModelMap().get("BindEmail"))
                        .user_edit(user.getUid(), user.getToken(), null,
                                getTextView(R.id.et_nick).getText().toString(),null,null,
                                getRxAppCompatActivity(),editListeners));
            });
        }
        if(fromType == 666){
            // Signature mode passes 50 to LengthFilter on the shared field, matching the
            // 50-character hint set just below.
            getEditText(R.id.et_nick).setFilters(new InputFilter[]{new LengthFilter(50)});
            get(R.id.ll_one).setVisibility(View.GONE);
            get(R.id.ll_edit_nick).setVisibility(View.VISIBLE);
            get(R.id.tv_toolbar_right).setVisibility(View.VISIBLE);
            get(R.id.btn_next).setVisibility(View.GONE);
            setText(R.id.tv_toolbar_right, "完成");
            setText(R.id.tv_type2, "好的签名可以让你的朋友更容易记住你(50字内)");
            // Prefills the cached signature, or blanks the field so no stale text stays in it.
            if(!TextUtils.isEmpty(PreferencesUtil.getUser(getActivity()).getIntroduce())) {
                setText(R.id.et_nick, PreferencesUtil.getUser(getActivity()).getIntroduce());
            }else {
                setText(R.id.et_nick,"");
            }
            get(R.id.tv_toolbar_right).setOnClickListener(view->{
                if(TextUtils.isEmpty(getTextView(R.id.et_nick).getText().toString())){
                    ToastUtils.show("请输入个性签名");
                    return;
                }
                UserInfo user  = PreferencesUtil.getUser(getActivity());
                addSubscription(((MainModel) getiModelMap().get("BindEmail"))
                        .user_edit(user.getUid(), user.getToken(), null,
                                null,null,
                                getTextView(R.id.et_nick).getText().toString(),getRxAppCompatActivity(),editListeners));
            });
        }

        // Runs after the mode branches so initViews sees the final fromType.
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        // Title follows the mode: 666 gives the signature title, 333 the nickname title, anything
        // else the bind-email title.
        if(fromType == 666) {
            getTextView(R.id.tv_toolbar_title).setText("修改签名");
        }else if(fromType == 333) {
            getTextView(R.id.tv_toolbar_title).setText("修改昵称");
        }else{
            getTextView(R.id.tv_toolbar_title).setText("绑定邮箱");
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Each click is registered with its own view id, which is the msg.what value handleMessage
        // switches on.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1,R.id.ibtn_toolbar_back);
        onRxClickTime(get(R.id.btn_next), 1,R.id.btn_next);
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public Intent getIntentByDelegate() {
        // Returns the hosting activity's intent, so extras come from whoever started this screen.
        return getActivity().getIntent();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        switch (msg.what) {
            case R.id.btn_next:
                try {
                    // Both checks stop with a toast before any request: first an empty address,
                    // then a bad format.
                    if (StringHelper.isEmpty(getEmail())) {
                        showToast("邮箱不能为空！");
                        return;
                    }
                    if (!StringHelper.isEmail(getEmail())) {
                        showToast("邮箱格式错误！");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The server receives a single "email=<text>" entry in key=value form.
                List<String> params = new ArrayList<>(3);
                params.add("email=" + getEmail());
                addSubscription(((MainModel) getiModelMap().get("BindEmail"))
                        .user_emailBind(params,
                                getRxAppCompatActivity(),
                                commitListeners));
                break;
            case R.id.ibtn_toolbar_back:
                // Finishing without setResult leaves the caller with Activity.RESULT_CANCELED.
                getActivity().finish();
                break;
        }
    }

    /**
     * Raw field text, not trimmed, so surrounding spaces reach both validation and the request.
     */
    public String getEmail() {
        return getEditText(R.id.et_account).getText().toString();
    }
    /**
     * Reads the body once as a string and passes it to onBindEmail; any read or parse exception is
     * routed to onError for a toast.
     */
    HttpOnNextListener<ResponseBody> commitListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody body, boolean isGzip) {
            try {
                String data = body.string();
                onBindEmail(data);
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
     * Toasts the server message whatever the code. On success it writes the field text into the
     * cached UserInfo as introduce (mode 666) or nickname, saves it, posts
     * EVENTBUS_UPDATE_USERINFO and finishes. The text is read again at response time, so edits
     * typed while the request was in flight are what get saved.
     */
    HttpOnNextListener<ResponseBody> editListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody body, boolean isGzip) {
            try {
                String data = body.string();
                showToast(JsonUtils.getMsg(data));
                if (HostConstants.SUCCESS.equals(JsonUtils.getCode(data))) {
                    KeyBoardUtils.hideSoftInput(getActivity());
                    UserInfo userInfo = PreferencesUtil.getUser(getActivity());
                    if(fromType == 666) {
                        userInfo.setIntroduce(getTextView(R.id.et_nick).getText().toString());
                    }else{
                        userInfo.setNickname(getTextView(R.id.et_nick).getText().toString());
                    }
                    PreferencesUtil.saveUser(getActivity(), userInfo, false);
                    // The event is posted before finish so listeners elsewhere refresh from the
                    // just-saved user.
                    EventBusType.postEventBus("更新用户信息", new UserEvent(), EventBusType.EVENTBUS_UPDATE_USERINFO);
                    getActivity().finish();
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
     * Always toasts the server message. Only a SUCCESS code reloads and re-saves the cached user,
     * returns the original intent with RESULT_OK, hides the keyboard for et_account and finishes.
     * Any other code leaves the screen open for another try.
     */
    private void onBindEmail(String data) throws Exception {
        showToast(JsonUtils.getMsg(data));
        if (HostConstants.SUCCESS.equals(JsonUtils.getCode(data))) {
            UserInfo user = PreferencesUtil.getUser(getActivity());
            PreferencesUtil.saveUser(getActivity(), user, false);
            Intent intent = getActivity().getIntent();
            getActivity().setResult(Activity.RESULT_OK, intent);
            KeyBoardUtils.hideSoftInput(getActivity(), getEditText(R.id.et_account));
            getActivity().finish();
        }
    }
    @Override
    public int getRootLayoutId() {
        // One layout serves all three modes; initWidget toggles its rows.
        return R.layout.activity_bind_email;
    }
}
