/*
 * Serves a bundled PHP web app from the device over Wi-Fi and shows the address to open it at. On
 * first run, a background task writes a device-info JSON file, unpacks the web files and the PHP
 * binary from the assets, and marks the binary executable. Once that task finishes, the IP text,
 * the SSID and the PHP built-in server all come from the same shared wifiInfo field. On destroy,
 * the server process is stopped and each file found in the two www/up folders is sent to the media
 * scanner.
 */
package com.alvanix.kekedj.ui.module.appmenu.transform;

import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.utils.ZipUtils;
import com.alvanix.utils.NetworkUtils;
import com.alvanix.utils.SDCardUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class TransformSongsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Bound from the layout in onCreate and filled in onPostExecute once setup is done.
     */
    TextView textViewWifi, textViewIP;
    ImageView imageViewBG, imageView_back;
    /**
     * Assigned before the Wi-Fi check so that onDestroy can always cancel it, even when the
     * activity finishes without executing it.
     */
    AsyncTask<Void, Void, Void> asyncTask;
    /**
     * The running PHP server, kept so onDestroy can destroy it; it stays null when the server
     * never started.
     */
    private Process process;
    private WifiManager wifiManager;
    /**
     * Read only when Wi-Fi is connected, and always before the task executes, so onPostExecute and
     * runPHP can use it without a null check.
     */
    private WifiInfo wifiInfo;
    private MaterialDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transform_songs);

        imageViewBG = (ImageView) findViewById(R.id.imageView_bg);
        imageView_back = (ImageView) findViewById(R.id.imageView_back);
        textViewIP = (TextView) findViewById(R.id.textView_ip);
        textViewWifi = (TextView) findViewById(R.id.textView_wifi);
        imageView_back.setOnClickListener(this);
        // mkdirs creates any missing parent folders as well as up/ itself.
        File wwwDir = new File(SDCardUtil.getMusicFile() + "/CSDJ/www/up/");
        if (!wwwDir.exists()) {
            wwwDir.mkdirs();
        }
        File baseFile_Dir = new File(getFilesDir().getAbsolutePath());
        // The server later uses files/www/ as its document root.
        File file_Dir = new File(getFilesDir().getAbsolutePath() + "/www/up/");
        if (!baseFile_Dir.exists()) {
            baseFile_Dir.mkdirs();
        }

        if (!file_Dir.exists()) {
            file_Dir.mkdirs();
        }
        asyncTask = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {

                try {
                    // The presence of the executable is the only marker that setup already ran, so
                    // the JSON, web files and binary are written just once.
                    if (!isPHPExist()) {
                        //init www and php
                        initJson();
                        initWWW();
                        initPHP();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The progress bar is indeterminate, since the task reports no progress steps.
                progressDialog = new MaterialDialog.Builder(TransformSongsActivity.this)
                        .content("正在初始化")
                        .progress(true, 0)
                        .build();
                progressDialog.show();
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                progressDialog.dismiss();
                // Uses the same host and port that runPHP binds to, so the shown URL matches the
                // running server.
                textViewIP.setText(String.format("http://%s:8888", intToIp(wifiInfo.getIpAddress())));
                textViewWifi.setText(String.format("已连接Wifi：%s", wifiInfo.getSSID()));
                try {
                    runPHP();
                } catch (IOException e) {
                    e.printStackTrace();

                }


            }

            @Override
            protected void onCancelled(Void aVoid) {
                super.onCancelled(aVoid);
                progressDialog.dismiss();
            }
        };

        // Without Wi-Fi there is no LAN address to bind, so the activity toasts and closes
        // instead.
        if (NetworkUtils.isWifiConnected(this)) {
            wifiManager = (WifiManager) this.getApplicationContext().getSystemService(WIFI_SERVICE);
            wifiInfo = wifiManager.getConnectionInfo();
            asyncTask.execute();
        } else {
            Toast.makeText(this, "当前的网络设置不是wifi连接，请连接wifi并保持在同一wifi网络下", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Passing false does not interrupt an extraction that is already running; it only ensures
        // that onCancelled runs instead of onPostExecute, so the server is never started.
        asyncTask.cancel(false);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (process != null) {
            process.destroy();
        }
        File sdDir = new File(Environment.getExternalStoragePublicDirectory("CSDJ")
                .getAbsolutePath() + "/www/up/");
        File privateDir = new File(getApplicationContext().getFilesDir()
                .getAbsolutePath() + "/www/up/");

        // listFiles returns null when the folder is missing or unreadable, which the checks below
        // handle.
        File[] files1 = sdDir.listFiles();
        File[] files2 = privateDir.listFiles();
        if (files1 != null) {
            for (File file : files1) {
                // Each file gets its own scan broadcast so the media store picks up what was
                // placed in these folders.
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scanIntent.setData(Uri.fromFile(file.getAbsoluteFile()));
                sendBroadcast(scanIntent);
            }
        }
        if (files2 != null) {
            for (File file : files2) {
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scanIntent.setData(Uri.fromFile(file.getAbsoluteFile()));
                sendBroadcast(scanIntent);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The positive button's finish() leads to onDestroy, which stops the server.
        new MaterialDialog.Builder(this)
                .content("离开将会与电脑断开连接，确定离开？")
                .positiveText("确定")
                .negativeText("取消")
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        finish();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageView_back) {
            new MaterialDialog.Builder(this)
                    .content("确定离开？")
                    .positiveText("确定")
                    .negativeText("取消")
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            finish();
                        }
                    })
                    .build()
                    .show();
        }
    }

    /**
     * Runs on the background thread, and only when files/php is absent.
     */
    private void initPHP() throws IOException {
        String destPath = getApplicationContext().getFilesDir().getAbsolutePath() + "/php.zip";
        File dest = new File(destPath);
        InputStream inZipPHP = this.getAssets().open("php.zip");

        FileOutputStream outZipPHP = new FileOutputStream(dest);
        // Extracts the archive's entries into the files directory, where the executable is
        // expected to appear at files/php.
        ZipUtils.unzip(inZipPHP, this.getFilesDir().getAbsolutePath());
        File php = new File(this.getFilesDir().getAbsolutePath() + "/php");

        // Marks the file executable so Runtime.exec in runPHP can launch it.
        php.setExecutable(true);
        try {
            outZipPHP.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            inZipPHP.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            outZipPHP.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Web content is unpacked twice, into private storage (the server root) and into the public
     * CSDJ folder.
     */
    private void initWWW() throws IOException {
        String destPath = getApplicationContext().getFilesDir().getAbsolutePath() + "/www.zip";
        File dest = new File(destPath);
        InputStream inZipsWeb = this.getAssets().open("www.zip");

        FileOutputStream outZipWeb = new FileOutputStream(dest);

        ZipUtils.unzip(inZipsWeb, this.getFilesDir().getAbsolutePath());

        // A fresh asset stream is opened, because the first one was consumed by the previous
        // unzip.
        ZipUtils.unzip(this.getAssets().open("www.zip"), Environment.getExternalStoragePublicDirectory("CSDJ").getAbsolutePath());
        try {
            outZipWeb.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            inZipsWeb.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            outZipWeb.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a JSON object with the device model and a status of 1 to www/deviceName.php in the
     * public folder.
     */
    private void initJson() {
        JSONObject js = new JSONObject();
        try {

            js.put("model", android.os.Build.MODEL);
            js.put("status", 1);

            File nowPosition = new File(Environment.getExternalStoragePublicDirectory("CSDJ")
                    .getAbsolutePath() + "/www/deviceName.php");
            // An existing file is deleted and recreated empty, so the append-mode stream below
            // writes from the start instead of adding to old content.
            if (nowPosition.exists()) {
                nowPosition.delete();
                nowPosition.createNewFile();
            }
            FileOutputStream file = new FileOutputStream(nowPosition, true);
            file.write(js.toString().getBytes());
            file.close();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void runPHP() throws IOException {

        // Starts PHP's built-in server on the Wi-Fi address at port 8888, serving files/www/ from
        // that same folder as its working directory. Because an env array is passed, the child
        // gets only ODBCSYSINI and none of the app's own environment.
        process = Runtime.getRuntime().exec(
                new String[]{
                        getApplicationContext().getFilesDir().getAbsolutePath() + "/php",
                        "-S", intToIp(wifiInfo.getIpAddress()) + ":8888",
                        "-t", getApplicationContext().getFilesDir().getAbsolutePath() + "/www/",
                },
                new String[]{"ODBCSYSINI=/data/data/com.alvanix.kekedj/files"},
                new File(getApplicationContext().getFilesDir().getAbsolutePath() + "/www/")

        );
        // Both stdout and stderr are drained on separate threads. If the pipe buffers filled, the
        // server would block on its own writes. Each thread ends when its stream reaches
        // end-of-file, which happens after the process exits.
        for (final InputStream out : new InputStream[]{process.getInputStream(), process.getErrorStream()}) {
            new Thread(() -> {
                try {
                    while (out.read(new byte[8192]) != -1) ;
                } catch (IOException ignored) {
                }
            }).start();
        }
    }

    //判断php是否存在
    private boolean isPHPExist() {
        // Uses the same path that initPHP extracts to and runPHP executes.
        File php = new File(this.getFilesDir() + "/php");
        return php.exists();
    }

    public static String intToIp(int i) {

        // Shifts bind tighter than &, so the last term masks after shifting. The mask also strips
        // the sign extension that >> adds when the top octet is 128 or more.
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

}
