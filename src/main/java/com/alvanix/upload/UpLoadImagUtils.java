/*
 * Drives picking, photographing, copying and cropping of images through system activities, then
 * hands a bitmap to an upload API. Names, paths and Uris that pass between steps live in static
 * fields, so each step reads what an earlier one wrote: doTakePhoto, showImage and takePhoto set
 * mPhotoUri, which doCropPhoto reads, and takePhoto and cropPhoto set mImageFile and mPhotoPath.
 * Every launch casts the context to ActivityPresenter and calls startActivityForResult, so results
 * come back to that presenter under the given request code. upLoadImg offers gallery or camera,
 * and getBitmap turns a crop result into a saved bitmap.
 */
package com.alvanix.upload;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.log.VLog;
import com.alvanix.ui.ActionSheetDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 自定义[图片上传]工具类
 */

public class UpLoadImagUtils {

    /**
     * Static state shared by every instance and every static call; one flow writes these fields
     * and a later step reads them, so interleaved flows overwrite each other's values.
     */
    private static String mTargetPath;
    /**
     * Current image file name; doTakePhoto generates it and showImage replaces it with the CROP_
     * name of its copy.
     */
    private static String mPhotoName;
    /**
     * Holds a relative CSDJ/img/user path after doTakePhoto, but an absolute path after showImage,
     * takePhoto or cropPhoto.
     */
    private static String mPhotoPath;
    private static String mCropPhotoPath;
    /**
     * Full mTargetPath/mPhotoName path of the camera output written by doTakePhoto.
     */
    private static String mTempPhotoAbsolution;
    /**
     * Uri handed to the camera or crop activity; doCropPhoto does nothing while it is null.
     */
    private static Uri mPhotoUri;
    /**
     * File most recently chosen by takePhoto or cropPhoto.
     */
    private static File mImageFile;

    /**
     * Although this is a constructor, it writes the static fields, so the values stay visible to
     * the static methods and to every other instance.
     */
    public UpLoadImagUtils(String targetPath, String photoName, String photoPath, String cropPhotoPath, String tempPhotoAbsolution) {

        this.mTargetPath = targetPath;
        this.mPhotoName = photoName;
        this.mPhotoPath = photoPath;
        this.mCropPhotoPath = cropPhotoPath;
        this.mTempPhotoAbsolution = tempPhotoAbsolution;

    }

    /**
     * Leaves the static fields as they are.
     */
    public UpLoadImagUtils() {
    }

    /**
     * 获取 图片上传store路径
     */
    public static String getTargetPath() {
        return mTargetPath;
    }

    /**
     * 确定 图片上传store路径
     *
     * @param targetPath
     */
    public static void setTargetPath(String targetPath) {
        UpLoadImagUtils.mTargetPath = targetPath;
    }

    /**
     * 获取 图片名称
     */
    public static String getPhotoName() {
        return mPhotoName;
    }

    /**
     * 确定 图片名称
     *
     * @param photoName
     */
    public static void setPhotoName(String photoName) {
        UpLoadImagUtils.mPhotoName = photoName;
    }

    /**
     * 获取 图片路径
     */
    public static String getPhotoPath() {
        return mPhotoPath;
    }

    /**
     * 确定 图片路径
     *
     * @param photoPath
     */
    public static void setPhotoPath(String photoPath) {
        UpLoadImagUtils.mPhotoPath = photoPath;
    }

    /**
     * 获取 裁剪后图片路径
     */
    public static String getCropPhotoPath() {
        return mCropPhotoPath;
    }

    /**
     * 确定 裁剪后图片路径
     *
     * @param cropPhotoPath
     */
    public static void setCropPhotoPath(String cropPhotoPath) {
        UpLoadImagUtils.mCropPhotoPath = cropPhotoPath;
    }

    /**
     * 获取 临时图片的绝对路径
     */
    public static String getTempPhotoAbsolution() {
        return mTempPhotoAbsolution;
    }

    /**
     * 确定 临时图片的绝对路径
     *
     * @param tempPhotoAbsolution
     */
    public static void setTempPhotoAbsolution(String tempPhotoAbsolution) {
        UpLoadImagUtils.mTempPhotoAbsolution = tempPhotoAbsolution;
    }

    /**
     * 获取 图片Uri
     */
    public static Uri getPhotoUri() {
        return mPhotoUri;
    }

    /**
     * 确定 图片Uri
     *
     * @param photoUri
     */
    public static void setPhotoUri(Uri photoUri) {
        UpLoadImagUtils.mPhotoUri = photoUri;
    }

    /**
     * 复制文件
     *
     * @param imgPath    源文件路径
     * @param targetPath 图片目的路径
     */
    public static void copyFileByPath(String imgPath, String targetPath) {

        FileOutputStream fs = null;
        InputStream in = null;

        // When imgPath does not exist, opening the input throws FileNotFoundException, which is
        // caught below before any target file is created.
        try {
            in = new FileInputStream(imgPath);
            // Creating the output truncates any existing file at targetPath; if its directory is
            // missing this throws and the finally block still closes the opened input.
            fs = new FileOutputStream(targetPath);

            File file = new File(imgPath);
            if (file.exists()) {

                int byteread = 0;
                byte[] buffer = new byte[1024];

                // Copies in 1024-byte chunks until read returns -1; a 2500-byte file is written as
                // 1024, 1024 and 452 bytes.
                while ((byteread = in.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                // The finally block closes both streams again; a second close on these streams
                // does nothing.
                fs.close();
                in.close();

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            try {
                if (fs != null) {
                    fs.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * 调用系统裁剪
     *
     * @param uri
     * @param context
     */
    public static Intent getCropImageIntent(Uri uri, Context context) {
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Targets the crop action by its action string; which app answers it depends on the
            // device.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("scale", true);
            // Aspect 1:1 asks the crop activity for a square selection.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // From API 24 the receiving app needs explicit grants on a content Uri; setFlags
            // clears earlier flags and addFlags then adds the read grant, leaving both.
            if (Build.VERSION.SDK_INT >= 24) {
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // The cast truncates, so a width of 482 px gives 192.8, then 192 and 320×320 output,
            // while 483 px gives 193 and 330×330.
            if ((int) (displayMetrics.widthPixels * 0.4) <= 192) {
                intent.putExtra("outputX", 320);
                intent.putExtra("outputY", 320);
            } else {
                intent.putExtra("outputX", 330);
                intent.putExtra("outputY", 330);
            }
            // Asks the crop activity to return the cropped bitmap in the result's data extra,
            // which getBitmap reads.
            intent.putExtra("return-data", true);
            return intent;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when building the intent threw, for example with a null context.
        return null;

    }

    /**
     * 获取系统中图片集
     *
     * @param context
     */
    public static Intent getPhotoPickIntent(Context context) {
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Opens a chooser for openable images with the same crop extras and the same 320 or
            // 330 size choice as getCropImageIntent, but without Uri grant flags.
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("image/*");
            intent.putExtra("crop", "true");
            if ((int) (displayMetrics.widthPixels * 0.4) <= 192) {
                intent.putExtra("outputX", 320);
                intent.putExtra("outputY", 320);
            } else {
                intent.putExtra("outputX", 330);
                intent.putExtra("outputY", 330);
            }
            intent.putExtra("return-data", true);

            return intent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 调用系统裁剪
     *
     * @param context
     * @param requestCode
     */

    public static void doCropPhoto(Context context, int requestCode) {

        try {

            // Relies on mPhotoUri from an earlier doTakePhoto, showImage or takePhoto; without it
            // nothing is launched.
            if (mPhotoUri == null) {
                return;
            }

            // The launch below needs the context to be an ActivityPresenter; otherwise the cast
            // throws ClassCastException, which the catch only prints.
            Intent intent = getCropImageIntent(mPhotoUri, context);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            ((ActivityPresenter) context).startActivityForResult(intent, requestCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除指定目录下的图片文件及临时图片文件
     *
     * @param photoPath
     * @param photoName
     * @param tempPhotoAbsolution
     */
    public static void doDele(String photoPath, String photoName, String tempPhotoAbsolution) {
        try {

            // Each file is deleted on its own and a missing one is skipped; a null
            // tempPhotoAbsolution throws from the File constructor before either delete, so
            // nothing is removed.
            File f = new File(photoPath + "/" + photoName);
            File f2 = new File(tempPhotoAbsolution);

            if (f.exists()) {
                f.delete();
            }
            if (f2.exists()) {
                f2.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 删除指定目录下文件
     *
     * @param picPath 图片路径
     */
    public static void doDele(String picPath) {
        try {
            // A null picPath throws from the File constructor and is caught, so nothing is
            // deleted.
            File f = new File(picPath);
            if (f.exists()) {
                f.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制所选图片到目的路径并调用系统裁剪
     *
     * @param mContext
     * @param data
     * @param photo
     * @param requestCode
     */
    public static void showImage(Context mContext, Intent data, Uri photo, int requestCode) {

        // Null data, as when the picker returns nothing, makes the method do nothing.
        if (data != null) {
            try {

                // The photo parameter is overwritten with the picked Uri; the caller's own
                // variable keeps its value, since Java passes the reference by value.
                photo = data.getData();
                String[] filePathColumns = {MediaStore.Images.Media.DATA};

                // Resolves the picked content Uri to a file path through the MediaStore DATA
                // column; a null cursor or an empty result throws and is caught by the outer
                // catch.
                Cursor cursor = mContext.getContentResolver()
                        .query(photo, filePathColumns, null, null, null);

                cursor.moveToFirst();

                mPhotoPath = cursor.getString(cursor.getColumnIndex(filePathColumns[0]));
                // Keeps the text after the last separator, so /storage/DCIM/IMG_1.jpg gives
                // IMG_1.jpg.
                mPhotoName = mPhotoPath.substring(mPhotoPath.lastIndexOf(File.separator) + 1);
                VLog.i("chooseImgFromLocal",
                        "------------photoPath: " + mPhotoPath + "; photoName: " + mPhotoName);
                cursor.close();

                // substring(3) drops the first three characters, so IMG_1.jpg becomes CROP__1.jpg;
                // a name shorter than three characters throws and is caught below, skipping copy
                // and crop.
                try {

                    // 裁剪后图片名称
                    mPhotoName = "CROP_" + mPhotoName.substring(3);

                    // 复制所选文件图片到目的路径（本地存储路径）
                    copyFileByPath(mPhotoPath, mTargetPath + "/" + mPhotoName);

                    // The copy in mTargetPath becomes the crop input, and mPhotoUri and mPhotoPath
                    // now point at it instead of the gallery original.
                    File nFile = new File(mTargetPath, mPhotoName);
                    mPhotoUri = getUriForFile(mContext, nFile);
                    mPhotoPath = nFile.getAbsolutePath();

                    // 裁剪图片
                    Intent selectImgIntent = getCropImageIntent(mPhotoUri, mContext);
                    selectImgIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(nFile));
                    if (Build.VERSION.SDK_INT >= 24) {
                        selectImgIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        selectImgIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    ((ActivityPresenter) mContext).startActivityForResult(selectImgIntent,
                            requestCode);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 7.0以上后通过FileProvider获取文件Uri
     *
     * @param context
     * @param file
     * @return
     */
    public static Uri getUriForFile(Context context, File file) {
        // Null arguments throw rather than yield a null Uri.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri imageUri = null;
        imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                FileProvider.getUriForFile(context.getApplicationContext(),
                        "com.alvanix.csdj.fileprovider", file) : Uri.fromFile(file);
        return imageUri;
    }

    /**
     * 拍照
     *
     * @param context
     * @param requestCode
     */
    public static void doTakePhoto(Context context, int requestCode, boolean isCamera) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            Date curDate = new Date();
            Random rm = new Random();

            // Name is IMG_, a 14-digit timestamp, an unpadded random 0 to 999, then .jpg; random 7
            // gives IMG_<timestamp>7.jpg, so two shots in one second share a name only when the
            // random numbers match.
            mPhotoName =
                    "IMG_" + simpleDateFormat.format(curDate) + rm.nextInt(1000) + ".jpg";

            // This is a relative path; the file the camera actually writes is
            // mTargetPath/mPhotoName, kept in mTempPhotoAbsolution.
            mPhotoPath = "CSDJ/img/user/" + mPhotoName;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (isCamera) {
                // 调用前置摄像头
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            }
            intent.putExtra("android.intent.extra.focus", true);
            intent.putExtra(MediaStore.EXTRA_FULL_SCREEN, true);
            intent.putExtra(MediaStore.EXTRA_SHOW_ACTION_ICONS, true);//是否显示拍摄按钮
            // mTargetPath has to be set beforehand, through the constructor or setTargetPath,
            // because it names the camera's output directory.
            mPhotoUri = getUriForFile(context, new File(mTargetPath,
                    mPhotoName));// 保存原始图片
            mTempPhotoAbsolution = mTargetPath
                    + "/" + mPhotoName;

            // With EXTRA_OUTPUT the camera writes the full-size image to this Uri instead of
            // returning only a thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);

            if (Build.VERSION.SDK_INT >= 24) {
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            ((ActivityPresenter) context).startActivityForResult(intent, requestCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the camera writing into a new timestamped file in the external capture directory,
     * leaving its absolute path in mPhotoPath and its Uri in mPhotoUri for the result handler.
     */
    public static void takePhoto(Context context, int requestCode, boolean isFrontCamera) {
        //创建文件位置
        mImageFile = createImageFile(false);
        // createImageFile only builds the path; the camera creates the file itself.
        mPhotoPath = mImageFile.getAbsolutePath();
        if (mImageFile != null) {
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (isFrontCamera) {
                //调用前置摄像头
                capture.putExtra("android.intent.extras.CAMERA_FACING", 1);
            }
            capture.putExtra("android.intent.extra.focus", true);
            capture.putExtra(MediaStore.EXTRA_FULL_SCREEN, true);
            capture.putExtra(MediaStore.EXTRA_SHOW_ACTION_ICONS, true);
            if (Build.VERSION.SDK_INT >= 24) {
                capture.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                capture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            mPhotoUri = getUriForFile(context, mImageFile);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
            ((ActivityPresenter) context).startActivityForResult(capture, requestCode);
        }
    }

    /**
     * Crops the image at path into a new _CROP file; afterwards mPhotoPath names the crop output,
     * not the input.
     */
    public static void cropPhoto(Context context, String path, int reqCode) {
        mImageFile = createImageFile(true);
        mPhotoPath = mImageFile.getAbsolutePath();
        Uri uri = getUriForFile(context, new File(path));
        Intent cropIntent = getCropImageIntent(uri, context);
        // addFlags with both grants keeps the flags getCropImageIntent already set.
        if (Build.VERSION.SDK_INT >= 24) {
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mImageFile));
        ((ActivityPresenter) context).startActivityForResult(cropIntent, reqCode);
    }

    /**
     * Builds, without creating it, a file under <external storage>/capture named
     * IMG_yyyyMMdd_HHmmss.jpg, or with _CROP before .jpg; two calls with the same isCrop in one
     * second get the same name, and a null isCrop throws on unboxing and returns null.
     */
    private static File createImageFile(Boolean isCrop) {
        try {
            File dir = new File(
                    Environment.getExternalStorageDirectory() + File.separator + "capture");
            /**
             * 判断文件夹是否存在,如果不存在则创建文件夹
             */
            if (!dir.exists()) {
                // Creates the capture directory and any missing parents.
                dir.mkdirs();
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String format = simpleDateFormat.format(new Date());
            String imageFileName;
            if (isCrop) {
                imageFileName = "IMG_" + format + "_CROP.jpg";
            } else {
                imageFileName = "IMG_" + format + ".jpg";
            }
            File file = new File(dir.getAbsolutePath() + File.separator
                    + imageFileName);
            return file;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }


    /**
     * 从本地相册选择图片
     *
     * @param context
     * @param requestCode
     */
    public static void doPickPhotoFromGallery(Context context, int requestCode) {
        try {
            // Picks from the external MediaStore images collection; the returned data Uri is what
            // showImage resolves. Only a missing picker activity is caught, so other exceptions,
            // such as a failed ActivityPresenter cast, propagate.
            final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            ((ActivityPresenter) context).startActivityForResult(intent, requestCode); // 回调至 onActivityResult() 方法 ，功能 选取所选图片
        } catch (android.content.ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取 上传图片 大小（ byte数）
     *
     */
    public static int sizeOf(Bitmap data) {
        // Bitmap.getByteCount exists only from API 12, so older devices multiply row bytes by
        // height; a 100×50 ARGB_8888 bitmap has 400 bytes per row, giving 20000 bytes.
        if (Build.VERSION.SDK_INT < 12) {
            return data.getRowBytes() * data.getHeight(); // before api 12
        } else
            return data.getByteCount();
    }

    /**
     * 上传图片
     *  @param isCrop
     *  @param PHOTO_PICKED_WITH_DATA
     *  @param PHOTO_PICKED_WITH_TAKE
     */
    public static void upLoadImg(final Context context, final boolean isCrop,final int PHOTO_PICKED_WITH_DATA,final int PHOTO_PICKED_WITH_TAKE,Uri cropImageUri) {

        // Shows a two-item sheet: the album item starts the gallery picker with
        // PHOTO_PICKED_WITH_DATA, and the camera item first requests permissions, then calls
        // takePhoto with PHOTO_PICKED_WITH_TAKE.
        new ActionSheetDialog(context)
                .builder().setTitle("选择上传方式").setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Dark_gray,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int witch) {

                                UpLoadImagUtils.doPickPhotoFromGallery(context, PHOTO_PICKED_WITH_DATA);
                            }
                        }).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Dark_gray,
                new ActionSheetDialog.OnSheetItemClickListener() {

                    @Override
                    public void onClick(int witch) {


                        // Request code 101 ties this request to the check in onSucceed.
                        AndPermission.with(context)
                                .requestCode(101)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .callback(new PermissionListener() {
                                    @Override
                                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                        if (requestCode == 101) {
                                            // Both storage permissions are checked again before
                                            // the camera starts; without them the settings dialog
                                            // opens with request code 300 and no photo is taken.
                                            if (!AndPermission.hasPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                                AndPermission.defaultSettingDialog((Activity) context, 300)
                                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        }).show();
                                                return;
                                            }
                                            // Uses the front camera.
                                            UpLoadImagUtils.takePhoto(context,PHOTO_PICKED_WITH_TAKE, true);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                                        // Missing storage permission always leads to the settings
                                        // dialog; otherwise the dialog appears only when a denied
                                        // permission, such as the camera, is denied permanently.
                                        if (!AndPermission.hasPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                            AndPermission.defaultSettingDialog((Activity) context, 300)
                                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).show();
                                            return;
                                        }
                                        if (AndPermission.hasAlwaysDeniedPermission((Activity) context, deniedPermissions)) {
                                            AndPermission.defaultSettingDialog((Activity) context, 300)
                                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).show();
                                        }
                                    }
                                }).start();


                    }
                }).show();
    }

    /**
     * Reads the bitmap returned under the data extra, which return-data in getCropImageIntent
     * requests, writes it to path as JPEG at quality 100 and returns it. Without that extra,
     * compress throws after path was opened, leaving an empty file and returning null.
     */
    public static Bitmap getBitmap(Intent data, String path) {


        Bitmap bitmap = data.getParcelableExtra("data");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }


    /**
     * Passes its arguments unchanged to the matching static UploadApi.uploadImg overload; the
     * class has no instance fields, so any instance gives the same result.
     */
    public void uploadImg(Bitmap bitmap, String bucketName, UploadApi uploadApi, HttpOnNextListener listener, ActivityPresenter context1){

        UploadApi.uploadImg(bitmap, bucketName, uploadApi, listener, context1);
    }

    /**
     * Same delegation, adding an UploadProgressListener.
     */
    public void uploadImg(Bitmap bitmap, String bucketName, UploadApi uploadApi, UploadProgressListener progressListener, HttpOnNextListener listener, ActivityPresenter context1){

        UploadApi.uploadImg(bitmap, bucketName, uploadApi, progressListener,listener,context1);
    }

    /**
     * Same delegation, with a DownloadProgressHandler in place of the upload progress listener.
     */
    public void uploadImg(Bitmap bitmap, String bucketName, UploadApi uploadApi, DownloadProgressHandler handler, HttpOnNextListener listener, ActivityPresenter context1){

        UploadApi.uploadImg(bitmap, bucketName, uploadApi,handler,listener,context1);
    }


}
