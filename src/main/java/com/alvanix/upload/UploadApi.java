/*
 * Uploads an image file as a multipart request, first rewriting it as a JPEG when its name lacks
 * one of the recognised image extensions. Each uploadImg overload checks the extension: matching
 * files go straight to uploadFiles, and the rest are loaded through Glide and saved as a .jpg
 * beside the original before uploadFiles runs from the Glide callback. uploadFiles stores the file
 * part on the UploadApi instance, builds a new OkHttp and Retrofit client with the header
 * interceptor, and subscribes to getObservable, which reads that stored part, so setPart must come
 * before getObservable. The overload families differ only in how upload progress is reported.
 */
package com.alvanix.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.api.HostConstants;
import com.alvanix.http.HttpService;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.retrofit.RetryWhenNetworkException;
import com.alvanix.utils.AppUtil;
import com.alvanix.utils.BitmapUtils;
import com.alvanix.utils.GlobalAppComponent;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * function:上传api
 */

public class UploadApi extends BaseEntity
{
    /**
     * Multipart file part that every uploadFiles overload writes just before it calls
     * getObservable, which reads it back; it lives on the instance, so a reused UploadApi sends
     * whichever part was set last.
     */
    private MultipartBody.Part body;

    /**
     * Leaves the listener and presenter unset; each uploadImg overload fills them in with
     * setListener and setRxAppCompatActivity before any request is built.
     */
    public UploadApi()
    {

    }

    public UploadApi(HttpOnNextListener httpOnNextListener, ActivityPresenter rxAppCompatActivity)
    {
        super(httpOnNextListener, rxAppCompatActivity);
        // uploadFiles passes this flag on to ProgressSubscriber through isShowProgress.
        setShowProgress(true);
    }

    public MultipartBody.Part getPart()
    {
        return body;
    }

    public void setPart(MultipartBody.Part part)
    {
        this.body = part;
    }

    /**
     * The fileid argument gets the name built by uploadImg, such as "pic_1080X720", and is sent as
     * a multipart/form-data text body next to the stored file part under the fixed first argument
     * "user_upload".
     */
    @Override
    public Observable getObservable(HttpService apiService, String fileid)
    {
        return apiService.upload("user_upload", RequestBody.create(MediaType.parse("multipart/form-data"), fileid), getPart());
    }

    public static void uploadImg(final Bitmap defaultBmp, final String uploadImg, final UploadApi uploadApi, final UploadProgressListener progressListener, final HttpOnNextListener httpOnNextListener, final ActivityPresenter compatActivity)
    {
        // A one-element array lets the anonymous Glide callback write the converted path, since
        // locals captured by an inner class must be effectively final; the empty string means no
        // converted file yet.
        final String[] uploadImagePath = {""};
        // Everything after the last "/" is tested; the match is case-sensitive except for JPG and
        // JPEG, so a name such as "pic.PNG" or "pic.webp" takes the conversion branch.
        String fileSuffix = uploadImg.substring(uploadImg.lastIndexOf("/") + 1);
        boolean b = fileSuffix.endsWith(".png") || fileSuffix.endsWith(".jpeg") || fileSuffix.endsWith(".jpg") || fileSuffix.endsWith(".JPEG") || fileSuffix.endsWith(".JPG") || fileSuffix.endsWith
                (".bmp");
        if (!b)
        {
            // Glide loads the image asynchronously, so in this branch uploadImg returns before the
            // upload starts and everything else happens in onResourceReady.
            getBitmap(compatActivity, uploadImg, new SimpleTarget<Bitmap>()
            {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation)
                {
                    // 转存为jpg后再上传
                    FileOutputStream fos = null;
                    BufferedOutputStream bos = null;
                    try
                    {
                        // Keeps the directory and the base name and swaps the extension, so
                        // "/sdcard/a/pic.webp" becomes "/sdcard/a/pic.jpg"; a name with no "."
                        // after the last "/" throws here and is caught below.
                        String savePath = uploadImg.substring(0, uploadImg.lastIndexOf("/") + 1) + uploadImg.substring(uploadImg.lastIndexOf("/") + 1, uploadImg.lastIndexOf(".")) + ".jpg";
                        fos = new FileOutputStream(new File(savePath));
                        bos = new BufferedOutputStream(fos);
                        // Quality 100 keeps the highest JPEG quality; the streams are flushed and
                        // closed before the size check so the file is complete on disk.
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();
                        fos.close();
                        // 原图不小于2M时压缩
                        if (new File(uploadImg).length() >= 2097152L)
                        {
                            // Reads the new JPEG back at a smaller size and overwrites the same
                            // path, so the width and height sent later come from this smaller
                            // bitmap.
                            resource = BitmapUtils.getSmallBitmap(savePath);
                            fos = new FileOutputStream(new File(savePath));
                            bos = new BufferedOutputStream(fos);
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                            fos.close();
                        }
                        // Set only when every write succeeded; after an exception it stays empty
                        // and the original file is uploaded instead.
                        uploadImagePath[0] = savePath;
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    } finally
                    {
                        // Closes whatever stream an exception left open partway through the try;
                        // on the normal path both were already closed there.
                        try
                        {
                            if (bos != null)
                            {
                                bos.close();
                            }
                            if (fos != null)
                            {
                                fos.close();
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    if (resource == null)
                    {
                        return;
                    }
                    //图片宽高
                    String fileSize = "_" + resource.getWidth() + "X" + resource.getHeight();
                    // The listener and presenter must be on uploadApi before uploadFiles, because
                    // uploadFiles reads them to build the ProgressSubscriber.
                    uploadApi.setListener(httpOnNextListener);
                    uploadApi.setRxAppCompatActivity(compatActivity);
                    if (TextUtils.isEmpty(uploadImagePath[0]))
                    {
                        // The multipart file name comes from the file itself, while the form value
                        // is the original base name plus dimensions, so "/sdcard/a/pic.webp" gives
                        // the value "pic_1080X720" whichever file is sent.
                        uploadFiles(uploadImg, uploadImg.substring(uploadImg.lastIndexOf("/") + 1, uploadImg.lastIndexOf(".")) + fileSize, uploadApi, progressListener);
                    } else
                    {
                        uploadFiles(uploadImagePath[0], uploadImg.substring(uploadImg.lastIndexOf("/") + 1, uploadImg.lastIndexOf(".")) + fileSize, uploadApi, progressListener);
                    }
                    if (resource != null)
                    {
                        // uploadFiles builds its request body from the file on disk, not from this
                        // bitmap, so recycling it here does not affect the upload.
                        resource.recycle();
                    }
                    // The caller's bitmap is recycled once the upload has been started, so the
                    // caller must not draw it afterwards.
                    if (defaultBmp != null)
                    {
                        defaultBmp.recycle();
                    }
                }
            });
        } else
        {
            // A recognised extension uploads the original file unchanged, with no conversion or
            // size check.
            uploadApi.setListener(httpOnNextListener);
            uploadApi.setRxAppCompatActivity(compatActivity);
            //图片宽高
            String fileSize = "_" + defaultBmp.getWidth() + "X" + defaultBmp.getHeight();
            uploadFiles(uploadImg, uploadImg.substring(uploadImg.lastIndexOf("/") + 1, uploadImg.lastIndexOf(".")) + fileSize, uploadApi, progressListener);
            if (defaultBmp != null)
            {
                defaultBmp.recycle();
            }
        }
    }

    /**
     * Same flow as the overload above, but without a progress listener; it ends in the
     * three-argument uploadFiles.
     */
    public static void uploadImg(final Bitmap defaultBmp, final String uploadImg, final UploadApi uploadApi, final HttpOnNextListener httpOnNextListener, final ActivityPresenter compatActivity)
    {
        final String[] uploadImagePath = {""};
        String fileSuffix = uploadImg.substring(uploadImg.lastIndexOf("/") + 1);
        boolean b = fileSuffix.endsWith(".png") || fileSuffix.endsWith(".jpeg") || fileSuffix.endsWith(".jpg") || fileSuffix.endsWith(".JPEG") || fileSuffix.endsWith(".JPG") || fileSuffix.endsWith
                (".bmp");
        if (!b)
        {
            getBitmap(compatActivity, uploadImg, new SimpleTarget<Bitmap>()
            {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation)
                {
                    // 转存为jpg后再上传
                    FileOutputStream fos = null;
                    BufferedOutputStream bos = null;
                    try
                    {
                        String savePath = uploadImg.substring(0, uploadImg.lastIndexOf("/") + 1) + uploadImg.substring(uploadImg.lastIndexOf("/") + 1, uploadImg.lastIndexOf(".")) + ".jpg";
                        fos = new FileOutputStream(new File(savePath));
                        bos = new BufferedOutputStream(fos);
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();
                        fos.close();
                        // 原图不小于2M时压缩
                        if (new File(uploadImg).length() >= 2097152L)
                        {
                            resource = BitmapUtils.getSmallBitmap(savePath);
                            fos = new FileOutputStream(new File(savePath));
                            bos = new BufferedOutputStream(fos);
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                            fos.close();
                        }
                        uploadImagePath[0] = savePath;
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    } finally
                    {
                        try
                        {
                            if (bos != null)
                            {
                                bos.close();
                            }
                            if (fos != null)
                            {
                                fos.close();
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    if (resource == null)
                    {
                        return;
                    }
                    //图片宽高
                    String fileSize = "_" + resource.getWidth() + "X" + resource.getHeight();
                    uploadApi.setListener(httpOnNextListener);
                    uploadApi.setRxAppCompatActivity(compatActivity);
                    if (TextUtils.isEmpty(uploadImagePath[0]))
                    {
                        // Falls back to the original path when conversion failed, as in the
                        // overload above.
                        uploadFiles(uploadImg, uploadImg.substring(uploadImg.lastIndexOf("/") + 1, uploadImg.lastIndexOf(".")) + fileSize, uploadApi);
                    } else
                    {
                        uploadFiles(uploadImagePath[0], uploadImg.substring(uploadImg.lastIndexOf("/") + 1, uploadImg.lastIndexOf(".")) + fileSize, uploadApi);
                    }
                    if (resource != null)
                    {
                        resource.recycle();
                    }
                    if (defaultBmp != null)
                    {
                        defaultBmp.recycle();
                    }
                }
            });
        } else
        {
            uploadApi.setListener(httpOnNextListener);
            uploadApi.setRxAppCompatActivity(compatActivity);
            //图片宽高
            String fileSize = "_" + defaultBmp.getWidth() + "X" + defaultBmp.getHeight();
            uploadFiles(uploadImg, uploadImg.substring(uploadImg.lastIndexOf("/") + 1, uploadImg.lastIndexOf(".")) + fileSize, uploadApi);
            if (defaultBmp != null)
            {
                defaultBmp.recycle();
            }
        }
    }

    /**
     * Same flow again, with progress passed to a DownloadProgressHandler; it ends in the
     * uploadFiles overload that registers that handler with ProgressHelper.
     */
    public static void uploadImg(Bitmap defaultBmp, String uploadImg, UploadApi uploadApi, DownloadProgressHandler downloadProgressHandler, HttpOnNextListener httpOnNextListener, ActivityPresenter
            compatActivity)
    {
        final String[] uploadImagePath = {""};
        // These parameters are not declared final, so they are copied into final locals that the
        // anonymous callback below can capture.
        final Bitmap finalDefaultBmp = defaultBmp;
        final String finalUploadImg = uploadImg;
        final UploadApi finalUploadApi = uploadApi;
        final DownloadProgressHandler finalDownloadProgressHandler = downloadProgressHandler;
        final HttpOnNextListener finalHttpOnNextListener = httpOnNextListener;
        final ActivityPresenter finalCompatActivity = compatActivity;
        String fileSuffix = uploadImg.substring(uploadImg.lastIndexOf("/") + 1);
        boolean b = fileSuffix.endsWith(".png") || fileSuffix.endsWith(".jpeg") || fileSuffix.endsWith(".jpg") || fileSuffix.endsWith(".JPEG") || fileSuffix.endsWith(".JPG") || fileSuffix.endsWith
                (".bmp");
        if (!b)
        {
            getBitmap(finalCompatActivity, finalUploadImg, new SimpleTarget<Bitmap>()
            {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation)
                {
                    // 转存为jpg后再上传
                    FileOutputStream fos = null;
                    BufferedOutputStream bos = null;
                    try
                    {
                        String savePath = finalUploadImg.substring(0, finalUploadImg.lastIndexOf("/") + 1) + finalUploadImg.substring(finalUploadImg.lastIndexOf("/") + 1, finalUploadImg.lastIndexOf(".")) + ".jpg";
                        fos = new FileOutputStream(new File(savePath));
                        bos = new BufferedOutputStream(fos);
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();
                        fos.close();
                        // 原图不小于2M时压缩
                        if (new File(finalUploadImg).length() >= 2097152L)
                        {
                            resource = BitmapUtils.getSmallBitmap(savePath);
                            fos = new FileOutputStream(new File(savePath));
                            bos = new BufferedOutputStream(fos);
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                            fos.close();
                        }
                        uploadImagePath[0] = savePath;
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    } finally
                    {
                        try
                        {
                            if (bos != null)
                            {
                                bos.close();
                            }
                            if (fos != null)
                            {
                                fos.close();
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    if (resource == null)
                    {
                        return;
                    }
                    //图片宽高
                    String fileSize = "_" + resource.getWidth() + "X" + resource.getHeight();
                    finalUploadApi.setListener(finalHttpOnNextListener);
                    finalUploadApi.setRxAppCompatActivity(finalCompatActivity);
                    if (TextUtils.isEmpty(uploadImagePath[0]))
                    {
                        // Both calls pass the handler through so that progress for either the
                        // original or the converted file reaches it.
                        uploadFiles(finalUploadImg, finalUploadImg.substring(finalUploadImg.lastIndexOf("/") + 1, finalUploadImg.lastIndexOf(".")) + fileSize, finalUploadApi,
                                finalDownloadProgressHandler);
                    } else
                    {
                        uploadFiles(uploadImagePath[0], finalUploadImg.substring(finalUploadImg.lastIndexOf("/") + 1, finalUploadImg.lastIndexOf(".")) + fileSize, finalUploadApi,
                                finalDownloadProgressHandler);
                    }
                    if (resource != null)
                    {
                        resource.recycle();
                    }
                    if (finalDefaultBmp != null)
                    {
                        finalDefaultBmp.recycle();
                    }
                }
            });
        } else
        {
            // Outside the callback the parameters are used directly; only the anonymous class
            // needed the final copies.
            uploadApi.setListener(httpOnNextListener);
            uploadApi.setRxAppCompatActivity(compatActivity);
            //图片宽高
            String fileSize = "_" + defaultBmp.getWidth() + "X" + defaultBmp.getHeight();
            uploadFiles(uploadImg, uploadImg.substring(uploadImg.lastIndexOf("/") + 1, uploadImg.lastIndexOf(".")) + fileSize, uploadApi, downloadProgressHandler);
            if (defaultBmp != null)
            {
                defaultBmp.recycle();
            }
        }
    }

    //Glide 获取bitmap
    public static void getBitmap(Context context, String path, SimpleTarget<Bitmap> bitmapSimpleTarget)
    {
        // Loading through the application context ties the request to the application, not to the
        // presenter's lifecycle, so the callback can still run after the screen goes away.
        Glide.with(context.getApplicationContext()).load(path).asBitmap().into(bitmapSimpleTarget);
    }

    //保存为jpg并返回保存路径
    public static String getimgpath(Context context, Bitmap bitmap, String path, SimpleTarget<Bitmap> bitmapSimpleTarget)
    {
        String savePath = null;
        if (bitmap != null)
        {
            File file = null;
            FileOutputStream fos = null;
            BufferedOutputStream bos = null;
            try
            {
                // Asks the runtime for a collection before the full-quality compress below, which
                // can need a lot of memory for a large bitmap.
                System.gc();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            try
            {
                Glide.with(context.getApplicationContext()).load("file://" + path).asBitmap().into(bitmapSimpleTarget);
                // Same path rule as uploadImg: "/sdcard/a/pic.png" gives "/sdcard/a/pic.jpg", and
                // a path with no "." after the last "/" throws into the outer catch, which leaves
                // savePath null.
                savePath = path.substring(0, path.lastIndexOf("/") + 1) + path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")) + ".jpg";
                file = new File(savePath);
                try
                {
                    // File中文件是输出路径
                    fos = new FileOutputStream(file);
                    bos = new BufferedOutputStream(fos);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                    fos.close();
                    BitmapUtils.getSmallBitmap(savePath);
                } catch (Exception e)
                {
                    // A failed write returns null rather than the path of a file that was not written.
                    savePath = null;
                    e.printStackTrace();
                } finally
                {
                    try
                    {
                        if (bos != null)
                        {
                            bos.close();
                        }
                        if (fos != null)
                        {
                            fos.close();
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            } catch (Exception ee)
            {
                ee.printStackTrace();
            }
        }
        return savePath;
    }

    //上传文件
    public static void uploadFiles(String path, String name, UploadApi uploadApi, DownloadProgressHandler downloadProgressHandler)
    {
        File file = new File(path);
        // The part carries the file bytes under the file name.
        uploadApi.setPart(MultipartBody.Part.createFormData("uploadfile", file.getName(), RequestBody.create(MediaType.parse("application/otcet-stream"), file)));
        // Built from state that uploadImg placed on uploadApi, so calling uploadFiles directly
        // also needs setListener and setRxAppCompatActivity first.
        ProgressSubscriber subscriber = new ProgressSubscriber(uploadApi.getListener(), uploadApi.getRxAppCompatActivity(), uploadApi.isShowProgress(), uploadApi.isCancel());
        // The client builder comes from ProgressHelper instead of a plain OkHttpClient.Builder,
        // which is how this overload hooks up progress without wrapping the request body.
        OkHttpClient.Builder builder = ProgressHelper.addProgress(null);
        // 60 seconds to connect and to write the body, and 2 minutes to wait for the response,
        // since the server may take time after a large upload.
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(2L, TimeUnit.MINUTES);
        builder.addInterceptor(addHeaderInterceptor());
        Retrofit retrofit = new Retrofit.Builder().client(builder.build()).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).baseUrl(HostConstants.APP_API_HOST_FILE_UPLOAD).build();
        HttpService httpService = retrofit.create(HttpService.class);
        // Registered before subscribing, because subscribe below is what starts the request.
        ProgressHelper.setProgressHandler(downloadProgressHandler);
        Observable observable = uploadApi.getObservable(httpService, name);
        // retryWhen sits upstream of the rest, so each retry chosen by RetryWhenNetworkException
        // resubscribes and sends the request again; bindToLifecycle ties the call to the
        // presenter, the call runs on the io scheduler with results on the main thread, and
        // map(uploadApi) lets the entity turn the response into what the subscriber receives.
        observable.retryWhen(new RetryWhenNetworkException()).compose(uploadApi.getRxAppCompatActivity().
                bindToLifecycle()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).map(uploadApi).subscribe(subscriber);
    }

    //上传文件
    public static void uploadFiles(String imageHead, String path, UploadApi uploadApi, UploadProgressListener progressListener)
    {
        File file = new File(imageHead);
        RequestBody body = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        // Wrapping the file body with the listener is what carries progress here, so a plain
        // OkHttpClient.Builder is enough.
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(body, progressListener);
        uploadApi.setPart(MultipartBody.Part.createFormData("uploadfile", file.getName(), progressRequestBody));
        ProgressSubscriber subscriber = new ProgressSubscriber(uploadApi.getListener(), uploadApi.getRxAppCompatActivity(), uploadApi.isShowProgress(), uploadApi.isCancel());
        // A new client and Retrofit instance is built for every upload; the timeouts and header
        // interceptor match the other overloads.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(2L, TimeUnit.MINUTES);
        builder.addInterceptor(addHeaderInterceptor());
        Retrofit retrofit = new Retrofit.Builder().client(builder.build()).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).baseUrl(HostConstants.APP_API_HOST_FILE_UPLOAD).build();
        HttpService httpService = retrofit.create(HttpService.class);
        Observable observable = uploadApi.getObservable(httpService, path);
        observable.retryWhen(new RetryWhenNetworkException()).compose(uploadApi.getRxAppCompatActivity().
                bindToLifecycle()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).map(uploadApi).subscribe(subscriber);
    }

    //上传文件
    public static void uploadFiles(String path, String name, UploadApi uploadApi)
    {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        uploadApi.setPart(MultipartBody.Part.createFormData("uploadfile", file.getName(), new ProgressRequestBody(body, null)));
        ProgressSubscriber subscriber = new ProgressSubscriber(uploadApi.getListener(), uploadApi.getRxAppCompatActivity(), uploadApi.isShowProgress(), uploadApi.isCancel());
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(2L, TimeUnit.MINUTES);
        builder.addInterceptor(addHeaderInterceptor());
        Retrofit retrofit = new Retrofit.Builder().client(builder.build()).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).baseUrl(HostConstants.APP_API_HOST_FILE_UPLOAD).build();
        HttpService httpService = retrofit.create(HttpService.class);
        Observable observable = uploadApi.getObservable(httpService, name);
        observable.retryWhen(new RetryWhenNetworkException()).compose(uploadApi.getRxAppCompatActivity().
                bindToLifecycle()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).map(uploadApi).subscribe(subscriber);
    }

    /**
     * Adds the client headers to every upload request; uid and token are read from stored
     * preferences on each request, so a login or logout applies from the next call.
     */
    private static Interceptor addHeaderInterceptor()
    {
        return new Interceptor()
        {
            @Override
            public Response intercept(Chain chain) throws IOException
            {
                Request request = chain.request();
                // addHeader appends instead of replacing, so a header already on the request is
                // sent alongside these values.
                Request.Builder builder = chain.request().newBuilder();
                builder.addHeader("User-Agent", AppUtil.getUserAgent());
                builder.addHeader("Content-type", "text/html,application/json,text/json,text/javascript,text/plain");
                builder.addHeader("client", "Android");
                // With no global context the request still goes out, but with only the User-Agent,
                // Content-type and client headers.
                if (GlobalAppComponent.getContext() != null)
                {
                    UserInfo userInfo = PreferencesUtil.getUser(GlobalAppComponent.getContext());
                    // Credentials are attached only for a stored user with a non-empty token and a
                    // non-empty uid other than "-1"; any other case sends the request without uid
                    // and token.
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken()) && !TextUtils.isEmpty(userInfo.getUid()) && !userInfo.getUid().equals("-1"))
                    {
                        builder.addHeader("uid", userInfo.getUid());
                        builder.addHeader("token", userInfo.getToken());
                    }
                }
                request = builder.build();
                // Proceeds with the rebuilt request so the added headers are the ones actually
                // sent.
                return chain.proceed(request);
            }
        };
    }

}
