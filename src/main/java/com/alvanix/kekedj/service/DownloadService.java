/*
 * Runs file downloads as a started service. A start intent carries a FileTable record, which is
 * handed to an RxJava io thread. There, doRun asks the server for the file length, checks free
 * storage, creates the directory and sizes the local file, then posts an MSG_INIT Message over
 * EventBus. onEventBusHandler, registered through EventBusType in onCreate, turns that message
 * into a DownloadTask and stores it in mTasks by record id. A stop intent looks the task up there
 * and sets its isPause flag. Every failure in preparation is reported as an ACTION_NET_ERROR local
 * broadcast carrying the record's tag as "position" and the record itself.
 */
package com.alvanix.kekedj.service;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.FileTable;
import com.alvanix.kekedj.task.DownloadTask;
import com.alvanix.kekedj.utils.DataServiceUtils;
import com.alvanix.log.VLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Description 下载服务
 */
public class DownloadService extends Service {
    private String TAG = "DownloadService";
    /**
     * Value of Message.what that links the post in doRun to the switch in onEventBusHandler.
     */
    public static final int MSG_INIT = 0;
    /**
     * Both actions expect a serializable FileTable under the extra "fileInfo".
     */
    public static final String ACTION_START = "ACTION_START";
    public static final String ACTION_STOP = "ACTION_STOP";

    public static final String ACTION_FINISHED = "ACTION_FINISHED";
    public static final String ACTION_UPDATE = "ACTION_UPDATE";
    /**
     * Of these three, only ACTION_NET_ERROR is broadcast in this class.
     */
    public static final String ACTION_NET_ERROR = "ACTION_NET_ERROR";

    /**
     * Filled in onEventBusHandler and read by the stop branch. Starting the same id again replaces
     * the earlier task, and stopping does not remove the entry.
     */
    private Map<Long, DownloadTask> mTasks = new LinkedHashMap<>();
    private String DOWN_LOAD_PATH;

    @Override
    public void onCreate() {
        super.onCreate();
        //注册
        EventBusType.register(this);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reassigned on every start command, before doRun reads it on the io thread.
        DOWN_LOAD_PATH = DataServiceUtils.getDownLoadPath();
        try {
            // If the intent is null, getAction throws here and the outer catch swallows it, so
            // nothing else happens.
            if (ACTION_START.equals(intent.getAction())) {
                final FileTable mFileInfo = (FileTable) intent.getSerializableExtra("fileInfo");
                Log.i(TAG, "Start:" + mFileInfo.toString());
                // Moves doRun off the main thread, since it opens an HTTP connection. The empty
                // onError drops anything that escapes doRun.
                Observable.just(mFileInfo).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribe(new Subscriber<FileTable>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(FileTable mFileInfo) {
                        if (null != mFileInfo) {
                            doRun(mFileInfo);
                        }
                    }
                });
            } else if (ACTION_STOP.equals(intent.getAction())) {
                final FileTable mFileInfo = (FileTable) intent.getSerializableExtra("fileInfo");
                Log.i(TAG, "Stop:" + mFileInfo.toString());
                // Stopping only sets the flag on a task that already exists. If the stop arrives
                // before MSG_INIT has been handled, there is no entry yet and the stop has no
                // effect.
                DownloadTask task = mTasks.get(mFileInfo.getId());
                if (task != null)
                    task.isPause = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void doRun(FileTable mFileInfo) {
        long mLength = 0;
        RandomAccessFile raf = null;
        boolean isError = false;
        HttpURLConnection conn = null;
        try {
            // 连接网络文件
            URL url = new URL(mFileInfo.getUrl());
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(30 * 1000);
            conn.setRequestMethod("GET");
            // Any non-200 response leaves mLength at 0. getContentLength returns -1 when the
            // length is unknown, so the check below catches both cases.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // 获得文件长度
                mLength = conn.getContentLength();
            }
            // This error broadcast has no "title" extra; only the storage error below adds one.
            if (mLength <= 0) {
                isError = true;
                Intent intent = new Intent();
                intent.setAction(ACTION_NET_ERROR);
                intent.putExtra("position", mFileInfo.getTag());
                intent.putExtra("fileInfo", mFileInfo);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                return;
            }

            long availableStore = DataServiceUtils.getAvailableStore("");
            // Requires twice the file size plus 5 MB. For example, a 10 MB file needs 25 MB free.
            long dif = (2 * mLength + (long) 5 * 1024 * 1024);
            String length = dif + "";
            if (Long.parseLong(length) > availableStore) {
                // Resets down_status to 0 both on the in-memory record and on every stored row
                // whose file_id matches, then reports the error with a title.
                mFileInfo.setDown_status(0);
                ContentValues values = new ContentValues();
                values.put("down_status", "0");
                DataSupport.updateAll(FileTable.class, values, "file_id = ?", mFileInfo.getFile_id() + "");
                Intent intent = new Intent();
                intent.setAction(ACTION_NET_ERROR);
                intent.putExtra("title", "存储空间不足！");
                intent.putExtra("position", mFileInfo.getTag());
                intent.putExtra("fileInfo", mFileInfo);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                return;
            }
            File dir = new File(DOWN_LOAD_PATH);
            if (!dir.exists()) {
                // mkdir creates only the last directory in the path, so the parent must already
                // exist.
                dir.mkdir();
            }
            // 本地访问文件
            File file = new File(dir, mFileInfo.getFileName());
            // "rwd" writes file content to storage synchronously. setLength resizes any existing
            // file to the server length before the task starts writing.
            raf = new RandomAccessFile(file, "rwd");
            raf.setLength(mLength);
            mFileInfo.setLength(mLength + "");
            Message message = Message.obtain();
            message.what = MSG_INIT;
            message.obj = mFileInfo;
            // With the default thread mode, the subscriber runs at once on this io thread, before
            // the finally block closes raf.
            EventBus.getDefault().post(message);
        } catch (Exception e) {
            // Marks that an error has already been broadcast, so the finally block does not send a
            // second one.
            isError = true;
            Intent intent = new Intent();
            intent.setAction(ACTION_NET_ERROR);
            intent.putExtra("position", mFileInfo.getTag());
            intent.putExtra("errorinfo", e);
            intent.putExtra("fileInfo", mFileInfo);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            e.printStackTrace();
        } finally {
            // The finally block also runs after the early returns above; in those cases raf is
            // still null and only the connection is closed.
            try {
                if (conn != null) {
                    conn.disconnect();
                }
                if (raf != null) {
                    try {
                        raf.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // 只有尚未报告过错误时才广播清理阶段的异常
                if (!isError) {
                    Intent intent = new Intent();
                    intent.setAction(ACTION_NET_ERROR);
                    intent.putExtra("position", mFileInfo.getTag());
                    intent.putExtra("errorinfo", e);
                    intent.putExtra("fileInfo", mFileInfo);
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                }
                e.printStackTrace();
            }
        }
    }


    @Subscribe
    public void onEventBusHandler(Message message) {
        VLog.d(this, "onEventBusHandler");
        if (null != message) {
            switch (message.what) {
                case MSG_INIT:
                    FileTable mFileInfo = (FileTable) message.obj;
                    Log.i(TAG, "Init:" + mFileInfo);
                    // 启动下载任务
                    DownloadTask task = new DownloadTask(DownloadService.this, mFileInfo, 3);
                    task.downLoad();
                    // The task is stored only after downLoad returns.
                    mTasks.put(mFileInfo.getId(), task);
                    VLog.d(this, "onEventBusHandler");
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册
        EventBusType.unregister(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }
}
