/*
 * Lists OkDownload tasks restored from the download database in a RecyclerView, filtered to all,
 * finished or in-progress downloads, and lets each row start, pause, open, remove, restart or
 * report its download. updateData picks the set and reloads it. onBindViewHolder then registers a
 * ListDownloadListener on the row's task under a type-prefixed tag. That listener refreshes the
 * row, posts status events over the event bus and reloads the list when a download finishes. The
 * type field is shared by tag creation, unRegister and every reload, so unRegister only removes
 * listeners whose tags were built with the type that is current when it runs.
 */
package com.alvanix.kekedj.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.download.LogDownloadListener;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.ui.module.appmenu.about.FeedbackActivity;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.views.NumberProgressBar;
import com.alvanix.utils.StringHelper;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;

/**
 * des 下载管理
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {

    private Context context;
    private NumberFormat numberFormat;
    /**
     * Tasks shown by the list, rebuilt by updateData; stays null until the first updateData call,
     * which getItemCount reports as zero rows.
     */
    private List<DownloadTask> values;
    private LayoutInflater inflater;
    /**
     * Values accepted by updateData; they also become the prefix of every listener tag.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    private int type;


    public DownloadAdapter(Context context) {
        this.context = context;
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);          //最小的小数位数
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Each type value maps to one DownloadManager query, and the saved rows are turned back into
     * tasks by OkDownload.restore. Any other value leaves the current list unchanged but still
     * stores the type and notifies the view.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == 0) {
            values = OkDownload.restore(DownloadManager.getInstance().getAll());
        }
        if (type == 1) {
            values = OkDownload.restore(DownloadManager.getInstance().getFinished());
        }
        if (type == 2) {
            values = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        }
        // The whole list is redrawn because the new task set can differ in size and order from the
        // old one.
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_download_manager, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DownloadTask task = values.get(position);
        String tag = createTag(task);
        // A LogDownloadListener is registered alongside the row listener on every bind.
        task.register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());
        // The holder keeps the same String instance the listener was built with;
        // ListDownloadListener compares the two by reference to decide whether the row still shows
        // this task.
        holder.setTag(tag);
        holder.setTask(task);
        holder.bind(holder, position);
        holder.refresh(task.progress);
    }

    /**
     * 解除下载监听
     */
    public void unRegister() {
        // Walks every task OkDownload knows about, not just the listed ones, and unregisters the
        // tag each would have under the current type.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * Prefixing the type keeps listeners from different list types apart for the same task, for
     * example type 1 and task tag "abc" give "1_abc".
     */
    private String createTag(DownloadTask task) {
        return type + "_" + task.progress.tag;
    }

    @Override
    public int getItemCount() {
        return values == null ? 0 : values.size();
    }

    /**
     * Row listener: only progress updates touch the holder, while start, error and finish are
     * reported through EventBusType whatever row is on screen.
     */
    private class ListDownloadListener extends DownloadListener {
        private ViewHolder holder;

        ListDownloadListener(Object tag, ViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {
            EventBusType.postEventBus("下载开始", progress, EventBusType.EVENTBUS_DOWN_STATUS_START);
        }

        @Override
        public void onProgress(Progress progress) {
            // After the holder is rebound to another task, its tag is a different String object,
            // so this stale listener stops writing into the recycled row.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            EventBusType.postEventBus("下载异常", progress, EventBusType.EVENTBUS_DOWN_STATUS_ERROR);
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Finish events are posted with empty message and payload, unlike start and error,
            // which carry the Progress.
            EventBusType.postEventBus("", "", EventBusType.EVENTBUS_DOWN_STATUS_FINISH);
            Toast.makeText(context, "下载完成:" + progress.filePath, Toast.LENGTH_SHORT).show();
            Log.d("jyh", "onFinish: 下载完成");
            // Reloading with the current type makes a finished task leave the in-progress list and
            // appear in the finished list.
            updateData(type);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * Row view for one task; setTask must run before bind, refresh's long-click handler or any
     * button, since they all read task.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        TextView name, downloadSize, netSpeed;
        NumberProgressBar pbProgress;
        Button download, btnRemove, btnRestart, reback;
        private DownloadTask task;
        private String tag;

        public ViewHolder(View itemView) {
            super(itemView);
            // The icon and start ids come from com.alvanix.R, and the other ids come from the app's
            // R.
            icon = (ImageView) itemView.findViewById(com.alvanix.R.id.icon);
            name = (TextView) itemView.findViewById(R.id.name);
            downloadSize = (TextView) itemView.findViewById(R.id.downloadSize);
            netSpeed = (TextView) itemView.findViewById(R.id.netSpeed);
            pbProgress = (NumberProgressBar) itemView.findViewById(R.id.pbProgress);
            download = (Button) itemView.findViewById(com.alvanix.R.id.start);
            btnRemove = (Button) itemView.findViewById(R.id.remove);
            reback = (Button) itemView.findViewById(R.id.reback);
            btnRestart = (Button) itemView.findViewById(R.id.restart);

            download.setOnClickListener(this);
            reback.setOnClickListener(this);
            btnRemove.setOnClickListener(this);
            btnRestart.setOnClickListener(this);
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        /**
         * extra1 is expected to be a Song, a VideoInfo or null. A non-Song value, null included,
         * goes down the VideoInfo branch, where null falls back to the saved file name.
         */
        public void bind(ViewHolder holder, int position) {
            Progress progress;
            progress = task.progress;
            if (progress.extra1 instanceof Song) {
                Song song = (Song) progress.extra1;
                if (song != null) {
                    ImageLoaderUtils.setNormal2(context, song.getPhoto(), icon, R.drawable.ic_default4item);
                    name.setText(song.getTitle());
                } else
                    name.setText(progress.fileName);
            } else {
                VideoInfo videoInfo = (VideoInfo) progress.extra1;
                if (videoInfo != null) {
                    ImageLoaderUtils.setNormal2(context, videoInfo.getPhoto(), icon, R.drawable.ic_default4item);
                    name.setText(videoInfo.getTitle());
                } else
                    name.setText(progress.fileName);
            }
        }

        /**
         * Shows current/total size and a status label per Progress status, and sets the start
         * button's caption to match the action start() takes for that status.
         */
        public void refresh(Progress progress) {
            String currentSize = Formatter.formatFileSize(context, progress.currentSize);
            String totalSize = Formatter.formatFileSize(context, progress.totalSize);
            downloadSize.setText(currentSize + "/" + totalSize);

            switch (progress.status) {
                case Progress.NONE:
                    netSpeed.setText("停止");
                    download.setText("下载");
                    break;
                case Progress.PAUSE:
                    netSpeed.setText("暂停中");
                    download.setText("继续");
                    break;
                case Progress.ERROR:
                    netSpeed.setText("下载出错");
                    download.setText("点击继续");
                    // The long-click handler is attached on every refresh in the error state and
                    // captures that call's Progress; it builds a clipboard text from the exception
                    // and the item's JSON.
                    netSpeed.setOnLongClickListener(v -> {
                        String message = "";
                        if (task != null && progress.exception != null && task.progress != null) {
                            String jsonError;
                            try {
                                // For a video task this cast throws, so message stays empty and
                                // jsonError keeps the exception text for the failure toast.
                                message = JSON.toJSON(((Song) task.progress.extra1)).toString();
                                jsonError = "";
                            } catch (Exception e) {
                                jsonError = e.getMessage();
                            }
                            try {
                                message = "错误日志：" + progress.exception + "\n实体信息：" + message;
                                StringHelper.copyStr(netSpeed.getContext(), message);
                            } catch (Exception e) {
                                try {
                                    if (TextUtils.isEmpty(message))
                                        Toast.makeText(context, "复制失败:" + jsonError + "\n" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                } catch (Exception e2) {

                                }
                            }
                        }
                        // Returning false leaves the long press unconsumed, so other long-click
                        // handling still runs.
                        return false;
                    });
                    break;
                case Progress.LOADING:
                    // Speed is bytes per second formatted as a size, e.g. "1.2 MB/s".
                    String speed = Formatter.formatFileSize(context, progress.speed);
                    netSpeed.setText(String.format("%s/s", speed));
                    download.setText("暂停");
                    break;
                case Progress.WAITING:
                    netSpeed.setText("等待中");
                    download.setText("等待");
                    break;
                case Progress.FINISH:
                    netSpeed.setText("下载完成");
                    download.setText("完成");
                    break;
            }
            // Scaling the fraction to 0..10000 keeps two decimal places of percent, e.g. fraction
            // 0.4567 gives 4567.
            pbProgress.setMax(10000);
            pbProgress.setProgress((int) (progress.fraction * 10000));
        }

        /**
         * The start button toggles by status: it starts from stopped, paused or error states and
         * pauses while loading. A finished song or video file is handed to an app that opens audio
         * or video.
         */
        public void start() {
            Progress progress = task.progress;
            switch (progress.status) {
                case Progress.NONE:
                case Progress.PAUSE:
                case Progress.ERROR:
                    task.start();
                    break;
                case Progress.LOADING:
                    task.pause();
                    break;
                case Progress.FINISH:
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(FileProvider.getUriForFile(context, "com.alvanix.csdj.fileprovider", new File(progress.filePath)),
                            progress.extra1 instanceof Song ? "audio/*" : "video/*");
                    // The read grant lets the receiving app open the FileProvider URI, and
                    // NEW_TASK lets the intent start from a context that is not an Activity.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
            }
            // The button labels are redrawn straight after the action instead of waiting for a
            // listener callback; a WAITING task only gets this redraw.
            refresh(progress);
        }

        public void remove() {
            task.remove(true);
            // The list is reloaded so the removed task's row disappears.
            updateData(type);

        }

        public void restart() {
            task.restart();

        }


        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        @Override
        public void onClick(View v) {
            Intent intent;
            // start is looked up through com.alvanix.R and the other buttons through the app's R,
            // matching the ids used in the constructor.
            switch (v.getId()) {
                case com.alvanix.R.id.start:
                    start();
                    break;
                case R.id.remove:
                    remove();
                    break;
                case R.id.restart:
                    restart();
                    break;
                case R.id.reback:
                    try {
                        intent = new Intent(v.getContext(), FeedbackActivity.class);
                        // Opens the feedback screen with an action label, the task's exception (or
                        // a placeholder RuntimeException when there is none) and the item
                        // serialized as JSON under "Song" or "Video".
                        if (task.progress.extra1 instanceof Song) {
                            intent.putExtra("action", "安卓下载歌曲反馈");
                            if (task.progress.exception != null) {
                                intent.putExtra("exception", task.progress.exception);
                            } else {
                                intent.putExtra("exception", new RuntimeException("空"));
                            }
                            intent.putExtra("Song", JSON.toJSON((Song) task.progress.extra1).toString());
                        } else {
                            intent.putExtra("action", "安卓下载视频反馈");
                            VideoInfo videoInfo = (VideoInfo) task.progress.extra1;
                            if (task.progress.exception != null) {
                                intent.putExtra("exception", task.progress.exception);
                            } else {
                                intent.putExtra("exception", new RuntimeException("空"));
                            }
                            // This clears the field on the VideoInfo still held in the task's
                            // progress before it is serialized into the extra.
                            videoInfo.setOthers(null);
                            intent.putExtra("Video", JSON.toJSON(videoInfo).toString());
                        }
                        v.getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
