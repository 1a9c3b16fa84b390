/*
 * Turns any Throwable from a request pipeline into an ApiException with a numeric code from
 * ErrorType and a user-facing message. handleException is one chain of instanceof checks taken in
 * order, so the first matching branch wins and more specific types must come before their
 * supertypes. An incoming ApiException is reused and may be edited in place, while every other
 * input is wrapped as the cause of a new ApiException.
 */
package com.alvanix.http.exception;

import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

/***
 * 异常处理类
 * 尽量处理所有的异常错误
 */
public class ExceptionEngine {

    /**
     * Status values matched against both ServerException.retCode and the HTTP status code; 0 is
     * handled as a login failure rather than an HTTP status.
     */
    private static final int FAIL = 0;
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * throwable must not be null, because the last two branches call getMessage on it; the result
     * is never null.
     */
    public static ApiException handleException(Throwable throwable, String code) {
        ApiException ex;
        if (throwable instanceof ApiException) {
            ex = (ApiException) throwable;
            // The same instance is returned, so its code and message change for every holder of
            // it; only messages beginning with "Value" are reclassified as PARSE_ERROR.
            if (ex.message != null && ex.message.startsWith("Value")) {
                ex.code = ErrorType.PARSE_ERROR;
                ex.message = "服务器异常！";
            }
        } else if (throwable instanceof ServerException) {
            ServerException resultException = (ServerException) throwable;
            // Every ServerException gets HTTP_ERROR as its code; retCode only picks the message,
            // and unlisted values fall through to the generic network text.
            ex = new ApiException(resultException, ErrorType.HTTP_ERROR);
            switch (resultException.retCode) {
                case FAIL:
                    ex.message = "userName or passWord is error!";
                    break;
                case UNAUTHORIZED:
                    ex.message = "当前请求需要用户验证";
                    break;
                case FORBIDDEN:
                    ex.message = "服务器已经理解请求，但是拒绝执行它";
                    break;
                case NOT_FOUND:
                    ex.message = "服务器异常，请稍后再试";
                    break;
                case REQUEST_TIMEOUT:
                    ex.message = "服务器繁忙，请稍后重试！";
                    break;
                case INTERNAL_SERVER_ERROR:
                    ex.message = "服务器遇到了一个未曾预料的状况，导致了它无法完成对请求的处理";
                    break;
                case BAD_GATEWAY:
                    ex.message = "作为网关或者代理工作的服务器尝试执行请求时，从上游服务器接收到无效的响应";
                    break;
                case SERVICE_UNAVAILABLE:
                    ex.message = "由于临时的服务器维护或者过载，服务器当前无法处理请求";
                    break;
                case GATEWAY_TIMEOUT:
                    ex.message = "作为网关或者代理工作的服务器尝试执行请求时，未能及时从上游服务器" +
                            "（URI标识出的服务器，例如HTTP、FTP、LDAP）或者辅助服务器（例如DNS）收到响应";
                    break;
                default:
                    ex.message = "网络错误";  //均视为网络错误
                    break;
            }
        } else if (throwable instanceof ConnectException || throwable instanceof SocketTimeoutException || throwable instanceof ConnectTimeoutException) {
            ex = new ApiException(throwable, ErrorType.NETWORK_ERROR);
            ex.message = "服务器繁忙，请稍候重试！！";
        } else if (throwable instanceof UnknownHostException) {
            ex = new ApiException(throwable, ErrorType.NETWORK_ERROR);
            ex.message = "服务器繁忙，请稍候重试！！！";
        } else if (throwable instanceof SocketException) {
            ex = new ApiException(throwable, ErrorType.NETWORK_ERROR);
            ex.message = "服务器繁忙，请稍后重试！";
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            ex = new ApiException(throwable, ErrorType.PARSE_ERROR);
            ex.message = "数据错误";
        } else if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            ex = new ApiException(throwable, ErrorType.HTTP_ERROR);
            // The message is the prefix, the raw status and the text with no separator, e.g.
            // status 404 gives "httpCode：404服务器异常，请稍后再试".
            StringBuilder sb = new StringBuilder();
            sb.append("httpCode：");
            sb.append(httpException.code());
            switch (httpException.code()) {
                case FAIL:
                    sb.append("userName or passWord is error!");
                    break;
                case REQUEST_TIMEOUT:
                    sb.append("服务器繁忙，请稍后重试！");
                    break;
                case GATEWAY_TIMEOUT:
                    sb.append("作为网关或者代理工作的服务器尝试执行请求时，未能及时从上游服务器（URI标识出的服务器，例如HTTP、FTP、LDAP）或者辅助服务器（例如DNS）收到响应");
                    break;
                case INTERNAL_SERVER_ERROR:
                    sb.append("服务器程序异常！");
                    break;
                case UNAUTHORIZED:
                    sb.append("当前请求需要用户验证");
                    break;
                case FORBIDDEN:
                    sb.append("服务器已经理解请求，但是拒绝执行它");
                    break;
                case NOT_FOUND:
                    sb.append("服务器异常，请稍后再试");
                    break;
                case BAD_GATEWAY:
                    sb.append("作为网关或者代理工作的服务器尝试执行请求时，从上游服务器接收到无效的响应");
                    break;
                case SERVICE_UNAVAILABLE:
                    sb.append("由于临时的服务器维护或者过载，服务器当前无法处理请求");
                    break;
                default:
                    sb.append("网络错误");  //均视为网络错误
                    break;
            }
            ex.message = sb.toString();
        } else if (throwable instanceof ClassCastException) {
            ex = new ApiException(throwable, ErrorType.EMPTY_BEAN);
            ex.message = "类转换异常";
        } else if (!TextUtils.isEmpty(throwable.getMessage()) && throwable.getMessage().startsWith("unexpected end")) {
            ex = new ApiException(throwable, ErrorType.UNKONW);
            ex.message = "请求服务器发送意外，请稍候重试！";
        } else {
            ex = new ApiException(throwable, ErrorType.UNKONW);
            // Fallback for every other type: the code is UNKONW, and the message comes from
            // getMessage, then getLocalizedMessage, then the stack trace when both are empty.
            if (TextUtils.isEmpty(throwable.getMessage()) && TextUtils.isEmpty(throwable.getLocalizedMessage())) {
                // 没有消息时，从堆栈信息中截取异常名称
                Writer writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                throwable.printStackTrace(printWriter);
                printWriter.close();
                try {
                    // Closing a StringWriter has no effect, so toString below still returns the
                    // printed trace.
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String info = writer.toString();
                if (!TextUtils.isEmpty(info)) {
                    // Keeps everything up to the last "Exception" anywhere in the trace text, so
                    // frames or causes containing that word are kept too; a trace whose first line
                    // is "java.lang.IllegalStateException" and whose frames lack the word yields
                    // just that name.
                    ex.message = info.substring(0, info.lastIndexOf("Exception")) + "Exception";
                }
            } else {
                // getMessage is preferred; the localized message is used only when getMessage is
                // empty.
                ex.message = TextUtils.isEmpty(throwable.getMessage()) ? throwable.getLocalizedMessage() : throwable.getMessage();
            }
        }
        // An empty or null code leaves ac untouched, so a reused ApiException keeps its earlier
        // value; otherwise it is overwritten.
        if (!TextUtils.isEmpty(code)) {
            ex.ac = code;
        }
        return ex;
    }

}
