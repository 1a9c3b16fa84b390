/*
 * Adds app, device and user headers to each request passing through this OkHttp interceptor, then
 * can copy the response body into the cookie database. Device-identifying headers are sent only
 * when the policy-agreement flag is set, and uid and token only for a stored user with a non-empty
 * token and a uid other than "-1". With cache on, the body is buffered without being consumed, and
 * one CookieResulte for the configured url is either created or, with network available,
 * refreshed. The response goes back to the caller unchanged.
 */
package com.alvanix.cookie;

import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.alvanix.BaseFrameWorkApplication;
import com.alvanix.R;
import com.alvanix.config.AppConfig;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.AppUtil;
import com.alvanix.utils.DeviceUuidUtils;
import com.alvanix.utils.GlobalAppComponent;
import com.alvanix.utils.NetworkUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class CookieInterceptor implements Interceptor {
    private boolean cache = false;
    private boolean isGzip = false;
    /**
     * Key of the stored record, taken from the constructor rather than from the request, so all
     * requests through one instance share a single record.
     */
    private String url;
    private CookieDbUtil dbUtil = CookieDbUtil.getInstance();

    public CookieInterceptor(boolean cache, boolean isGzip, String url) {
        this.url = url;
        this.cache = cache;
        this.isGzip = isGzip;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();



        // Any exception here is swallowed, so headers added before the failure stay and the
        // request still proceeds.
        try{
            builder.addHeader("isAgreePolicy", AppConfig.APP_IS_AGREE_USER +"");
            builder.addHeader("appPackageName", GlobalAppComponent.getContext().getPackageName());
            builder.addHeader("appVersionCode", AppUtil.getVersionCode());
            builder.addHeader("appVersionName", AppUtil.getVersionName());
            builder.addHeader("phoneTimeZone", TimeZone.getDefault().getID());

            builder.addHeader("phoneNetwork", NetworkUtils.getNetWorkTypeName(GlobalAppComponent.getContext()));//获取手机网络
            // LocaleList exists only from API 24, and its first entry is the top-priority locale;
            // older versions fall back to the default Locale.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                builder.addHeader("phoneLanguage",LocaleList.getDefault().get(0).getLanguage());
            }else {
                builder.addHeader("phoneLanguage", Locale.getDefault().getLanguage());
            }


            builder.addHeader("clientType", "android");

            builder.addHeader("appChannel", GlobalAppComponent.getContext().getString(R.string.appChannel));

            // Without agreement, none of the device-identifying headers below are sent.
            if(AppConfig.APP_IS_AGREE_USER){
                builder.addHeader("phoneRelease", Build.VERSION.RELEASE.replace(" ", "_"));
                builder.addHeader("phoneProduct", Build.PRODUCT.replace(" ", "_"));
                builder.addHeader("phoneManufacturer", Build.MANUFACTURER.replace(" ", "_"));
                // Spaces become underscores, so brand "Ab Cd" and model "X 1" give "Ab_Cd_X_1".
                String deviceType = (Build.BRAND.replace(" ", "_") + "_" + Build.MODEL.replace(" ", "_"));
                builder.addHeader("phoneSdkVersion",Build.VERSION.SDK);
                builder.addHeader("phoneBrand", Build.BRAND.replace(" ", "_"));
                builder.addHeader("phoneModel", Build.MODEL.replace(" ", "_"));
                builder.addHeader("uuid", DeviceUuidUtils.getInstance(GlobalAppComponent.getContext()).getDeviceUuid().toString());
                builder.addHeader("deviceType", deviceType);
                String btCln = getModel();
                try {
                    builder.addHeader("deviceName", btCln.replace(" ", "_"));
                }catch (Exception e){
                    builder.addHeader("deviceName", btCln);
                }
            }
        } catch (Exception e) {

        }








        // These sit outside the try block, so they are sent even if the device headers above
        // failed.
        builder.addHeader("Cache-Control", "max-age=0");
        builder.addHeader("User-Agent", AppUtil.getUserAgent());
        builder.addHeader("Accept-Language", "en;q=1");
        builder.addHeader("Content-type", "text/html,application/json,text/json,text/javascript,text/plain");
        builder.addHeader("client", "Android");
        // uid and token are added only together; an empty token, an empty uid or the uid "-1"
        // sends neither.
        if (GlobalAppComponent.getContext() != null) {
            UserInfo user = PreferencesUtil.getUser(GlobalAppComponent.getContext());
            if (user != null) {
                if (!TextUtils.isEmpty(user.getToken())) {
                    if (!TextUtils.isEmpty(user.getUid())) {
                        if(!user.getUid().equals("-1")) {
                            builder.addHeader("uid", user.getUid());
                            builder.addHeader("token", user.getToken());
                        }
                    }
                }
            }
        }
        if (isGzip) {
            builder.addHeader("Accept-Encoding", "gzip, deflate");
        }
        //构建请求
        Request request = builder.build();
        //执行后请求
        Response response = chain.proceed(request);
        //如果需要开启缓存，进行自定义解析获取缓存
        if (cache) {
            //获取原始请求的返回体
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            // Loads the whole body into the source's buffer, so the buffer read below holds every
            // byte.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            // Falls back to the platform default charset when there is no content type or it names
            // no charset.
            Charset charset = Charset.defaultCharset();
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            //必须使用clone（），否则只能读取一次mReposeBody
            String result = buffer.clone().readString(charset);
            //以URL为key，保存一条数据
            CookieResulte cookie = dbUtil.queryCookieBy(url);
            // Saved as the record's timestamp on both create and update.
            long time = System.currentTimeMillis();
            //不存在
            if (cookie == null) {
                // A new record stores the body even when it is empty.
                cookie = new CookieResulte(url, result, time);
                Headers requestHeaders = request.headers();
                cookie.setHeaders(requestHeaders.toString());
                cookie.setMethod(request.method());
                cookie.setUrlAll(request.url().toString());
                dbUtil.saveCookie(cookie);
            } else {
                //网络连接下才更新
                if (AppUtil.isNetworkAvailable(BaseFrameWorkApplication.getContext())) {
                    // An empty body keeps the previously stored result, while headers, method,
                    // full url and time are still refreshed.
                    if (!TextUtils.isEmpty(result)) {
                        cookie.setResulte(result);
                    }
                    Headers requestHeaders = request.headers();
                    cookie.setHeaders(requestHeaders.toString());
                    cookie.setMethod(request.method());
                    cookie.setUrlAll(request.url().toString());

                    cookie.setTime(time);
                    dbUtil.updateCookie(cookie);
                }
            }
        }
        // Its body is still unread by the caller because only a clone of the buffer was consumed.
        return response;
    }

    /**
     * 获取设备model，去除所有空白
     */
    public static String getModel() {
        String model = Build.MODEL;
        if (model != null) {
            // Removes all whitespace, not only the ends, so " AB 12 " becomes "AB12"; a null model
            // yields an empty string.
            model = model.trim().replaceAll("\\s*", "");//去除所有空格
        } else {
            model = "";
        }
        return model;
    }
}
