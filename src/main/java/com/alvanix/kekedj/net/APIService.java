/*
 * Retrofit service interface in which every method is a POST to api.php, with the ac query value
 * choosing the server action and all other arguments sent as URL query parameters rather than a
 * request body. Each call returns an RxJava 2 Observable of BaseObjectBean, and with Retrofit's
 * RxJava adapter the request is made only when that Observable is subscribed. Paths with a leading
 * slash resolve against the host root, the others against the base URL's path. Most shop calls
 * pass uid and token together.
 */
package com.alvanix.kekedj.net;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @Description: RxJava+Retrofit服务类
 */
public interface APIService {

    /**
     * Sends the same uid, token and order_id triple that payAli sends, differing only in the ac
     * action.
     */
    @POST("api.php?ac=pay_wxPay")
    Observable<BaseObjectBean> payWeChat(
            @Query("uid") String uid,
            @Query("token") String token,
            @Query("order_id") String order_id
    );

    /**
     * Same action as the two-argument overload but with no mouth or year parameters in the URL.
     */
    @POST("api.php?ac=payroll_index")
    Observable<BaseObjectBean> getWagesList();

    @POST("api.php?ac=payroll_index")
    Observable<BaseObjectBean> getWagesList(
            @Query("mouth") String mouth,
            @Query("year") String year
    );

    @POST("api.php?ac=shop_flashList")
    Observable<BaseObjectBean> getFlash();

    /**
     * Takes the same uid and token as getVideoPlayList but targets the v2 action.
     */
    @POST("api.php?ac=v2_getPlayList")
    Observable<BaseObjectBean> getPlayList(
            @Query("uid") String uid,
            @Query("token") String token
    );

    @POST("api.php?ac=video_getPlayList")
    Observable<BaseObjectBean> getVideoPlayList(
            @Query("uid") String uid,
            @Query("token") String token
    );

    /**
     * c1 and c2 go out as separate query values; a null one is left out of the URL, while an empty
     * string is still sent as an empty value.
     */
    @POST("api.php?ac=v2_musicList")
    Observable<BaseObjectBean> getCommendSongList(
            @Query("c1") String c1,
            @Query("c2") String c2
    );

    /**
     * Each String here is URL-encoded by Retrofit before being appended after the ac value, so
     * sUrl can carry its own slashes and query characters.
     */
    @POST("api.php?ac=fav_shareRecord")
    Observable<BaseObjectBean> getShare(
            @Query("sUrl") String sUrl,
            @Query("mid") String mid,
            @Query("uid") String uid,
            @Query("token") String token,
            @Query("client") String client
    );

    /**
     * No parameters; the ac value alone selects the response.
     */
    @POST("api.php?ac=v2_czMsg")
    Observable<BaseObjectBean> czMsg();

    /**
     * Sends the sUrl and mid names also used by getShare, but without uid or token.
     */
    @POST("api.php?ac=favs_doJob")
    Observable<BaseObjectBean> musicCollection(
            @Query("sUrl") String sUrl,
            @Query("mid") String mid
    );

    /**
     * getUserInfo and getUserInfoV2 take no parameters and differ only in the ac value.
     */
    @POST("api.php?ac=user_detail")
    Observable<BaseObjectBean> getUserInfo();

    @POST("api.php?ac=user_detailv2")
    Observable<BaseObjectBean> getUserInfoV2();

    @POST("api.php?ac=pay_aliPay")
    Observable<BaseObjectBean> payAli(
            @Query("uid") String uid,
            @Query("token") String token,
            @Query("order_id") String order_id
    );

    /**
     * Leading slash: with a base URL of host/app/, this request goes to host/api.php while the
     * unslashed paths above go to host/app/api.php.
     */
    @POST("/api.php?ac=index_upushDevice")
    Observable<BaseObjectBean> upushDevice(
            @Query("uid") String uid,
            @Query("token") String token,
            @Query("device") String device,
            @Query("client") String client
    );

    @POST("/api.php?ac=lottery_chance")
    Observable<BaseObjectBean> checkLottery(
            @Query("uid") String uid,
            @Query("token") String token
    );

    /**
     * Sends device instead of token alongside uid, unlike checkLottery.
     */
    @POST("/api.php?ac=lottery_popup")
    Observable<BaseObjectBean> lottery_log(
            @Query("uid") String uid,
            @Query("device") String device
    );

    /**
     * money and paytype are Strings here, so their text form is exactly what the caller passes;
     * orderPay takes paytype as an int instead.
     */
    @POST("api.php?ac=pay_createOrder")
    Observable<BaseObjectBean> createOrder(@Query("uid") String uid,
                                           @Query("token") String token,
                                           @Query("money") String money,
                                           @Query("client") String client,
                                           @Query("paytype") String paytype);

    @POST("/api.php?ac=shop_category")
    Observable<BaseObjectBean> shopCate();

    @POST("/api.php?ac=shop_brand")
    Observable<BaseObjectBean> shopBrand();

    /**
     * page and the five filters are all Strings; a null filter is omitted from the query entirely,
     * whereas an empty string is sent as a key with no value.
     */
    @POST("/api.php?ac=shop_goodsList")
    Observable<BaseObjectBean> getGoodsList(@Query("page") String page,
                                            @Query("cid") String cid,
                                            @Query("bid") String bid,
                                            @Query("sp") String sp,
                                            @Query("ep") String ep,
                                            @Query("type") String type);

    /**
     * likeGood and unLikeGood take identical arguments and differ only in the action.
     */
    @POST("/api.php?ac=shop_likeGoods")
    Observable<BaseObjectBean> likeGood(@Query("uid") String uid,
                                        @Query("token") String token,
                                        @Query("id") String id);

    @POST("/api.php?ac=shop_unlikeGoods")
    Observable<BaseObjectBean> unLikeGood(@Query("uid") String uid,
                                          @Query("token") String token,
                                          @Query("id") String id);

    /**
     * page is an int and is written as its decimal text, for example 2 becomes page=2, whereas
     * getGoodsList takes page as a String.
     */
    @POST("/api.php?ac=shop_goodsCollect")
    Observable<BaseObjectBean> getFavList(@Query("uid") String uid,
                                          @Query("token") String token,
                                          @Query("page") int page);

    /**
     * Sends uid without token, unlike the other per-user shop calls.
     */
    @POST("/api.php?ac=shop_goodsDetails")
    Observable<BaseObjectBean> getGoodDetails(@Query("uid") String uid,
                                              @Query("id") String id);

    @POST("/api.php?ac=shop_receiptOfGoods")
    Observable<BaseObjectBean> confirmGood(@Query("uid") String uid,
                                           @Query("token") String token,
                                           @Query("id") String id);

    @POST("/api.php?ac=shop_goodsOrderRefundList")
    Observable<BaseObjectBean> getReturnList(@Query("uid") String uid,
                                             @Query("token") String token,
                                             @Query("page") int page);

    /**
     * reason is free text; Retrofit URL-encodes it, so spaces and non-ASCII characters are escaped
     * in the query string.
     */
    @POST("/api.php?ac=shop_refundGoods")
    Observable<BaseObjectBean> refundGoods(@Query("uid") String uid,
                                           @Query("token") String token,
                                           @Query("t_type") String t_type,
                                           @Query("reason") String reason,
                                           @Query("oid") String oid,
                                           @Query("gid") String gid,
                                           @Query("rid") String rid);

    /**
     * Uses the rid and gid names also sent by refundGoods, plus the id field.
     */
    @POST("/api.php?ac=shop_refundGoodsInfo")
    Observable<BaseObjectBean> refundDetail(@Query("uid") String uid,
                                            @Query("token") String token,
                                            @Query("id") String id,
                                            @Query("rid") String rid,
                                            @Query("gid") String gid);

    @POST("/api.php?ac=shop_getSpecValue")
    Observable<BaseObjectBean> getSpecValue(@Query("gid") String gid,
                                            @Query("spec_id") String spec_id);

    @POST("/api.php?ac=shop_address")
    Observable<BaseObjectBean> getAddress(@Query("uid") String uid,
                                          @Query("token") String token,
                                          @Query("page") int page);

    /**
     * All ten fields travel in the query string because this POST has no body, so a long address
     * lengthens the URL itself.
     */
    @POST("/api.php?ac=shop_saveOrUpdateAddress")
    Observable<BaseObjectBean> setAddress(@Query("uid") String uid,
                                          @Query("token") String token,
                                          @Query("id") String id,
                                          @Query("consignee") String consignee,
                                          @Query("mobile") String mobile,
                                          @Query("province") String province,
                                          @Query("city") String city,
                                          @Query("area") String area,
                                          @Query("address") String address,
                                          @Query("status") String status);

    @POST("/api.php?ac=shop_deleteAddress")
    Observable<BaseObjectBean> deleteAddress(@Query("uid") String uid,
                                             @Query("token") String token,
                                             @Query("id") String id);

    /**
     * pid is the only parameter; no uid or token is sent.
     */
    @POST("/api.php?ac=shop_getAreaList")
    Observable<BaseObjectBean> getAreaList(@Query("pid") String pid);

    /**
     * paytype is an int here but a String in createOrder; both end up as the same decimal text in
     * the URL.
     */
    @POST("/api.php?ac=shop_createOrder")
    Observable<BaseObjectBean> orderPay(@Query("uid") String uid,
                                        @Query("token") String token,
                                        @Query("address_id") String addressId,
                                        @Query("id") String id,
                                        @Query("paytype") int paytype);

    /**
     * Same arguments as orderPay minus address_id.
     */
    @POST("/api.php?ac=shop_payAgain")
    Observable<BaseObjectBean> orderPayAgain(@Query("uid") String uid,
                                             @Query("token") String token,
                                             @Query("id") String id,
                                             @Query("paytype") int paytype);

    @POST("/api.php?ac=shop_goodsOrderList")
    Observable<BaseObjectBean> getOrderList(@Query("uid") String uid,
                                            @Query("token") String token,
                                            @Query("status") String status,
                                            @Query("page") int page);

    @POST("/api.php?ac=shop_goodsOrderShow")
    Observable<BaseObjectBean> getOrderDetail(@Query("uid") String uid,
                                              @Query("token") String token,
                                              @Query("id") String id);

    @POST("/api.php?ac=shop_goodsOrderCancel")
    Observable<BaseObjectBean> cancelOrder(@Query("uid") String uid,
                                           @Query("token") String token,
                                           @Query("id") String id);

    @POST("/api.php?ac=shop_payOrderBuyCar")
    Observable<BaseObjectBean> cartOrderPay(@Query("uid") String uid,
                                            @Query("token") String token,
                                            @Query("id") String id);

    /**
     * number is an int query value; adding 3 items sends number=3 alongside spec_id and gid.
     */
    @POST("/api.php?ac=shop_addCart")
    Observable<BaseObjectBean> addCart(@Query("uid") String uid,
                                       @Query("token") String token,
                                       @Query("spec_id") String spec_id,
                                       @Query("gid") String gid,
                                       @Query("number") int number);

    @POST("/api.php?ac=shop_cartList")
    Observable<BaseObjectBean> getCartList(@Query("uid") String uid,
                                           @Query("token") String token,
                                           @Query("page") int page);

    /**
     * Sets the count for the cart entry named by cid, sent the same way as addCart's number.
     */
    @POST("/api.php?ac=shop_editeCart")
    Observable<BaseObjectBean> updateCart(@Query("uid") String uid,
                                          @Query("token") String token,
                                          @Query("cid") String cid,
                                          @Query("number") int number);

    @POST("/api.php?ac=shop_deleteCart")
    Observable<BaseObjectBean> deleteCart(@Query("uid") String uid,
                                          @Query("token") String token,
                                          @Query("id") String id);
}
