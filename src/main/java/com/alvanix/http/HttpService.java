/*
 * Declares the Retrofit endpoints used with clients built by Http, resolved against the base URL
 * chosen there. Observable methods rely on the RxJava 1 call adapter, while Call methods are run
 * with execute or enqueue. Most endpoints target api or api.php, many with the action in an ac
 * query parameter and further fields in a query map. Some paths come from the caller through a
 * path placeholder.
 */
package com.alvanix.http;

import com.alvanix.model.BaseResultEntity;
import com.alvanix.model.UploadResulte;
import com.alvanix.rxjava.BaseBean;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface HttpService {

    /**
     * get请求
     *
     * @return
     */
    @GET("api")
    Observable<ResponseBody> getRxApiString(@QueryMap Map<String, String> map);

    /**
     * post请求 rxjava
     *
     * @param body
     * @return
     */
    @POST("api")
    Observable<String> postRxApiString(@Body String body);


    /**
     * RxJava接口
     *
     * @param url
     * @return
     */
    @GET("{softpath}")
    Observable<ResponseBody> postRequest3(@Path("softpath") String url);

    /**
     * 下载接口
     *
     * @param url
     * @return
     */
    @GET("{softpath}")
    Call<ResponseBody> retrofitDownload(@Path("softpath") String url);

    /**
     * RxJava接口
     *
     * @return
     */
    @POST("KeKeDjNotice.class.php")
    Observable<ResponseBody> postRequest2();


    /**
     * RxJava接口
     *
     * @param ac
     * @param maps
     * @return
     */
    @POST("api.php")
    Observable<ResponseBody> postRequest(@Query("ac") String ac, @QueryMap Map<String, String> maps);


    /**
     * RxJava接口
     *
     * @param ac
     * @param maps
     * @return
     */
    @GET("api.php")
    Observable<BaseBean> getRequest(@Query("ac") String ac, @QueryMap Map<String, String> maps);

    /**
     * RxJava接口
     *
     * @param ac
     * @return
     */
    @GET("api.php")
    Observable<BaseBean> getRequest(@Query("ac") String ac);
    /**
     * 自定义接口,单个注册的时候使用
     *
     * @param ac
     * @param clientType
     * @return
     */

    @POST("api.php")
    Call<ResponseBody> getApi2(@Query("ac") String ac, @Query("client_type") String clientType);


    /**
     * 自定义接口,单个注册的时候使用
     *
     * @param maps
     * @return
     */

    @GET("api")
    Call<ResponseBody> getApiString(@QueryMap Map<String, String> maps);

    /**
     * 单个请求方法 post
     *
     * @param json
     * @return
     */
    @POST("api")
    Call<ResponseBody> postApiString(@Body String json);


    /**
     * 单个请求方法 post
     *
     * @param json
     * @return
     */
    @POST("api")
    Call<String> postApi(@Body String json);

    /**
     * 单个请求方法
     *
     * @param maps
     * @return
     */

    @GET("api.php")
    Call<ResponseBody> postMapApi(@QueryMap Map<String, String> maps);


    /**
     * 自定义接口,单个注册的时候使用
     *
     * @param ac
     * @param maps
     * @return
     */
    @POST("api.php")
    Call<ResponseBody> getGoodLists2GET(@Query("ac") String ac, @QueryMap Map<String, String> maps);


    @POST("api.php")
    Call<ResponseBody> getUserInfoPOST(@Query("ac") String ac, @QueryMap Map<String, String> maps);


    /**
     * On clients that use addHeaderInterceptor, that interceptor adds its own max-age=0
     * Cache-Control header with addHeader, so the request carries both values.
     */
    @GET("api.php")
    @Headers("Cache-Control: public, max-age=3600")
    Call<ResponseBody> getUserInfoGET(@Query("ac") String ac, @QueryMap Map<String, String> maps);

    /**
     * 自定义接口,单个注册的时候使用
     *
     * @param ac
     * @param maps
     * @return
     */
    @POST("api.php")
    Call<ResponseBody> getGoodLists2POST(@Query("ac") String ac, @QueryMap Map<String, String> maps);


    /**
     * Multipart upload: uid and auth_key are sent as named parts, and the file part carries its
     * own part name and filename; the response is parsed into BaseResultEntity<UploadResulte>.
     */
    @Multipart
    @POST("api.php")
    Observable<BaseResultEntity<UploadResulte>> uploadImage(@Part("uid") RequestBody uid,
                                                            @Part("auth_key") RequestBody auth_key,
                                                            @Part MultipartBody.Part file);


    /**
     * Overloaded with the upload below; this one returns an Observable and takes a prepared
     * MultipartBody.Part, with ac still sent in the query string.
     */
    @Multipart
    @POST("api.php")
    Observable<ResponseBody> upload(@Query("ac") String ac, @Part("description") RequestBody description,
                                    @Part MultipartBody.Part file);


    /**
     * Posts to upload instead of api.php and passes a java.io.File as the part aFile, so the
     * registered converter must be able to turn a File into a request body.
     */
    @Multipart
    @POST("upload")
    Call<ResponseBody> upload(@Query("ac") String ac, @Part("description") RequestBody description,
                              @Part("aFile") File file);

    /**
     * ganhuo接口
     *
     * @param ac
     * @return
     */
    @POST("http://gank.io/api/search/query/listview/category/Android/count/10/page/1 ")
    Call<ResponseBody> ganhuo(@Query("ac") String ac, @QueryMap Map<String, String> map);


    //文件下载接口
    @GET("uploadfiles/app/")
    Call<ResponseBody> getFile(@Query("token") String token);
}
