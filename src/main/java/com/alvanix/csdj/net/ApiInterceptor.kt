/*
 * Declares the app's Retrofit endpoints, almost all POSTs to api.php chosen by an ac query value,
 * with their arguments added as further query parameters. ApiClient turns the interface into the
 * shared service, so every call goes through its client and base URL. Most methods return the raw
 * ResponseBody and leave parsing to the caller, while a few return HttpBean wrappers that Gson
 * fills with typed data. Being suspend functions, they must run in a coroutine, and they throw on
 * network failure or a non-2xx status.
 */
package com.alvanix.csdj.net

import com.alvanix.api.HostConstants
import com.alvanix.kekedj.model.VipCharge
import com.alvanix.kekedj.utils.AlipayOrderInfo
import com.alvanix.kekedj.utils.WeChatOrderInfo
import com.alvanix.model.UserInfo
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiInterceptor {

    //获取手机验证码
    @POST("api.php?ac=user_getCode")
    suspend fun getCode(
        @Query("mobile") mobile: String,
        @Query("is_reg") is_reg: String,
        @Query("key") key: String,
    ): ResponseBody

    //手机号登录
    @POST("api.php?ac=user_login")
    suspend fun userLogin(
        @Query("mobile") mobile: String,
        @Query("password") password: String,
    ): ResponseBody

    //手机号注册
    @POST("api.php?ac=user_reg")
    suspend fun registerAccount(
        @Query("mobile") mobile: String,
        @Query("code") code: String,
        @Query("nickname") nickname: String,
        @Query("pwd") pwd: String,
        @Query("pwds") pwds: String,
    ): ResponseBody

    //找回密码
    @POST("api.php?ac=user_findPwd")
    suspend fun findPassword(
        @Query("mobile") mobile: String,
        @Query("code") code: String,
        @Query("pwd") pwd: String,
    ): ResponseBody

    /**
     * 微信登录
     */
    @POST("api.php?ac=user_thirdLogin")
    suspend fun userThirdLogin(
        @Query("unionid") unionid: String,
        @Query("userToken") userToken: String,
        @Query("userName") userName: String,
        @Query("avatar") avatar: String,
        @Query("gender") gender: String,
        @Query("openid") openid: String,
        @Query("from") from: String,
    ): HttpBean<UserInfo>


    //首页推荐电台数据
    @POST("api.php?ac=index_getIndexRadio")
    suspend fun getCommendRadioList(): ResponseBody

    /**
     * 修改密码
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     * @param newPwds 重复新密码
     */
    @POST("api.php?ac=user_resetPwd")
    suspend fun resetPwd(
        @Query("oldPwd") oldPwd: String,
        @Query("newPwd") newPwd: String,
        @Query("newPwds") newPwds: String,
    ): ResponseBody

    /**
     * Returns the score home data as a raw body; as with the other ResponseBody methods, the
     * caller must read and close it.
     */
    @POST("api.php?ac=score_home")
    suspend fun scoreHome(): ResponseBody

    /**
     * 用户签到
     */
    @POST("api.php?ac=score_qiandao")
    suspend fun checkInNow(): ResponseBody

    /**
     * 手机静默认证(解绑手机第一步)
     */
    @POST("api.php?ac=user_getSafeCode")
    suspend fun getSafeCode(): ResponseBody

    /**
     * 手机验证(解绑手机第二步)
     */
    @POST("api.php?ac=user_emptyphonesave")
    suspend fun emptyphonesave(
        @Query("phone") phone: String,
        @Query("code") code: String,
    ): ResponseBody

    /**
     * 修改登录密码(解绑手机第三步)
     */
    @POST("api.php?ac=user_emptypwdsave")
    suspend fun emptypwdsave(
        @Query("pwd") pwd: String,
        @Query("confirmpwd") confirmpwd: String,
    ): ResponseBody

    /**
     * 获取电台详情
     */
    @POST("api.php?ac=radio_detail")
    suspend fun getRadioDetail(
        @Query("sUrl") sUrl: String,
    ): ResponseBody

    /**
     * 获取抽奖弹窗
     */
    @POST("api.php?ac=user_lotteryPopup")
    suspend fun lotteryPopup(): ResponseBody

    /**
     * 获取推守邀请弹窗
     */
    @POST("api.php?ac=user_inviterOpen")
    suspend fun inviterOpen(): ResponseBody

    /**
     * 获取抽奖结果
     */
    @POST("api.php?ac=user_lottery")
    suspend fun lotteryResult(): ResponseBody

    /**
     * 获取任务列表
     */
    @POST("api.php?ac=user_taskCenter")
    suspend fun taskCenter(): ResponseBody

    /**
     * 获取音乐分类
     */
    @POST("api.php?ac=music_AllCates")
    suspend fun getMusicAllCate(): ResponseBody

    /**
     * @param c1 分类id
     * @param pageNumber 页数
     */
    /**
     * 获取音乐列表数据
     */
    @POST("api.php?ac=music_index")
    suspend fun getMusicList(
        @Query("c1") c1: String,
        @Query("page") pageNumber: Int = HostConstants.DEFAULT_PAGE_NUMBER,
    ): ResponseBody

    /**
     * Posts to user_setLike with no parameters; saving the selection goes through saveLike on
     * user_saveLike.
     */
    @POST("api.php?ac=user_setLike")
    suspend fun getPromptPageData(): ResponseBody

    //电台列表(分页)
    @POST("api.php?ac=radio_index")
    suspend fun getRadioBroadcastList(@Query("page") page: Int?): ResponseBody

    /**
     * idListStr is sent under the name setid and setType under settype, both as plain strings, so
     * any list must already be joined into one string by the caller.
     */
    @POST("api.php?ac=user_saveLike")
    suspend fun saveLike(
        @Query("setid") idListStr: String, @Query("settype") setType: String
    ): ResponseBody


    //获取订单状态 orderid
    @POST("api.php?dir=zsincerpay&m=plugin&do=queryOrder")
    suspend fun queryOrderStatus(@Query("orderid") orderid: String): HttpBean<Any>

    /**
     * 电台列表分类获取
     */
    @POST("api.php?ac=radio_getCates")
    suspend fun getRadioBroadcastCateList(): ResponseBody

    /**
     * 获取筛选后的电台列表数据
     */
    @POST("api.php?ac=radio_index")
    suspend fun getFilterRadioBroadcastList(
        @QueryMap paramsMap: Map<String, String>,
        @Query("page") page: Int = HostConstants.DEFAULT_PAGE_NUMBER,
    ): ResponseBody


    //获取电台票据
    @POST("api.php?ac=download_readyDownload")
    suspend fun getVideoReadyDownload(
        @Query("sUrl") sUrl: String,
        @Query("mid") mid: Int = 4,
    ): ResponseBody

    //获取音频票据
    @POST("api.php?ac=download_readyDownload")
    suspend fun getMusicReadyDownload(
        @Query("sUrl") sUrl: String,
        @Query("mid") mid: Int = 5,
    ): ResponseBody

    //获取下载地址
    @POST("api.php?ac=download_downloadAction")
    suspend fun getDownloadUrlInfo(
        @Query("low") low: Int,
        @Query("sUrl") sUrl: String,
        @Query("mid") mid: Int = 4,
    ): ResponseBody

    //获取DJ列表
    @POST("api.php?ac=dj_indexV2")
    suspend fun getDJListPageData(
        @Query("rank") rank: String,
        @Query("page") page: Int = HostConstants.DEFAULT_PAGE_NUMBER,
    ): ResponseBody

    /**
     * videoFavs and musicFavs post to the same favs_doJob endpoint and differ only in the default
     * mid: 4 here and 5 in musicFavs. These match the defaults of getVideoReadyDownload and
     * getMusicReadyDownload.
     */
    @POST("api.php?ac=favs_doJob")
    suspend fun videoFavs(
        @Query("sUrl") sUrl: String, @Query("mid") mid: Int = 4
    ): ResponseBody

    /**
     * Pairs with the favs_doJob calls: this check uses mid 4 by default and checkMusicFavsStatus
     * uses 5, so a status check should pass the same mid as the favs call it follows.
     */
    @POST("api.php?ac=favs_apiCheckFavs")
    suspend fun checkVideoFavsStatus(
        @Query("sUrl") sUrl: String, @Query("mid") mid: Int = 4
    ): ResponseBody

    @POST("api.php?ac=favs_doJob")
    suspend fun musicFavs(
        @Query("sUrl") sUrl: String, @Query("mid") mid: Int = 5
    ): ResponseBody

    @POST("api.php?ac=favs_apiCheckFavs")
    suspend fun checkMusicFavsStatus(
        @Query("sUrl") sUrl: String, @Query("mid") mid: Int = 5
    ): ResponseBody

    /**
     * The DJ id travels as djId in the query string; the result comes back unparsed.
     */
    @POST("api.php?ac=dj_favFans")
    suspend fun attentionDj(@Query("djId") djId: String): ResponseBody

    //获取个人信息
    @POST("api.php?ac=user_detailv2")
    suspend fun getUserInfoDetail(): HttpBean<UserInfo>

    //上传文件
    @Multipart
    @POST
    suspend fun uploadFileToService(
        @Url url: String,
        @Part file: MultipartBody.Part,
    ): ResponseBody

    //会员充值
    @POST("api.php?ac=order_getCombov2")
    suspend fun getCombov2(): HttpBean<VipCharge>

    /**
     * createAlipayOrder and createWeChatOrder share order_createOrder and differ by the default
     * payType, 1 here and 2 for WeChat, and by the type Gson builds from the response data. A null
     * mid or sUrl is omitted from the URL. Because payType comes first, callers who rely on its
     * default must pass recharge by name.
     */
    @POST("api.php?ac=order_createOrder")
    suspend fun createAlipayOrder(
        @Query("payType") payType: Int = 1,
        @Query("recharge") recharge: String,
        @Query("mid") mid: String?,
        @Query("sUrl") sUrl: String?
    ): HttpBean<AlipayOrderInfo>

    /**
     * Overriding payType here still parses the response as WeChatOrderInfo, so the value sent and
     * the type decoded must stay consistent.
     */
    @POST("api.php?ac=order_createOrder")
    suspend fun createWeChatOrder(
        @Query("payType") payType: Int = 2,
        @Query("recharge") recharge: String,
        @Query("mid") mid: String?,
        @Query("sUrl") sUrl: String?
    ): HttpBean<WeChatOrderInfo>


    //筛选出的播单列表数据
    @POST("api.php?ac=topic_index")
    suspend fun getFilterPlayList(
        @QueryMap paramsMap: Map<String, String>,
        @Query("page") page: Int = HostConstants.DEFAULT_PAGE_NUMBER
    ): ResponseBody

    //播单分类
    @POST("api.php?ac=topic_getCates")
    suspend fun getPlayListCateList(): ResponseBody

    /**
     * Same dj_renzheng endpoint as submitAccreditationInfo, called with no form body; the raw
     * response is left for the caller to parse.
     */
    @POST("api.php?ac=dj_renzheng")
    suspend fun queryAccreditationStepInfo(): ResponseBody


    @FormUrlEncoded
    @POST("api.php?ac=dj_renzheng")
    suspend fun submitAccreditationInfo(
        @Field("tgfw") tgfw: String,
        @Field("job_age") job_age: String,
        @Field("truename") truename: String,
        @Field("card") card: String,
        @Field("alipay") alipay: String,
        @Field("photo_card1") photo_card1: String,
        @Field("photo_card2") photo_card2: String,
    ): ResponseBody


}
