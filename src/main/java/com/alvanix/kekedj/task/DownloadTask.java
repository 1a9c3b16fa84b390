/*
 * downLoad runs once per task: it loads the saved ranges or splits the file afresh, then starts
 * one DownloadThread per range. The threads share mFinished, isPause and mFailed, and addFinished,
 * threadDone and threadFailed are synchronized so their updates do not interleave. Setting isPause
 * stops every thread after its next buffer, and each thread saves its count first. Only a
 * threadDone call that finds every thread finished sends ACTION_FINISHED; the first failure pauses
 * the rest and sends one ACTION_NET_ERROR.
 */
package com.alvanix.kekedj.task;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alvanix.kekedj.dao.ThreadDAO;
import com.alvanix.kekedj.dao.ThreadDAOImpl;
import com.alvanix.kekedj.model.FileTable;
import com.alvanix.kekedj.model.ThreadInfo;
import com.alvanix.kekedj.service.DownloadService;
import com.alvanix.kekedj.utils.DataServiceUtils;
import com.alvanix.log.VLog;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads one file of DownloadService with several threads, each filling its byte range of the
 * file that DownloadService created at full length. The bytes each thread has done are kept in
 * ThreadDAO's rows (is_finish), so a paused download goes on where it stopped. Progress, the end
 * and failures are sent as DownloadService's local broadcasts.
 */
public class DownloadTask {

    private static final String TAG = "DownloadTask";

    private final Context mContext;
    private final FileTable mFileInfo;
    /**
     * At least 1, so the block split never divides by zero.
     */
    private final int mThreadCount;
    private final ThreadDAO mDao;
    private final List<DownloadThread> mThreads = new ArrayList<>();
    private long mLength;
    /**
     * Bytes done across all threads, seeded from the saved rows so a resumed download starts at
     * its old percentage.
     */
    private long mFinished;
    private long mLastUpdate;
    private boolean mFailed;

    /**
     * Set to true to pause: each thread checks it after every buffer, saves its count and returns.
     * threadFailed sets it too.
     */
    public boolean isPause = false;

    public DownloadTask(Context context, FileTable fileInfo, int threadCount) {
        mContext = context;
        mFileInfo = fileInfo;
        mThreadCount = Math.max(1, threadCount);
        mDao = new ThreadDAOImpl(context);
    }

    public void downLoad() {
        File file = new File(DataServiceUtils.getDownLoadPath(), mFileInfo.getFileName());
        mLength = file.length();
        String url = mFileInfo.getUrl();
        List<ThreadInfo> threads = new ArrayList<>();
        try {
            // A failed read is logged and treated as no saved rows, so the whole file is split
            // afresh.
            threads.addAll(mDao.getThreads(url));
        } catch (Exception e) {
            VLog.e(TAG, "getThreads: " + e.getMessage());
        }
        // Fresh split, with the last range taking the remainder: 1000 bytes over 3 threads gives
        // block 333 and ranges 0-332, 333-665 and 666-999. A 0-byte file gives ranges that end at
        // -1, which finish at once.
        if (threads.isEmpty()) {
            long block = mLength / mThreadCount;
            for (int i = 0; i < mThreadCount; i++) {
                long end = i == mThreadCount - 1 ? mLength - 1 : (i + 1) * block - 1;
                ThreadInfo info = new ThreadInfo(i, url, (int) (i * block), (int) end, 0);
                threads.add(info);
                try {
                    mDao.insertThread(info);
                } catch (Exception e) {
                    VLog.e(TAG, "insertThread: " + e.getMessage());
                }
            }
        }
        for (ThreadInfo info : threads) {
            mFinished += info.getIs_finish();
            DownloadThread thread = new DownloadThread(info, file);
            mThreads.add(thread);
        }
        // All threads are built before any starts, so threadDone always checks the full list and
        // cannot report the end while threads are still being added.
        for (DownloadThread thread : mThreads) {
            thread.start();
        }
    }

    private synchronized void addFinished(int count) {
        mFinished += count;
        long now = System.currentTimeMillis();
        if (now - mLastUpdate > 1000) {
            mLastUpdate = now;
            Intent intent = new Intent(DownloadService.ACTION_UPDATE);
            // Multiplied as a long before dividing, so large files do not overflow before the
            // cast; e.g. 250 of 1000 bytes gives 25, and a zero length gives 0.
            intent.putExtra("finished", mLength > 0 ? (int) (mFinished * 100 / mLength) : 0);
            intent.putExtra("id", mFileInfo.getId());
            intent.putExtra("position", mFileInfo.getTag());
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }
    }

    private synchronized void threadDone() {
        for (DownloadThread thread : mThreads) {
            // Any unfinished thread ends the check, so only a call made after every flag is set
            // goes on.
            if (!thread.finished) {
                return;
            }
        }
        try {
            // The file is whole, so the saved rows are dropped and a later download of the same
            // URL starts fresh.
            mDao.deleteThread(mFileInfo.getUrl());
        } catch (Exception e) {
            VLog.e(TAG, "deleteThread: " + e.getMessage());
        }
        Intent intent = new Intent(DownloadService.ACTION_FINISHED);
        intent.putExtra("position", mFileInfo.getTag());
        intent.putExtra("fileInfo", mFileInfo);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    private synchronized void threadFailed(Exception e) {
        // Pausing first makes the other threads save their counts and stop at their next buffer.
        isPause = true;
        if (mFailed) {
            return;
        }
        mFailed = true;
        Intent intent = new Intent(DownloadService.ACTION_NET_ERROR);
        intent.putExtra("position", mFileInfo.getTag());
        intent.putExtra("errorinfo", e);
        intent.putExtra("fileInfo", mFileInfo);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    private class DownloadThread extends Thread {
        private final ThreadInfo mInfo;
        private final File mFile;
        volatile boolean finished;

        DownloadThread(ThreadInfo info, File file) {
            mInfo = info;
            mFile = file;
        }

        private void saveDone(int done) {
            try {
                mDao.updateThread(mInfo.getUrl(), mInfo.getThreadinfo_id(), done);
            } catch (Exception e) {
                VLog.e(TAG, "updateThread: " + e.getMessage());
            }
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            RandomAccessFile raf = null;
            InputStream in = null;
            int done = mInfo.getIs_finish();
            try {
                // Resumes after the saved bytes; e.g. range 333-665 with 100 bytes done restarts
                // at byte 433.
                long start = (long) mInfo.getStartbyte() + done;
                if (start > mInfo.getEndbyte()) {
                    finished = true;
                    threadDone();
                    return;
                }
                conn = (HttpURLConnection) new URL(mInfo.getUrl()).openConnection();
                conn.setConnectTimeout(30 * 1000);
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Range", "bytes=" + start + "-" + mInfo.getEndbyte());
                // Any reply but 206 means the range was not honoured, so the body would not fit
                // this slot.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                    throw new java.io.IOException("HTTP " + conn.getResponseCode());
                }
                raf = new RandomAccessFile(mFile, "rw");
                raf.seek(start);
                in = conn.getInputStream();
                byte[] buffer = new byte[8 * 1024];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    raf.write(buffer, 0, len);
                    done += len;
                    addFinished(len);
                    // Checked after the write, so one more buffer of up to 8 KB is kept and
                    // counted before stopping.
                    if (isPause) {
                        saveDone(done);
                        return;
                    }
                }
                finished = true;
                threadDone();
            } catch (Exception e) {
                e.printStackTrace();
                // Saves what was done so a retry resumes, then reports; the report also pauses the
                // other threads.
                saveDone(done);
                threadFailed(e);
            } finally {
                try {
                    if (in != null) in.close();
                    if (raf != null) raf.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }
}
