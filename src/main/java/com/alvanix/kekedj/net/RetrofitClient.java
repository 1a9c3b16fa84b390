/*
 * Builds the Retrofit API used by the app and turns its RxJava responses into string callbacks.
 * Callers get the shared instance from getInstance. They call getApi to get an APIService whose
 * OkHttp client carries a header interceptor and a body logger. They then pass the resulting
 * Observable<BaseObjectBean> to one of four static post methods. Each post method runs the request
 * on the io scheduler and delivers results on the main thread. It sends login-expired responses to
 * SplashLoginActivity after clearing the stored user, and otherwise hands JSON text, or a code and
 * message, to the listeners. The four methods differ in which codes count as success and in
 * whether the data field or the whole response is serialized.
 */
package com.alvanix.kekedj.net;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.alvanix.BaseFrameWorkApplication;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.ui.activity.SplashLoginActivity;
import com.alvanix.http.Http;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.GlobalAppComponent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Volatile, so a thread that sees a non-null reference in the unlocked check of getInstance
     * also sees a fully constructed object.
     */
    private static volatile RetrofitClient instance;
    /**
     * Public and not final, and getApi reads it on each call, so a change affects only APIs built
     * afterwards. Retrofit rejects a base URL without a trailing slash, hence the appended "/".
     */
    public static String BASE_URL = AppConfig.APP_API_HEAD + AppConfig.APP_API_HOST + "/";
    private APIService apiService;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private RetrofitClient() {

    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each creating one.
     */
    public static RetrofitClient getInstance() {
        if (null == instance) {
            synchronized (RetrofitClient.class) {
                if (null == instance) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }


    private Interceptor getInterceptor() {
        // Level.BODY logs request and response lines, headers and bodies for every call made
        // through getApi's client.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }


    /**
     * Builds a new OkHttpClient and Retrofit on every call and overwrites apiService, so each
     * returned APIService has its own client. Application interceptors run in the order added, so
     * the logger sees the request after the header interceptor has changed it. Gson converts
     * bodies, and RxJava2CallAdapterFactory lets APIService methods return Observables.
     */
    public APIService getApi() {
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .addInterceptor(Http.addHeaderInterceptor())
                .addInterceptor(getInterceptor())
                .build();

        apiService = new Retrofit.Builder()
                .client(client)
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(APIService.class);
        return apiService;

    }
    private  Interceptor getHeaderInterceptor() {
         // The existing User-Agent is removed before the escaped one is added, so the request
         // carries a single value instead of two.
         return chain -> {
            Request.Builder builder=chain.request().newBuilder()
                 .removeHeader("User-Agent")
                    .addHeader("User-Agent", getUserAgent(KeKeDJApplication.getContext()));
            builder.addHeader("client", "Android");
            // uid and token are sent only when a context exists and the stored user has a
            // non-empty token and a uid other than "-1"; otherwise the request goes out without
            // them.
            if (GlobalAppComponent.getContext() != null) {
                UserInfo userInfo = PreferencesUtil.getUser(GlobalAppComponent.getContext());
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken()) && !TextUtils.isEmpty(userInfo.getUid()) && !userInfo.getUid().equals("-1")) {
                    builder.addHeader("uid", userInfo.getUid());
                    builder.addHeader("token", userInfo.getToken());
                }
            }
            return chain.proceed(builder.build());
        };
    }
    /**
     * Prefers the WebView user agent on API 17 and above, falling back to the JVM http.agent
     * property if that throws or on older releases. Any exception, such as a null http.agent value
     * reaching length(), makes it return an empty string.
     */
    private static String getUserAgent(Context context) {
        try {
            String userAgent = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    userAgent = WebSettings.getDefaultUserAgent(context);
                } catch (Exception e) {
                    userAgent = System.getProperty("http.agent");
                }
            } else {
                userAgent = System.getProperty("http.agent");
            }
            // 非可打印 ASCII 字符转为 \\uXXXX 形式
            StringBuffer sb = new StringBuffer();
            for (int i = 0, length = userAgent.length(); i < length; i++) {
                char c = userAgent.charAt(i);
                if (c <= '\u001f' || c >= '\u007f') {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }



    /**
     * post 返回 code 为 SUCCESS 时 返回 data
     */

    public static void postObservable(Observable<BaseObjectBean> model, final OnSuccessListener onSuccessListener, final onFailListener onFailListener) {

        // Subscribes on the io scheduler so the network call leaves the caller's thread, and
        // observes on the main thread so listeners can touch views. On SUCCESS only the data field
        // is serialized and passed on. NO_LOGIN clears the stored user and opens the login screen
        // without calling either listener, and any other code goes to onFailListener.
        model.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseObjectBean>() {
                    // The Disposable is not kept, so nothing here can cancel the request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean jsonElement) {


                        // This check does not return, so a "token不能为空" response opens the login
                        // screen and then still goes through the code routing below. Code is
                        // dereferenced, so a response missing it throws.
                        String msg = jsonElement.getMsg();
                        if ("token不能为空".equals(msg)) {
                            Intent intent = new Intent(BaseFrameWorkApplication.mContext, SplashLoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            BaseFrameWorkApplication.mContext.startActivity(intent);
                            PreferencesUtil.clearUser(KeKeDJApplication.getContext());
                        }

                        String code = jsonElement.getCode();
                        if (code.equals("SUCCESS")) {

                            String json = JsonUtil.getInstance().parseObjToJsonStr(jsonElement.getData());
                            if (onSuccessListener != null) {
                                onSuccessListener.onSuccess(json);
                            }

                        }
                        else if(code.equals("NO_LOGIN")){
                            PreferencesUtil.clearUser(KeKeDJApplication.getContext());
                            Intent intent=new Intent(KeKeDJApplication.getContext(), SplashLoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            KeKeDJApplication.getContext().startActivity(intent);
                        }
                        else {
                            if (onFailListener != null) {
                                onFailListener.onFailed(jsonElement.getCode(), jsonElement.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Transport and parsing failures arrive here instead of onNext. Both
                        // arguments come from the Throwable, so the code slot holds an error
                        // message, not a server code, and both may be null for a throwable without
                        // a message.
                        if (onFailListener != null) {
                            onFailListener.onFailed(e.getLocalizedMessage(), e.getMessage());
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * post 返回 code 为 SUCCESS 时 返回整个响应
     */

    public static void postObservableAll(Observable<BaseObjectBean> model, final OnSuccessListener onSuccessListener, final onFailListener onFailListener) {

        // Same flow as postObservable, except that on SUCCESS the whole BaseObjectBean, including
        // code and msg, is serialized. On NO_LOGIN the login screen is started before the stored
        // user is cleared.
        model.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean jsonElement) {

                        String msg = jsonElement.getMsg();
                        if ("token不能为空".equals(msg)) {
                            Intent intent = new Intent(BaseFrameWorkApplication.mContext, SplashLoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            BaseFrameWorkApplication.mContext.startActivity(intent);
                            PreferencesUtil.clearUser(KeKeDJApplication.getContext());
                        }

                        String code = jsonElement.getCode();
                        if (code.equals("SUCCESS")) {

                            String json = JsonUtil.getInstance().parseObjToJsonStr(jsonElement);
                            if (onSuccessListener != null) {
                                onSuccessListener.onSuccess(json);
                            }
                        }
                        else if(code.equals("NO_LOGIN")){
                            Intent intent = new Intent(BaseFrameWorkApplication.mContext, SplashLoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            BaseFrameWorkApplication.mContext.startActivity(intent);
                            PreferencesUtil.clearUser(KeKeDJApplication.getContext());
                        }
                        else {

                            if (onFailListener != null) {
                                onFailListener.onFailed(jsonElement.getCode(), jsonElement.getMsg());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (onFailListener != null) {
                            onFailListener.onFailed(e.getLocalizedMessage(), e.getMessage());
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * post 返回 code 为 SUCCESS 或 FAILED 时 返回 data
     */

    public static void postObservableData(Observable<BaseObjectBean> model, final OnSuccessListener onSuccessListener, final onFailListener onFailListener) {
        // A NO_LOGIN code or the empty-token message ends handling right after the redirect, so
        // neither listener is called. SUCCESS and FAILED both pass the serialized data to
        // onSuccessListener, leaving onFailListener for other codes and errors.
        model.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean jsonElement) {

                        String code = jsonElement.getCode();
                        String msg = jsonElement.getMsg();

                        // A response with code FAILED and msg "token不能为空" still redirects here and
                        // skips the listeners, because either condition alone is enough.
                        if (code.equals("NO_LOGIN") || "token不能为空".equals(msg)) {
                            Intent intent = new Intent(BaseFrameWorkApplication.mContext, SplashLoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            BaseFrameWorkApplication.mContext.startActivity(intent);
                            PreferencesUtil.clearUser(KeKeDJApplication.getContext());
                            return;
                        }
                        if (code.equals("SUCCESS")||code.equals("FAILED")) {

                            String json = JsonUtil.getInstance().parseObjToJsonStr(jsonElement.getData());
                            if (onSuccessListener != null) {
                                onSuccessListener.onSuccess(json);
                            }
                        } else {
                            if (onFailListener != null) {
                                onFailListener.onFailed(jsonElement.getCode(), jsonElement.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (onFailListener != null) {
                            onFailListener.onFailed(e.getLocalizedMessage(), e.getMessage());
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * post request，返回整个响应
     */

    public static void postRequest(Observable<BaseObjectBean> model, final OnSuccessListener onSuccessListener, final onFailListener onFailListener) {
        // Passes the whole response as JSON to onSuccessListener whatever its code. For NO_LOGIN
        // or the empty-token message it first redirects to login, without returning.
        model.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean jsonElement) {

                        String code = jsonElement.getCode();
                        String msg = jsonElement.getMsg();
                        if (code.equals("NO_LOGIN") || "token不能为空".equals(msg)) {

                            Intent intent = new Intent(BaseFrameWorkApplication.mContext, SplashLoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            BaseFrameWorkApplication.mContext.startActivity(intent);
                            PreferencesUtil.clearUser(KeKeDJApplication.getContext());
                        }


                        String json = JsonUtil.getInstance().parseObjToJsonStr(jsonElement);
                        if (onSuccessListener != null) {
                            onSuccessListener.onSuccess(json);
                        } else {
                            if (onFailListener != null) {
                                onFailListener.onFailed(jsonElement.getCode(), jsonElement.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (onFailListener != null) {
                            onFailListener.onFailed(e.getLocalizedMessage(), e.getMessage());
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Receives the JSON text produced by the post methods; the type parameter does not change the
     * callback's String argument.
     */
    public interface OnSuccessListener<T> {
        void onSuccess(String json);
    }

    /**
     * Receives either the server's code and msg or, for transport errors, the throwable's
     * localized message and message.
     */
    public interface onFailListener {
        void onFailed(String code, String message);
    }

}
