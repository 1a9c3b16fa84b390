/*
 * Runs a VIP-center screen. It binds the layout's views and fills a three-card carousel whose
 * click listener opens the VIP purchase screen after a login check. It shows the stored user's
 * nickname, avatar and VIP badge, then asks the server for user info and swaps in the returned
 * avatar. The promotion button opens a web page and passes it the user's uid and token as JSON,
 * RSA-encrypted with an embedded public key and Base64-encoded. A response listener writes a
 * notice text when the server reports success.
 */
package com.alvanix.kekedj.ui.module.vip;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.alvanix.api.HostConstants;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.activity.OpenVipActivityV3;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.model.VipMsg;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.net.APIService;
import com.alvanix.kekedj.net.RetrofitClient;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.square.H5Activity;
import com.alvanix.kekedj.ui.module.vip.cardpager.CardFragmentPagerAdapter;
import com.alvanix.kekedj.ui.module.vip.cardpager.CardItem;
import com.alvanix.kekedj.ui.module.vip.cardpager.CardPagerAdapter;
import com.alvanix.kekedj.ui.module.vip.cardpager.ShadowTransformer;
import com.alvanix.kekedj.utils.SharedManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.ui.RoundImageView;
import com.alvanix.utils.JsonUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import okhttp3.ResponseBody;

import org.json.JSONException;

public class VipCenterDelegate extends KeKeAppDelegate {

    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    private CardFragmentPagerAdapter mFragmentCardAdapter;
    private ShadowTransformer mFragmentCardShadowTransformer;
    private RoundImageView ivAvatar;
    private TextView tvJCount;
    private TextView tvKCount;
    private TextView tvVipflag;
    private ViewPager mViewPager;
    /**
     * Loaded from preferences in initViews and read later by getRSAJson when the promotion button
     * is tapped.
     */
    private UserInfo sysUserInfo;
    /**
     * Base64 text of an X.509 public key. The embedded newlines are skipped by the MIME decoder
     * used in encrypt.
     */
    private String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCuRA00EpuBJGIgNNnSbtwzBaEf\n" +
            "VBmPFdr8BaLOsvIKZkhas4ZUeOVBdlM3kH5h1wmeY3axio1lvuRxcWSnfi93pXB0\n" +
            "Fosfizxe+zgBJgcqQSJZgHZ45PtMQYT6r9POWiKAwHJlY0rSK5mHiAVvmY5w/M0F\n" +
            "mMmiFB1dSfvpzjw2SwIDAQAB";
    /**
     * 所有的数据加载都走这个方法，在需要的界面实现
     *
     * @param models
     * @return
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        // The insertion-ordered map registers only the first model, under the key "VipCenter". An
        // empty models array makes the index access throw.
        HashMap<String, IModel> iModelMap = new LinkedHashMap<>();
        iModelMap.put("VipCenter", models[0]);
        return iModelMap;
    }



    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Supplies a fresh MainModel as the single model for loadModelMap.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        // Order matters: views are bound before listeners attach to them, and data loading comes
        // last.
        super.initWidget();
            get(R.id.rootView).setFitsSystemWindows(false);
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();

        mViewPager = get(R.id.viewPager);
        ivAvatar = get(R.id.imUserAvatar);
        tvJCount = get(R.id.tvJCount);
        tvKCount = get(R.id.tvKCount);
        tvVipflag = get(R.id.tvVipflag);
        sysUserInfo = PreferencesUtil.getUser(getActivity());
        // The promotion button's visibility follows the stored "isChange" flag, which defaults to
        // true when it has never been set.
        if (SharedManager.getBooleanFlag("isChange",true)) {
            get(R.id.fl_follow).setVisibility(View.VISIBLE);
        }else{
            get(R.id.fl_follow).setVisibility(View.GONE);
        }
        APIService apiService = RetrofitClient.getInstance().getApi();
        // AppConfig.isTestApi chooses the test or the normal user-info endpoint. A successful
        // reply only updates the avatar.
        RetrofitClient.postObservableAll(AppConfig.isTestApi ? apiService.getUserInfoV2():apiService.getUserInfo(),  new RetrofitClient.OnSuccessListener() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            UserInfo userInfo = com.alibaba.fastjson.JSON.parseObject(JsonUtils.getDataJson(json), UserInfo.class);
                            // The reply can arrive after the screen has closed. Glide refuses
                            // loads into a destroyed activity, and isDestroyed exists only from
                            // API 17.
                            if (userInfo == null || getActivity() == null || getActivity().isFinishing()
                                    || (Build.VERSION.SDK_INT >= 17 && getActivity().isDestroyed())) {
                                return;
                            }
                            Glide.with(getActivity()).load(userInfo.getPhoto()).into(ivAvatar);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new RetrofitClient.onFailListener() {
                    @Override
                    public void onFailed(String code, String msg) {
                        Toast.makeText(getActivity(),"Failed",Toast.LENGTH_SHORT).show();
                    }
                });
        ivAvatar.setRectAdius(180);
        mCardAdapter = new CardPagerAdapter();
        // Blank cards on both sides keep the promotion card in the middle, and setCurrentItem(1)
        // below selects it.
        mCardAdapter.addCardItem(new CardItem("   "));
        mCardAdapter.addCardItem(new CardItem("30K币送10K币 > 50K币送30K币 + 10K币"));
        mCardAdapter.addCardItem(new CardItem("   "));

        mFragmentCardAdapter = new CardFragmentPagerAdapter(getSupportActivity().getSupportFragmentManager(),
                dpToPixels(2, getActivity()));

        mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
        mFragmentCardShadowTransformer = new ShadowTransformer(mViewPager, mFragmentCardAdapter);

        mViewPager.setAdapter(mCardAdapter);
        mViewPager.setPageTransformer(false, mCardShadowTransformer);

        // A limit of 3 keeps every card of the three-item adapter instantiated.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(1);
        mCardAdapter.setOnViewClickListener(new CardPagerAdapter.OnViewClickListener() {
            @Override
            public void onClicked(int position) {
                // Navigation happens only when isLogin returns true. This call passes true and a
                // prompt text, unlike the quiet check further down, which passes false and an
                // empty string.
                boolean S = PreferencesUtil.isLogin(getActivity(),true,"请登录后操作！");
                if(S)
                    startActivity(OpenVipActivityV3.class);
            }
        });
        get(R.id.ibtn_toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        //设置用户昵称和头像
        boolean S = PreferencesUtil.isLogin(getActivity(),false,"");
        // When logged in, the stored photo is loaded now with a fallback drawable. The network
        // reply above may replace it later.
        if(S){
            UserInfo userInfo = PreferencesUtil.getUser(getActivity());
            getTextView(R.id.tvUserName).setText(userInfo.getNickname());
            Glide.with(getActivity()).load(userInfo.getPhoto()).error(R.drawable.ic_default3item).into(ivAvatar);
            if(userInfo.isAllVip()){
                getImageView(R.id.ivVip).setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.drawable.vip_flag_true));
                get(R.id.tvVipflag).setVisibility(View.GONE);
                tvVipflag.setVisibility(View.GONE);
            }else{
                getImageView(R.id.ivVip).setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.drawable.vip_flag_false));
                get(R.id.tvVipflag).setVisibility(View.VISIBLE);
            }
        }else{
           // When logged out, a placeholder name and the non-VIP badge are shown, and the avatar
           // is left as it is.
           getTextView(R.id.tvUserName).setText("未登录");
            getImageView(R.id.ivVip).setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.drawable.vip_flag_false));
        }

    }

    public static float dpToPixels(int dp, Context context) {
        // Converts dp to pixels by scaling with screen density; for example, 2 dp at density 3.0
        // gives 6.0 px.
        return dp * (context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean isHasTool() {
        return super.isHasTool();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        get(R.id.fl_follow).setOnClickListener((v)->{
            Bundle bundle = new Bundle();
            bundle.putString("URL",SharedManager.getStringFlag("lotteryUrl"));
            bundle.putString("Title","充值活动");
            bundle.putString("json",getRSAJson());
            startActivity(H5Activity.class,bundle);
        });

    }

    private String getRSAJson(){
        // Concatenating with "" always yields a non-empty string, so the empty check below in
        // practice depends on the token.
        String uid = ""+sysUserInfo.getUid();
        String ptoken = sysUserInfo.getToken();
        if(TextUtils.isEmpty(uid) || TextUtils.isEmpty(ptoken)){
            return "";
        }
        Map<String,String> mapUser = new HashMap<>();
        mapUser.put("uid",uid);
        mapUser.put("token",ptoken);
        // Produces a JSON object with "uid" and "token" string fields. Key order follows the
        // HashMap, not insertion.
        String json = com.alibaba.fastjson.JSON.toJSONString(mapUser);
        String str = "";
        try {
            // If encryption throws, the exception is printed and an empty string is returned.
            str = encrypt(json,publicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 公钥加密
     *
     * @param content   待加密的字符串
     * @param publicKey 公钥
     * @return
     */
    public static String encrypt(String content, String publicKey)
    {
        // The java.util.Base64 class only exists from API 26, so older devices skip encryption
        // entirely and get an empty string.
        if (Build.VERSION.SDK_INT >= 26) {
            //通过Base64转成二进制
            byte[] key= Base64.getMimeDecoder().decode(publicKey);
            //创建X509EncodedKeySpec对象
            X509EncodedKeySpec x509 = new X509EncodedKeySpec(key);
            //指定加密算法为RSA
            KeyFactory keyFactory = null;
            RSAPublicKey pubKey = null;
            try {
                // Failures in building the key are printed and execution continues to the cipher
                // steps.
                keyFactory = KeyFactory.getInstance("RSA");
                //获取公钥
                pubKey = (RSAPublicKey) keyFactory.generatePublic(x509);
            } catch (InvalidKeySpecException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            Cipher cipher = null;

            try {
                // With PKCS#1 v1.5 padding, one block holds at most the modulus length minus 11
                // bytes; a 2048-bit key, for instance, allows 245 bytes of JSON.
                cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            }
            try {
                cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            }
            String outStr = null;
            try {
                // The UTF-8 bytes of the content are encrypted in one doFinal call. The result is
                // Base64-encoded with the basic encoder, so it contains no line breaks.
                outStr = java.util.Base64.getEncoder().encodeToString(cipher.doFinal(content.getBytes("UTF-8")));
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Stays null when the doFinal or encoding step threw, because those exceptions are
            // only printed.
            return outStr;
        }
        return "";
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        // A message whose what equals the back-button id closes the screen, the same as the direct
        // click listener in initViews.
        switch (msg.what){
            case R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * Network bodies and cached strings both end up in setNotice. Any parse or read failure is
     * passed to onError, which shows an error toast.
     */
    HttpOnNextListener<ResponseBody> vipMsgListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody value,boolean cache) {
            try {
                // The response body can be read only once, so its text is captured here before
                // parsing.
                String responseData = value.string();
                setNotice(responseData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String responseData, boolean cache) {
            super.onCacheNext(responseData,cache);
            try {
                setNotice(responseData);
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

    private void setNotice(String responseData) throws Exception {
        String code = JsonUtils.getCode(responseData);
        // Only a code equal to HostConstants.SUCCESS updates the notice; any other code leaves the
        // text unchanged.
        if(HostConstants.SUCCESS.equals(code)) {
            VipMsg vipMsg = (VipMsg) JsonUtils.parseJsonData2Obj(responseData, VipMsg.class);
            getTextView(R.id.tvRunTime).setText(vipMsg.getVipStr());
        }
    }

    @Override
    public int getRootLayoutId() {
        // Supplies the layout that every get(R.id...) lookup in this delegate resolves against.
        return R.layout.layout_vip_center;
    }
}
