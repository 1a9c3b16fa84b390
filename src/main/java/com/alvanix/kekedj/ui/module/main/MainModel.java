/*
 * Builds and sends the app's server requests, with one public method for each server action. Each
 * method gathers its request parameters as "key=value" strings and configures a new BaseApiImpl,
 * bound to the caller's listener and presenter, through one chain of setters. The chain covers the
 * progress dialog, the cancel and cache flags, the two cookie times and the action name. Its
 * method value comes from the inherited parseParams. The method then passes the same list to the
 * inherited onPostRequest and returns the Subscription it yields. Several methods return null
 * instead, after a failed network check (with a toast) or when the stored user is not logged in,
 * so callers must handle a null result.
 */
package com.alvanix.kekedj.ui.module.main;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.wechat.friends.Wechat;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.config.AppConfig;
import com.alvanix.http.BaseApi;
import com.alvanix.http.BaseApiImpl;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.AccountSave;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.mvp.model.BaseModel;
import com.alvanix.utils.DeviceUuidUtils;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.NetworkUtils;
import com.alvanix.utils.StringHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscription;

/**
 * Holds no fields, so each call builds its own parameter list and BaseApiImpl, and calls do not
 * depend on each other or on call order. All the sending work happens in the inherited parseParams
 * and onPostRequest. Every method here passes the same action string to setAc and to parseParams,
 * and the same list object to parseParams and onPostRequest. Keep both pairs matched when adding a
 * method, because the two calls receive them separately.
 */
public class MainModel extends BaseModel {

    /**
     * Generic sender for any action that needs no parameters: the caller supplies only the action
     * string. Its settings match currency below exactly. For example, noListCurrency(p, l, "x")
     * builds the same request as currency(new ArrayList<>(), p, l, "x").
     */
    public Subscription noListCurrency(ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener, String ac) {         //不带参数的公共请求
        // The empty list is still created and passed to both parseParams and onPostRequest, so
        // neither receives null here. user_getSafeCode is the one method that passes null.
        List<String> reqParams = new ArrayList<>(1);
        BaseApi baseApi = new BaseApiImpl<>(listener, rxAppCompatActivity);
        // The cookie times are 3 with network and 24 * 3600 = 86400 without. Every method in this
        // class uses 86400 for the second value and varies only the first, among 1, 2, 3, 10 and
        // 60.
        baseApi.setShowProgress(false)
                .setCancel(true)
                .setCache(true)
                .setGzip(false)
                .setProgressMessage("正在加载...")
                .setAc(ac)
                .setMothed(parseParams(ac, reqParams))
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600);
        // The Subscription comes straight from onPostRequest. This class keeps no reference to it,
        // so only the caller can unsubscribe it.
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * The parameterised form of noListCurrency. reqParams is used exactly as given, so the caller
     * owns the "key=value" format and order of its entries. The same list object reaches both
     * parseParams and onPostRequest.
     */
    public Subscription currency(List<String> reqParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener, String ac) {         //带参数的公共请求
        BaseApi baseApi = new BaseApiImpl<>(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCancel(true)
                .setCache(true)
                .setGzip(false)
                .setProgressMessage("正在加载...")
                .setAc(ac)
                .setMothed(parseParams(ac, reqParams))
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Requests the discovery home data with no parameters and no progress dialog. It is the only
     * request in this class with network cookie time 60; the other cached reads use 3 or less.
     */
    public Subscription index_indexDatas(ActivityPresenter rxAppCompatActivity, HttpOnNextListener listener){//发现首页数据
        String ac = "index_indexDatas";
        List<String> reqParams = new ArrayList<>(1);
        BaseApi baseApi = new BaseApiImpl(listener,rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(true)//让缓存过期时间在配置后可以缓存
                .setCancel(true)//注销订阅器
                .setGzip(false)
                .setAc(ac)
                .setCookieNetWorkTime(60)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams(ac, reqParams))
                .setProgressMessage("好音乐，马上来...");

        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Requests search categories with no parameters. It runs quietly with the cache flag on and
     * network cookie time 3, the same settings as the other category reads below.
     */
    public Subscription index_getSearchCate(ActivityPresenter rxAppCompatActivity, HttpOnNextListener listener){//搜索根据分类查询专辑数据
        String ac = "index_getSearchCate";
        List<String> reqParams = new ArrayList<>(1);
        BaseApi baseApi = new BaseApiImpl(listener,rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(true)//让缓存过期时间在配置后可以缓存
                .setCancel(true)//注销订阅器
                .setGzip(false)
                .setAc(ac)
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams(ac, reqParams))
                .setProgressMessage("好音乐，马上来...");

        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Builds a request identical to index_getSearchCate's, action string included, so both methods
     * send the same request and their listeners receive the same kind of response.
     */
    public Subscription index_getZhuanJiCate(ActivityPresenter rxAppCompatActivity, HttpOnNextListener listener){//搜索根据分类查询专辑数据
        String ac = "index_getSearchCate";
        List<String> reqParams = new ArrayList<>(1);
        BaseApi baseApi = new BaseApiImpl(listener,rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(true)//让缓存过期时间在配置后可以缓存
                .setCancel(true)//注销订阅器
                .setGzip(false)
                .setAc(ac)
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams(ac, reqParams))
                .setProgressMessage("好音乐，马上来...");

        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Requests video categories with no parameters, using the same quiet, cached settings as
     * index_getSearchCate but the "index_getVideoCate" action.
     */
    public Subscription index_getVideoCate(ActivityPresenter rxAppCompatActivity, HttpOnNextListener listener){//搜索根据分类查询
        String ac = "index_getVideoCate";
        List<String> reqParams = new ArrayList<>(1);
        BaseApi baseApi = new BaseApiImpl(listener,rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(true)//让缓存过期时间在配置后可以缓存
                .setCancel(true)//注销订阅器
                .setGzip(false)
                .setAc(ac)
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams(ac, reqParams))
                .setProgressMessage("好音乐，马上来...");

        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }
    /**
     * One of the few list reads that turns the progress dialog on, with the text "请稍候...". Every
     * other setting matches music_list and video_list, and the filtering entries come entirely
     * from the caller's reqParams.
     */
    public Subscription topic_list(List<String> reqParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener) {
        BaseApi baseApi = new BaseApiImpl<>(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCache(true)
                .setCancel(true)
                .setGzip(false)
                .setAc("topic_list")
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams("topic_list", reqParams))
                .setProgressMessage("请稍候...");
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }
    /**
     * Sends the caller's reqParams under "music_list" with no dialog, cache flag on and network
     * cookie time 3. It differs from video_list only in the action string.
     */
    public Subscription music_list(List<String> reqParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener) {
        BaseApi baseApi = new BaseApiImpl<>(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(true)
                .setCancel(true)
                .setGzip(false)
                .setAc("music_list")
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams("music_list", reqParams))
                .setProgressMessage("好音乐，马上来...");
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }
    /**
     * Same settings as music_list. Only the action "video_list" differs, so a settings change
     * meant for both lists has to be made in both methods.
     */
    public Subscription video_list(List<String> reqParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener) {
        BaseApi baseApi = new BaseApiImpl<>(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(true)
                .setCancel(true)
                .setGzip(false)
                .setAc("video_list")
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams("video_list", reqParams))
                .setProgressMessage("好音乐，马上来...");
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }


    /**
     * Unlike topic_list, this and topic_detail pass false to setCache, while the rest of the chain
     * stays the same as the cached list reads.
     */
    public Subscription topic_getMusics(List<String> reqParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener) {
        BaseApi baseApi = new BaseApiImpl<>(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(false)
                .setCancel(true)
                .setGzip(false)
                .setAc("topic_getMusics")
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams("topic_getMusics", reqParams))
                .setProgressMessage("好音乐，马上来...");
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Sends the caller's reqParams under "topic_detail" with the cache flag off and no progress
     * dialog. Its settings match topic_getMusics.
     */
    public Subscription topic_detail(List<String> reqParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener) {
        BaseApi baseApi = new BaseApiImpl<>(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(false)
                .setCancel(true)
                .setGzip(false)
                .setAc("topic_detail")
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams("topic_detail", reqParams))
                .setProgressMessage("好音乐，马上来...");
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Uses the uncached, no-dialog settings of topic_detail for the "upan_getUpanMedia" action.
     * The caller supplies every parameter.
     */
    public Subscription upan_getUpanMedia(List<String> reqParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener) {
        BaseApi baseApi = new BaseApiImpl<>(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(false)
                .setCancel(true)
                .setGzip(false)
                .setAc("upan_getUpanMedia")
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams("upan_getUpanMedia", reqParams))
                .setProgressMessage("好音乐，马上来...");
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Same uncached settings as upan_getUpanMedia, sent under "upan_show" with the caller's
     * reqParams.
     */
    public Subscription upan_show(List<String> reqParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener) {
        BaseApi baseApi = new BaseApiImpl<>(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(false)
                .setCancel(true)
                .setGzip(false)
                .setAc("upan_show")
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams("upan_show", reqParams))
                .setProgressMessage("好音乐，马上来...");
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Here the empty list is created after the BaseApiImpl, not before it. The order does not
     * matter, because only parseParams and onPostRequest read the list later in this method.
     */
    public Subscription dj_getSearchArea(ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener) {
        BaseApi baseApi = new BaseApiImpl<>(listener, rxAppCompatActivity);
        List<String> list = new ArrayList<>(1);
        baseApi.setShowProgress(false)
                .setCache(true)
                .setCancel(true)
                .setGzip(false)
                .setAc("dj_getSearchArea")
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams("dj_getSearchArea", list))
                .setProgressMessage("好音乐，马上来...");
        Subscription subscription = onPostRequest(baseApi, list);
        return subscription;
    }

    /**
     * Sends the caller's reqParams under "dj_list" with the cache flag on, no dialog and network
     * cookie time 3.
     */
    public Subscription dj_list(List<String> reqParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener) {
        BaseApi baseApi = new BaseApiImpl<>(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(true)
                .setCancel(true)
                .setGzip(false)
                .setAc("dj_list")
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams("dj_list", reqParams))
                .setProgressMessage("好音乐，马上来...");
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Sends the "favs_apiCheckFavs" action.
     */
    public Subscription favs_apiCheckFavs(List<String> reqParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener) {
        // Network cookie time is 1 here, the shortest used for a cached read, while the cache flag
        // stays on and no dialog is shown.
        BaseApi baseApi = new BaseApiImpl<>(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(true)
                .setCancel(true)
                .setGzip(false)
                .setAc("favs_apiCheckFavs")
                .setCookieNetWorkTime(1)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams("favs_apiCheckFavs", reqParams))
                .setProgressMessage("好音乐，马上来...");
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Ad initialisation request with no parameters. The list uses the default capacity instead of
     * 1, which changes nothing about what is sent.
     */
    public Subscription index_getIndexAds(ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener) { //初始化广告
        List<String> reqParams = new ArrayList<>();
        BaseApi baseApi = new BaseApiImpl<>(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(true)
                .setCancel(true)
                .setGzip(false)
                .setAc("index_getIndexAds")
                .setCookieNetWorkTime(1)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams("index_getIndexAds", reqParams))
                .setProgressMessage("好音乐，马上来...");
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Requests the play configuration with no parameters, using the same settings as
     * index_getIndexAds: cache flag on, cookie time 1, no dialog.
     */
    public Subscription index_playConfig(ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener) {
        List<String> reqParams = new ArrayList<>();
        BaseApi baseApi = new BaseApiImpl<>(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(true)
                .setCancel(true)
                .setGzip(false)
                .setAc("index_playConfig")
                .setCookieNetWorkTime(1)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams("index_playConfig", reqParams))
                .setProgressMessage("好音乐，马上来...");
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }


    /**
     * Per-item music detail read. The cache flag is off while the network cookie time of 1 is
     * still set, and the caller's reqParams carry the item's identity.
     */
    public Subscription music_detail(List<String> reqParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener) {
        BaseApi baseApi = new BaseApiImpl<>(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(false)
                .setCancel(true)
                .setGzip(false)
                .setAc("music_detail")
                .setCookieNetWorkTime(1)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams("music_detail", reqParams))
                .setProgressMessage("好音乐，马上来...");
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Submits a like with a visible progress dialog ("正在提交...") and the cache flag off. Unlike the
     * account methods below, it does no network check first, so it never returns null on its own.
     */
    public Subscription user_saveLike(List<String> reqParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener) {

        BaseApi baseApi = new BaseApiImpl<>(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCache(false)
                .setCancel(true)
                .setGzip(false)
                .setAc("user_saveLike")
                .setCookieNetWorkTime(1)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams("user_saveLike", reqParams))
                .setProgressMessage("正在提交...");
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Note the parameter order: listener comes before reqParams here, unlike most list methods,
     * where reqParams comes first. Settings match the cached list reads.
     */
    public Subscription index_getIndexMore(ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener, List<String> reqParams) {
        BaseApi baseApi = new BaseApiImpl<>(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(true)
                .setCancel(true)
                .setGzip(false)
                .setAc("index_getIndexMore")
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams("index_getIndexMore", reqParams))
                .setProgressMessage("好音乐，马上来...");
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * The network check comes before any request object is built. Because this action takes no
     * parameters, null is used where the others pass a list.
     */
    public Subscription user_getSafeCode(ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener) { //获取安全码
        // When the check fails, a short toast is shown and null is returned, so nothing is sent.
        // The same guard heads most account and submit methods below, and each of them can return
        // null for the same reason.
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(false)
                .setCancel(true)
                .setGzip(false)
                .setAc("user_getSafeCode")
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams("user_getSafeCode", null))
                .setProgressMessage("获取安全码...");
        // null is passed both to parseParams and here, the only place in this class where the
        // parameter list is null. user_wxPay and videoList replace a null list with an empty one.
        Subscription subscription = onPostRequest(baseApi, null);
        return subscription;
    }

    /**
     * Sends the caller's reqParams under "user_getCode" after the network guard. The dialog is off
     * and the cache flag is off.
     */
    public Subscription user_getCode(ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener, List<String> reqParams) { //发送短信
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(false)
                .setCancel(true)
                .setGzip(false)
                .setAc("user_getCode")
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams("user_getCode", reqParams))
                .setProgressMessage("请稍后...");
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Registration. From the four strings it builds five entries, e.g. ("138", "Kai", "p1",
     * "0420") gives mobile=138, code=0420, nickname=Kai, pwd=p1, pwds=p1. The progress dialog is
     * on and the cancel flag is false.
     */
    public Subscription user_reg(String username, String nickname, String pwd, String code, HttpOnNextListener listener, ActivityPresenter rxAppCompatActivity) { //注册
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        // The capacity of 10 is only a starting size. ArrayList grows as needed, so the five
        // entries added below fit either way.
        List<String> list = new ArrayList<>(10);
        list.add("mobile=" + username);
        list.add("code=" + code);
        list.add("nickname=" + nickname);
        list.add("pwd=" + pwd);
        // pwds repeats the same pwd argument, so the two password fields sent are always equal.
        // The method never checks that they match.
        list.add("pwds=" + pwd);
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        // The account-changing methods from here on pass false to setCancel, where the read
        // requests above pass true, and use network cookie time 10.
        baseApi.setShowProgress(true)
                .setCancel(false)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在注册")
                .setAc("user_reg")
                .setMothed(parseParams("user_reg", list))
                .setCookieNetWorkTime(10)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, list);
        return subscription;
    }

    /**
     * Password recovery sends three entries in this order: mobile, code, pwd. Unlike user_reg, it
     * sends no confirmation field.
     */
    public Subscription user_findPwd(String username, String pwd, String code, HttpOnNextListener listener, ActivityPresenter rxAppCompatActivity) { //找回密码
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        List<String> list = new ArrayList<>(10);
        list.add("mobile=" + username);
        list.add("code=" + code);
        list.add("pwd=" + pwd);
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCancel(false)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在处理...")
                .setAc("user_findPwd")
                .setMothed(parseParams("user_findPwd", list))
                .setCookieNetWorkTime(10)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, list);
        return subscription;
    }

    /**
     * Login sends mobile, then password under the key "password" (registration uses "pwd"), plus a
     * fixed "type=1". user_thirdLogin sends "type=other" instead.
     */
    public Subscription user_login(String userName, String password, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener) { //用户登录
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        List<String> list = new ArrayList<>(10);
        list.add("mobile=" + userName);
        list.add("password=" + password);
        list.add("type=1");
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCancel(false)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在登录...")
                .setAc("user_login")
                .setMothed(parseParams("user_login", list))
                .setCookieNetWorkTime(10)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, list);
        return subscription;
    }

    /**
     * Sends the single entry "uid=" + uid after the network guard. It uses the account-request
     * settings, including progress text identical to user_login's.
     */
    public Subscription user_setLikePrompt(String uid, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) {
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        List<String> list = new ArrayList<>(10);
        list.add("uid=" + uid);
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCancel(false)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在登录...")
                .setAc("user_setLikePrompt")
                .setMothed(parseParams("user_setLikePrompt", list))
                .setCookieNetWorkTime(10)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, list);
        return subscription;
    }


    /**
     * Third-party login. It maps the provider's fields onto nine entries. userId fills both openid
     * and otherid, and type is fixed to "other".
     */
    public Subscription user_thirdLogin(String unionid, String userToken, String userName,
                                        String avatar, String gender, String userId, String from,
                                        ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener) { //第三方登录
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        List<String> list = new ArrayList<>(10);
        list.add("avatar=" + avatar);
        list.add("userName=" + userName);
        list.add("openid=" + userId);
        list.add("gender=" + gender);
        list.add("from=" + from);
        // The unionid key is always sent. When the value is empty it goes as "unionid=" with
        // nothing after the equals sign, so the entry count stays at nine either way.
        if (!StringHelper.isEmpty(unionid)) {
            list.add("unionid=" + unionid);
        } else {
            list.add("unionid=");
        }
        list.add("otherid=" + userId);
        list.add("type=other");
        list.add("userToken=" + userToken);
        Log.d("wechathaha4",Wechat.NAME);
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCancel(false)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在登录...")
                .setAc("user_thirdLogin")
                .setMothed(parseParams("user_thirdLogin", list))
                .setCookieNetWorkTime(10)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, list);
        return subscription;
    }

    /**
     * Logout reads uid and token from the stored user instead of taking them as arguments, and
     * sends them as userId and token under the action "user_loginOut". There is no network guard,
     * so it never returns null early.
     */
    public Subscription user_logout(ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) { //登出
        List<String> list = new ArrayList<>(10);
        UserInfo user = PreferencesUtil.getUser(rxAppCompatActivity);
        list.add("userId=" + user.getUid());
        list.add("token=" + user.getToken());
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCancel(false)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在退出...")
                .setAc("user_loginOut")
                .setMothed(parseParams("user_loginOut", list))
                .setCookieNetWorkTime(10)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, list);
        return subscription;
    }

    /**
     * Profile edit sent under the action "user_save". Only non-empty fields become entries: for
     * example, avatar "" and uname "Kai" with the rest empty gives the list [nickname=Kai]. If all
     * four are empty, the list is sent empty.
     */
    public Subscription user_edit(String uid, String token, String avatar, String uname, String gender,String introduce, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) { //修改用户资料
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        List<String> list = new ArrayList<>(10);
        // Each field is checked on its own with StringHelper.isEmpty, so any subset can be updated
        // without overwriting the others with blanks.
        if (!StringHelper.isEmpty(avatar)) {
            list.add("avatar=" + avatar);
        }
        if (!StringHelper.isEmpty(uname)) {
            list.add("nickname=" + uname);
        }
        if (!StringHelper.isEmpty(gender)) {
            list.add("gender=" + gender);
        }
        if (!StringHelper.isEmpty(introduce)) {
            list.add("introduce=" + introduce);
        }
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCancel(false)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在修改...")
                .setAc("user_save")
                .setMothed(parseParams("user_save", list))
                .setCookieNetWorkTime(10)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, list);
        return subscription;
    }

    /**
     * Sends the caller's reaParams under "user_bindPhone", not under the method's own name. The
     * settings are those of the account requests: dialog on, cancel false, cookie time 10.
     */
    public Subscription user_resetMobile(ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener, List<String> reaParams) { //绑定手机号码
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCancel(false)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在提交...")
                .setAc("user_bindPhone")
                .setMothed(parseParams("user_bindPhone", reaParams))
                .setCookieNetWorkTime(10)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }

    /**
     * Same settings as user_resetMobile, but without the network guard, so this method never
     * returns null on its own.
     */
    public Subscription user_vipListening(ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener, List<String> reaParams) {
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCancel(false)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在设置...")
                .setAc("user_vipListening")
                .setMothed(parseParams("user_vipListening", reaParams))
                .setCookieNetWorkTime(10)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }


    /**
     * Sends the caller's reaParams under "user_emailBind" after the network guard, with the
     * "正在提交..." dialog shown.
     */
    public Subscription user_emailBind(List<String> reaParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) { //邮箱绑定
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCancel(false)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在提交...")
                .setAc("user_emailBind")
                .setMothed(parseParams("user_emailBind", reaParams))
                .setCookieNetWorkTime(10)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }

    /**
     * Sends the caller's reaParams under "user_resetPwd" after the network guard, with the usual
     * account-request settings.
     */
    public Subscription user_resetPwd(List<String> reaParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) { //重置密码
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCancel(false)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在提交...")
                .setAc("user_resetPwd")
                .setMothed(parseParams("user_resetPwd", reaParams))
                .setCookieNetWorkTime(10)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }

    /**
     * Account cancellation. It follows the guarded account pattern with the progress text
     * "正在注销...", and the caller supplies every parameter.
     */
    public Subscription user_unsubscribe(List<String> reaParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) { //注销账号
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCancel(false)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在注销...")
                .setAc("user_unsubscribe")
                .setMothed(parseParams("user_unsubscribe", reaParams))
                .setCookieNetWorkTime(10)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }
    /**
     * Points request after the network guard, with the dialog on. It shares the cancel-false,
     * cache-off, cookie-10 settings with score_home and score_qiandao.
     */
    public Subscription score_jifen(List<String> reaParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) { //积分
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCancel(false)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在请求...")
                .setAc("score_jifen")
                .setMothed(parseParams("score_jifen", reaParams))
                .setCookieNetWorkTime(10)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }
    /**
     * Identical to score_jifen except that setShowProgress gets false, so this points home request
     * loads without a dialog.
     */
    public Subscription score_home(List<String> reaParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) {
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCancel(false)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在请求...")
                .setAc("score_home")
                .setMothed(parseParams("score_home", reaParams))
                .setCookieNetWorkTime(10)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }
    /**
     * Check-in request after the network guard, with the progress text "正在签到...". The caller's
     * reaParams are sent unchanged.
     */
    public Subscription score_qiandao(List<String> reaParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) { //积分签到
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCancel(false)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在签到...")
                .setAc("score_qiandao")
                .setMothed(parseParams("score_qiandao", reaParams))
                .setCookieNetWorkTime(10)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }
    /**
     * Both the cache flag and the dialog come from the caller. The action depends on
     * AppConfig.isTestApi.
     */
    public Subscription user_detail(boolean isCache, boolean isShow, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) { //用户详情
        List<String> reaParams = new ArrayList<>();
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        // setAc and parseParams each evaluate the same ternary. With isTestApi true, both receive
        // "user_detailv2"; otherwise both receive "user_detail". Editing one of the two without
        // the other would split them.
        baseApi.setShowProgress(isShow)
                .setCancel(false)
                .setCache(isCache)
                .setGzip(false)
                .setProgressMessage("正在登录...")
                .setAc(AppConfig.isTestApi ? "user_detailv2" : "user_detail")
                .setMothed(parseParams(AppConfig.isTestApi ? "user_detailv2" : "user_detail", reaParams))
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }

    /**
     * Uses the user_detail template with a fixed action: the caller chooses the cache and dialog
     * flags, and an empty list is sent.
     */
    public Subscription user_inviterQrCode(boolean isCache, boolean isShow, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) { //邀请二维码
        List<String> reaParams = new ArrayList<>();
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(isShow)
                .setCancel(false)
                .setCache(isCache)
                .setGzip(false)
                .setProgressMessage("正在加载...")
                .setAc("user_inviterQrCode")
                .setMothed(parseParams("user_inviterQrCode", reaParams))
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }

    /**
     * Same template as user_inviterQrCode, sent under "user_inviterfile". No parameters are sent.
     */
    public Subscription user_inviterfile(boolean isCache, boolean isShow, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) { //邀请人列表
        List<String> reaParams = new ArrayList<>();
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(isShow)
                .setCancel(false)
                .setCache(isCache)
                .setGzip(false)
                .setProgressMessage("正在加载...")
                .setAc("user_inviterfile")
                .setMothed(parseParams("user_inviterfile", reaParams))
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }


    /**
     * Same caller-flag template, sent under "inviter_log_profit" with an empty parameter list.
     */
    public Subscription inviter_log_profit(boolean isCache, boolean isShow, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) { //收益详情
        List<String> reaParams = new ArrayList<>();
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(isShow)
                .setCancel(false)
                .setCache(isCache)
                .setGzip(false)
                .setProgressMessage("正在加载...")
                .setAc("inviter_log_profit")
                .setMothed(parseParams("inviter_log_profit", reaParams))
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }

    /**
     * Same caller-flag template, sent under "inviter_log_total" with an empty parameter list.
     */
    public Subscription inviter_log_total(boolean isCache, boolean isShow, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) { //推荐详情
        List<String> reaParams = new ArrayList<>();
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(isShow)
                .setCancel(false)
                .setCache(isCache)
                .setGzip(false)
                .setProgressMessage("正在加载...")
                .setAc("inviter_log_total")
                .setMothed(parseParams("inviter_log_total", reaParams))
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }

    /**
     * Saves the withdrawal account from an AccountSave. acountSave must be non-null, because its
     * getters are called directly. Only non-empty fields are sent: for example, bank_no "6222" and
     * truename "Li" with the others empty give [bank_no=6222, truename=Li].
     */
    public Subscription user_tixianAcountSave(AccountSave acountSave, boolean isCache, boolean isShow, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) { //保存提现账户
        List<String> reaParams = new ArrayList<>();
        // TextUtils.isEmpty treats both null and "" as empty, so a null field is left out and not
        // sent as the text "null".
        if(!TextUtils.isEmpty(acountSave.getBank_no())){
            reaParams.add("bank_no="+acountSave.getBank_no());
        }
        if(!TextUtils.isEmpty(acountSave.getBank_name())) {
            reaParams.add("bank_name=" + acountSave.getBank_name());
        }
        if(!TextUtils.isEmpty(acountSave.getAlipay())){
            reaParams.add("alipay="+acountSave.getAlipay());
        }
        if(!TextUtils.isEmpty(acountSave.getTruename())){
            reaParams.add("truename="+acountSave.getTruename());
        }
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(isShow)
                .setCancel(false)
                .setCache(isCache)
                .setGzip(false)
                .setProgressMessage("正在提交...")
                .setAc("user_tixianAcountSave")
                .setMothed(parseParams("user_tixianAcountSave", reaParams))
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }

    /**
     * cardtype is always added without a check. By Java string concatenation, a null argument is
     * sent as "cardtype=null".
     */
    public Subscription inviter_log_withdrawlSave(String cardtype, boolean isCache, boolean isShow, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) { //提交提现
        List<String> reaParams = new ArrayList<>();
        reaParams.add("cardtype="+cardtype);
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(isShow)
                .setCancel(false)
                .setCache(isCache)
                .setGzip(false)
                .setProgressMessage("正在提交...")
                .setAc("inviter_log_withdrawlSave")
                .setMothed(parseParams("inviter_log_withdrawlSave", reaParams))
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }

    /**
     * Reads the saved withdrawal account under "user_tixianAcount", with the cache and dialog
     * flags taken from the caller and no parameters.
     */
    public Subscription user_tixianAcount(boolean isCache, boolean isShow, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) { //提现账户
        List<String> reaParams = new ArrayList<>();
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(isShow)
                .setCancel(false)
                .setCache(isCache)
                .setGzip(false)
                .setProgressMessage("正在加载...")
                .setAc("user_tixianAcount")
                .setMothed(parseParams("user_tixianAcount", reaParams))
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }

    /**
     * Same caller-flag template again, under "inviter_log_withdrawl", with an empty parameter
     * list.
     */
    public Subscription inviter_log_withdrawl(boolean isCache, boolean isShow, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) {
        List<String> reaParams = new ArrayList<>();
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(isShow)
                .setCancel(false)
                .setCache(isCache)
                .setGzip(false)
                .setProgressMessage("正在加载...")
                .setAc("inviter_log_withdrawl")
                .setMothed(parseParams("inviter_log_withdrawl", reaParams))
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }

    /**
     * Activity-message read with no parameters. It is unusual among the cached reads in passing
     * false to setCancel.
     */
    public Subscription index_getActivityMsg(ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener) {
        List<String> reaParams = new ArrayList<>();
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCancel(false)
                .setCache(true)
                .setGzip(false)
                .setProgressMessage("加载中...")
                .setAc("index_getActivityMsg")
                .setMothed(parseParams("index_getActivityMsg", reaParams))
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }

    /**
     * Returns null, silently and without any toast, when the stored user is logged out or has an
     * empty token. Otherwise it sends that user's uid and token. There is no network guard.
     */
    public Subscription user_getMyPoints(ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener) { //获取积分
        UserInfo user = PreferencesUtil.getUser(rxAppCompatActivity);
        if (user.isNotLogin() || StringHelper.isEmpty(user.getToken())) {
            return null;
        }
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        List<String> reaParams = new ArrayList<>(2);
        reaParams.add("uid=" + user.getUid());
        reaParams.add("token=" +user.getToken());
        baseApi.setShowProgress(false)
                .setCancel(false)
                .setCache(true)
                .setGzip(false)
                .setProgressMessage("更新用户信息...")
                .setAc("user_getMyPoints")
                .setMothed(parseParams("user_getMyPoints", reaParams))
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }

    /**
     * Same login gate and uid/token entries as user_getMyPoints. This one shows a dialog
     * ("正在加载...") and passes true to setCancel.
     */
    public Subscription user_getMoneys(ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener) {
        UserInfo user = PreferencesUtil.getUser(rxAppCompatActivity);
        if (user.isNotLogin() || StringHelper.isEmpty(user.getToken())) {
            return null;
        }
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        List<String> reaParams = new ArrayList<>(2);
        reaParams.add("uid=" + user.getUid());
        reaParams.add("token=" +user.getToken());
        baseApi.setShowProgress(true)
                .setCancel(true)
                .setCache(true)
                .setGzip(false)
                .setProgressMessage( "正在加载...")
                .setAc("user_getMoneys")
                .setMothed(parseParams("user_getMoneys", reaParams))
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }


    /**
     * Sends the caller's reqParams under "similar_list" with the cached read settings, network
     * cookie time 3.
     */
    public Subscription similar_list(List<String> reqParams, ActivityPresenter rxAppCompatActivity,HttpOnNextListener<ResponseBody> listener) { //相似专辑
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCancel(true)
                .setCache(true)
                .setGzip(false)
                .setProgressMessage("正在加载...")
                .setAc("similar_list")
                .setMothed(parseParams("similar_list", reqParams))
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600);

        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }


    /**
     * Sends the caller's reqParams under "video_detail" with the cache flag on. Unlike
     * music_detail, caching is not turned off here.
     */
    public Subscription video_detail(List<String> reqParams, ActivityPresenter rxAppCompatActivity,HttpOnNextListener<ResponseBody> listener) {
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCancel(true)
                .setCache(true)
                .setGzip(false)
                .setProgressMessage("正在加载...")
                .setAc("video_detail")
                .setMothed(parseParams("video_detail", reqParams))
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Hot-word read with the caller's reqParams and the usual cached settings.
     */
    public Subscription search_getHotWord(List<String> reqParams, ActivityPresenter rxAppCompatActivity,HttpOnNextListener<ResponseBody> listener) { //搜索热词
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCancel(true)
                .setCache(true)
                .setGzip(false)
                .setProgressMessage("正在加载...")
                .setAc("search_getHotWord")
                .setMothed(parseParams("search_getHotWord", reqParams))
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }


    /**
     * Network cookie time is 2 here, between the 1 of the favourite checks and the 3 of most
     * reads. Everything else matches the cached read template.
     */
    public Subscription user_myAllCount(List<String> reqParams, ActivityPresenter rxAppCompatActivity,HttpOnNextListener<ResponseBody> listener) { //所有统计
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCancel(true)
                .setCache(true)
                .setGzip(false)
                .setProgressMessage("正在加载...")
                .setAc("user_myAllCount")
                .setMothed(parseParams("user_myAllCount", reqParams))
                .setCookieNetWorkTime(2)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }


    /**
     * Has two gates in order: first the network guard with its toast, then
     * PreferencesUtil.isLogin. Either failure returns null, and a failed login check shows no
     * toast from this method.
     */
    public Subscription index_addAdvice(String content, ActivityPresenter rxAppCompatActivity,HttpOnNextListener<ResponseBody  > listener) { //意见反馈
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (!PreferencesUtil.isLogin(rxAppCompatActivity, false, null)) {
            return null;
        }
        List<String> reaParams = new ArrayList<>(3);
        // content is sent as-is and is the only parameter. The user's identity is not added here.
        reaParams.add("content=" + content);
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCancel(true)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在提交...")
                .setAc("index_addAdvice")
                .setMothed(parseParams("index_addAdvice", reaParams))
                .setCookieNetWorkTime(2)
                .setCookieNoNetWorkTime(24 * 3600);

        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }

    /**
     * Version check. After the network guard, it sends the fixed entry "client=Android" with the
     * cache flag off and no dialog.
     */
    public Subscription index_getVersion(ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) { //版本检测
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        List<String> reaParams = new ArrayList<>(1);
        reaParams.add("client=Android");
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCancel(true)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在检测版本...")
                .setAc("index_getVersion")
                .setMothed(parseParams("index_getVersion", reaParams))
                .setCookieNetWorkTime(2)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }

    /**
     * Heartbeat. It sends the client type and, when available, the device UUID, with the cache
     * flag off and no dialog.
     */
    public Subscription index_alive(ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) { //心跳包
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        List<String> reaParams = new ArrayList<>(6);
        reaParams.add("client=Android");
        // A failure in getDeviceUuid is only printed, and the request still goes out. In that case
        // the list is just [client=Android], one entry instead of two.
        try {
            reaParams.add("uuid=" + DeviceUuidUtils.getInstance(rxAppCompatActivity).getDeviceUuid());
        } catch (Exception e) {
            e.printStackTrace();
        }
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCancel(true)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("心跳包...")
                .setAc("index_alive")
                .setMothed(parseParams("index_alive", reaParams))
                .setCookieNetWorkTime(2)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }


    /**
     * DJ detail read. It builds the single entry "id=" + id and shows the "加载中......" dialog with
     * the cache flag on.
     */
    public Subscription dj_detail(String id, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) {
        List<String> reaParams = new ArrayList<>(1);
        reaParams.add("id=" + id);
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCancel(true)
                .setCache(true)
                .setGzip(false)
                .setProgressMessage("加载中......")
                .setAc("dj_detail")
                .setMothed(parseParams("dj_detail", reaParams))
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }

    /**
     * Follow-status check. Its only entry is "toUid=" + toUid, and it runs with no dialog, the
     * cache flag on and cookie time 1.
     */
    public Subscription dj_isFans(String uid, String toUid, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) { //检查是否关注
        List<String> reaParams = new ArrayList<>(1);
        reaParams.add("toUid=" + toUid);
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCancel(true)
                .setCache(true)
                .setGzip(false)
                .setProgressMessage("检查关注...")
                .setAc("dj_isFans")
                .setMothed(parseParams("dj_isFans", reaParams))
                .setCookieNetWorkTime(1)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }

    /**
     * 关注、取消关注Dj
     */
    public Subscription dj_favFans(String uid, String djId, String msg, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) {
        // Three entries go into a list created with capacity 1. The list grows automatically, so
        // the number only sets its starting size.
        List<String> reaParams = new ArrayList<>(1);
        reaParams.add("djId=" + djId);
        reaParams.add("uid=" + uid);
        // The token is read from the stored user at call time, while uid comes from the caller.
        // The two are not checked against each other.
        reaParams.add("token=" + PreferencesUtil.getUser(rxAppCompatActivity).getToken());
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        // The progress text comes from the caller's msg, so the same method can show different
        // wording for following and unfollowing.
        baseApi.setShowProgress(true)
                .setCancel(true)
                .setCache(true)
                .setGzip(false)
                .setProgressMessage(msg)
                .setAc("dj_favFans")
                .setMothed(parseParams("dj_favFans", reaParams))
                .setCookieNetWorkTime(1)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }


    /**
     * Message submit after the network guard, with the "正在提交..." dialog and the cache flag off.
     * The caller supplies every parameter.
     */
    public Subscription dj_addMsg(List<String> reqParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) {
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCancel(true)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在提交...")
                .setAc("dj_addMsg")
                .setMothed(parseParams("dj_addMsg", reqParams))
                .setCookieNetWorkTime(1)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Photo save after the network guard. Its settings match dj_addMsg apart from the action
     * string.
     */
    public Subscription dj_savePhotos(List<String> reqParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) {
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCancel(true)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在提交...")
                .setAc("dj_savePhotos")
                .setMothed(parseParams("dj_savePhotos", reqParams))
                .setCookieNetWorkTime(1)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Quiet request with no dialog and the cache flag off, and no network guard, so it never
     * returns null on its own.
     */
    public Subscription favs_getDataVipNum(List<String> reqParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) {
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCancel(true)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在提交...")
                .setAc("favs_getDataVipNum")
                .setMothed(parseParams("favs_getDataVipNum", reqParams))
                .setCookieNetWorkTime(1)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Photo delete after the network guard. It sends id, uid and token exactly as the caller gives
     * them, and passes false to setCancel.
     */
    public Subscription dj_delPhotos(String id, String uid, String token, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) { //删除关于图片
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        List<String> reaParams = new ArrayList<>(1);
        reaParams.add("id=" + id);
        reaParams.add("uid=" + uid);
        reaParams.add("token=" + token);
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCancel(false)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在删除...")
                .setAc("dj_delPhotos")
                .setMothed(parseParams("dj_delPhotos", reaParams))
                .setCookieNetWorkTime(1)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }
    /**
     * Registers the push device token for the logged-in user.
     */
    public Subscription user_getDeviceToken(String xgToken, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody> listener) { //上报设备推送token
        List<String> reaParams = new ArrayList<>(1);
        UserInfo userInfo = PreferencesUtil.getUser(rxAppCompatActivity);
        // The login gate runs before the network guard. A logged-out user or an empty token
        // returns null without a toast, and only after that is the network checked.
        if (userInfo != null && (userInfo.isNotLogin() || StringHelper.isEmpty(userInfo.getToken()))) {
            return null;
        }
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        // Four entries are sent: the fixed "type=1", uid from the stored user, the token read
        // again from PreferencesUtil, and the caller's xgToken as device.
        reaParams.add("type=" + "1");
        reaParams.add("uid=" + userInfo.getUid());
        reaParams.add("token=" +PreferencesUtil.getUser(rxAppCompatActivity).getToken());
        reaParams.add("device=" + xgToken);
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCancel(false)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("更新设备...")
                .setAc("user_getDeviceToken")
                .setMothed(parseParams("user_getDeviceToken", reaParams))
                .setCookieNetWorkTime(1)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }
    /**
     * Package list. The request is sent whether or not the user is logged in.
     */
    public Subscription order_getCombo(ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) {
        List<String> reaParams = new ArrayList<>(1);
        UserInfo userInfo = PreferencesUtil.getUser(rxAppCompatActivity);
        // uid and token are added only when the stored user is logged in with a non-empty token.
        // Otherwise the list goes out empty, and no null is ever returned.
        if (userInfo != null && userInfo.isLogin() && !StringHelper.isEmpty(userInfo.getToken())) {
            reaParams.add("uid=" + userInfo.getUid());
            reaParams.add("token=" + PreferencesUtil.getUser(rxAppCompatActivity).getToken());
        }
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCancel(true)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("加载中...")
                .setAc("order_getCombo")
                .setMothed(parseParams("order_getCombo", reaParams))
                .setCookieNetWorkTime(1)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }

    /**
     * 新的套餐
     */
    public Subscription order_getComboV2(ActivityPresenter rxAppCompatActivity,boolean loading, HttpOnNextListener<ResponseBody  > listener) {
        // Same optional uid/token rule as order_getCombo, but sent under the action
        // "order_getCombov2", spelled with a lowercase v.
        List<String> reaParams = new ArrayList<>(1);
        UserInfo userInfo = PreferencesUtil.getUser(rxAppCompatActivity);
        if (userInfo != null && userInfo.isLogin() && !StringHelper.isEmpty(userInfo.getToken())) {
            reaParams.add("uid=" + userInfo.getUid());
            reaParams.add("token=" + PreferencesUtil.getUser(rxAppCompatActivity).getToken());
        }
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(loading)
                .setShowProgress(false)//最终不显示加载框
                .setCancel(true)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("请求中...")
                .setAc("order_getCombov2")
                .setMothed(parseParams("order_getCombov2", reaParams))
                .setCookieNetWorkTime(1)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }
    /**
     * 快速套餐
     */
    public Subscription order_getFastCombo(ActivityPresenter rxAppCompatActivity,boolean loading, HttpOnNextListener<ResponseBody  > listener) {
        // Same optional uid/token rule and settings as order_getComboV2, sent under
        // "order_getFastCombo".
        List<String> reaParams = new ArrayList<>(1);
        UserInfo userInfo = PreferencesUtil.getUser(rxAppCompatActivity);
        if (userInfo != null && userInfo.isLogin() && !StringHelper.isEmpty(userInfo.getToken())) {
            reaParams.add("uid=" + userInfo.getUid());
            reaParams.add("token=" + PreferencesUtil.getUser(rxAppCompatActivity).getToken());
        }
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(loading)
                .setShowProgress(false)//最终不显示加载框
                .setCancel(true)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("请求中...")
                .setAc("order_getFastCombo")
                .setMothed(parseParams("order_getFastCombo", reaParams))
                .setCookieNetWorkTime(1)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }
    //payType 2为微信支付
    public Subscription index_WxPay(String combo_id, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) {
        // The order is created under the action "order_createOrder". It needs a current song,
        // because the sUrl sent is taken from it.
        List<String> reaParams = new ArrayList<>(1);
        // getCurrentSong's result is used directly below, so this method requires a song to be
        // loaded in PlayManager when it is called.
        Song song = PlayManager.getInstance(rxAppCompatActivity).getCurrentSong();
        reaParams.add("recharge="+combo_id);
        reaParams.add("payType=2");
        reaParams.add("sUrl="+song.getsUrl());
        // mid is the fixed value 5, the same constant that music_getListenUrl sends.
        reaParams.add("mid=5");
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCancel(true)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("正在下单...")
                .setAc("order_createOrder")
                .setMothed(parseParams("order_createOrder", reaParams))
                .setCookieNetWorkTime(1)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }




    /**
     * Fetches the listen URL under the action "download_downloadAction". The login gate runs first
     * and returns null silently; then the network guard may show its toast and return null.
     */
    public Subscription music_getListenUrl(int id, ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) {
        List<String> reaParams = new ArrayList<>(1);
        UserInfo user = PreferencesUtil.getUser(rxAppCompatActivity);
        if (user.isNotLogin() || StringHelper.isEmpty(user.getToken())) {
            return null;
        }
        if (!NetworkUtils.isNetworkConnected(rxAppCompatActivity, true)) {
            Toast.makeText(rxAppCompatActivity, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
            return null;
        }
        // The int id is concatenated into the sUrl entry. For example, id 42 gives [sUrl=42,
        // mid=5, uid=…, token=…] in that order.
        reaParams.add("sUrl="+id);
        reaParams.add("mid="+5);
        reaParams.add("uid=" + user.getUid());
        reaParams.add("token=" +user.getToken());
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCancel(false)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("更新设备...")
                .setAc("download_downloadAction")
                .setMothed(parseParams("download_downloadAction", reaParams))
                .setCookieNetWorkTime(1)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }




    /**
     * Recommendation categories with no parameters. It passes false to both setCancel and
     * setCache, unlike the other category reads, which pass true.
     */
    public Subscription v2_getTjCate(ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener) {
        List<String> reaParams = new ArrayList<>(1);
        BaseApi baseApi = new BaseApiImpl(listener, rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCancel(false)
                .setCache(false)
                .setGzip(false)
                .setProgressMessage("更新设备...")
                .setAc("v2_getTjCate")
                .setMothed(parseParams("v2_getTjCate", reaParams))
                .setCookieNetWorkTime(1)
                .setCookieNoNetWorkTime(24 * 3600);
        Subscription subscription = onPostRequest(baseApi, reaParams);
        return subscription;
    }


    /**
     * The only method in this class that never calls setProgressMessage. It also passes false to
     * setShowProgress, so no dialog is requested.
     */
    public Subscription v2_getNewsCate(ActivityPresenter rxAppCompatActivity, HttpOnNextListener listener){
        String ac = "v2_getNewsCate";
        List<String> reqParams = new ArrayList<>(1);
        BaseApi baseApi = new BaseApiImpl(listener,rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(true)//让缓存过期时间在配置后可以缓存
                .setCancel(true)//注销订阅器
                .setGzip(false)
                .setAc(ac)
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams(ac, reqParams));

        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Sends the action "topic_getCates". v2_getDjCate sends the same action with the same
     * settings.
     */
    public Subscription v2_getTopicCate(ActivityPresenter rxAppCompatActivity, HttpOnNextListener listener){//专辑分类
        String ac = "topic_getCates";
        List<String> reqParams = new ArrayList<>(1);
        BaseApi baseApi = new BaseApiImpl(listener,rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(true)//让缓存过期时间在配置后可以缓存
                .setCancel(true)//注销订阅器
                .setGzip(false)
                .setAc(ac)
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams(ac, reqParams))
                .setProgressMessage("好音乐，马上来...");

        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }
    /**
     * Cached category read for "upan_getCates" with no parameters, using the same settings as
     * radio_getCates.
     */
    public Subscription upan_getCates(ActivityPresenter rxAppCompatActivity, HttpOnNextListener listener){
        String ac = "upan_getCates";
        List<String> reqParams = new ArrayList<>(1);
        BaseApi baseApi = new BaseApiImpl(listener,rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(true)//让缓存过期时间在配置后可以缓存
                .setCancel(true)//注销订阅器
                .setGzip(false)
                .setAc(ac)
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams(ac, reqParams))
                .setProgressMessage("好音乐，马上来...");

        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Cached category read for "radio_getCates" with no parameters, quiet and with network cookie
     * time 3.
     */
    public Subscription radio_getCates(ActivityPresenter rxAppCompatActivity, HttpOnNextListener listener){
        String ac = "radio_getCates";
        List<String> reqParams = new ArrayList<>(1);
        BaseApi baseApi = new BaseApiImpl(listener,rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(true)//让缓存过期时间在配置后可以缓存
                .setCancel(true)//注销订阅器
                .setGzip(false)
                .setAc(ac)
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams(ac, reqParams))
                .setProgressMessage("好音乐，马上来...");

        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Builds the single entry "sUrl=" + sUrl. Unlike the category reads around it, it shows a
     * progress dialog.
     */
    public Subscription radio_detail(String sUrl, ActivityPresenter rxAppCompatActivity, HttpOnNextListener listener){
        String ac = "radio_detail";
        List<String> reqParams = new ArrayList<>(1);
        reqParams.add("sUrl=" + sUrl);
        BaseApi baseApi = new BaseApiImpl(listener,rxAppCompatActivity);
        baseApi.setShowProgress(true)
                .setCache(true)//让缓存过期时间在配置后可以缓存
                .setCancel(true)//注销订阅器
                .setGzip(false)
                .setAc(ac)
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams(ac, reqParams))
                .setProgressMessage("好音乐，马上来...");

        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }
    /**
     * Sends "topic_getCates" with the same settings as v2_getTopicCate. Here the listener is typed
     * to ResponseBody, where v2_getTopicCate's is raw.
     */
    public Subscription v2_getDjCate(ActivityPresenter rxAppCompatActivity, HttpOnNextListener<ResponseBody  > listener){//专辑分类
        String ac = "topic_getCates";
        BaseApi baseApi = new BaseApiImpl(listener,rxAppCompatActivity);
        List<String> reqParams = new ArrayList<>(1);
        baseApi.setShowProgress(false)
                .setCache(true)//让缓存过期时间在配置后可以缓存
                .setCancel(true)//注销订阅器
                .setGzip(false)
                .setAc(ac)
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams(ac, reqParams))
                .setProgressMessage("好音乐，马上来...");

        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }
    /**
     * Video category read, sent under "video_getCates" and not under "index_getVideoCate", with no
     * parameters.
     */
    public Subscription v2_getVideoCate(ActivityPresenter rxAppCompatActivity, HttpOnNextListener listener){
        String ac = "video_getCates";
        List<String> reqParams = new ArrayList<>(1);
        BaseApi baseApi = new BaseApiImpl(listener,rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(true)//让缓存过期时间在配置后可以缓存
                .setCancel(true)//注销订阅器
                .setGzip(false)
                .setAc(ac)
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams(ac, reqParams))
                .setProgressMessage("好音乐，马上来...");

        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }


    public Subscription v2_getMusciCateList(String id, ActivityPresenter rxAppCompatActivity, HttpOnNextListener listener){
        String ac = "music_getCates";
        List<String> reqParams = new ArrayList<>(1);
        // id is added to the list verbatim. No "key=" prefix is added here, unlike radio_detail's
        // "sUrl=" entry.
        reqParams.add(id);
        BaseApi baseApi = new BaseApiImpl(listener,rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(true)//让缓存过期时间在配置后可以缓存
                .setCancel(true)//注销订阅器
                .setGzip(false)
                .setAc(ac)
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams(ac, reqParams))
                .setProgressMessage("好音乐，马上来...");

        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * A null reqParams is replaced with an empty list before use, so parseParams and onPostRequest
     * always receive a list.
     */
    public Subscription user_wxPay(List<String> reqParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener listener){
        String ac = "user_wxPay";
        if(reqParams==null){
            reqParams = new ArrayList<>(1);
        }
        BaseApi baseApi = new BaseApiImpl(listener,rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(false)
                .setCancel(false)
                .setGzip(false)
                .setAc(ac)
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams(ac, reqParams))
                .setProgressMessage("好音乐，马上来...");
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

    /**
     * Sends the action "video_getPlayList" with the same null-to-empty handling as user_wxPay, and
     * passes false to both setCancel and setCache.
     */
    public Subscription videoList(List<String> reqParams, ActivityPresenter rxAppCompatActivity, HttpOnNextListener listener){
        String ac = "video_getPlayList";
        if(reqParams==null){
            reqParams = new ArrayList<>(1);
        }
        BaseApi baseApi = new BaseApiImpl(listener,rxAppCompatActivity);
        baseApi.setShowProgress(false)
                .setCache(false)
                .setCancel(false)
                .setGzip(false)
                .setAc(ac)
                .setCookieNetWorkTime(3)
                .setCookieNoNetWorkTime(24 * 3600)
                .setMothed(parseParams(ac, reqParams))
                .setProgressMessage("好音乐，马上来...");
        Subscription subscription = onPostRequest(baseApi, reqParams);
        return subscription;
    }

}
