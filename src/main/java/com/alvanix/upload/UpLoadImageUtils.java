/*
 * Builds and launches the Android intents for picking a gallery image, taking a camera photo and
 * cropping the result, and keeps the current photo's name, paths and content Uri in instance
 * fields that each launcher sets and later calls read. In the camera flow doTakePhoto or takePhoto
 * points the camera at a file and stores its Uri in mPhotoUri, which doCropPhoto then crops. In
 * the gallery flow showImage resolves the picked file, copies it into mTargetPath and crops the
 * copy. Every launcher casts its Context to ActivityPresenter, so results come back to that
 * presenter under the request code the caller passes in. upLoadImg shows a two-item sheet that
 * routes to ImageTools after a camera permission request and reports each outcome through numeric
 * ParamsCallback codes, while the uploadImg overloads hand a Bitmap to UploadApi.
 */
package com.alvanix.upload;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.listeners.MyException;
import com.alvanix.listeners.ParamsCallback;
import com.alvanix.log.VLog;
import com.alvanix.ui.ActionSheetDialog;
import com.alvanix.utils.ImageTools;
import com.alvanix.utils.PermissionParams;
import com.alvanix.utils.SDCardUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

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
 * 图片上传方法
 */
public class UpLoadImageUtils {

    /**
     * Must be called before upLoadImg for the sheet items to act; while imageTools is null both
     * items skip every ImageTools call, although the camera item still runs its permission request
     * and callbacks.
     */
    public void setImageTools(ImageTools imageTools) {
        this.imageTools = imageTools;
    }

    private ImageTools imageTools;
    private String mTargetPath;     //保存的路径
    private String mPhotoName;      //图片名称
    private String mPhotoPath;      //图片相对路径
    private Uri mPhotoUri;        //图片路径
    private String mCropPhotoPath;  //裁剪后图片相对路径
    private String mTempPhotoAbsolution;
    /**
     * Static, so one File is shared by every instance of this class; takePhoto and cropPhoto both
     * overwrite it, and the last caller wins.
     */
    private static File mImageFile;


    /**
     * Leaves every path null; doTakePhoto and showImage build their files under mTargetPath, so it
     * has to be set through setTargetPath before either is used.
     */
    public UpLoadImageUtils() {

    }

    /**
     * mPhotoUri is not taken here and stays null until a launcher or setPhotoUri fills it, so
     * doCropPhoto returns without doing anything until then.
     */
    public UpLoadImageUtils(String targetPath, String photoName, String photoPath, String cropPhotoPath,
                            String tempPhotoAbsolution) {
        this.mTargetPath = targetPath;
        this.mPhotoName = photoName;
        this.mPhotoPath = photoPath;
        this.mCropPhotoPath = cropPhotoPath;
        this.mTempPhotoAbsolution = tempPhotoAbsolution;
    }

    public String getTargetPath() {
        return mTargetPath;
    }

    public void setTargetPath(String targetPath) {
        this.mTargetPath = targetPath;
    }

    public String getPhotoName() {
        return mPhotoName;
    }

    public void setPhotoName(String photoName) {
        this.mPhotoName = photoName;
    }

    public String getPhotoPath() {
        return mPhotoPath;
    }

    public void setPhotoPath(String photoRelativePath) {
        this.mPhotoPath = photoRelativePath;
    }

    public String getCropPhotoPath() {
        return mCropPhotoPath;
    }

    public void setCropPhotoPath(String cropPhotoPath) {
        this.mCropPhotoPath = cropPhotoPath;
    }

    public String getTempPhotoAbsolution() {
        return mTempPhotoAbsolution;
    }

    public void setTempPhotoAbsolution(String tempPhotoAbsolution) {
        this.mTempPhotoAbsolution = tempPhotoAbsolution;
    }

    public Uri getPhotoUri() {
        return mPhotoUri;
    }

    /**
     * doCropPhoto crops whatever Uri is stored here, so setting it lets a caller crop an image
     * this class did not capture.
     */
    public void setPhotoUri(Uri photoUri) {
        this.mPhotoUri = photoUri;
    }

    /**
     * Copy a file from srcFileName to destFileName.
     *
     * @param srcFileName  source file path
     * @param destFileName destination file path
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void copyFileByPath(String srcFileName, String destFileName) {
        // Both streams are declared outside the try so that the finally block can close whichever
        // of them was actually opened.
        InputStream in = null;
        FileOutputStream out = null;
        try {

            in = new FileInputStream(srcFileName);
            out = new FileOutputStream(destFileName);

            // Copies in 1 KB chunks and writes only the count each read reports; for example, a
            // 2500-byte file gives writes of 1024, 1024 and 452 bytes, and then read returns -1,
            // which ends the loop.
            byte[] buffer = new byte[1024];
            int i = 0;
            if (new File(srcFileName).exists()) {
                while ((i = in.read(buffer)) != -1) {
                    out.write(buffer, 0, i);
                }
                // The finally block closes both streams again; a second close on these file
                // streams has no further effect.
                out.close();
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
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
     * 裁剪图片方法实现
     *
     * @param uri
     */
    public static Intent getCropImageIntent(Uri uri, Context context) {

        // Builds the crop action intent with a 1:1 aspect, scaling on, and a square output size
        // chosen from the screen width.
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // dpi = dm.densityDpi -> dm.widthPixels -> dm.heightPixels
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("scale", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);

            // From API 24 setFlags first replaces any existing flags with the write grant, and
            // addFlags then adds the read grant, so the cropper receives both on the Uri.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            // The output side depends on 40% of the screen width in pixels: a 480 px wide screen
            // gives 192, which takes the first branch and 320×320, while 720 px gives 288 and
            // therefore 330×330.
            if ((int) (dm.widthPixels * 0.4) <= 192) {
                intent.putExtra("outputX", 320);
                intent.putExtra("outputY", 320);
            } else {
                intent.putExtra("outputX", 330);
                intent.putExtra("outputY", 330);
            }
            // return-data asks the cropper to put the cropped Bitmap in the result extras under
            // the key "data", which is the key getBitmap reads back.
            intent.putExtra("return-data", true);
            return intent;
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Reached only when building the intent threw; doCropPhoto, showImage and cropPhoto use
        // the returned intent directly, inside their own try blocks where they have one.
        return null;
    }

    /**
     * 打开系统gallery
     */
    public Intent getPhotoPickIntent(Context context) {
        // A GET_CONTENT picker for openable images that carries the same crop extras and the same
        // width-based size rule as getCropImageIntent; this method only returns it and launches
        // nothing.
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // dpi = dm.densityDpi -> dm.widthPixels -> dm.heightPixels
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            intent.putExtra("crop", "true");

            intent.putExtra("return-data", true);
            if ((int) (dm.widthPixels * 0.4) <= 192) {
                intent.putExtra("outputX", 320);
                intent.putExtra("outputY", 320);
            } else {
                intent.putExtra("outputX", 330);
                intent.putExtra("outputY", 330);
            }

            return intent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 重载裁剪方法，将方法中的startActivityForResult替换成startActivityForResult
     *
     * @param activity   Activity对象
     * @param CUT_PHOTO
     */
    public void doCropPhoto(Context activity, int CUT_PHOTO) {
        // The Context must be an ActivityPresenter; any other type makes the cast throw
        // ClassCastException, which the catch below prints, and nothing is launched.
        try {

            if (mPhotoUri == null) {
                return;
            }
            // 启动gallery去剪辑这个照片
            final Intent intent = getCropImageIntent(mPhotoUri, activity);
            // Repeats the grant flags that getCropImageIntent already set, so the cropper ends up
            // with the same read and write grants.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            ((ActivityPresenter) activity).startActivityForResult(intent,
                    CUT_PHOTO);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据路径删除系统图库、拍照后的图片和裁剪后残留图片
     *
     * @param targetPath          图片所在目录
     * @param photoName
     * @param tempPhotoAbsolution 根据路径删除图片
     */
    public static void doDele(String targetPath, String photoName,
                              String tempPhotoAbsolution) {
        // Both File objects are built before either delete runs, so a null tempPhotoAbsolution
        // throws before anything is removed; the exception is printed, and missing files are
        // simply skipped.
        try {
            File f = new File(targetPath + "/" + photoName);
            File fTemp = new File(tempPhotoAbsolution);

            if (f.exists()) {
                f.delete();
            }
            // 该临时变量中保存着拍照后的照片存储的路径
            if (fTemp.exists()) {
                fTemp.delete();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据路径删除系统图库的图片
     *
     * @param path 根据路径删除系统图库的图片
     */
    public static void doDele(String path) {
        // A path that does not exist is skipped; a null path throws inside new File, and the
        // exception is printed.
        try {
            File f = new File(path);
            if (f.exists()) {
                f.delete();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示的图片
     *
     * @param data
     */
    public void showImage(Context activity, Intent data, Uri photoUri, int PHOTO_CUT) {
        // Handles a gallery result by resolving the picked Uri to a file path through MediaStore's
        // DATA column, copying that file into mTargetPath under a CROP_ name, and then launching
        // the cropper with the copy as both input and output; with null data nothing happens.
        if (data != null) {
            try {

                //android4.4之后会返回content://com.android.providers.media.documents/document/image%3A1446这样的uri，而4.4-只返回content://media/external/images/media/3968
                Uri uri = data.getData();
                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                ContentResolver resolver = activity.getContentResolver();
                // A null cursor, an empty cursor or a null DATA value makes one of the following
                // calls throw, and the outer catch prints it, so no crop is started.
                Cursor c = resolver.query(uri, filePathColumns, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePathColumns[0]);
                mPhotoPath = c.getString(columnIndex);
                // The name is the text after the last separator; for example,
                // /sdcard/DCIM/IMG_1234.jpg gives IMG_1234.jpg.
                mPhotoName = mPhotoPath.substring(mPhotoPath.lastIndexOf(File.separator) + 1);
                VLog.i("chooseImgFromLocal", "------------photoPath: " + mPhotoPath + "; photoName: " + mPhotoName);
                c.close();


                try {
                    // Drops the first three characters and prefixes CROP_, so IMG_1234.jpg becomes
                    // CROP__1234.jpg; a name shorter than three characters throws here, and the
                    // inner catch prints it.
                    mPhotoName = "CROP_" + mPhotoName.substring(3);
                    copyFileByPath(mPhotoPath, mTargetPath + "/"
                            + mPhotoName);
                    // From here on mPhotoUri and mPhotoPath point at the copy in mTargetPath, so
                    // the cropper overwrites the copy and the gallery original is left as it was.
                    File temp = new File(mTargetPath, mPhotoName);
                    mPhotoUri = getUriForFile(activity,temp);
                    //保存大图路径
                    mPhotoPath = temp.getAbsolutePath();
                    // 启动gallery去剪辑这个照片
                    final Intent intent = getCropImageIntent(mPhotoUri, activity);
                    intent.putExtra("outData", true);

                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //添加这一句表示对目标应用临时授权该Uri所代表的文件
                        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }

                    //将原始大图的路径作为裁剪后的图片的存储路径
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
                    ((ActivityPresenter) activity).startActivityForResult(intent,
                            PHOTO_CUT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 从指定路径file转化成Uri
     * 兼容android 7.0以上
     */
    public static Uri getUriForFile(Context context, File file) {
        Uri imageUri =null;
        // A null context or file is rejected with NullPointerException before any other work is
        // done.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                if (file != null && !file.exists()) {
                    file.createNewFile();
                }
            } catch (IOException e) {

            }
            // The authority string must match a FileProvider declared for the app, and the file
            // must lie under a path that provider exposes, or FileProvider.getUriForFile throws
            // IllegalArgumentException.
            imageUri =  FileProvider.getUriForFile(context.getApplicationContext(), "com.alvanix.csdj.fileprovider", file);
        } else {
            // Below API 24 a plain file Uri is returned and no file is created on disk.
            imageUri =  Uri.fromFile(file);
        }

        return imageUri;
    }

    /**
     * 调用相机
     *
     * @param activity        Activity对象
     * @param CAMERA_WITH_DATA
     */
    public void doTakePhoto(Context activity, int CAMERA_WITH_DATA, boolean isOpenFront) {

        // Builds a new file name, points the camera output at mTargetPath plus that name, and
        // stores the same absolute path in mTempPhotoAbsolution so that doDele can remove the file
        // later.
        try {

            // 用当前时间给取得的图片命名,通过SimpleDateFormat类获取当前时间

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

            java.util.Date date = new java.util.Date();

            Random random = new Random();

            // The name is IMG_, then the 14-digit yyyyMMddHHmmss stamp, then a random number from
            // 0 to 999, then .jpg, for example IMG_ plus the stamp plus 42 plus .jpg; two shots
            // taken in the same second collide only when their random numbers match.
            mPhotoName = "IMG_" + sdf.format(date) + random.nextInt(1000)
                    + ".jpg";

            // mPhotoPath keeps a relative form under CSDJ/img/user, while the file itself is
            // written under mTargetPath; neither path is derived from the other.
            mPhotoPath = "CSDJ/img/user/"
                    + mPhotoName;
            final Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // These extras are not part of the standard ACTION_IMAGE_CAPTURE contract, so it is up
            // to the camera app whether it uses them.
            if (isOpenFront) {
                intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);// 调用前置摄像头
            }
            intent.putExtra("android.intent.extra.focus", true);
            intent.putExtra("android.intent.extra.fullScreen", true);
            intent.putExtra("android.intent.extra.showActionIcons", true);
            // On API 24 and above this call also creates the empty target file before the camera
            // writes to it.
            mPhotoUri = getUriForFile(activity,new File(mTargetPath, mPhotoName));
            mTempPhotoAbsolution = mTargetPath + "/" + mPhotoName;
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    mPhotoUri);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            ((ActivityPresenter) activity).startActivityForResult(intent,
                    CAMERA_WITH_DATA);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 拍照方法
     *
     * @param activity
     * @param TAKE_PICTURE
     * @param isOpenFront
     */
    public void takePhoto(Context activity, int TAKE_PICTURE, boolean isOpenFront) {
        // Writes the capture into a timestamped file in the capture folder made by
        // createImageFile; unlike doTakePhoto, it leaves mPhotoName and mTempPhotoAbsolution
        // unchanged.
        mImageFile = createImageFile(false);
        mPhotoPath = mImageFile.getAbsolutePath();
        if (null != mImageFile) {
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (isOpenFront) {
                intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);// 调用前置摄像头
            }
            intent.putExtra("android.intent.extra.focus", true);
            intent.putExtra("android.intent.extra.fullScreen", true);
            intent.putExtra("android.intent.extra.showActionIcons", true);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // The camera writes its full-size image to this Uri, and the same Uri stays in
            // mPhotoUri, so doCropPhoto can crop the captured photo next.
            mPhotoUri = getUriForFile(activity,mImageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
            ((ActivityPresenter) activity).startActivityForResult(intent,
                    TAKE_PICTURE);
        }
    }

    /**
     * 裁剪图片方法
     *
     * @param oldFile
     */
    public void cropPhoto(Context activity, String oldFile, int CUT_PHOTO) {
        // Crops oldFile in place, because EXTRA_OUTPUT below is the same Uri as the input, so the
        // cropped image replaces the source file; mPhotoPath is set to oldFile's absolute path.
        mImageFile = createImageFile(true);
        mPhotoPath = new File(oldFile).getAbsolutePath();
        Uri imageUri = getUriForFile(activity,new File(oldFile));
        final Intent intent = getCropImageIntent(imageUri, activity);


        // Adds both grants in one call, on top of the grants getCropImageIntent already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);


        ((ActivityPresenter) activity).startActivityForResult(intent,
                CUT_PHOTO);

    }

    /**
     * 创建以当前时间命名的图片文件
     *
     * @return
     */
    private static File createImageFile(Boolean isCrop) {
        // The folder is "capture" under SDCardUtil.getMusicFile() and is created on first use;
        // only the folder is made on disk, and the returned file does not exist yet.
        try {
            File f = new File(SDCardUtil.getMusicFile() + File.separator + "capture");
            if (!f.exists()) {
                f.mkdirs();
            }

            // The stamp has one-second resolution, so two calls in the same second with the same
            // isCrop value return the same path, either IMG_<stamp>.jpg or IMG_<stamp>_CROP.jpg.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String fileName = null;
            // isCrop is a Boolean, so a null value fails unboxing here and the method returns null
            // through the catch.
            if (isCrop)
                fileName = "IMG_" + timeStamp + "_CROP" + ".jpg";
            else
                fileName = "IMG_" + timeStamp + ".jpg";
            return new File(f.getAbsolutePath() + File.separator + fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 从相册中选取图片
     *
     * @param activity
     */
    public static void doPickPhotoFromGallery(Context activity, int PHOTO_PICKED_WITH_DATA) {
        // Opens the MediaStore image picker, which returns a MediaStore Uri of the kind showImage
        // resolves through the DATA column.
        try {

            final Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            ((ActivityPresenter) activity).startActivityForResult(intent,
                    PHOTO_PICKED_WITH_DATA);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得Bitmap的分配的内存
     *
     * @param data
     * @return
     */
    public static int sizeOf(Bitmap data) {
        // getByteCount only exists from API 12, so older devices multiply row bytes by height; for
        // example, a 100×100 ARGB_8888 bitmap has 400-byte rows, which gives 40000 bytes either
        // way.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            return data.getRowBytes() * data.getHeight();
        } else {
            return data.getByteCount();
        }
    }

    public void upLoadImg(final Context context, final MyException runnable, final ParamsCallback permissionRun) {

        // setCancelable(false) keeps the back key from closing the sheet, while a touch outside it
        // still dismisses it.
        new ActionSheetDialog(context)
                .builder()
                .setTitle("选择上传方式")
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Dark_gray,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The gallery item requests no permission and passes runnable to
                                // ImageTools; exceptions thrown synchronously go to runnable's
                                // exception listeners when both exist, and are dropped otherwise.
                                try {
                                    if(imageTools!=null)
                                     imageTools.openGalleryNew2( runnable);
                                } catch (Exception e) {
                                    if (runnable != null && runnable.getExceptionListeners() != null) {
                                        runnable.getExceptionListeners().postException(e);
                                    }
                                }
                            }
                        })
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Dark_gray,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Without camera permission permissionRun first receives -1, and
                                // the request below runs either way.
                                if (!AndPermission.hasPermission(context, PermissionParams.getStoragePermissionsCamera())) {
                                    permissionRun.doWork(-1, null);
                                }
                                //主动请求相机权限
                                AndPermission.with((Activity) context)
                                        .requestCode(101)
                                        .permission(PermissionParams.getStoragePermissionsCamera())
                                        .callback(new PermissionListener() {
                                            @Override
                                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                                try {
                                                    // Request code 101 is the code set on this request,
                                                    // so a grant arrives here with it.
                                                    if (requestCode == 101) {

                                                        //主动请求打开相机权限并成功授权
                                                        if(imageTools!=null)
                                                        {
                                                            // Code 0 is sent just before the camera opens, and
                                                            // only when ImageTools is set.
                                                            permissionRun.doWork(0, null);
                                                            imageTools.openCamera();
                                                        }

                                                    }
                                                } catch (Exception e) {

                                                    if (runnable != null && runnable.getExceptionListeners() != null) {
                                                        runnable.getExceptionListeners().postException(e);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                                // A denial under request 101 reports code 6; the
                                                // else branch runs only for other request codes.
                                                if (requestCode == 101) {
                                                    permissionRun.doWork(6, null);

                                                } else {
                                                    if (!AndPermission.hasPermission(context, PermissionParams.getStoragePermissionsWrite()) || AndPermission.hasAlwaysDeniedPermission((Activity) context, deniedPermissions)) {
                                                        permissionRun.doWork(0, null);
                                                    }
                                                }
                                            }
                                        }).rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {

                                        // Code 4 passes the Rationale object so that the caller
                                        // can explain the request and then resume or cancel it.
                                        permissionRun.doWork(4, rationale);

                                    }
                                }).start();
                            }
                        }).show();
    }

    public void checkPermission(final Context context,final ParamsCallback paramsCallback) {
        // Requests the storage write permission under request code 101 and reports the outcome
        // through paramsCallback.
        AndPermission.with((Activity) context)
                .requestCode(101)
                .permission(PermissionParams.getStoragePermissionsWrite())
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        if (requestCode == 101) {
                            // After a grant the permission is checked again: still missing reports
                            // 0 and present reports -1, so here -1 means granted, while in
                            // upLoadImg -1 reports missing camera permission.
                            if(!AndPermission.hasPermission(context,PermissionParams.getStoragePermissionsWrite()))
                            {

                                paramsCallback.doWork(0,null);
                            }else
                            {

                                paramsCallback.doWork(-1,null);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // A denial under code 101 reports nothing; only other request codes reach
                        // the check below.
                        if (requestCode != 101)
                        {
                            if (!AndPermission.hasPermission(context, PermissionParams.getStoragePermissionsWrite()) || AndPermission.hasAlwaysDeniedPermission((Activity) context, deniedPermissions))
                            {
                                paramsCallback.doWork(0,null);
                        }
                    }
                    }
                }).rationale(new RationaleListener() {
            @Override
            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {

                // Code 5 passes the Rationale so that the caller can resume or cancel the storage
                // request.
                paramsCallback.doWork(5,rationale);

            }
        }).start();
    }

    public static Bitmap getBitmap(Intent data, String path) {
        // Reads the Bitmap the cropper returned under "data" and saves it to path as JPEG at
        // quality 100; a null Intent throws here before any file is opened.
        Bitmap photo = (Bitmap) data.getParcelableExtra("data");

        //保存图片
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            try {
                // If the extra was missing, photo is null, so compress throws, the inner catch
                // prints it, and the opened stream leaves an empty file at path.
                photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether or not compress succeeded, and the Bitmap is
            // returned even when saving failed.
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return photo;
    }


    public void uploadImg(Bitmap bitmap, String useid, UploadApi uploadApi, HttpOnNextListener delegate, ActivityPresenter activityPresenter) {

        // Delegates unchanged to UploadApi's static uploadImg, with the given uploadApi instance
        // passed along as an argument.
        UploadApi.uploadImg(bitmap, useid, uploadApi, delegate, activityPresenter);
    }

    public void uploadImg(Bitmap bitmap, String useid, UploadApi uploadApi, UploadProgressListener progressBar, HttpOnNextListener delegate, ActivityPresenter activityPresenter) {

        // Same delegation, with an UploadProgressListener passed through for progress updates.
        UploadApi.uploadImg(bitmap, useid, uploadApi, progressBar, delegate, activityPresenter);
    }

    public void uploadImg(Bitmap bitmap, String useid, UploadApi uploadApi, DownloadProgressHandler progressBar, HttpOnNextListener delegate, ActivityPresenter activityPresenter) {

        UploadApi.uploadImg(bitmap, useid, uploadApi, progressBar, delegate, activityPresenter);
    }

    public void onDestroy()
    {
        // Releases ImageTools and nulls the field, so later sheet taps in upLoadImg skip it until
        // setImageTools is called again; exceptions from its onDestroy are swallowed.
        try {

                if(imageTools!=null)
                {
                    imageTools.onDestroy();
                   imageTools = null;

                }
        } catch (Exception e) {

        }
    }
}
