/*
 * Lets the user pick up to nine images with Matisse, uploads them one at a time, then saves the
 * collected image URLs to the DJ page through MainModel.dj_savePhotos. A pick result reaches
 * onresultfragment either through onFragmentResult or through an EventBus UserEvent titled "相册上传",
 * and resetParams rebuilds the per-batch state before the first upload starts. The uploads are
 * chained: each response in upLoadListeners appends the returned "big" URL, advances upLoadIndex
 * and starts the next image. After the last image it submits the comma-joined URLs with the user's
 * uid and token. During that submit a "正在提交" dialog replaces the progress dialog, and
 * commitListeners dismisses it on completion.
 */
package com.alvanix.kekedj.ui.module.main.dj;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.GifSizeFilter;
import com.kymjs.themvp.manager.AppManager;
import com.kymjs.themvp.presenter.ActivityPresenter;
import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.R;
import com.alvanix.api.HostConstants;
import com.alvanix.event.UserEvent;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.DJInfo;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.user.DJPageDelegate;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//上传
public class DJPageFragment extends FragmentPresenter<DJPageDelegate> {
    /**
     * Uris returned by the picker for the current batch; resetParams replaces them on each
     * accepted result.
     */
    List<Uri> uriList;
    /**
     * Comma-separated "big" URLs of the images that uploaded successfully; its contents become the
     * photos parameter of the save request.
     */
    private StringBuilder mStringBuilder;
    /**
     * Logged-in user, read from preferences at the start of each batch; its uid and token go into
     * the save request.
     */
    private UserInfo mUserInfo;
    /**
     * File paths resolved from uriList. Their size decides between the single and chained upload,
     * and marks when the last image has been handled.
     */
    List<String> imgPahtList = new ArrayList<>(1);
    UpLoadImageUtils upLoadImageUtils;
    /**
     * Holds upLoadIndex values recorded as the chain moves past each image. Failure toasts take
     * the largest entry in 1..size to pick the image number they report. The list is cleared when
     * a batch starts and before each submit.
     */
    private List<Integer> mIntegers = new ArrayList<>(9);
    /**
     * Before each submit this is replaced by a new dialog with the "正在提交" text, so dissMissDialog
     * always acts on the latest instance.
     */
    RunHourseDialog mRunHourseDialog;
    /**
     * Zero-based index into imgPahtList of the image now uploading; after the last response it
     * equals imgPahtList.size().
     */
    private int upLoadIndex;
    /**
     * Created on the first accepted result and reused by later batches, with progress display and
     * cancelling turned off.
     */
    UploadApi uploadApi;
    /**
     * Request code passed to Matisse in upLoadImg and checked in onresultfragment.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    public DJPageFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created with empty text so that showDialog has a dialog to show when the first batch
        // starts.
        mRunHourseDialog = new RunHourseDialog(getActivity(), "", 0);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Subscribes this fragment to the "相册上传" UserEvent; onDestroyView unregisters it, keeping
        // the pair tied to the view's lifetime.
        EventBusType.register(this);
        upLoadImageUtils = new UpLoadImageUtils();
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    public static DJPageFragment newInstanceSupport(DJInfo djInfo) {

        DJPageFragment commonFragment = new DJPageFragment();

        Bundle b = new Bundle();
        // The DJInfo travels in the fragment arguments under the key "DJInfo".
        b.putSerializable("DJInfo", djInfo);

        commonFragment.setArguments(b);
        return commonFragment;
    }

    @Override
    protected Class<DJPageDelegate> getDelegateClass() {
        return DJPageDelegate.class;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFragmentResult(final int requestCode, final int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // The EventBus route calls the same method, so both delivery paths run one upload flow.
        onresultfragment(requestCode, resultCode, data);
    }

    private void onresultfragment(final int requestCode, final int resultCode, final Bundle data) {

        // Clearing before the request-code check resets the failure bookkeeping even for results
        // that start no upload.
        mIntegers.clear();
        if (viewDelegate != null) {
            // The delegate sees every result, but gets null in place of the data bundle.
            viewDelegate.onActivityResult(requestCode, resultCode, null);
        }
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            showDialog();
            if (uploadApi == null) {
                uploadApi = new UploadApi();
                uploadApi.setShowProgress(false);
                uploadApi.setCancel(false);
            }
            // Any exception from resolving paths or starting the first upload is printed here and
            // not rethrown.
            try {
                resetParams(data);
                if ((uriList != null) & (uriList.size() > 0)) {
                    initDialog();
                    // One image takes uploadSingle, which sets upLoadIndex to 1 up front. Two or
                    // more take the chained path, starting at index 0.
                    if (uriList.size() == 1) {
                        uploadSingle(uploadApi);
                    } else {
                        uploadMorePhoto(uploadApi);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void resetParams(final Bundle data) {
        upLoadIndex = 0;
        // Matisse.obtainResult reads from an Intent, so the result extras are copied onto the
        // hosting activity's intent, or onto a new one when it has none.
        Intent intent = getActivity().getIntent();
        if (intent == null) {
            intent = new Intent();
        }
        intent.putExtras(data);
        uriList = Matisse.obtainResult(intent);
        mStringBuilder = new StringBuilder();
        mUserInfo = PreferencesUtil.getUser(getActivity());
        // A fresh list per batch, so paths from an earlier pick do not count toward the size
        // checks in the listeners.
        imgPahtList = new ArrayList<>(9);
    }

    private void uploadSingle(final UploadApi uploadApi) {
        String url = UriUtils.getImageAbsolutePath(getActivity(), uriList.get(0));
        Bitmap bitmap = BitmapUtils.getSmallBitmap(url);
        // The single-image branches in the listeners test imgPahtList.size() == 1, not this index.
        upLoadIndex = 1;
        imgPahtList.add(url);
        upLoadImageUtils.uploadImg(bitmap, url, uploadApi, upLoadListeners, (ActivityPresenter) getActivity());
    }

    private void uploadMorePhoto(final UploadApi uploadApi) {
        for (int i = 0; i < uriList.size(); i++) {
            String imgpath = UriUtils.getImageAbsolutePath(getActivity(), uriList.get(i));
            imgPahtList.add(imgpath);
        }
        // The loop adds one entry per Uri, so the size test holds whenever uriList is non-empty.
        if (imgPahtList != null && (imgPahtList.size() > 0) && imgPahtList.size() == uriList.size()) {
            this.doUpLoad( uploadApi);
        }

    }

    private void doUpLoad(final UploadApi uploadApi) {
        if (imgPahtList != null && (imgPahtList.size() != upLoadIndex)) {
            // Reached only with upLoadIndex at 0 after resetParams, so element 0 starts the chain
            // and upLoadListeners uploads the rest.
            Bitmap bitmap = BitmapUtils.getSmallBitmap(imgPahtList.get(0));
            upLoadImageUtils.uploadImg(bitmap, imgPahtList.get(0), uploadApi, upLoadListeners, (ActivityPresenter) getActivity());
            VLog.d("DJPageActivity", "--------imgpath::" + upLoadIndex + "=" + imgPahtList.get(0));
        }
    }

    public void showDialog() {
        try {
            // Skipped while the activity is finishing. Any exception, such as one from a null
            // activity after detach, is printed instead of thrown.
            if ((mRunHourseDialog != null) && !getActivity().isFinishing()) {
                mRunHourseDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initDialog() {
    }

    private void dissMissDialog() {
        try {
            // Dismisses only a dialog that is showing and only while the activity is alive;
            // exceptions are printed.
            if (mRunHourseDialog != null && mRunHourseDialog.isShowing() && !getActivity().isFinishing()) {
                mRunHourseDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //上传图片

    public void upLoadImg() {
        // Opens the picker for images only, with numbered selection capped at 9. Camera capture
        // goes through the given file provider authority, and a GifSizeFilter gets 320, 320 and 2
        // MiB as its limits. The grid uses dp_120, the screen is locked to portrait, thumbnails
        // are scaled by 0.85 and Glide loads them. The result returns with code 23.
        Matisse.from(getActivity())
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9)
                .captureStrategy(
                        new CaptureStrategy(true, "com.alvanix.csdj.fileprovider"))
                .addFilter(new GifSizeFilter(320, 320, 2 * 1024 * 1024))
                .gridExpectedSize(
                        getResources().getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Handles each image upload response and drives the chain, either by starting the next upload
     * or by submitting the collected URLs once upLoadIndex reaches the list size.
     */
    HttpOnNextListener<ResponseBody> upLoadListeners = new HttpOnNextListener<ResponseBody>() {//上传图片
        @Override
        public void onNext(final ResponseBody returnclient, boolean isgzip) {
            try {
                String data = returnclient.string();
                VLog.i("DJPageActivity", data);
                // An empty body or the literal text "null" counts as FAIL; otherwise the JSON
                // "state" value decides. "big" holds the URL kept on success.
                String state = StringHelper.isEmpty(data) || "null".equals(data) ? "FAIL" : JsonUtils.getByKey(data, "state");
                String bigPicUrl = JsonUtils.getByKey(data, "big");
                if (state.equals("FAIL")) {
                    if (imgPahtList != null && (imgPahtList.size() == 1)) {
                        dissMissDialog();
                        viewDelegate.showToast("上传失败，有可能是你的图片格式不对！");
                    } else {
                        // Finds the largest recorded index from 1 to size. Example with three
                        // images: image 0 succeeds, so mIntegers is {1}; image 1 then fails,
                        // maxValue is 1 and is not below upLoadIndex 1, so the toast names image
                        // 2.
                        int maxValue = -1;
                        for (int i = 1; i <= imgPahtList.size(); i++) {
                            if (mIntegers.contains(i)) {
                                maxValue = i;
                            }
                        }
                        if (maxValue != -1) {
                            if (mIntegers.contains(maxValue)) {
                                if (maxValue < upLoadIndex) {
                                    viewDelegate.showToast("上传第" + (upLoadIndex + 1) + "张失败，有可能是你的图片格式不对！");
                                } else {
                                    viewDelegate.showToast("上传第" + (maxValue + 1) + "张失败，有可能是你的图片格式不对！");
                                }

                            } else if (upLoadIndex == 0) {
                                viewDelegate.showToast("上传第" + (upLoadIndex + 1) + "张失败，有可能是你的图片格式不对！");
                            } else {
                                viewDelegate.showToast("上传第" + upLoadIndex + "张失败，有可能是你的图片格式不对！");
                            }
                        } else if (upLoadIndex == 0) {
                            viewDelegate.showToast("上传第" + (upLoadIndex + 1) + "张失败，有可能是你的图片格式不对！");
                        } else {
                            viewDelegate.showToast("上传第" + upLoadIndex + "张失败，有可能是你的图片格式不对！");
                        }

                        // Moves past the failed image, which adds nothing to mStringBuilder.
                        ++upLoadIndex;
                        if (upLoadIndex == (imgPahtList.size())) { //最后一张
                            String[] lis = mStringBuilder.toString().split(",");
                            // split always returns at least one element, so the builder-length
                            // test is what decides between submitting and reporting that all
                            // images failed.
                            if (lis != null && lis.length > 0 && mStringBuilder.length() > 0) {
                                mIntegers.clear();
                                List<String> params = new ArrayList<>(5);
                                params.add("uid=" + mUserInfo.getUid());
                                params.add("token=" + mUserInfo.getToken());
                                params.add("photos=" + mStringBuilder.toString());
                                viewDelegate.addSubscription(((MainModel) viewDelegate.getiModelMap().get("DJPage"))
                                        .dj_savePhotos(params, (ActivityPresenter) getActivity(), commitListeners));
                                dissMissDialog();
                                // The submit runs under a new dialog, which
                                // commitListeners.onCompleted dismisses.
                                mRunHourseDialog = new RunHourseDialog(getActivity(), "正在提交", 0);
                                mRunHourseDialog.show();
                            } else {
                                dissMissDialog();
                                viewDelegate.showToast("啊呜，上传" + imgPahtList.size() + "张图片都失败了！");
                                mIntegers.add(upLoadIndex);
                            }
                        } else {
                            // Records the new index and continues with the next image through the
                            // static UploadApi.uploadImg.
                            mIntegers.add(upLoadIndex);
                            Bitmap bitmap = BitmapUtils.getSmallBitmap(imgPahtList.get(upLoadIndex));
                            UploadApi.uploadImg(bitmap, imgPahtList.get(upLoadIndex), uploadApi, upLoadListeners, (ActivityPresenter) getActivity());
                        }
                    }
                } else {
                    // A single-image batch submits at once with its one URL.
                    if (imgPahtList != null && (imgPahtList.size() == 1)) {
                        mIntegers.clear();
                        dissMissDialog();
                        mRunHourseDialog = new RunHourseDialog(getActivity(), "正在提交", 0);
                        mRunHourseDialog.show();
                        // Appended without a trailing comma because nothing follows it.
                        mStringBuilder.append(bigPicUrl);
                        List<String> params = new ArrayList<>(5);
                        params.add("uid=" + mUserInfo.getUid());
                        params.add("token=" + mUserInfo.getToken());
                        params.add("photos=" + mStringBuilder.toString());
                        viewDelegate.addSubscription(((MainModel) viewDelegate.getiModelMap().get("DJPage"))
                                .dj_savePhotos(params, (ActivityPresenter) getActivity(), commitListeners));
                    } else {
                        ++upLoadIndex;
                        // The last image's URL is appended without a comma; earlier ones got one
                        // in the else branch.
                        if (upLoadIndex == imgPahtList.size()) { //最后一张
                            mIntegers.clear();
                            mStringBuilder.append(bigPicUrl);
                            List<String> params = new ArrayList<>(5);
                            params.add("uid=" + mUserInfo.getUid());
                            params.add("token=" + mUserInfo.getToken());
                            params.add("photos=" + mStringBuilder.toString());
                            viewDelegate.addSubscription(((MainModel) viewDelegate.getiModelMap().get("DJPage"))
                                    .dj_savePhotos(params, (ActivityPresenter) getActivity(), commitListeners));
                            dissMissDialog();
                            mRunHourseDialog = new RunHourseDialog(getActivity(), "正在提交", 0);
                            mRunHourseDialog.show();
                        } else {
                            // The trailing comma separates this URL from the next one appended.
                            mStringBuilder.append(bigPicUrl).append(",");
                            Bitmap bitmap = BitmapUtils.getSmallBitmap(imgPahtList.get(upLoadIndex));
                            UploadApi.uploadImg(bitmap, imgPahtList.get(upLoadIndex), uploadApi, upLoadListeners, (ActivityPresenter) getActivity());
                            // After the increment, upLoadIndex equals the one-based number of the
                            // image that just succeeded; for example, the first success gives 1
                            // and shows "上传第1张成功".
                            viewDelegate.showToast("上传第" + (upLoadIndex) + "张成功！");
                            mIntegers.add(upLoadIndex);
                            VLog.d("DJPageActivity", "--------imgpath::" + upLoadIndex + "=" + imgPahtList.get(upLoadIndex));
                        }
                    }
                }
            } catch (Exception e) {
                // A read or parse failure shows a toast, dismisses the dialog and goes on to
                // onError, which advances the chain in multi-image batches.
                e.printStackTrace();
                viewDelegate.showToast("第" + upLoadIndex + "张图片格式有误，不能上传！");
                dissMissDialog();
                onError(e);
            }
        }

        @Override
        public void onError(final Throwable e) {
            super.onError(e);
            // In multi-image batches a network error is reported with the same numbering as a FAIL
            // state, and then the chain continues.
            if (imgPahtList != null && (imgPahtList.size() > 1)) {
                int maxValue = -1;
                for (int i = 1; i <= imgPahtList.size(); i++) {
                    if (mIntegers.contains(i)) {
                        maxValue = i;
                    }
                }
                if (maxValue != -1) {
                    if (mIntegers.contains(maxValue)) {
                        if (maxValue < upLoadIndex) {
                            viewDelegate.showToast("上传第" + (upLoadIndex + 1) + "张失败，" + ExceptionEngine.handleException(e, "").message);
                        } else {
                            viewDelegate.showToast("上传第" + (maxValue + 1) + "张失败，" + ExceptionEngine.handleException(e, "").message);
                        }
                    } else if (upLoadIndex == 0) {
                        viewDelegate.showToast("上传第" + (upLoadIndex + 1) + "张失败，" + ExceptionEngine.handleException(e, "").message);
                    } else {
                        viewDelegate.showToast("上传第" + upLoadIndex + "张失败，" + ExceptionEngine.handleException(e, "").message);
                    }
                } else if (upLoadIndex == 0) {
                    viewDelegate.showToast("上传第" + (upLoadIndex + 1) + "张失败，" + ExceptionEngine.handleException(e, "").message);
                } else {
                    viewDelegate.showToast("上传第" + upLoadIndex + "张失败，" + ExceptionEngine.handleException(e, "").message);
                }
                // Advancing and recording here lets the chain move past an error just as it moves
                // past a FAIL state.
                ++upLoadIndex;
                mIntegers.add(upLoadIndex);
                if (upLoadIndex == (imgPahtList.size())) { //最后一张
                    dissMissDialog();
                    String[] lis = mStringBuilder.toString().split(",");
                    // split returns at least one element, so this submits the builder contents as
                    // they stand, including an empty string.
                    if (lis != null && lis.length > 0) {
                        List<String> params = new ArrayList<>(5);
                        params.add("uid=" + mUserInfo.getUid());
                        params.add("token=" + mUserInfo.getToken());
                        params.add("photos=" + mStringBuilder.toString());
                        viewDelegate.addSubscription(((MainModel) viewDelegate.getiModelMap().get("DJPage"))
                                .dj_savePhotos(params, (ActivityPresenter) getActivity(), commitListeners));
                        mRunHourseDialog = new RunHourseDialog(getActivity(), "正在提交", 0);
                        mRunHourseDialog.show();
                    }
                } else {
                    Bitmap bitmap = BitmapUtils.getSmallBitmap(imgPahtList.get(upLoadIndex));
                    UploadApi.uploadImg(bitmap, imgPahtList.get(upLoadIndex), uploadApi, upLoadListeners, (ActivityPresenter) getActivity());
                }
            } else {
                // Single-image batches (or a cleared list) just show the error and close the
                // dialog.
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
     * Shows the server's msg for any code and logs the raw response.
     */
    private void onHuiDiao(String data) throws Exception {
        String code = JsonUtils.getCode(data);
        String msg = JsonUtils.getMsg(data);
        viewDelegate.showToast(msg);
        VLog.i("DJPageActivity", data);
        if (HostConstants.SUCCESS.equals(code)) {//返回成功
            if (imgPahtList != null) {
                int size = imgPahtList.size();



            }
        }
    }

    /**
     * Handles the save request started after the last upload.
     */
    HttpOnNextListener<ResponseBody> commitListeners = new HttpOnNextListener<ResponseBody>() {//提交照片
        @Override
        public void onNext(ResponseBody returnclient, boolean isGzip) {
            try {
                String data = returnclient.string();
                onHuiDiao(data);
            } catch (Exception e) {
                // Read or parse failures go to onError, which shows the error toast.
                onError(e);
            }
        }


        @Override
        public void onError(Throwable e) {
            super.onError(e);
            viewDelegate.showToastError(e);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // The submit dialog is dismissed here on completion, not in onError.
            dissMissDialog();
        }
    };


    @Override
    public void onDestroyView() {
        // Releases the listeners, per-batch state and upload helper tied to this view, and closes
        // any open dialog before the view goes away.
        EventBusType.unregister(this);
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
        super.onDestroyView();
    }

    //从我的相册返回结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentResult(UserEvent event) {
        try {

            // The data is an Object array holding the request code, the result code and the Intent
            // whose extras carry the Matisse result.
            if ("相册上传".equals(event.title)) {
                Object[] data = (Object[]) event.data;
                onresultfragment(((int) data[0]), (int) data[1], (((Intent) data[2]).getExtras()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onBackPressedSupport() {
        // When KeKeDJActivity2 is not among the activities AppManager tracks, it is started before
        // the default back handling, so back leads there.
        if (!AppManager.getAppManager().isContainsActivity(KeKeDJActivity2.class)) {
            startActivity(new Intent(getActivity(), KeKeDJActivity2.class));
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Visibility is forwarded to the delegate after the base class handles it.
        viewDelegate.onSupportVisible();
    }
}
