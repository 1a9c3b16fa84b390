/*
 * Builds a vertical screen in code with a text in the camera area and a button that opens the
 * system content picker for images. The picked image is read into a Bitmap and decoded with ZXing,
 * and the text goes to ResultActivity under the extra "result" before this screen finishes. A
 * cancelled pick returns silently. An unreadable image or one with no code ends in a short toast.
 */
package com.tallalix.zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;

/**
 * The QR scan screen. A scanned code opens ResultActivity with the text as extra "result".
 * No camera is driven here (a device this build has no access to): the camera area only says so,
 * and a code is read from an image picked from the gallery, decoded with ZXing.
 */
public class CaptureActivity extends AppCompatActivity {

    /**
     * Registered as a field initializer because the Activity Result API needs a launcher to exist
     * before the activity is started. The callback gets a null Uri when the picker is cancelled.
     */
    private final ActivityResultLauncher<String> pickImage =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView camera = new TextView(this);
        camera.setText("相机不可用");
        camera.setGravity(Gravity.CENTER);
        root.addView(camera);
        Button album = new Button(this);
        album.setText("从相册选择二维码");
        album.setOnClickListener(v -> pickImage.launch("image/*"));
        root.addView(album);
        setContentView(root);
    }

    private void onImagePicked(Uri uri) {
        if (uri == null) {
            return;
        }
        Bitmap bitmap = null;
        // The stream is closed by try-with-resources. Any failure to open or read it leaves bitmap
        // null, which leads to the toast below.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception ignored) {
        }
        String text = bitmap == null ? null : decode(bitmap);
        if (text == null) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
            return;
        }
        onScanned(text);
    }

    /** the text of the code in the image, or null when it holds none */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // getPixels copies ARGB ints row by row with stride width, so the array needs exactly
        // width times height entries; a 200 by 200 image gives 40,000.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // RGBLuminanceSource turns ARGB into luminance, HybridBinarizer thresholds it, and
            // MultiFormatReader tries every format it supports. A decode that finds no code
            // throws, and that becomes null.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    private void onScanned(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("result", text);
        startActivity(new Intent(this, ResultActivity.class).putExtras(bundle));
        // Finishing means Back from the result screen does not return here.
        finish();
    }
}
