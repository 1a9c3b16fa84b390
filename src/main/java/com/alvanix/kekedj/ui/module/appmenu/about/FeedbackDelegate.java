/*
 * Runs a feedback form that submits the typed text through MainModel.index_addAdvice and reacts to
 * the server's answer. An intent with a non-empty action extra switches it into a
 * download-feedback mode, stored in isSingleBack. That mode changes the title and hint, and wraps
 * the text in JSON with song or video details before sending. Live or cached responses go through
 * commitListeners to onHuiDiao, which shows a dialog in that mode and otherwise shows a toast and
 * goes back. The dialog is kept in mDialog so both teardown callbacks can dismiss it.
 */
package com.alvanix.kekedj.ui.module.appmenu.about;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.ui.DialogUtils;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.KeyBoardUtils;
import com.alvanix.utils.StringHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;

import okhttp3.ResponseBody;

public class FeedbackDelegate extends KeKeAppDelegate {
    private Dialog mDialog;
    /**
     * True when the launching intent carries a non-empty action extra; initViews and initDatas
     * read it, so it only takes effect if setIntentByDelegate ran before them.
     */
    private boolean isSingleBack;

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModel) {
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("Feedback", iModel[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public void setIntentByDelegate(Intent intent) {
        super.setIntentByDelegate(intent);
        // A null intent leaves isSingleBack unchanged, which is false by default.
        if (intent != null) {
            if (!TextUtils.isEmpty(intent.getStringExtra("action"))) {
                isSingleBack = true;
            } else {
                isSingleBack = false;
            }
        }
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
        if (isSingleBack) {
            // The title is the action extra itself; if reading it throws, a fixed
            // download-feedback title is used, and an empty action leaves the title unchanged.
            try {
                String action = getActivity().getIntent().getStringExtra("action");
                if (!TextUtils.isEmpty(action)) {
                    getTextView(R.id.tv_toolbar_title).setText(action);
                }
            } catch (Exception e) {
                getTextView(R.id.tv_toolbar_title).setText("歌曲下载反馈");
            }
        } else {
            getTextView(R.id.tv_toolbar_title).setText("意见反馈");
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        onRxClickTime(get(R.id.btn_submit), 1, R.id.btn_submit);
    }

    @Override
    public void initDatas() {
        super.initDatas();
        if (isSingleBack) {
            getEditText(R.id.et_advice).setHint("请描述歌曲下载过程中失败的情况，如歌曲损坏，我们将返还K币或者积分到你的账户，谢谢合作！");
        } else {
            getEditText(R.id.et_advice).setHint("请留下您的宝贵意见，帮助我们改进我们的产品！(500字以内)");
        }
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_submit:
                onFinish();
                break;
        }
    }

    private void onFinish() {
        // Checks run in order, empty text first and then login, and each stops with a toast before
        // any request is made.
        String advice = getEditTextString(R.id.et_advice);
        if (StringHelper.isEmpty(advice)) {
            showToast("反馈内容不能为空！");
            return;
        }
        if (!PreferencesUtil.isLogin(getActivity(), false, null)) {
            showToast("请登陆后提交！");
            return;
        }
        // advice is replaced by the JSON string only at the end of this block, so if anything
        // throws earlier the plain typed text is sent instead.
        try {
            if (isSingleBack) {
                JSONObject object = new JSONObject();
                // An action equal to the song-feedback title takes the song branch; any other
                // non-empty action is sent as video feedback under the video title.
                if (getActivity().getIntent().getStringExtra("action").equals("安卓下载歌曲反馈")) {
                    object.put("title", "安卓下载歌曲反馈");
                    object.put("content", advice);
                    // The Song extra is a JSON string, parsed back with Gson and embedded as an
                    // object under songinfo.
                    Song songinfo = new Gson().fromJson(getActivity().getIntent().getStringExtra("Song"), Song.class);
                    object.put("songinfo", songinfo);
                    try {
                        // The exception extra is added only when it is a Throwable, and only its
                        // message is sent; any error here is ignored so the rest of the report
                        // still goes out.
                        if (getActivity().getIntent().getSerializableExtra("exception") != null && getActivity().getIntent().getSerializableExtra("exception") instanceof Throwable) {
                            object.put("exception", ((Throwable) getActivity().getIntent().getSerializableExtra("exception")).getMessage());
                        }
                    } catch (Exception e) {

                    }
                } else {
                    object.put("title", "安卓下载视频反馈");
                    object.put("content", advice);
                    VideoInfo videoInfo = new Gson().fromJson(getActivity().getIntent().getStringExtra("Video"), VideoInfo.class);
                    object.put("videoinfo", videoInfo);
                    try {
                        if (getActivity().getIntent().getSerializableExtra("exception") != null && getActivity().getIntent().getSerializableExtra("exception") instanceof Throwable) {
                            object.put("exception", ((Throwable) getActivity().getIntent().getSerializableExtra("exception")).getMessage());
                        }
                    } catch (Exception e) {

                    }
                }
                advice = object.toJSONString();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Sent in both modes; in the plain mode advice is the text exactly as typed.
        addSubscription(((MainModel) getiModelMap().get("Feedback")).index_addAdvice(advice, getRxAppCompatActivity(), commitListeners));
    }

    HttpOnNextListener<ResponseBody> commitListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isGzip) {
            try {
                // Reads the body to a string and parses it in onHuiDiao; reading or parsing
                // failures go to onError, which shows them as a toast.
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
    };

    private void onHuiDiao(final String string) throws Exception {
        String code = JsonUtils.getCode(string);
        // Any code other than the server's success code only shows the server's message and keeps
        // the form open.
        if (HostConstants.SUCCESS.equals(code)) {
            if (isSingleBack) {
                // In download-feedback mode the keyboard is closed and a confirmation dialog is
                // kept in mDialog; its confirm button goes back, and both buttons return false.
                KeyBoardUtils.closeKeybord(getEditText(R.id.et_advice), getActivity());
                mDialog = DialogUtils.showDialog2(getActivity(),
                        "反馈成功",
                        "您的反馈我们已接收，我们将会在7个工作日内处理，谢谢合作！",
                        "确定", "取消", false, new DialogUtils.DialogOnClickListener() {
                            @Override
                            public boolean onSure(View v) {
                                getActivity().onBackPressed();
                                return false;
                            }

                            @Override
                            public boolean onCancel(View v) {
                                return false;
                            }
                        });
                mDialog.show();
            } else {
                // In plain mode, success shows the server's message, closes the keyboard and
                // leaves the screen.
                showToast(JsonUtils.getMsg(string));
                KeyBoardUtils.closeKeybord(getEditText(R.id.et_advice), getActivity());
                getActivity().onBackPressed();
            }
        } else {
            showToast(JsonUtils.getMsg(string));
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onDestroy() {
        // Called from both teardown callbacks so the dialog is dismissed whichever one runs; the
        // call does nothing when no dialog is showing.
        setDialogIsNull();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        setDialogIsNull();
        super.onDestroyView();
    }

    private void setDialogIsNull() {
        try {
            // mDialog is cleared only when it was showing; any error from dismiss is printed.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
                mDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
