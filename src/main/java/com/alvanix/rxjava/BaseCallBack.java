/*
 * Adapts an RxJava 1 Observer, for responses whose type extends BaseBean, into simpler hooks for
 * subclasses. onNext routes each response by its code against HostConstants, sending accepted ones
 * to onNextResponse and others to onErrorResponse. onError maps connection, timeout, HTTP and
 * other errors to an Exception whose message is user-facing text. onFinishResponse is the shared
 * end hook, run on completion and after errors.
 */
package com.alvanix.rxjava;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alvanix.BaseFrameWorkApplication;
import com.alvanix.api.HostConstants;
import com.alvanix.utils.JString;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

import rx.Observer;

public abstract class BaseCallBack<T extends BaseBean> implements Observer<T> {

    public void onErrorResponse(Throwable throwable) {
        onFinishResponse();
    }

    public void onFinishResponse() {

    }

    /**
     * Called only for the codes SUCCESS or CANCEL_FAVS; anything it throws is caught in onNext and
     * reported as an error response.
     */
    public abstract void onNextResponse(T t) throws Throwable;


    @Override
    public void onCompleted() {
        onFinishResponse();
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                || e instanceof TimeoutException) {
            onErrorResponse(new Exception("网络异常"));
        } else if (e instanceof HttpException) {
            // For an HTTP error, the server's error body is parsed as a BaseBean so its msg
            // becomes the message. If reading or parsing fails, including a missing body, the
            // catch falls back to the generic text.
            ResponseBody body = ((HttpException) e).response().errorBody();
            try {
                String bodyStr = body.string();
                BaseBean bean = new Gson().fromJson(bodyStr, BaseBean.class);
                if (JString.isBlank(bean.getMsg())) {
                    onErrorResponse(new Exception("请求失败"));
                } else {
                    onErrorResponse(new Exception(bean.getMsg()));
                }

            } catch (Exception ex) {
                onErrorResponse(new Exception("请求失败"));
            }
        } else {
            onErrorResponse(new Exception("请求失败"));
        }
        onFinishResponse();
    }


    @Override
    public void onNext(T baseBean) {
        try {
            // A null code makes equals throw, which the catch below turns into a fixed error
            // message.
            if (baseBean.getCode().equals(HostConstants.SUCCESS)) {
                onNextResponse(baseBean);
            } else if (baseBean.getCode().equals(HostConstants.CANCEL_FAVS)) {
                onNextResponse(baseBean);
            } else if (baseBean.getCode().equals(HostConstants.NO_LOGIN)) {
                //未登录，通知需要登录
                Toast.makeText(BaseFrameWorkApplication.mContext, "您还未登陆，请先登录!", Toast.LENGTH_SHORT).show();
                // For this code neither hook runs; a LoginEvent with state "1" is posted on the
                // default EventBus instead.
                EventBus.getDefault().post(new LoginEvent("1"));
                Log.e("---", "NO_LOGIN");
            } else {
                onErrorResponse(new Exception("请求失败,请稍后重试"));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            onErrorResponse(new Exception("网络错误"));
        }
    }


}
