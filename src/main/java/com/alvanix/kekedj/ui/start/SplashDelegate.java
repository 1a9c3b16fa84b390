/*
 * Drives the splash screen: it loads cached ad data in the background, gates everything behind a
 * policy-consent dialog, then loads a splash ad and moves on to the main, login or ad screen.
 * initWidget sets the two routing fields and calls initDatas, which either shows the consent
 * dialog or makes sure the ad SDK is initialized before createADView starts an ad load inside the
 * layout container. A failed SDK init, an ad timeout, a no-ad error and ad dismissal all lead to
 * doAnimation, which posts goAdUI. goAdUI picks the next activity from isThreeDayInner, mDataBean
 * and the stored login state, then finishes this one.
 */
package com.alvanix.kekedj.ui.start;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.activity.SplashLoginActivity;
import com.alvanix.kekedj.CSJADSDKInitCallback;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.PolicyActivity;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.SharedManager;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.HandlerUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SplashDelegate extends KeKeAppDelegate {
    /**
     * Assigned in getAtSplashAd and read later by the listener's onAdLoaded, which shows the
     * loaded ad into the container.
     */
    ATSplashAd splashAd;
    /**
     * Filled by the background task in initWidget from JSON stored under the DataBean class's
     * simple name; it stays null if that task has not finished or the parse yields nothing, and
     * goAdUI opens AdvertActivity only when it is non-null.
     */
    private IndexAdBean.DataBean mDataBean = null;
    /**
     * Defaults to true and is overwritten in initWidget; while true, goAdUI never opens the ad
     * screen.
     */
    private boolean isThreeDayInner = true;


    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        // Only the first model is used, stored under the key "Advert"; calling with no models
        // throws ArrayIndexOutOfBoundsException.
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("Advert", iModels[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Read before the ad flow starts, so goAdUI's branch is fixed for this screen.
        isThreeDayInner = SharedManager.getAdDataOutDateBoolean();
        // The JSON read and parse run on the single-thread pool that onDestroy cancels; the task
        // sets mDataBean directly and its null result is ignored.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                String abean = SharedManager.getStringFlag(IndexAdBean.DataBean.class.getSimpleName(), "");
                mDataBean = GsonUtils.fromJson(abean, IndexAdBean.DataBean.class);
                return null;
            }

            @Override
            public void onSuccess(Boolean result) {
            }
        });
        // These run right after the background task is queued, so initDatas can reach goAdUI
        // before mDataBean has been loaded.
        initViews();
        initListeners();
        initDatas();

    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initDatas() {
        super.initDatas();
        // First-launch check: when "startup" is not yet true, it is written as true and the music
        // cache switch is turned on by default.
        if (!(Boolean) PreferencesUtil.getValueByKey(getActivity(), "startup", Boolean.class)) {
            PreferencesUtil.addConfigInfoAsync(getActivity(), "startup", true);
            //首次应用启动，默认开启缓存音乐开关
            PreferencesUtil.addConfigInfoAsync(getActivity(), "is_music_cache", true);
        }
        // Without stored consent only the dialog is shown, and its accept button starts the SDKs;
        // with consent, an already initialized ad SDK is used at once, otherwise it is initialized
        // and its result picks ad loading or direct navigation.
        if (!SharedManager.getAppAgreeUserBoolean()) {
            showPolicyDialog();
        } else {
            if (TTAdSdk.isInitSuccess()) {
                createADView();
            } else {
                KeKeDJApplication.getContext().initCSJSdk(new CSJADSDKInitCallback() {
                    @Override
                    public void onInitSuccess(boolean isSuccess) {
                        if (isSuccess)
                            createADView();
                        else doAnimation();
                    }
                });
            }

        }
    }


    private void doAnimation() {
        // goAdUI is handed to HandlerUtils with a delay of 0 rather than called directly from the
        // SDK callback.
        HandlerUtils.postRunnable(new Runnable() {
            @Override
            public void run() {
                goAdUI();
            }
        }, 0);
    }

    private void goAdUI() {
        try {
            // Logged-in users go to KeKeDJActivity2 and everyone else to SplashLoginActivity; the
            // return skips the ad-data branch even when getActivity() is null.
            if (isThreeDayInner) {
                if (getActivity() != null) {
                    UserInfo userInfo = PreferencesUtil.getUser(getActivity());
                    if (userInfo != null && userInfo.isLogin()) {
                        startActivity(KeKeDJActivity2.class);
                    } else {
                        startActivity(SplashLoginActivity.class);
                    }
                    getActivity().finish();
                }
                return;
            }

            if (mDataBean != null) {
                Intent intent = new Intent(getActivity(), AdvertActivity.class);
                // The ad data travels as the "IndexAdBean" extra, and the splash finishes only if
                // it is not already finishing.
                intent.putExtra("IndexAdBean", mDataBean);
                getActivity().startActivity(intent);
                if (!getActivity().isFinishing()) {
                    getActivity().finish();
                }
            } else {
                if (getActivity() != null) {
                    UserInfo userInfo = PreferencesUtil.getUser(getActivity());
                    if (userInfo != null && userInfo.isLogin()) {
                        Intent mainIntent = new Intent();
                        mainIntent.setClass(getActivity(), KeKeDJActivity2.class);
                        getActivity().startActivity(mainIntent);
                    } else {
                        startActivity(SplashLoginActivity.class);
                    }
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so this screen then stays open without
            // moving on.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the single-thread pool so the pending JSON parse is stopped together with this
        // screen.
        ThreadUtils.cancel(ThreadUtils.getSinglePool());
        super.onDestroy();
    }

    private void showPolicyDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.policy_dialog_layout, null, false);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        TextView mActicleTv2 = view.findViewById(R.id.touch_fix_tv_2);
        // Turns both policy phrases in the dialog text into links that open PolicyActivity.
        lightAndLineShow2(getActivity(), getActivity().getResources().getString(R.string.policy), "用户协议", "隐私政策", mActicleTv2);
        // Touching outside does not close the dialog, so the user has to press one of its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        TextView tvAccept = view.findViewById(R.id.tvAccept);
        TextView tvNone = view.findViewById(R.id.tvNone);
        // Accept: logs the event, saves consent before the third-party SDKs are initialized, then
        // lets the ad SDK's init result decide between loading an ad and going straight to goAdUI.
        tvAccept.setOnClickListener(v -> {
            EventPointUtils.Companion.postEvent("privacy_authorization", Map.of("agree", "true"));
            dialog.dismiss();
            SharedManager.saveAppAgreeUserTrue();
            KeKeDJApplication.initDSF(getActivity().getApplication());
            KeKeDJApplication.getContext().initTopOnSDK();
            KeKeDJApplication.getContext().initUmengSDK();
            KeKeDJApplication.getContext().initCSJSdk(new CSJADSDKInitCallback() {
                @Override
                public void onInitSuccess(boolean isSuccess) {
                    if (isSuccess)
                        createADView();
                    else doAnimation();
                }
            });

        });
        // Decline: saves the refusal and finishes the activity without opening any other screen.
        tvNone.setOnClickListener(v -> {
            EventPointUtils.Companion.postEvent("privacy_authorization", Map.of("agree", "false"));
            SharedManager.saveAppAgreeUserFalse();
            dialog.dismiss();
            getActivity().finish();
        });
        dialog.show();
        // The window size is set after show(), once the dialog window has been created.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }


    private void createADView() {
        // The ad load is posted to the container's queue, so it runs after the UI work already
        // queued for that view.
        FrameLayout frameLayout = (FrameLayout) getView(R.id.ll_layout);
        frameLayout.post(new Runnable() {
            @Override
            public void run() {
                getAtSplashAd(frameLayout);
            }
        });

    }

    private void getAtSplashAd(FrameLayout frameLayout) {
        // Only an onAdLoaded without a timeout shows the ad; onAdLoadTimeout, onNoAdError and
        // onAdDismiss each continue with doAnimation, and the other callbacks do nothing apart
        // from logging the network id on click.
        ATSplashExListener mListener = new ATSplashExListener() {
            // called when the third-party ad network transparent transmission information returned by the ad callback
            //please do not do time-consuming operations, do not pop-up, etc.
            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {

            }

            // called when the download starts
            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {

            }

            // called back when an ad resource is loaded or cached
            @Override
            public void onAdLoaded(boolean loadTimeout) {
                //加载超时的回调,loadTimeout == true 时，可直接跳过
                //loadTimeout ==false,资源加载完毕
                if (!loadTimeout) {
                    splashAd.show(getActivity(), frameLayout);
                }
            }

            // called back when fetching ads times out
            @Override
            public void onAdLoadTimeout() {
                doAnimation();
            }

            // an ad error occurred and the declaration cycle ended
            @Override
            public void onNoAdError(AdError adError) {
                doAnimation();
            }

            // called when an ad was clicked
            @Override
            public void onAdClick(ATAdInfo entity) {
                LogUtils.e("onAdClick", entity.getNetworkFirmId());
            }


            // called when ad is closed
            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                doAnimation();
            }

            // called back when an ad is shown
            @Override
            public void onAdShow(ATAdInfo entity) {
            }


        };
        // The ad is requested for this activity with a 5000 ms fetch timeout, and loadAd starts
        // the request that reports back through mListener.
        splashAd = new ATSplashAd(getActivity(), "YOUR_SPLASH_PLACEMENT_ID", mListener, 5000);
        splashAd.loadAd();
    }

    /**
     * Each match of light gets an underline and a link to the user agreement (AppConfig.APP_FUWU),
     * and each match of light2 gets the same styling with a link to the privacy policy
     * (AppConfig.APP_YINSI); for example, if light appears twice in content, both places open the
     * agreement.
     */
    public static void lightAndLineShow2(final Context context, final String content, String light, String light2,
                                         TextView textView) {
        SpannableString spannableString = new SpannableString(content);

        // light is compiled as a regular expression, so any regex metacharacters in it change what
        // it matches.
        Pattern pattern = Pattern.compile(light);
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            int startPosition = matcher.start();
            int endPosition = matcher.end();

            spannableString.setSpan(new UnderlineSpan(), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 下划线
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, PolicyActivity.class).putExtra("url", AppConfig.APP_FUWU).putExtra("title", "用户协议"));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The link is drawn in #3399CC, and the clickable span's own underline is
                    // turned off.
                    ds.setColor(Color.parseColor("#3399CC"));
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        Pattern pattern2 = Pattern.compile(light2);
        Matcher matcher2 = pattern2.matcher(content);
        while (matcher2.find()) {
            int startPosition = matcher2.start();
            int endPosition = matcher2.end();

            spannableString.setSpan(new UnderlineSpan(), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 下划线

            // LinkMovementMethod is what passes taps on the text to the ClickableSpan onClick
            // handlers.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, PolicyActivity.class).putExtra("url", AppConfig.APP_YINSI).putExtra("title", "隐私政策"));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#3399CC"));
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The spans take effect only when this SpannableString is set as the view's text.
        textView.setText(spannableString);
    }


}
