/*
 * Drives the advert splash screen. It shows an advert image, opens the advert's link on tap, and
 * leaves for the main or login screen after a short countdown or a skip tap. initWidget runs
 * initViews, initListeners and initDatas in that order. initDatas first shows the ad passed in the
 * launching intent, then requests fresh ads and caches the first one, so photo and url hold
 * whichever arrived last. The timer and the skip button share count and isClickFinish, and
 * goToHome checks that flag so navigation happens once.
 */
package com.alvanix.kekedj.ui.start;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.activity.SplashLoginActivity;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.SharedManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.log.VLog;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.HandlerUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import okhttp3.ResponseBody;

/**
 * 广告页
 */
public class AdvertDelegate extends KeKeAppDelegate {

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModel) {
        // The only model registered is iModel[0], under the key Advert that initDatas looks up.
        HashMap<String, IModel> iModels = new LinkedHashMap<>();
        iModels.put("Advert", iModel[0]);
        return iModels;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Each call builds a new MainModel, so the model used for the ad request is created at
        // that point.
        return loadModelMap(new MainModel());
    }


    @Override
    public void initWidget() {
        super.initWidget();
        setTranslucentStatus(true);
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        VLog.e("initView", "AdvertActivity");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        get(R.id.tv_jump).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skip tap calls putAdTimeAsync before leaving; the countdown path goes to
                // goToHome without that call.
                SharedManager.putAdTimeAsync();
                goToHome();
            }
        });
    }

    /**
     * Countdown value shown in the skip label and decremented on each tick.
     */
    int count = 3;

    @Override
    public void initDatas() {
        super.initDatas();

        // No image load, request or timer is started for an activity that is already finishing.
        if (getActivity().isFinishing()) {
            return;
        }

        // The ad handed over by the launching activity is shown at once; the network result below
        // may replace it.
        IndexAdBean.DataBean adBean = (IndexAdBean.DataBean) getIntentByDelegate().getSerializableExtra("IndexAdBean");
        if (adBean != null) {
            try {
                photo = adBean.getPhoto();
                url = adBean.getUrl();
                if (getImageView(R.id.iv_advert) != null) {
                    // Posted to the view's queue so it runs on a later pass of the UI thread; the
                    // finishing check is repeated because the activity may have finished by then.
                    getImageView(R.id.iv_advert).post(() -> {
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        if (!TextUtils.isEmpty(photo))
                            ImageLoaderUtils.setNormalNew2(getActivity(), photo, get(R.id.iv_advert), R.mipmap.moren, 34);
                    });
                }
            } catch (Exception e) {

            }
        }

        String dataBean = SharedManager.getStringFlag("DataBean", "");
        if (!TextUtils.isEmpty(dataBean)) {
        }
        //网络请求广告
        addSubscription(((MainModel) getiModelMap().get("Advert")).index_getIndexAds((ActivityPresenter) getActivity(), new HttpOnNextListener<ResponseBody>() {

            @Override
            public void onNext(ResponseBody bean, boolean pattern) {
                try {
                    if (getActivity().isFinishing()) {
                        return;
                    }
                    // The body is read once with string() and parsed; any read or parse failure is
                    // printed and passed to onError.
                    IndexAdBean dataBean = JSON.parseObject(bean.string(), IndexAdBean.class);
                    if (dataBean != null && dataBean.getData() != null && !dataBean.getData().isEmpty()) {
                        // Only the first ad is used; escaped slashes are turned back into plain
                        // ones, and the fixed photo is written back before caching.
                        photo = dataBean.getData().get(0).getPhoto().replace("\\/", "/");
                        url = dataBean.getData().get(0).getUrl();
                        dataBean.getData().get(0).setPhoto(photo);
                        // Caches the first ad as JSON under DataBean, the key read earlier in this
                        // method.
                        SharedManager.setFlag("DataBean", JSON.toJSONString(dataBean.getData().get(0)));
                        ImageLoaderUtils.setNormalNew2(getActivity(), photo, get(R.id.iv_advert), R.mipmap.moren, 35);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(e);
                }
            }
        }));

        get(R.id.iv_advert).setOnClickListener(view -> {
            // url holds the intent's or the network's value, whichever was set last; a blank url
            // makes the tap do nothing.
            if (!TextUtils.isEmpty(url)) {
                try {
                    // Parse failures and failures to start a viewer for the URI are caught and
                    // only printed.
                    Uri uri = Uri.parse(url);
                    if (null != uri && !TextUtils.isEmpty(uri.toString())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Set here so the label shows 3 before the first tick runs 50 ms later.
        getTextView(R.id.tv_jump).setText("跳过 " + count + "s  X");

        HandlerUtils.sendMessage(10101, new Runnable() {
            @Override
            public void run() {
                // Ends the chain once goToHome has run, in case a tick was already queued.
                if (isClickFinish) {
                    return;
                }
                if (count > 0) {
                    if (getTextView(R.id.tv_jump) != null) {
                        getTextView(R.id.tv_jump).setText("跳过 " + count + "s  X");
                    }
                }
                // Trace: at 50 ms it shows 3 and count becomes 2; at 1050 ms it shows 2 and count
                // becomes 1; at 2050 ms it shows 1, count reaches 0 and goToHome runs.
                count--;
                if (count == 0) {
                    goToHome();
                } else {
                    // Clearing pending 10101 messages first keeps a single tick queued.
                    HandlerUtils.removeMessages(10101);
                    HandlerUtils.sendMessage(10101, this, 1000);
                }
            }
        }, 50);
    }

    private String photo;
    private String url;

    @Override
    public Intent getIntentByDelegate() {
        return getActivity().getIntent();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_advert;
    }

    private boolean isClickFinish;

    /**
     * The flag blocks a second call from the skip tap or the timer. Pending HandlerUtils messages
     * are cleared, then a logged-in user goes to KeKeDJActivity2 and anyone else to
     * SplashLoginActivity. The advert activity then finishes, so Back does not return to it.
     */
    private void goToHome() {
        if (isClickFinish) {
            return;
        }
        isClickFinish = true;
        HandlerUtils.removeMessages(10101);
        HandlerUtils.removeCallbacksAndMessages(null);
        if (getActivity() != null) {
            UserInfo userInfo = PreferencesUtil.getUser(getActivity());
            if (userInfo != null && userInfo.isLogin()) {
                startActivity(KeKeDJActivity2.class);
            } else {
                startActivity(SplashLoginActivity.class);
            }
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
