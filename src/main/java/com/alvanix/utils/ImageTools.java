/*
 * Starts the gallery or camera through the ActivityResultLauncher when one is set, or else through
 * startActivityForResult. It turns the returned Intent into a bitmap, from the content uri if
 * present or else from the data extra. The bitmap is optionally cropped, written to a timestamped
 * JPEG in the cache folder, and passed with its path to the listener only if the write succeeded.
 * After onDestroy, results are ignored.
 */
package com.alvanix.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.alvanix.listeners.MyException;

import java.io.File;
import java.io.InputStream;

/**
 * Picks an image from the gallery or takes one with the camera, and hands back the bitmap and the
 * JPEG file it was saved to. With clip on, the image is cut to its centre square (for avatars).
 */
public class ImageTools {
    /**
     * Used only on the startActivityForResult path; the launcher path ignores them.
     */
    private static final int REQUEST_GALLERY = 0x1101;
    private static final int REQUEST_CAMERA = 0x1102;

    public interface OnBitmapCreateListener {
        void onBitmapCreate(Bitmap bitmap, String path);
    }

    private Activity activity;
    private ActivityResultLauncher<Intent> launcher;
    private boolean clip;

    public ImageTools(Activity activity) {
        this.activity = activity;
    }

    public void setLauncher(ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
    }

    public void setClip(boolean clip) {
        this.clip = clip;
    }

    private void launch(Intent intent, int requestCode) {
        if (launcher != null) {
            launcher.launch(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void openGalleryNew2(MyException exception) {
        try {
            launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), REQUEST_GALLERY);
        } catch (Exception e) {
            if (exception != null && exception.getExceptionListeners() != null) {
                exception.getExceptionListeners().postException(e);
            }
        }
    }

    /** the camera hands back its small picture in the result */
    public void openCamera() {
        launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void onActivityResult(ActivityResult result, OnBitmapCreateListener listener) {
        // Launcher results carry no request code, so 0 is passed; the handling below never reads
        // it.
        onActivityResult(0, result.getResultCode(), result.getData(), listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, OnBitmapCreateListener listener) {
        // A cancelled pick, an empty result, or a call after onDestroy does nothing, and the
        // listener is not called.
        if (resultCode != Activity.RESULT_OK || data == null || activity == null) {
            return;
        }
        Bitmap bitmap = null;
        Uri uri = data.getData();
        if (uri != null) {
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                // decodeStream gives null for data it cannot decode; the null check below then
                // returns silently.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return;
            }
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            bitmap = (Bitmap) data.getExtras().get("data");
        }
        if (bitmap == null) {
            return;
        }
        if (clip) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // Example: 400x300 gives side 300 and offset (50, 0), keeping the middle 300x300.
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        // The millisecond timestamp gives each result its own file in the app's cache folder.
        String path = new File(activity.getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        if (BitmapUtils.saveBitmap2file(bitmap, path) && listener != null) {
            listener.onBitmapCreate(bitmap, path);
        }
    }

    public void onDestroy() {
        activity = null;
        launcher = null;
    }
}
