// Stand-in for OkServer's XExecutor (com.lzy.okserver.task.XExecutor): the download thread pool; it
// tells its OnAllTaskEndListeners, on the main thread, when the last running task ends.
package com.lzy.okserver.task;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class XExecutor extends ThreadPoolExecutor {
    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }

    private final List<OnAllTaskEndListener> allTaskEndListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public XExecutor(int poolSize) {
        super(poolSize, poolSize, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    @Override
    public void setCorePoolSize(int corePoolSize) {
        if (corePoolSize > getMaximumPoolSize()) {
            setMaximumPoolSize(corePoolSize);
            super.setCorePoolSize(corePoolSize);
        } else {
            super.setCorePoolSize(corePoolSize);
            setMaximumPoolSize(corePoolSize);
        }
    }

    public void addOnAllTaskEndListener(OnAllTaskEndListener listener) {
        allTaskEndListeners.add(listener);
    }

    public void removeOnAllTaskEndListener(OnAllTaskEndListener listener) {
        allTaskEndListeners.remove(listener);
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (getActiveCount() == 1 && getQueue().isEmpty()) {
            mainHandler.post(() -> {
                for (OnAllTaskEndListener l : allTaskEndListeners) {
                    l.onAllTaskEnd();
                }
            });
        }
    }
}
