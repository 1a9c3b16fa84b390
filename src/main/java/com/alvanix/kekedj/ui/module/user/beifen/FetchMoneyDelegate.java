/*
 * Delegate for a withdrawal records screen built on activity_fetch_money. It makes the toolbar
 * back button and title visible. Back clicks go through onRxClickTime into handleMessage, which
 * finishes the activity. It also holds a response listener that checks a JSON body's code and
 * shows the server message when the code is not the success value.
 */
package com.alvanix.kekedj.ui.module.user.beifen;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.utils.JsonUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import okhttp3.ResponseBody;

public class FetchMoneyDelegate extends KeKeAppDelegate {


    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModel) {
        // Stores the single given model under "UserCenter"; passing no model throws
        // ArrayIndexOutOfBoundsException.
        HashMap<String, IModel> iModelMap = new LinkedHashMap<>();
        String             key       = "UserCenter";
        iModelMap.put(key, iModel[0]);
        return iModelMap;
    }

    public HashMap<String, IModel> getiModelMap() {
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
        getTextView(R.id.tv_toolbar_title).setText("提现记录");


    }


    @Override
    public void initListeners() {
        super.initListeners();
        // The button id passed as the last argument is the value handleMessage matches in its
        // switch.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
    }

    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate viewDelegate) {
        super.handleMessage(msg, viewDelegate);
        int what = msg.what;
        switch (what) {
            case R.id.ibtn_toolbar_back:
                // Finishing the activity is the only reaction to the back button; other message
                // values fall through unhandled.
                getActivity().finish();
                break;
        }
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.activity_fetch_money;
    }

    HttpOnNextListener<ResponseBody> userDetailListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody o, boolean isCache) {
            try {
                // OkHttp's ResponseBody.string() reads the whole body and can be consumed only
                // once, so the text is kept in res for every later step.
                String res  = o.string();
                Log.e("----", res);
                String code = JsonUtils.getCode(res);
                // The constant is on the left of equals, so a null code counts as non-success and
                // shows the message.
                if (!HostConstants.SUCCESS.equals(code)) {
                    FetchMoneyDelegate.this.showToast(JsonUtils.getMsg(res));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Failures while reading or parsing are routed to onError, which shows them as an
                // error toast.
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            FetchMoneyDelegate.this.showToastError(e);
        }
    };
}
