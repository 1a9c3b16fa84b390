/*
 * Downloads a file over HTTP on an AsyncTask into an app directory, reports percentage progress to
 * optional text views, and on success either opens the system package installer or shows a toast
 * with the saved path. Control runs from execute(url) to doInBackground, which picks the
 * directory, opens the connection, derives a file name and streams the bytes. onPostExecute then
 * maps the returned DownStatus code, and success goes through downComplete to installApk. The
 * tasks share two fields of the enclosing instance, mIfInStallApk and downProgress, so every task
 * created from one DownLoadUtil sees the same values.
 */
package com.alvanix.kekedj.task;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.alvanix.kekedj.utils.FileUtil;
import com.alvanix.kekedj.utils.NetworkUtil;
import com.alvanix.log.VLog;
import com.alvanix.utils.StringHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownLoadUtil
{
    /**
     * Defaults to installing after download; each task constructor except the single-argument one
     * overwrites it on the shared outer instance, so the most recently constructed task decides
     * for all of them.
     */
    private boolean mIfInStallApk = true;
    /**
     * Optional progress dialog; every use is null-checked and it is closed on completion or
     * cancellation only if showing.
     */
    private Dialog downProgress;


    // 获取文件名
    private String getFileName(HttpURLConnection conn, String downPath)
    {
        String fileName = downPath.substring(downPath.lastIndexOf('/') + 1);
        if (fileName == null || "".equals(fileName.trim()))
        {// 如果获取不到文件名称
            // Walks the header fields by index until getHeaderField returns null, which marks the
            // end of the headers.
            for (int i = 0; ; i++)
            {
                String mine = conn.getHeaderField(i);
                if (mine == null)
                    break;
                if ("content-disposition".equals(conn.getHeaderFieldKey(i).toLowerCase()))
                {
                    // The value is lowercased and everything after "filename=" is returned as-is,
                    // so 'attachment; filename="App.apk"' yields '"app.apk"' with the quotes kept.
                    Matcher m = Pattern.compile(".*filename=(.*)").matcher(
                            mine.toLowerCase());
                    if (m.find())
                        return m.group(1);
                }
            }
            // Used when neither the URL path nor a Content-Disposition header gives a name.
            fileName = "BeiHaiClient.apk";// 默认取一个文件名
        }
        return fileName;
    }

    /**
     * Inner, non-static task so it can read and write the outer mIfInStallApk and downProgress;
     * the input is the URL, progress is a percentage string and the result is a DownStatus code.
     */
    public class DownloadApkSync extends AsyncTask<String, String, Integer>
    {
        private String downUrl = "";
        /**
         * Set in doInBackground and read later on the main thread by onProgressUpdate and
         * onPostExecute.
         */
        private File file;
        private String downPath;
        private Context context;
        private TextView tv_pregress, tv_file;
        private boolean mCancelAble = false;

        /**
         * Saves to the default APK directory and leaves mIfInStallApk unchanged.
         */
        public DownloadApkSync(Context context)
        {
            this.context = context;
        }

        /**
         * Saves to the given directory and turns off installing for the shared flag.
         */
        public DownloadApkSync(Context context, String downPath)
        {
            this.downPath = downPath;
            this.context = context;
            this.mCancelAble = true;
            mIfInStallApk = false;
        }

        public DownloadApkSync(Context context, String downPath, boolean ifInStallApk, boolean cancelAble)
        {
            this.context = context;
            mIfInStallApk = ifInStallApk;
            this.mCancelAble = cancelAble;
            this.downPath = downPath;
        }

        @Override
        protected Integer doInBackground(String... urlPath)
        {
            InputStream input = null;
            OutputStream output = null;
            URL url = null;
            File filePath = null;
            int returnFlag = DownStatus.DOWN_SUCCEED;

            // Only the first execute argument is used.
            downUrl = urlPath[0];
            try
            {
                if (!StringHelper.isEmpty(downPath))
                {
                    filePath = FileUtil.getFilePath(context, downPath);
                }
                else
                {
                    filePath = FileUtil.getApkFilePath(context);
                }
                HttpURLConnection conn = null;
                // When NetworkUtil.isCMWAP() reports that network type, the connection goes
                // through a fixed HTTP proxy.
                if (NetworkUtil.isCMWAP())
                {
                    Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.172", 80));
                    url = new URL(downUrl);
                    conn = (HttpURLConnection) url.openConnection(proxy);
                }
                else
                {
                    url = new URL(downUrl);
                    conn = (HttpURLConnection) url.openConnection();
                }

                // The static call turns off redirects for HttpURLConnections created later in the
                // process, and the per-instance call also covers this one, so a 3xx reply ends in
                // DOWN_ERROR.
                HttpURLConnection.setFollowRedirects(false);
                conn.setRequestProperty("Accept-Charset", "utf-8");
                conn.setRequestProperty("User-Agent", "systempatch");
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                conn.setInstanceFollowRedirects(false);
                input = conn.getInputStream();

                // -1 when the server sends no Content-Length.
                int fileByteLength = conn.getContentLength();// 文件大小
                String filename = getFileName(conn, downUrl);
                file = new File(filePath.getPath() + "/" + filename);
                // Resolves both paths canonically and rejects any name that lands outside the
                // target directory, for example a header name such as "../x.apk".
                if (!file.getCanonicalPath().startsWith(filePath.getCanonicalPath() + File.separator))
                {
                    throw new IOException("Invalid file name: " + filename);
                }
                VLog.e(getClass().getSimpleName(), filePath.getPath() + "/" + filename);
                // Opening the stream creates or truncates the file before the response code is
                // checked.
                output = new FileOutputStream(filePath.getPath() + "/" + filename);
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                conn.connect();
                int code = conn.getResponseCode();
                if (code == 200)
                {
                    while ((count = input.read(data)) != -1)
                    {
                        total += count;
                        // Percent from the running total: 512 of 2048 bytes gives "25"; the long
                        // product keeps large files from overflowing int.
                        publishProgress("" + (int) (total * 100 / fileByteLength));
                        output.write(data, 0, count);
                    }
                }
                else if (code == 400)
                {
                    return DownStatus.DOWN_ERROR_400;
                }
                else if (code == 404)
                {
                    return DownStatus.DOWN_ERROR_404;
                }
                else if (code == 500)
                {
                    return DownStatus.DOWN_ERROR_500;
                }
                else
                {
                    return DownStatus.DOWN_ERROR;
                }
                conn.disconnect();
                output.close();
                input.close();
            }

            catch (Exception e)
            {
                // Any exception, including the path check above, is reported as a generic download
                // error.
                returnFlag = DownStatus.DOWN_ERROR;
                VLog.d(getClass().getSimpleName(), "Exception:" + e.getMessage());
            }
            return returnFlag;
        }

        @Override
        protected void onProgressUpdate(String... values)
        {
            // Shows the save path only once, on the first update while the label is still empty.
            if (tv_file != null && StringHelper.isEmpty(tv_file.getText().toString()))
            {
                tv_file.setText("保存路径：" + file.getPath());
            }
            if (tv_pregress != null)
            {
                tv_pregress.setText(values[0]);
            }
        }

        @Override
        protected void onPostExecute(Integer downstatus)
        {
            if (downProgress != null && downProgress.isShowing())
            {
                downProgress.cancel();
                downProgress.dismiss();
            }
            if (downstatus != null)
            {
                // Every error code shows the same toast; only DOWN_SUCCEED continues to
                // installation or the success toast.
                switch (downstatus)
                {
                    case DownStatus.DOWN_ERROR_400:
                        Toast.makeText(context, "下载异常", Toast.LENGTH_SHORT).show();
                        break;
                    case DownStatus.DOWN_ERROR_404:
                        Toast.makeText(context, "下载异常", Toast.LENGTH_SHORT).show();
                        break;
                    case DownStatus.DOWN_ERROR_500:
                        Toast.makeText(context, "下载异常", Toast.LENGTH_SHORT).show();
                        break;
                    case DownStatus.DOWN_ERROR:
                        Toast.makeText(context, "下载异常", Toast.LENGTH_SHORT).show();
                        break;
                    case DownStatus.DOWN_SUCCEED:
                        downComplete(context, file);
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Runs instead of onPostExecute after cancel(), so a cancelled download never reaches
         * downComplete.
         */
        @Override
        protected void onCancelled()
        {
            if (downProgress != null && downProgress.isShowing())
            {
                downProgress.cancel();
                downProgress.dismiss();
            }
        }

        @Override
        protected void onPreExecute()
        {
        }
    }

    /**
     * The Handler binds to the calling thread's looper; called from onPostExecute, the runnable
     * runs on the main thread after the current message.
     */
    private void downComplete(final Context context, final File file)
    {
        new Handler().post(new Runnable()
        {

            @Override
            public void run()
            {
                if (downProgress != null && downProgress.isShowing())
                {
                    downProgress.cancel();
                }
                // 判断是直接安装Apk,还是直接可用
                if (mIfInStallApk)
                {
                    installApk(context, file);
                }
                else
                {
                    try
                    {
                        Toast.makeText(context, "已成功下载至: " + file.getPath(), Toast.LENGTH_SHORT).show();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    // 开始安装文件
    private void installApk(Context context, File file)
    {
        // ACTION_VIEW with the package-archive MIME type hands the file to the system installer.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        //7.0及以上apk安装适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, "com.alvanix.csdj.fileprovider", file);
        }
        else
        {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
