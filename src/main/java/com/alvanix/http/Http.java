/*
 * Builds Retrofit services for the app's API and assembles signed request parameters. Each
 * getHttpService call creates a new OkHttpClient and Retrofit. Each client gets body-level
 * logging, an interceptor that appends client query parameters and one that adds app, device and
 * login headers. The BaseApi variant takes its base URL and timeouts from the BaseApi and uses a
 * CookieInterceptor instead of the header interceptor when caching is on. getPostHashMap
 * separately turns key=value strings into a parameter map that mixes native-library pieces, a
 * random number, a timestamp and MD5 signatures.
 */
package com.alvanix.http;

import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;

import com.alvanix.R;
import com.alvanix.api.HostConstants;
import com.alvanix.config.AppConfig;
import com.alvanix.cookie.CookieInterceptor;
import com.alvanix.encryption.EncryptionUtils;
import com.alvanix.md5.MD5;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.retrofit.GsonDConverterFactory;
import com.alvanix.utils.AppUtil;
import com.alvanix.utils.DeviceUuidUtils;
import com.alvanix.utils.GlobalAppComponent;
import com.alvanix.utils.NetworkUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public abstract class Http {

    /**
     * A new Retrofit and client are built on every call, so nothing is shared between services
     * obtained by separate calls.
     */
    public static HttpService getHttpService(BaseApi baseApi) {
        return getRetrofit(baseApi).create(HttpService.class);
    }


    public static HttpService getHttpService() {
        return getRetrofit().create(HttpService.class);
    }

    /**
     * 添加一个拦截器，添加一些我们希望额外添加的公共参数
     *
     * @return 拦截器
     */
    private static Interceptor addQueryParameterInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request oldRequest = chain.request();
                // 新的请求
                Request newRequest;

                // addQueryParameter appends rather than replaces, so a request that already has
                // client, phoneModel or UserAgent ends up with that key twice.
                HttpUrl.Builder authorizedUrlBuilder = oldRequest.url()
                        .newBuilder();


                authorizedUrlBuilder.addQueryParameter("client", "Android");
                authorizedUrlBuilder.addQueryParameter("phoneModel", android.os.Build.MODEL);
                authorizedUrlBuilder.addQueryParameter("UserAgent", AppUtil.getUserAgent());

                newRequest = oldRequest.newBuilder()
                        .url(authorizedUrlBuilder.build())
                        .build();
                return chain.proceed(newRequest);
            }
        };
    }

    /**
     * 添加一个拦截器，添加一些我们希望额外添加的公共请求头
     *
     * @return
     */
    public static Interceptor addHeaderInterceptor() {
        // Headers are added in two stages. App and device details are added inside a try whose
        // exceptions are dropped, so a failure skips only the rest of that block. Fixed headers
        // and login credentials come after it and are always attempted.
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                try {
                    // AppConfig.APP_IS_AGREE_USER is sent on every request, while the detailed
                    // hardware headers below are added only when it is true.
                    builder.addHeader("isAgreePolicy", AppConfig.APP_IS_AGREE_USER + "");
                    builder.addHeader("appPackageName", GlobalAppComponent.getContext().getPackageName());
                    builder.addHeader("appVersionCode", AppUtil.getVersionCode());
                    builder.addHeader("appVersionName", AppUtil.getVersionName());
                    builder.addHeader("phoneTimeZone", TimeZone.getDefault().getID());
                    builder.addHeader("phoneNetwork", NetworkUtils.getNetWorkTypeName(GlobalAppComponent.getContext()));
                    // LocaleList exists from API 24 (N), and its first entry is the user's top
                    // preference; older releases fall back to Locale.getDefault.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        LocaleList locales = LocaleList.getDefault();
                        String lang = locales.get(0).getLanguage(); // zh
                        builder.addHeader("phoneLanguage", lang);
                    } else {
                        Locale locale = Locale.getDefault();
                        String lang = locale.getLanguage(); // zh
                        builder.addHeader("phoneLanguage", lang);
                    }
                    builder.addHeader("clientType", "android");
                    builder.addHeader("appChannel", GlobalAppComponent.getContext().getString(R.string.appChannel));

                    if (AppConfig.APP_IS_AGREE_USER) {
                        //系统版本
                        builder.addHeader("phoneRelease", android.os.Build.VERSION.RELEASE.replace(" ", "_"));
                        builder.addHeader("phoneProduct", android.os.Build.PRODUCT.replace(" ", "_"));
                        builder.addHeader("phoneManufacturer", android.os.Build.MANUFACTURER.replace(" ", "_"));
                        //设备类型：品牌_型号
                        String devicetype = android.os.Build.BRAND + "_" + android.os.Build.MODEL;
                        builder.addHeader("phoneSdkVersion", Build.VERSION.SDK);
                        builder.addHeader("phoneBrand", Build.BRAND.replace(" ", "_"));
                        builder.addHeader("phoneModel", Build.MODEL.replace(" ", "_"));
                        builder.addHeader("uuid", DeviceUuidUtils.getInstance(GlobalAppComponent.getContext()).getDeviceUuid().toString());
                        builder.addHeader("deviceType", devicetype.replace(" ", "_"));
                        String model = getModel();
                        try {
                            builder.addHeader("deviceName", model.replace(" ", "_"));
                        } catch (Exception e) {
                            builder.addHeader("deviceName", model);
                        }
                    }
                } catch (Exception e) {

                }

                // These headers sit outside the try, so they are still added when a header lookup
                // above throws.
                builder.addHeader("Cache-Control", "max-age=0");
                builder.addHeader("User-Agent", AppUtil.getUserAgent());
                builder.addHeader("Accept-Language", "en;q=1");
                builder.addHeader("Content-type", "text/html,application/json,text/json,text/javascript,text/plain");
                builder.addHeader("client", "Android");
                // uid and token are attached only when a stored user has a non-empty token and uid
                // and the uid is not "-1"; otherwise the request goes out without credentials.
                if (GlobalAppComponent.getContext() != null) {
                    UserInfo userInfo = PreferencesUtil.getUser(GlobalAppComponent.getContext());
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken()) && !TextUtils.isEmpty(userInfo.getUid()) && !userInfo.getUid().equals("-1")) {
                        builder.addHeader("uid", userInfo.getUid());
                        builder.addHeader("token", userInfo.getToken());
                    }
                }
                return chain.proceed(builder.build());
            }
        };
    }

    /**
     * 构建Retrofit
     */
    public static Retrofit getRetrofit(BaseApi baseApi) {
        OkHttpClient client = initClient(baseApi);
        // The BaseApi supplies the base URL; bodies are converted by GsonDConverterFactory, and
        // RxJavaCallAdapterFactory lets service methods return RxJava 1 Observables.
        return new Retrofit.Builder()
                .baseUrl(baseApi.getBaseUrl())
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonDConverterFactory.create())
                .build();
    }

    public static Retrofit getRetrofit() {
        // Same setup as above, but against HostConstants.BASE_URL with a fixed 60-second client.
        OkHttpClient client = initClient();
        return new Retrofit.Builder()
                .baseUrl(HostConstants.BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonDConverterFactory.create())
                .build();
    }

    private static OkHttpClient initClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Application interceptors run in the order added, so this logger sees each request before
        // the query and header interceptors change it; the network interceptor added below logs
        // the final request.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(addQueryParameterInterceptor());
        builder.addInterceptor(addHeaderInterceptor());

        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.addNetworkInterceptor(initLoginterceptor());

        return builder.build();
    }


    private static OkHttpClient initClient(BaseApi baseApi) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(addQueryParameterInterceptor());
        // With caching on, CookieInterceptor takes the place of addHeaderInterceptor, so that
        // interceptor's app, device and login headers are not added on this path.
        if (baseApi.isCache()) {
            builder.addInterceptor(new CookieInterceptor(baseApi.isCache(), baseApi.isGzip(), baseApi.getUrl()));
        } else {
            builder.addInterceptor(addHeaderInterceptor());
        }
        builder.connectTimeout(baseApi == null ? 60 : baseApi.getConnectionTime(), TimeUnit.SECONDS);
        builder.readTimeout(baseApi == null ? 60 : baseApi.getConnectionTime(), TimeUnit.SECONDS);
        builder.writeTimeout(baseApi == null ? 60 : baseApi.getConnectionTime(), TimeUnit.SECONDS);
        builder.addNetworkInterceptor(initLoginterceptor());
        return builder.build();
    }

    /**
     * Registered as a network interceptor, this second BODY logger records each exchange as sent
     * on the wire, including redirects and retries.
     */
    private static Interceptor initLoginterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    /**
     * Builds one delimited string and then parses it into the map. The native pieces, a
     * three-digit random number and the current Unix seconds come first. With mapData, a lowercase
     * MD5 over the sorted parameters follows, then an access token hashed from time, random number
     * and that MD5, then the raw parameters. getDictionary sorts mapData in place, so callers see
     * their list reordered, and an unmodifiable list makes that sort throw.
     */
    public static HashMap<String, String> getPostHashMap(List<String> mapData) {
        HashMap<String, String> map = new HashMap<>();
        String str = "";

        String value_a = EncryptionUtils.getPostHashMap1();
        String v1 = str + value_a;

        // nextInt(900) returns 0 to 899, so a ranges from 100 to 999 and always has three digits.
        int a = new Random().nextInt(900) + 100;

        String value_b = EncryptionUtils.getPostHashMap2();
        String v2 = v1 + a + value_b;

        //当前时间戳秒
        long time = System.currentTimeMillis() / 1000l;

        // time is epoch milliseconds divided by 1000 with the fraction dropped; for example,
        // 12,345 ms gives 12.
        String v3 = v2 + time;

        String d;

        if (mapData != null) {
            String value_c = EncryptionUtils.getPostHashMap3();

            // 排序后的参数去掉 & 和 = 再做签名
            d = MD5.fullmd5(a, getDictionary(mapData).replaceAll("&", "").replaceAll("=", ""));

            // Example: for mapData [b=2, a=1], getDictionary sorts it to [a=1, b=2] and joins it
            // as a1b2 with every = removed; the replacements then find nothing, and that string
            // goes to MD5.fullmd5 together with a.
            d = d.toLowerCase();
            String v4 = v3 + value_c + d;

            String md5_beforeparam = EncryptionUtils.getPostHashMap4();

            // getAccessToken hashes seconds, random number and sign joined by underscores, for
            // example 12_512_ followed by d, and the result is lowercased.
            v4 = v4 + md5_beforeparam + getAccessToken(time, a, d).toLowerCase();
            // The raw parameters are appended after a leading &, so each key=value becomes its own
            // map entry; an empty mapData list appends nothing.
            d = v4 + (TextUtils.isEmpty(getParams(mapData)) ? "" : "&" + getParams(mapData));

        } else {
            // Without mapData, no signature or parameters are added, and only the pieces, random
            // number and time are parsed.
            d = v3;
        }

        String spString = EncryptionUtils.getPostHashMap5();

        // Each &-separated piece splits at its first = only, so values may themselves contain =. A
        // piece without = maps to an empty value, and a later duplicate key overwrites an earlier
        // one. An exception ends the loop but keeps the entries already put.
        String[] spc = d.split("&");
        if (spc != null && spc.length > 0) {
            try {
                for (String s : spc) {
                    String[] gg = s.split("=", 2);
                    if (gg.length < 2) {
                        map.put(gg[0], "");
                    } else {
                        String value = String.valueOf(gg[1]);
                        // Occurrences of the getPostHashMap5 value inside a value are turned back
                        // into =; replaceAll treats that value as a regular expression.
                        if (value.contains(spString)) {
                            value = value.replaceAll(spString, "=");
                        }
                        map.put(gg[0], value);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d("posthash", map.keySet().toString());
        return map;
    }

    //字典排序公共方法（A-z）
    public static String getDictionary(List<String> mapdata) {
        String data1 = "";
        // Collections.sort orders the caller's list in place by case-sensitive natural String
        // order, so uppercase sorts first: [b=1, B=2] becomes [B=2, b=1].
        Collections.sort(mapdata);
        for (int j = 0; j < mapdata.size(); j++) {
            data1 = data1 + mapdata.get(j);
        }
        // Every = is removed after joining and no separator is placed between entries, so [a=1,
        // b=2] becomes a1b2.
        data1 = data1.replaceAll("=", "");
        return data1;
    }

    private static String getAccessToken(long timeSeconds, int random, String baseSign) {
        return new MD5().getMD5ofStr(timeSeconds + "_" + random + "_" + baseSign);
    }

    //加密参数组装
    public static String getParams(List<String> mapdata) {
        StringBuilder paramsBuilder = new StringBuilder();
        // A null or empty list yields an empty string; otherwise entries are joined with &, so
        // [a=1, b=2] gives a=1&b=2.
        if (mapdata != null && mapdata.size() != 0)
            for (int i = 0; i < mapdata.size(); i++) {

                if (i == mapdata.size() - 1) {
                    paramsBuilder.append(mapdata.get(i));
                }
                if (i != mapdata.size() - 1)
                    paramsBuilder.append(mapdata.get(i)).append("&");
            }
        return paramsBuilder.toString();
    }

    public static String getModel() {
        String mobileModel = Build.MODEL;
        // The pattern \\s* strips every whitespace run, so "Pixel 7 Pro" becomes "Pixel7Pro"; a
        // null MODEL gives an empty string.
        if (mobileModel != null)
            return mobileModel.trim().replaceAll("\\s*", "");
        else
            return "";
    }

}
