/*
 * Lets the user top up gold by typing an amount in yuan and paying through WeChat or Alipay, then
 * shows the new balance. onCreate wires the views and loads the balance. A pay click calls
 * createOrder, and the returned order id goes to payWeChat or payAli according to the shared type
 * field. Alipay returns its result map to payResult. A PayEvent delivered by EventBus is handled
 * by onMessageEvent, which resets the amount. Each success path re-requests user info and rewrites
 * tvGoldTotal, and EventBus registration lasts from onCreate to onDestroy.
 */
package com.alvanix.kekedj.ui.module.vip;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.alvanix.api.HostConstants;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.bean.UserInfoBean;
import com.alvanix.kekedj.model.PayResult;
import com.alvanix.kekedj.net.APIService;
import com.alvanix.kekedj.net.BaseObjectBean;
import com.alvanix.kekedj.net.RetrofitClient;
import com.alvanix.kekedj.ui.module.main.shop.view.GoodDetailActivity;
import com.alvanix.kekedj.ui.module.main.square.H5Activity;
import com.alvanix.kekedj.ui.module.vip.cardpager.AliOrderBean;
import com.alvanix.kekedj.ui.module.vip.cardpager.OrderIdBean;
import com.alvanix.kekedj.ui.module.vip.cardpager.PayEvent;
import com.alvanix.kekedj.ui.module.vip.cardpager.WxOrderBean;
import com.alvanix.kekedj.utils.ObservaleUtils;
import com.alvanix.kekedj.utils.SharedManager;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;

public class RechargeGoldActivity extends AppCompatActivity {
    private TextView tv, tvCount, tvPay;

    private EditText et;
    private RadioGroup rg;
    private ImageButton back;
    private TextView tvGoldTotal,tvKefu;
    /**
     * Handle to the WeChat SDK, taken from the application and used by payWeChat to launch
     * payment. Inside onCreate, a local APIService also named api hides this field from its
     * declaration onward.
     */
    private IWXAPI api;
    /**
     * Login read once from preferences in onCreate. Its uid and token authenticate createOrder and
     * feed the encrypted payload for the H5 page.
     */
    private UserInfo sysUserInfo;
    /**
     * Selected payment channel, sent to createOrder and used to pick the pay method: "1" for
     * WeChat, "2" for Alipay. It starts as "1", so with no radio change the order goes to WeChat.
     */
    private String type = "1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recharge_gold);
        EventBus.getDefault().register(this);

        sysUserInfo = PreferencesUtil.getUser(this);

        api = KeKeDJApplication.wXAPIFactory;
        tv = (TextView) findViewById(R.id.tvTips);
        tvCount = (TextView) findViewById(R.id.tvCount);
        tvPay = (TextView) findViewById(R.id.tvPay);
        et = (EditText) findViewById(R.id.etCount);
        rg = findViewById(R.id.rgPay);
        back = (ImageButton) findViewById(R.id.ibtn_toolbar_back);
        tvGoldTotal = findViewById(R.id.tvGoldTotal);

        tvKefu = findViewById(R.id.tvkefu);
        // Opens a QQ chat only when one of the QQ client packages is installed and
        // GoodDetailActivity.isValidIntent accepts the intent; otherwise the tap does nothing.
        tvKefu.setOnClickListener(v->{
            if (isQQClientAvailable(this)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=12345678"));
                if (GoodDetailActivity.isValidIntent(this, intent)) {
                    startActivity(intent);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeGoldActivity.this.finish();
            }
        });
        // Keeps type in step with the radio group; any other checked id leaves type unchanged.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbWeChat) {
                    type = "1";
                } else if (checkedId == R.id.rbAliPay) {
                    type = "2";
                }
            }
        });

        // The "isChange" flag defaults to true, so the banner shows unless the flag was stored as
        // false.
        if (SharedManager.getBooleanFlag("isChange", true)) {
            findViewById(R.id.fl_follow).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.fl_follow).setVisibility(View.GONE);
        }
        // Opens the URL stored under "lotteryUrl" in H5Activity and passes uid and token as an
        // RSA-encrypted string under "json"; that string is empty when getRSAJson cannot produce
        // one.
        findViewById(R.id.fl_follow).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("URL", SharedManager.getStringFlag("lotteryUrl"));
            bundle.putString("Title", "充值活动");
            bundle.putString("json", getRSAJson());
            startActivity(new Intent(RechargeGoldActivity.this, H5Activity.class).putExtras(bundle));
        });


        // Initial balance load; the same request is repeated after a successful payment.
        // AppConfig.isTestApi selects the V2 user-info endpoint.
        APIService api = RetrofitClient.getInstance().getApi();
        io.reactivex.Observable<BaseObjectBean> observable;
        if (AppConfig.isTestApi) {
            observable = api.getUserInfoV2();
        } else {
            observable = api.getUserInfo();
        }
        RetrofitClient.postObservableAll(observable, new RetrofitClient.OnSuccessListener() {
                    @Override
                    public void onSuccess(String data) {

                        // Expects the reply to parse into a UserInfoBean with data present; the
                        // label shows whatever getJinbi returns.
                        UserInfoBean userInfoBean = JSON.parseObject(data, UserInfoBean.class);
                        tvGoldTotal.setText(userInfoBean.getData().getJinbi());
                    }
                },
                new RetrofitClient.onFailListener() {
                    @Override
                    public void onFailed(String code, String msg) {
                        Toast.makeText(RechargeGoldActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                    }
                });


        et.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads et rather than s; both hold the same text here, so typing "50" shows
                // "需要支付：  50 元".
                tvCount.setText("需要支付：  " + et.getText().toString() + " 元");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enforces a minimum of 1 and blocks leading zeros: "0", "05" or an emptied field
                // all become "1". The setText call re-enters this watcher, but "1" passes the
                // check, so it stops after one round. setSelection(1) puts the cursor after the
                // digit.
                if (s.toString().startsWith("0") || s.toString().equals("")) {
                    et.setText("1");
                    et.setSelection(1);
                }
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops before any network call when the amount is empty.
                if (et.getText().toString().equals("")) {
                    Toast.makeText(RechargeGoldActivity.this, "请先输入充值金额.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Sends uid, token, the amount text as typed (not converted to a number), platform
                // "Android" and the channel type. A reply whose code is not "SUCCESS" ends
                // silently, with no toast.
                RetrofitClient.postObservableAll(RetrofitClient.getInstance().getApi().createOrder(sysUserInfo.getUid() + "", sysUserInfo.getToken(), et.getText().toString(), "Android", type), new RetrofitClient.OnSuccessListener() {
                            @Override
                            public void onSuccess(String data) {
                                OrderIdBean orderIdBean = JSON.parseObject(data, OrderIdBean.class);

                                if (orderIdBean.getCode().equals("SUCCESS")) {
                                    // type is read when the reply arrives, not when the button was
                                    // pressed, so switching the radio in between changes the
                                    // channel used.
                                    if (type.equals("1")) {
                                        payWeChat(orderIdBean.getData());
                                    } else if (type.equals("2")) {
                                        payAli(orderIdBean.getData());
                                    }
                                }
                            }
                        },
                        new RetrofitClient.onFailListener() {
                            @Override
                            public void onFailed(String code, String msg) {
                                ToastUtils.show(msg + "");
                            }
                        });
            }
        });
    }

    // 如果已安装返回true，否则返回false
    public static boolean isQQClientAvailable(Context context) {
        // Walks every installed package and returns true at the first name that matches one of the
        // three QQ/TIM client packages, ignoring case. A null list or no match gives false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq") || pn.equalsIgnoreCase("com.tencent.tim")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a JSON object holding uid and token from sysUserInfo and RSA-encrypts it with
     * publicKey through encrypt. It returns "" when either string is empty or encrypt throws.
     * Below Android 8.0, encrypt itself returns "".
     */
    private String getRSAJson() {
        String uid = sysUserInfo.getUid() + "";
        String token = sysUserInfo.getToken();
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            return "";
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        String json = JSON.toJSONString(map);
        try {
            return encrypt(json, publicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Base64 text of an X.509-encoded public key with "\n" breaks inside. encrypt reads it with
     * the MIME decoder, which skips those breaks.
     */
    private String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCuRA00EpuBJGIgNNnSbtwzBaEf\n" +
            "VBmPFdr8BaLOsvIKZkhas4ZUeOVBdlM3kH5h1wmeY3axio1lvuRxcWSnfi93pXB0\n" +
            "Fosfizxe+zgBJgcqQSJZgHZ45PtMQYT6r9POWiKAwHJlY0rSK5mHiAVvmY5w/M0F\n" +
            "mMmiFB1dSfvpzjw2SwIDAQAB";

    /**
     * Returns the Base64 of the RSA/ECB/PKCS1Padding ciphertext of str's UTF-8 bytes. All work is
     * gated on API 26 and above, where java.util.Base64 exists; older devices get "". Checked
     * exceptions at each step are printed, and the method carries on to the next step.
     */
    public static String encrypt(String str, String publicKey) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The MIME decoder is used because the basic decoder rejects the newlines in the key
            // text.
            byte[] decoded = Base64.getMimeDecoder().decode(publicKey);
            RSAPublicKey pubKey = null;
            try {
                pubKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decoded));
            } catch (InvalidKeySpecException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            Cipher cipher = null;
            try {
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
                // Encodes with the basic encoder, so the returned string has no line breaks.
                outStr = Base64.getEncoder().encodeToString(cipher.doFinal(str.getBytes("UTF-8")));
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Log.e("str", "->" + outStr);
            return outStr;
        }

        return "";
    }

    /**
     * Asks the server for an Alipay order string for the given order id and hands it to the Alipay
     * SDK. A non-success code shows "支付失败."; a request failure shows the device-not-supported
     * toast.
     */
    private void payAli(OrderIdBean.DataBean data) {
        // Reloads the user from preferences rather than using sysUserInfo.
        UserInfo userInfo = PreferencesUtil.getUser(this);
        RetrofitClient.postObservableAll(RetrofitClient.getInstance().getApi().payAli(userInfo.getUid() + "", userInfo.getToken(), data.getOrder_id() + ""), result -> {
            AliOrderBean aliOrderBean = JSON.parseObject(result, AliOrderBean.class);
            // Compares against HostConstants.SUCCESS, while the other replies in this class are
            // checked against the literal "SUCCESS".
            if (HostConstants.SUCCESS.equals(aliOrderBean.getCode())) {
                String orderInfo = aliOrderBean.getData();
                // Drops escaped ampersands from the order string, e.g. "a=1&amp;b=2" becomes
                // "a=1&b=2". The pattern has no regex metacharacters, so replaceAll treats it as
                // literal text.
                String replace = orderInfo.replaceAll("amp;", "");
                // The blocking payV2 call is placed inside ObservaleUtils.asyncTask rather than
                // run directly in this callback. Its result map is emitted to the subscriber
                // below.
                ObservaleUtils.asyncTask(new Observable.OnSubscribe<Map<String, String>>() {
                    @Override
                    public void call(Subscriber subscriber) {
                        try {
                            // 构造PayTask 对象
                            PayTask payTask = new PayTask(RechargeGoldActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = payTask.payV2(replace, true);
                            // payV2 returns only after the user leaves the Alipay flow. The second
                            // argument, true, lets the SDK show its loading indicator.
                            subscriber.onNext(result);
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                        subscriber.onCompleted();
                    }
                }, new Subscriber<Map<String, String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Map<String, String> result) {
                        Log.i("msp", result.toString());
                        // The Message only carries the map in obj. It is never sent through a
                        // Handler, so payResult runs on whichever thread calls onNext.
                        Message msg = new Message();
                        msg.obj = result;
                        payResult(msg);
                    }
                });

            } else {
                Toast.makeText(RechargeGoldActivity.this, "支付失败.", Toast.LENGTH_SHORT).show();
            }
        }, new RetrofitClient.onFailListener() {
            @Override
            public void onFailed(String code, String msg) {
                Toast.makeText(RechargeGoldActivity.this, "当前设备不支持支付宝支付.", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; without it, EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理支付宝支付结果
     *
     * @param msg
     */
    final void payResult(Message msg) {
        // Wraps the Alipay result map in PayResult and branches on resultStatus. Only "9000"
        // refreshes the balance; every other status just toasts through the application context.
        // An unlisted status such as "7000" shows "支付失败(7000)".
        @SuppressWarnings("unchecked")
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            Toast.makeText(KeKeDJApplication.getContext(), "支付成功！", Toast.LENGTH_SHORT).show();
            // Same balance refresh as in onCreate, so tvGoldTotal reflects the paid top-up.
            APIService api = RetrofitClient.getInstance().getApi();
            io.reactivex.Observable<BaseObjectBean> observable;
            if (AppConfig.isTestApi) {
                observable = api.getUserInfoV2();
            } else {
                observable = api.getUserInfo();
            }
            RetrofitClient.postObservableAll(observable, new RetrofitClient.OnSuccessListener() {
                        @Override
                        public void onSuccess(String data) {
                            UserInfoBean userInfoBean = JSON.parseObject(data, UserInfoBean.class);
                            tvGoldTotal.setText(userInfoBean.getData().getJinbi());
                        }
                    },
                    new RetrofitClient.onFailListener() {
                        @Override
                        public void onFailed(String code, String msg) {
                            Toast.makeText(RechargeGoldActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // 判断resultStatus 为非9000则代表可能支付失败
            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
            if (TextUtils.equals(resultStatus, "8000")) {
                Toast.makeText(KeKeDJApplication.getContext(), "正在处理中，支付结果未知！", Toast.LENGTH_SHORT).show();
            } else {
                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                if (TextUtils.equals(resultStatus, "4000")) {
                    Toast.makeText(KeKeDJApplication.getContext(), "订单支付失败！", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    Toast.makeText(KeKeDJApplication.getContext(), "您已经取消支付！", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals(resultStatus, "6002")) {
                    Toast.makeText(KeKeDJApplication.getContext(), "网络连接出错，请查看您的网络！", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals(resultStatus, "6004")) {
                    Toast.makeText(KeKeDJApplication.getContext(), "支付结果未知！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(KeKeDJApplication.getContext(), "支付失败(" + resultStatus + ")", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Asks the server for WeChat prepay parameters for the order id and launches WeChat with them.
     * A non-"SUCCESS" code toasts "----支付失败!", and a request failure toasts the
     * device-not-supported message. The payment outcome is not reported in this method.
     */
    private void payWeChat(OrderIdBean.DataBean data) {
        UserInfo userInfo = PreferencesUtil.getUser(this);
        RetrofitClient.postObservableAll(RetrofitClient.getInstance().getApi().payWeChat(userInfo.getUid() + "", userInfo.getToken(), data.getOrder_id() + ""), new RetrofitClient.OnSuccessListener() {
                    @Override
                    public void onSuccess(String data) {

                        WxOrderBean wxOrderBean = JSON.parseObject(data, WxOrderBean.class);

                        if (wxOrderBean.getCode().equals("SUCCESS")) {
                            //调起微信支付
                            PayReq req = new PayReq();
                            req.appId = "YOUR_WECHAT_APP_ID";
                            // Merchant id, prepay id, nonce, timestamp and sign all come from the
                            // server reply and must match the values it signed. packageValue is
                            // the fixed "Sign=WXPay" that WeChat app payment expects. timeStamp is
                            // converted with String.valueOf because PayReq holds strings.
                            req.partnerId = wxOrderBean.getData().getMCH_ID();
                            req.prepayId = wxOrderBean.getData().getPREPAY_ID();
                            req.nonceStr = wxOrderBean.getData().getNONCE_STR();
                            req.timeStamp = String.valueOf(wxOrderBean.getData().getTimeStr());
                            req.packageValue = "Sign=WXPay";
                            req.sign = wxOrderBean.getData().getPaySign();
                            // Goes through the IWXAPI field; no local variable hides it in this
                            // method.
                            api.sendReq(req);
                        } else {
                            Toast.makeText(RechargeGoldActivity.this, "----支付失败!", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new RetrofitClient.onFailListener() {
                    @Override
                    public void onFailed(String code, String msg) {
                        Toast.makeText(RechargeGoldActivity.this, "当前设备不支持微信支付.", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * ThreadMode.MAIN delivers PayEvent on the main thread, so the view updates below work even
     * when the event is posted from another thread. Only events posted between register and
     * unregister arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent type) {

        // Clearing the field fires the watcher, which refills it with "1" and updates the label.
        // The next line runs after that, so its label text is what remains shown.
        et.setText("");
        tvCount.setText("需要支付： 0 元");

        // Only the exact type "SUCCESS" triggers a balance refresh; any other type just resets the
        // input.
        if (type.getType().equals("SUCCESS")) {
            APIService api = RetrofitClient.getInstance().getApi();
            io.reactivex.Observable<BaseObjectBean> observable;
            if (AppConfig.isTestApi) {
                observable = api.getUserInfoV2();
            } else {
                observable = api.getUserInfo();
            }
            RetrofitClient.postObservableAll(observable, new RetrofitClient.OnSuccessListener() {
                        @Override
                        public void onSuccess(String data) {
                            UserInfoBean userInfoBean = JSON.parseObject(data, UserInfoBean.class);
                            tvGoldTotal.setText(userInfoBean.getData().getJinbi());
                        }
                    },
                    new RetrofitClient.onFailListener() {
                        @Override
                        public void onFailed(String code, String msg) {
                            Toast.makeText(RechargeGoldActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
