/*
 * Retrofit interface declaring three endpoints relative to the client's base URL. Each returns an
 * RxJava Observable, which sends its request when subscribed.
 */
package com.alvanix.kekedj.service;

import com.alvanix.kekedj.model.CommentBean;
import com.alvanix.rxjava.BaseBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MainService {
    //获取评论
    @GET("api.php?ac=message_getMsg")
    Observable<BaseBean<CommentBean>> getComment(@Query("sUrl") String sUrl,
                                                 @Query("mid") String mid,
                                                 @Query("page") long page);

    //收藏或者取消收藏
    @POST("api.php?ac=favs_doJob")
    Observable<BaseBean> collectOrCancel(@QueryMap Map<String, String> params);

    //获取反作弊信息
    @GET("panda/ubvde")
    Observable<BaseBean> antiCheatInfo(@Query("data") String data);
}
