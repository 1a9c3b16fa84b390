/*
 * Checks the installed app's version against a remote Version record and, when the remote code is
 * higher, shows a forced or optional update dialog. Confirming leads to a download of the APK into
 * the app's private files directory, unless the record asks for a browser download page instead.
 * Download state is kept in a LitePal DownInfo table keyed by the APK URL, so a finished download
 * whose file still exists is installed without fetching again. Progress is shown in a
 * ProgressDialog measured in KB, and the install screen is opened through a FileProvider content
 * URI on Android N and later. Caught exceptions are reported to Bugly through postException.
 */
package com.alvanix.kekedj.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.kymjs.themvp.manager.AppManager;
import com.alvanix.R;
import com.alvanix.download.DbDownUtil;
import com.alvanix.download.DownInfo;
import com.alvanix.download.DownState;
import com.alvanix.download.HttpDownManager;
import com.alvanix.http.HttpService;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.listeners.HttpDownOnNextListener;
import com.alvanix.model.Version;
import com.alvanix.ui.DialogUtils;
import com.alvanix.upload.DownloadProgressHandler;
import com.alvanix.upload.ProgressHelper;
import com.alvanix.utils.PermissionParams;
import com.alvanix.utils.StringHelper;
import com.tencent.bugly.crashreport.CrashReport;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class VersionUtils {
    AlertDialog[] alertDialog = null;

    /**
     * Returns "" when the package info could not be read, so callers can concatenate it into
     * dialog text without a null check.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionName : "";
    }

    /**
     * Returns 0 when package info is unavailable, so any positive remote version code compares as
     * newer.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    /**
     * Looks up this app's own package with flags 0; a NameNotFoundException is only printed and
     * yields null.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo info = null;
        PackageManager pm = context.getPackageManager();
        try {
            info = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 只读取并解析版本号，不弹出更新
     */
    public static void updateVersion(final Context context, final Version version) {
        if (version == null) return;
        getVersionCode(context);
        Integer.valueOf(version.getVersionCode());
    }

    public static void updateNewOnly(final Context context, final Version version, boolean isTip) {
    }

    /**
     * 手动比较版本，有新版本就根据远程数据强制或非强制更新，没有就按需提示
     */
    public static void updateNewOnly2(final Context context, final Version version, boolean isTip) {
        // A null version shows nothing at all, not even the "already latest" toast.
        if (version == null) return;
        int versionCode = getVersionCode(context);
        // The remote code is a string, e.g. installed 12 and remote "13" gives 12 < 13, so a
        // dialog is shown; a non-numeric string throws NumberFormatException here.
        if (versionCode < Integer.valueOf(version.getVersionCode())) {
            // Only the exact value 1 makes the update forced; any other number leads to the
            // optional dialog.
            if (Integer.parseInt(version.getIs_force()) == 1) {
                //强制更新
                showDialogFoce2(context, version);
            } else {
                //非强制更新
                showDialog2(context, version);
            }
        } else {
            // The toast appears only for a manual check (isTip true), so silent background checks
            // stay quiet when nothing is newer.
            if (isTip)
                Toast.makeText(context, "已经是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示对话框-强制更新
     */
    private static void showDialogFoce2(final Context context, final Version version) {
        // When the remote record requires a third-party download, the confirm button opens the
        // browser instead of downloading in the app.
        String sureText = "强制更新";
        if (version.getIsThirdDown() == 1) {
            sureText = "浏览器下载";
        }
        Dialog dialog = DialogUtils.showDialog2(context, "强制更新",
                "当前版本为V " + getVersionName(context) + "，系统强制要求更新最新版本V " + version.getVersion() + "，\n更新内容：" + version.getContent(),
                sureText, "退出程序", true, false);
        // The forced dialog cannot be dismissed by back or outside taps; the only ways out are
        // updating or quitting.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        //设置标题
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        tvTitle.setText("版本更新");
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The browser path returns before dismiss, so the forced dialog stays on screen
                // and keeps blocking the app after the browser opens.
                if (version.getIsThirdDown() == 1) {
                    startWeb(context, version.getApkDownPageUrl());
                    return;
                }
                // Dismissed first so the download's progress dialog replaces it.
                dialog.dismiss();
                retrofitDownload2(context, version);
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    //取消直接退出
                    AppManager.getAppManager().finishAllActivity();
                    if (context != null) {
                        ActivityManager am = (ActivityManager) context
                                .getSystemService(Context.ACTIVITY_SERVICE);
                        am.restartPackage(context.getPackageName());
                    }
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                } catch (Exception e) {
                    postException(e);
                    e.printStackTrace();
                }

            }
        });
        // context must be an Activity, because it is cast here; the dialog is skipped when that
        // Activity is already finishing.
        if (context != null && !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    private static void startWeb(Context context, String apkDownPageUrl) {
        try {
            Uri uri = Uri.parse(apkDownPageUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets the browser start even when context is not an Activity; any failure,
            // such as no app handling the URL, is only reported.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        } catch (Exception e) {
            postException(e);
        }
    }

    /**
     * 弹対话選択框-非强制更新
     *
     * @param context
     * @param version
     */
    private static void showDialog2(final Context context, final Version version) {
        // For third-party downloads the second button becomes "browser download" while the first
        // still downloads in the app.
        String secondText = "下次吧";
        if (version.getIsThirdDown() == 1) {
            secondText = "浏览器下载";
        }
        Dialog dialog = DialogUtils.showDialog2(context, "版本更新", "当前版本为V " + getVersionName(context) + "，更新最新版本V " +
                        version.getVersion() + "，\n更新内容：" + version.getContent(),
                "马上更新", secondText, true, false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        //设置标题
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        tvTitle.setText("版本更新");

        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Writing the APK needs storage-write permission, so without it the download
                // starts only after the user grants the request.
                if (!AndPermission.hasPermission(context, PermissionParams.getStoragePermissionsWrite())) {
                    // Holds the explanation dialog shown during the request so the success
                    // callback can close it.
                    final AlertDialog[] alertDialog = {AppDialogUtils.showQXDialog(context, 1, false)};
                    // Request code 101 identifies this request to AndPermission; context must be
                    // an Activity for the cast.
                    AndPermission.with((Activity) context)
                            .requestCode(101).permission(PermissionParams.getStoragePermissionsWrite()).callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> grantPermissions) {
                            // Successfully.
                            AppDialogUtils.dismiss(alertDialog);
                            retrofitDownload2(context, version);
                        }

                        // On denial nothing is downloaded and no message is shown.
                        @Override
                        public void onFailed(int requestCode, List<String> deniedPermissions) {
                            // Failure.
                        }

                    }).rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            // Shows a rationale dialog through which the user can resume or cancel
                            // the pending request.
                            AppDialogUtils.rationaleDialog(context, rationale, 1);
                        }
                    }).start();
                } else {
                    retrofitDownload2(context, version);
                }

            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Here cancel doubles as the browser download button, opening the download page
                // only for third-party records.
                if (version.getIsThirdDown() == 1) {
                    startWeb(context, version.getApkDownPageUrl());
                }
            }
        });
        if (context != null && !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 第二种下载方式下载的apk存的位置/data/data/packageName/files/name,不能被浏览器读取
     *
     * @param context
     * @param version
     */
    private static void retrofitDownload2(final Context context, final Version version) {
        // With no APK URL there is nothing to download, so no dialog appears.
        if (version == null || TextUtils.isEmpty(version.getSoftPath())) return;
        // The name keeps its leading slash, e.g. ".../dl/app.apk" gives "/app.apk", which File
        // joins under getFilesDir() as files/app.apk.
        File outputFile = new File(context.getFilesDir(),
                version.getSoftPath().substring(version.getSoftPath().lastIndexOf("/"), version.getSoftPath().length()));
        //在下载前首先已下载数据库中查询是否已经下载过了，如果已经下载过了就无需再下载
        List<DownInfo> downInfoList1 = DataSupport.where("url=?", version.getSoftPath() + "").find(DownInfo.class);
        boolean isFinish = false;
        if (downInfoList1 != null && downInfoList1.size() > 0) {
            DownInfo downInfo = downInfoList1.get(0);
            if (downInfo.getState() == DownState.FINISH) {
                isFinish = true;
            }
        }
        // Both conditions are needed: a FINISH row whose file was deleted, or a file from an
        // unfinished download, leads to a fresh download.
        if (outputFile.exists() && isFinish) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                writeApkN(outputFile, context);
            } else {
                writeApk(outputFile, context);
            }
            return;
        }

        final ProgressDialog dialog = new ProgressDialog(context);
        // The two numbers are filled with progress and max, both in KB as set in updateProgress.
        dialog.setProgressNumberFormat("%1d KB/%2d KB");
        dialog.setTitle("版本更新");
        dialog.setMessage("正在下载，请稍后...");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);

        // Same Activity precondition as the dialogs; the download still starts even when the
        // dialog is not shown.
        if (context != null && !((Activity) context).isFinishing()) {
            dialog.show();
        }

        DownInfo downInfo = null;
        // An existing row is reused and its save path is refreshed to the current files directory.
        if (downInfoList1 != null && downInfoList1.size() > 0) {
            downInfo = downInfoList1.get(0);
            downInfo.setSavePath(outputFile.getAbsolutePath());
            try {
                downInfo.update(downInfo.getId());
            } catch (Exception e) {
                postException(e);
            }
        }

        // With no earlier row, a new one is created for this URL and stored through DbDownUtil
        // before the download starts.
        if (downInfo == null) {
            downInfo = new DownInfo(version.getSoftPath());
            downInfo.setFileType(1);
            downInfo.setDownType(1);
            downInfo.setSavePath(outputFile.getAbsolutePath());
            DbDownUtil.getInstance().save(downInfo);
        }
        // Marked START on every attempt, including ones that reuse a finished row whose file is
        // gone.
        downInfo.setState(DownState.START);
        DownInfo finalDownInfo1 = downInfo;
        downInfo.setListener(new HttpDownOnNextListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
                // Callbacks may arrive off the main thread, so dismissal is posted to the main
                // thread through an RxJava main-thread scheduler.
                Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String aLong) {
                        try {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            postException(e);
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // On failure the user sees a toast and a retry dialog, and the progress dialog is
                // closed, all on the main thread.
                Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String aLong) {
                        try {
                            Toast.makeText(context, ExceptionEngine.handleException(e, "").message, Toast.LENGTH_SHORT).show();
                            DialogUtils.showDialog2(context, "错误提示",
                                    "下载失败，原因：" + ExceptionEngine.handleException(e, "").message + "\n技术客服QQ：10000000", "再次尝试",
                                    "下次吧", true, new DialogUtils.DialogOnClickListener() {
                                        @Override
                                        public boolean onSure(View v) {
                                            // Retry reruns the whole flow, including the database
                                            // lookup and the finished-file shortcut.
                                            retrofitDownload2(context, version);
                                            return false;
                                        }

                                        @Override
                                        public boolean onCancel(View v) {
                                            return false;
                                        }
                                    }).show();
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }

                            try {
                                // Removes the row found before this download so a later attempt
                                // starts from a new record.
                                downInfoList1.get(0).delete();
                            } catch (Exception ex) {
                                postException(ex);
                                ex.printStackTrace();
                            }
                        } catch (Exception ex) {
                            postException(ex);
                            ex.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void onNext(Object t) {
                // Each onNext only closes the progress dialog; installing is triggered from
                // updateProgress.
                Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String aLong) {
                        try {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            postException(e);
                            e.printStackTrace();
                        }
                    }
                });

            }


            @Override
            public void updateProgress(long readLength, long countLength) {
                try {
                    if (null != dialog) {
                        // Bytes are scaled to KB to fit int, e.g. 5,242,880 bytes gives max 5120
                        // and 2,621,440 read gives progress 2560.
                        dialog.setMax((int) (countLength / 1024));
                        dialog.setProgress((int) (readLength / 1024));
                        // Installation starts only when every byte has been read and the dialog is
                        // still showing.
                        if (readLength == countLength) {
                            if (dialog != null && dialog.isShowing()) {
                                // Dismissing before installing means a repeated full-length
                                // progress callback finds the dialog closed and does not open the
                                // installer twice.
                                dialog.dismiss();
                                if (outputFile != null && outputFile.exists()) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        writeApkN(outputFile, context);
                                    } else {
                                        writeApk(outputFile, context);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    postException(e);
                    e.printStackTrace();
                }
            }

        });
        //记得最后是start！！！！少了就不会下载
        HttpDownManager manager = HttpDownManager.getInstance();
        manager.startDown(finalDownInfo1);
    }

    /**
     * 第一种下载方式下载的apk存的位置/data/data/packageName/files/name
     *
     * @param context
     * @param version
     */
    private static void retrofitDownload(final Context context, final Version version) {
        // Any exception while setting up the request ends in a "update failed" toast.
        try {
            if (version == null || StringHelper.isEmpty(version.getSoftPath())) return;
            final String downProgressUrl = version.getSoftPath();
            String destFileName = version.getSoftPath().substring(version.getSoftPath().lastIndexOf("/") + 1,
                    version.getSoftPath().length());
            String baseUrl = version.getSoftPath().replaceAll("http://", "");
            String fileUrl = baseUrl.substring(baseUrl.indexOf("/") + 1,
                    baseUrl.length());

            final ProgressDialog dialog = new ProgressDialog(context);
            dialog.setProgressNumberFormat("%1d KB/%2d KB");
            dialog.setTitle("版本更新");
            dialog.setMessage("正在下载，请稍后...");
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setCancelable(false);

            if (context != null && !((Activity) context).isFinishing()) {
                dialog.show();
            }

            final String temFileName = destFileName;
            final String temFileUrl = fileUrl;
            final String temBaseUrl = downProgressUrl.replaceAll(temFileUrl, "");
            Retrofit.Builder builder = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//配置rxjava支持
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(temBaseUrl) //设置主机地址
                    .client(ProgressHelper.addProgress(null).build())
                    ;
            Retrofit retrofit = builder.build();

            HttpService api = retrofit.create(HttpService.class);

            // Progress is again shown in KB, and the dialog closes when the helper reports done.
            ProgressHelper.setProgressHandler(new DownloadProgressHandler() {
                @Override
                protected void onProgress(long bytesRead, long contentLength, boolean done) {
                    try {
                        dialog.setMax((int) (contentLength / 1024));
                        dialog.setProgress((int) (bytesRead / 1024));
                        if (done) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        postException(e);
                        e.printStackTrace();
                    }
                }
            });
            //创建下载请求
            Call<ResponseBody> loginMiwuCall = api.retrofitDownload(temFileUrl);
            //加入队列

            loginMiwuCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A null body or any status other than 200 ends silently, leaving no file
                        // and no install.
                        if (response == null || response.body() == null || response.code() != 200) return;
                        InputStream inputStream = null;
                        BufferedInputStream bis = null;
                        FileOutputStream fos = null;
                        try {
                            inputStream = response.body().byteStream();
                            // 创建字节流
                            File file = new File(context.getFilesDir(), temFileName);
                            fos = new FileOutputStream(file);
                            bis = new BufferedInputStream(inputStream);
                            // The body is copied in 1 KB chunks into files/<name>, overwriting any
                            // earlier file of that name.
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = bis.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                                fos.flush();
                            }

                            fos.close();
                            bis.close();
                            inputStream.close();

                            // The dialog is touched only when this callback runs on the main
                            // looper.
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }

                            // The installer opens only if the file was written.
                            if (file.exists()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    writeApkN(file, context);
                                } else {
                                    writeApk(file, context);
                                }
                            }

                        } catch (Exception e) {
                            postException(e);
                            e.printStackTrace();
                        } finally {

                            // Closing again in finally covers the path where copying threw before
                            // the first close calls ran.
                            try {
                                // 关闭流
                                if (fos != null) {
                                    fos.close();
                                }
                                if (bis != null) {
                                    bis.close();
                                }
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                            } catch (Exception e2) {
                                postException(e2);
                                e2.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        postException(e);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure only closes the dialog; the user gets no message.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }
            });
        } catch (Exception e) {
            postException(e);
            e.printStackTrace();
            try {
                Toast.makeText(context, "发生异常,更新失败！", Toast.LENGTH_SHORT).show();
            } catch (Exception e2) {
                postException(e);
                e2.printStackTrace();
            }
        }

    }

    /**
     * The installer reads the APK through a content URI from the FileProvider authority, with a
     * read grant, because the file lives in app-private storage.
     */
    private static void writeApkN(File apkName, Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The authority string must match the provider declared in the manifest, or
            // getUriForFile throws and the failure is only reported.
            Uri contentUri = FileProvider.getUriForFile(context, "com.alvanix.csdj.fileprovider", apkName);

            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

            context.startActivity(intent);
        } catch (Exception e) {
            postException(e);
            e.printStackTrace();
        }
    }

    /**
     * Sends a caught exception to Bugly; a failure while reporting is only printed, so reporting
     * never throws into the caller.
     */
    private static void postException(Exception e) {
        try {
            CrashReport.postCatchedException(e);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Pre-N path: opens the installer on a plain file URI, switching to the FileProvider URI if it
     * is ever reached on API 24 or later.
     */
    private static void writeApk(File apkName, Context context) {
        try {

            Intent install = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(context, "com.alvanix.csdj.fileprovider", apkName);
            } else {
                uri = Uri.fromFile(apkName);
            }
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK lets the installer start from a non-Activity context.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(install);


        } catch (Exception e) {
            postException(e);
            e.printStackTrace();
        }
    }

}
