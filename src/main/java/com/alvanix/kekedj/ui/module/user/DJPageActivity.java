/*
 * Lets the user pick up to nine images, uploads them one after another, and then sends the
 * collected image addresses to the save-photos request together with the stored uid and token.
 * upLoadImg opens the Matisse picker. onActivityResult resets the shared state and starts the
 * first upload. Each upLoadListeners callback either starts the next upload or, after the last
 * image, submits dj_savePhotos with commitListeners. Uploads run strictly in sequence because each
 * one is started from the previous callback, and upLoadIndex, imgPahtList, mStringBuilder and
 * mIntegers are mutated only along that chain. A RunHourseDialog covers the whole batch and is
 * replaced by a "正在提交" dialog while the save request runs.
 */
package com.alvanix.kekedj.ui.module.user;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.jude.GifSizeFilter;
import com.kymjs.themvp.manager.AppManager;
import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.R;
import com.alvanix.api.HostConstants;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.UriUtils;
import com.alvanix.kekedj.views.RunHourseDialog;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.log.VLog;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.upload.UpLoadImageUtils;
import com.alvanix.upload.UploadApi;
import com.alvanix.utils.BitmapUtils;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.StringHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class DJPageActivity extends ActivityPresenter<DJPageDelegate> {
    /**
     * Matches the picker launched in upLoadImg with its result in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Collects the "big" value of each successful upload, comma-separated, and becomes the photos
     * parameter of the save request; it is recreated for every new pick.
     */
    private StringBuilder mStringBuilder;
    /**
     * Read from preferences on each pick so the save request carries the current uid and token.
     */
    private UserInfo mUserInfo;
    UpLoadImageUtils upLoadImageUtils;
    UploadApi uploadApi;
    List<Uri> uriList;
    RunHourseDialog mRunHourseDialog;
    /**
     * Position of the next image in imgPahtList during a multi-image upload; after each callback
     * it is incremented, so it also counts finished images, and equality with the list size ends
     * the batch.
     */
    private int upLoadIndex;

    /**
     * upload image
     */
    HttpOnNextListener<ResponseBody> upLoadListeners = new HttpOnNextListener<ResponseBody>() {
        // Runs once per uploaded image; a "state" of FAIL, or an empty or literal "null" body,
        // counts as failure, anything else as success with the URL taken from "big".
        @Override
        public void onNext(ResponseBody result, boolean hasCatch) {
            try {
                String value = result.string();
                VLog.i("DJPageActivity",value);
                String state;
                if ((!StringHelper.isEmpty(value))&&("null".equals(value)==false)){
                    state = JsonUtils.getByKey(value,"state");
                }else {
                    state = "FAIL";
                }
                String body = JsonUtils.getByKey(value,"big");
                if(state.equals("FAIL")){
                    // A single image has no next upload to start, so failure just closes the
                    // dialog and reports.
                    if ((imgPahtList!=null)&&(imgPahtList.size()==1)){
                        dissMissDialog();
                        viewDelegate.showToast("上传失败，有可能是你的图片格式不对！");
                    }else {
                        //图片片失败
                        int maxIndex = -1;
                        // Finds the largest 1-based index recorded in mIntegers; it only decides
                        // which image number the failure toast shows. Example with three images
                        // where the first succeeded: mIntegers is {1} and upLoadIndex is 1, so
                        // maxIndex is 1, 1 < 1 is false, and the toast names image 2.
                        for (int i = 1; i <= imgPahtList.size(); i++) {
                            if (mIntegers.contains(i)) {
                                maxIndex = i;
                            }
                        }
                        if (maxIndex != -1) {
                            if (mIntegers.contains(maxIndex)) {
                                if (maxIndex < upLoadIndex) {
                                    viewDelegate.showToast("上传第" + (upLoadIndex + 1) + "张失败，有可能是你的图片格式不对！");
                                } else {
                                    viewDelegate.showToast("上传第" + (maxIndex + 1) + "张失败，有可能是你的图片格式不对！");
                                }
                            } else {
                                if (upLoadIndex == 0) {
                                    viewDelegate.showToast("上传第" + (upLoadIndex + 1) + "张失败，有可能是你的图片格式不对！");
                                } else {
                                    viewDelegate.showToast("上传第" + upLoadIndex + "张失败，有可能是你的图片格式不对！");
                                }
                            }
                        } else {
                            if (upLoadIndex == 0) {
                                viewDelegate.showToast("上传第" + (upLoadIndex + 1) + "张失败，有可能是你的图片格式不对！");
                            } else {
                                viewDelegate.showToast("上传第" + upLoadIndex + "张失败，有可能是你的图片格式不对！");
                            }
                        }
                        // The failed image is skipped: the batch moves on, and its URL is never
                        // appended.
                        upLoadIndex++;
                        if (upLoadIndex == imgPahtList.size()) {
                            String[] imgs = mStringBuilder.toString().split(",");
                            // Submits only if at least one earlier upload put a URL into the
                            // builder; otherwise the whole batch failed and nothing is saved.
                            if ((imgs != null) && (imgs.length > 0) && (mStringBuilder.length() > 0)) {
                                mIntegers.clear();
                                List<String> s = new ArrayList<>(5);
                                s.add("uid=" + mUserInfo.getUid());
                                s.add("token=" + mUserInfo.getToken());
                                s.add("photos=" + mStringBuilder.toString());
                                viewDelegate.addSubscription(((MainModel) viewDelegate.getiModelMap().get("DJPage")).dj_savePhotos(s, DJPageActivity.this, commitListeners));
                                dissMissDialog();
                                mRunHourseDialog = new RunHourseDialog(DJPageActivity.this, "正在提交", 0);
                                mRunHourseDialog.show();
                            } else {
                                viewDelegate.showToast("啊呜，上传" + imgPahtList.size() + "张图片都失败了！");
                                mIntegers.add(upLoadIndex);
                                dissMissDialog();
                            }
                        } else {
                            // Records the index of the image about to be uploaded so a later
                            // failure toast can number it.
                            mIntegers.add(upLoadIndex);
                            Bitmap smallBitmap = BitmapUtils.getSmallBitmap(imgPahtList.get(upLoadIndex));//减少内存消耗
                            UploadApi.uploadImg(smallBitmap, imgPahtList.get(upLoadIndex), uploadApi, upLoadListeners, DJPageActivity.this);
                        }
                    }
                }else {
                        // Single-image success: the one URL goes straight into the save request
                        // without a trailing comma.
                        if ((imgPahtList!=null)&&(imgPahtList.size()==1)){
                            mIntegers.clear();
                            dissMissDialog();
                            mRunHourseDialog = new RunHourseDialog(DJPageActivity.this, "正在提交", 0);
                            mRunHourseDialog.show();
                            mStringBuilder.append(body);
                            List<String> s = new ArrayList<>(5);
                            s.add("uid=" + mUserInfo.getUid());
                            s.add("token=" + mUserInfo.getToken());
                            s.add("photos=" + mStringBuilder.toString());
                            viewDelegate.addSubscription(((MainModel) viewDelegate.getiModelMap().get("DJPage")).dj_savePhotos(s, DJPageActivity.this, commitListeners));
                        }else {
                            upLoadIndex ++;
                            // Last image of a batch: its URL is appended without a comma and the
                            // save request is sent. Example with two images: the builder becomes
                            // "a," then "a,b".
                            if (upLoadIndex == imgPahtList.size()) {
                                mIntegers.clear();
                                mStringBuilder.append(body);
                                List<String> s = new ArrayList<>(5);
                                s.add("uid=" + mUserInfo.getUid());
                                s.add("token=" + mUserInfo.getToken());
                                s.add("photos=" + mStringBuilder.toString());
                                viewDelegate.addSubscription(((MainModel) viewDelegate.getiModelMap().get("DJPage")).dj_savePhotos(s, DJPageActivity.this, commitListeners));
                                dissMissDialog();
                                mRunHourseDialog = new RunHourseDialog(DJPageActivity.this, "正在提交", 0);
                                mRunHourseDialog.show();
                            } else {
                                // Not the last image: append the URL with a separator, start the
                                // next upload, then report the count finished so far, e.g.
                                // "上传第1张成功" after the first.
                                mStringBuilder.append(body).append(",");
                                Bitmap smallBitmap = BitmapUtils.getSmallBitmap(imgPahtList.get(upLoadIndex));//减少内存消耗
                                UploadApi.uploadImg(smallBitmap, imgPahtList.get(upLoadIndex), uploadApi, upLoadListeners, DJPageActivity.this);
                                viewDelegate.showToast("上传第"+upLoadIndex+"张成功！");
                                mIntegers.add(upLoadIndex);
                                VLog.d("DJPageActivity","--------imgpath::"+upLoadIndex + "="+imgPahtList.get(upLoadIndex));

                            }
                        }

                }


            }catch (Exception e){
                e.printStackTrace();
                // A parse or read error is reported, then handed to onError so a multi-image batch
                // still moves on to the next image.
                viewDelegate.showToast("第"+upLoadIndex+"张图片格式有误，不能上传！");
                dissMissDialog();
                onError(e);
            }


        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // For several images, an error skips the current image and continues the chain the
            // same way as a FAIL state, using the same toast numbering from mIntegers and
            // upLoadIndex.
            if ((imgPahtList!=null)&&(imgPahtList.size()>1)){
                int maxIndex = -1;
                for (int i = 1; i <= imgPahtList.size(); i++) {
                    if (mIntegers.contains(i)) {
                        maxIndex = i;
                    }
                }
                if (maxIndex != -1) {
                    if (mIntegers.contains(maxIndex)) {
                        if (maxIndex < upLoadIndex) {
                            viewDelegate.showToast("上传第" + (upLoadIndex + 1) + "张失败，"+ExceptionEngine.handleException(e,"").message);
                        } else {
                            viewDelegate.showToast("上传第" + (maxIndex + 1) + "张失败，"+ExceptionEngine.handleException(e,"").message);
                        }
                    } else {
                        if (upLoadIndex == 0) {
                            viewDelegate.showToast("上传第" + (upLoadIndex + 1) + "张失败，"+ExceptionEngine.handleException(e,"").message);
                        } else {
                            viewDelegate.showToast("上传第" + upLoadIndex + "张失败，"+ExceptionEngine.handleException(e,"").message);
                        }
                    }
                } else {
                    if (upLoadIndex == 0) {
                        viewDelegate.showToast("上传第" + (upLoadIndex + 1) + "张失败，"+ExceptionEngine.handleException(e,"").message);
                    } else {
                        viewDelegate.showToast("上传第" + upLoadIndex + "张失败，"+ExceptionEngine.handleException(e,"").message);
                    }
                }
                upLoadIndex++;
                mIntegers.add(upLoadIndex);
                // All images have been handled; whatever URLs were collected are submitted.
                if (upLoadIndex == imgPahtList.size()) {
                    dissMissDialog();
                    String[] imgs = mStringBuilder.toString().split(",");
                    if ((imgs != null) && (imgs.length > 0)) {
                        List<String> s = new ArrayList<>(5);
                        s.add("uid=" + mUserInfo.getUid());
                        s.add("token=" + mUserInfo.getToken());
                        s.add("photos=" + mStringBuilder.toString());
                        viewDelegate.addSubscription(((MainModel) viewDelegate.getiModelMap().get("DJPage")).dj_savePhotos(s, DJPageActivity.this, commitListeners));
                        mRunHourseDialog = new RunHourseDialog(DJPageActivity.this, "正在提交", 0);
                        mRunHourseDialog.show();
                    }
                } else {
                    // Starts the next image; its result comes back to this same listener.
                    Bitmap smallBitmap = BitmapUtils.getSmallBitmap(imgPahtList.get(upLoadIndex));//减少内存消耗
                    UploadApi.uploadImg(smallBitmap, imgPahtList.get(upLoadIndex), uploadApi, upLoadListeners, DJPageActivity.this);
                }
            }else {
                // Single image: only report the error and close the dialog.
                if (viewDelegate != null) {
                    viewDelegate.showToastError(e);
                }
                dissMissDialog();
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();

        }
    };

    /**
     * Handles the reply to dj_savePhotos; the progress dialog is closed on completion or error.
     */
    HttpOnNextListener<ResponseBody> commitListeners = new HttpOnNextListener<ResponseBody>(){
        @Override
        public void onNext(ResponseBody responseBody, boolean b) {
            try{
                String body = responseBody.string();
                // Parsing and showing the server message happens in onHuiDiao; any exception there
                // is routed to onError.
                onHuiDiao(body);
            }catch (Exception e){
                onError(e);
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            viewDelegate.showToastError(e);
            dissMissDialog();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            dissMissDialog();
        }
    };

    @Override
    protected Class<DJPageDelegate> getDelegateClass() {
        return DJPageDelegate.class;
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        upLoadImageUtils = new UpLoadImageUtils();
        // Created with an empty message so showDialog has a dialog to show when the first upload
        // starts.
        mRunHourseDialog = new RunHourseDialog(this,"",0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clears failure bookkeeping from any earlier batch before a new pick is handled.
        mIntegers.clear();
        // The delegate also receives every activity result, whatever its request code.
        if (viewDelegate != null)viewDelegate.onActivityResult(requestCode,resultCode,data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            showDialog();
            // The UploadApi is created once and reused for later picks, with its progress display
            // and cancellation turned off.
            if (uploadApi == null) {
                uploadApi = new UploadApi();
                uploadApi.setShowProgress(false);
                uploadApi.setCancel(false);
            }
            try {
                // Must run before the upload branch: it loads the picked URIs and resets the
                // index, builder, user and path list that the callbacks read.
                resetParams(data);
                // The picker was cancelled or returned nothing when this fails, and the dialog
                // shown above stays up.
                if (uriList != null & uriList.size() > 0) {
                    initDialog();
                    if (uriList.size() == 1) {//只有一张图片
                        uploadSingle(uploadApi);
                    } else {//有多张图片
                        uploadMorePhoto(uploadApi);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                dissMissDialog();
            }
        }
    }

    /**
     * Puts the shared upload state back to its start for a new batch; the path list capacity
     * matches the picker's limit of nine.
     */
    private void resetParams(Intent data) {
        upLoadIndex = 0;
        uriList = Matisse.obtainResult(data);
        mStringBuilder = new StringBuilder();
        mUserInfo = PreferencesUtil.getUser(DJPageActivity.this);
        imgPahtList = new ArrayList<>(9);
    }

    /**
     * Resolves the URI to a file path and uploads a downscaled bitmap; the listener recognises
     * this case by the path list holding exactly one entry.
     */
    private void uploadSingle(UploadApi uploadApi) {
        String dstPath = UriUtils.getImageAbsolutePath(DJPageActivity.this, uriList.get(0));
        Bitmap smallBitmap = BitmapUtils.getSmallBitmap(dstPath);  //减少内存消耗
        upLoadIndex = 1;
        imgPahtList.add(dstPath);
        upLoadImageUtils.uploadImg(smallBitmap, dstPath, uploadApi, upLoadListeners, DJPageActivity.this);
    }

    /**
     * Resolves every picked URI to a path first, then starts the chain only if each URI yielded an
     * entry.
     */
    private void uploadMorePhoto(final UploadApi uploadApi) {//上传多张图片
        for (int i = 0; i < uriList.size(); i++) {
            String dstPath = UriUtils.getImageAbsolutePath(DJPageActivity.this, uriList.get(i));
            imgPahtList.add(dstPath);
        }
        if ((imgPahtList != null) && (imgPahtList.size() > 0) && (imgPahtList.size() == uriList.size())) {
            doUpLoad(uploadApi);
        }
    }

    /**
     * Uploads the first image only; each later image is started from upLoadListeners. Index 0 is
     * used because resetParams has just set upLoadIndex to 0.
     */
    private void doUpLoad(final UploadApi uploadApi) {
        if ((imgPahtList != null) && (imgPahtList.size() != upLoadIndex)) {
            Bitmap smallBitmap = BitmapUtils.getSmallBitmap(imgPahtList.get(0));//减少内存消耗
            upLoadImageUtils.uploadImg(smallBitmap, imgPahtList.get(0), uploadApi, upLoadListeners, DJPageActivity.this);
            VLog.d("DJPageActivity", "--------imgpath::" + upLoadIndex + "=" + imgPahtList.get(0));

        }
    }

    /**
     * Shows the dialog only while the activity is not finishing; any exception from showing it is
     * caught and only printed.
     */
    public void showDialog() {
         try {
             if ((mRunHourseDialog != null) && (!isFinishing())) {
                 mRunHourseDialog.show();
             }
         }catch (Exception e){
             e.printStackTrace();
         }
    }

    /**
     * Dismisses only a dialog that is showing, and not once the activity is finishing.
     */
    private void dissMissDialog() {
        try {
            if ((mRunHourseDialog != null) && (mRunHourseDialog.isShowing())) {
                if (!isFinishing())mRunHourseDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //待上传图片的路径
    List<String> imgPahtList = new ArrayList<>(1);
    /**
     * Called before each upload starts but has no body.
     */
    private void initDialog() {
    }

    /**
     * Opens the picker for up to nine images with numbered selection, a camera option through the
     * given file provider, a GIF size filter, a portrait-locked grid and Glide thumbnails; the
     * result returns with REQUEST_CODE_CHOOSE.
     */
    public void upLoadImg() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9)
                .captureStrategy(new CaptureStrategy(true, "com.alvanix.csdj.fileprovider"))
                .addFilter(new GifSizeFilter(320, 320, 2097152))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Indexes of images recorded during a multi-image upload; read only to choose the number in
     * failure toasts, and cleared on a new pick and before a save request.
     */
    private List<Integer> mIntegers = new ArrayList<>(9);
    /**
     * Shows the server message from the save reply whatever its code, and logs the raw reply.
     */
    private void onHuiDiao(String msg) throws Exception {
        String code= JsonUtils.getCode(msg);
        viewDelegate.showToast(JsonUtils.getMsg(msg));
        VLog.i("DJPageActivity",msg);
        if (HostConstants.SUCCESS.equals(code)){
            if (imgPahtList != null)imgPahtList.size();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the listeners, lists and builder, and lets the upload helper clean up, before the
        // dialog is dismissed and the activity is destroyed.
        commitListeners = null;
        upLoadListeners = null;
        uriList = null;
        mStringBuilder = null;
        if (upLoadImageUtils != null) {
            upLoadImageUtils.onDestroy();
        }
        upLoadImageUtils = null;
        uploadApi = null;
        imgPahtList = null;
        dissMissDialog();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // If the main activity is not in the activity stack, it is started first, so closing this
        // page does not leave the app without it.
        if (!AppManager.getAppManager().isContainsActivity(KeKeDJActivity2.class)){
            startActivity(new Intent(DJPageActivity.this, KeKeDJActivity2.class));
        }
        super.finish();

    }
}
