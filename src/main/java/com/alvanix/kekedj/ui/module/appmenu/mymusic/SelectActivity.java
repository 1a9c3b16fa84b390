/*
 * A batch-operation screen that lists a group of songs with checkboxes and either plays the
 * checked songs or deletes them. The song list arrives as a sticky event-bus post rather than in
 * the Intent, and the loadSongs task copies it into mList, which SelectAdapter shares by
 * reference, so removals made in this activity show up in the adapter. Deletion runs after a
 * confirmation dialog: it rebuilds or clears the player's current list, removes each song's
 * database row, MediaStore entry and file, then prunes the selected rows and posts an event.
 * isCancelDelete and isFinish coordinate the delete loop, the progress dialog and the delayed
 * close with the page's own finish and back handling.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.utils.ObservaleUtils;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.ui.DialogUtils;
import com.alvanix.utils.AppUtil;
import com.alvanix.utils.HandlerUtils;
import com.alvanix.utils.SystemUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscriber;

/**
 * 批量操作页
 */
public class SelectActivity extends AppCompatActivity implements
        View.OnClickListener {

    private RecyclerView recyclerView;

    /**
     * Created once in loadSongs and bound to the same list object as mList, so mList must be
     * changed in place (clear/addAll/iterator removal) rather than replaced while the adapter is
     * in use.
     */
    private SelectAdapter mAdapter;
    private List<Song> mList;

    private ActionBar actionBar;
    private Toolbar toolbar;

    /**
     * Mirrors the select-all toggle label: true while it reads "全不选", false while it reads "全选";
     * written both by the toolbar toggle and by SelectAdapter.setItemChecked.
     */
    private boolean isShowSelectAll = false;

    private LinearLayout addtoPlaylist;
    private LinearLayout nextPlay;
    private LinearLayout delete;

    /**
     * Holds the 'detailId' extra when it parses as a long; otherwise floderPath keeps the raw
     * string, and that string is null when the extra was missing.
     */
    long detailId = -1;
    String floderPath = "";

    private WrapContentLinearLayoutManager layoutManager;

    /**
     * Polled by deleteSong before each song; set by cancelling the progress dialog (when it was
     * made cancellable) and by finish(), and reset to false when a delete is confirmed.
     */
    private boolean isCancelDelete = false;

    /**
     * Becomes true once deleteSong has processed any song and is never reset, so every later
     * deleteSong run also triggers a media rescan.
     */
    private boolean isDeleteSong = false;
    /**
     * Tells loadSongs whether the RecyclerView has been wired with its adapter and divider; a
     * false value or a missing adapter sends it down the setup branch instead of a plain refresh.
     */
    private boolean isInit = false;
    private View mEmptyView;

    // 数据更新监听
    private RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Only notifyDataSetChanged reaches onChanged here; notifyItemChanged goes through
            // onItemRangeChanged, which this observer does not override, so single-row refreshes
            // leave the empty view unchanged.
            if (mList != null && !mList.isEmpty()) {
                mEmptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    };
    private ProgressDialog mProgressDialog;
    private Dialog mDialog;
    /**
     * Set by finish() and onBackPressed(); the one-second delayed close after a delete checks it
     * so finish() is not called on a page that is already closing.
     */
    private boolean isFinish = false;
    /**
     * The 'type' extra, defaulting to 0; update events titled "删除歌曲更新回调" are applied only when
     * their type matches, and delete-failure events are tagged with it.
     */
    private int mType;

    /**
     * Does nothing for a null or empty list. Otherwise the activity is started first and the songs
     * are posted afterwards as a sticky "大数据传递" event with type -2, which the new page receives
     * when it registers on the event bus.
     */
    public static void enter(Context context, int type, List<Song> songs,
                             String detailId) {
        if (null == songs || songs.size() <= 0) {
            return;
        }

        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("detailId", detailId);

        // Type 1 opens with the normal transition; every other type suppresses the window
        // animation.
        if (type == 1) {
            context.startActivity(intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
        }

        EventBusType.postStickyEventBus("大数据传递", songs, -2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select);

        if (getIntent() != null) {
            mType = getIntent().getIntExtra("type", 0);
            try {
                // Long.parseLong throws NumberFormatException for non-numeric text and for null,
                // so a path such as a folder name lands in floderPath and detailId stays -1.
                detailId = Long.parseLong(getIntent().getStringExtra("detailId"));
            } catch (Exception e) {
                floderPath = getIntent().getStringExtra("detailId");
            }
        }

        toolbar = (Toolbar) findViewById(com.alvanix.R.id.toolbar);
        mEmptyView = findViewById(R.id.ll_empty_group);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_toolbar_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle("批量操作");
        // The toolbar's navigation arrow goes through onBackPressed so isFinish is set before the
        // page closes.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        ((TextView) findViewById(com.alvanix.R.id.empty_view_tv)).setText("暂无本地歌曲，可以尝试扫描~");

        nextPlay = (LinearLayout) findViewById(R.id.select_next);
        addtoPlaylist = (LinearLayout) findViewById(R.id.select_addtoplaylist);
        delete = (LinearLayout) findViewById(R.id.select_del);

        nextPlay.setOnClickListener(this);
        addtoPlaylist.setOnClickListener(this);
        delete.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(com.alvanix.R.id.recyclerview);

        layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Registering here lets the sticky "大数据传递" post from enter() reach onUserEvent; that
        // handler defers its work with recyclerView.post so the views set up below already exist.
        EventBusType.register(this);

        // Ignored until loadSongs has built the adapter and the list has rows. Each tap flips the
        // select-all state and label, then writes that state for every index so the checkboxes
        // rebind in a single notifyDataSetChanged.
        findViewById(R.id.tv_toolbar_right).setOnClickListener(v -> {
            if (mAdapter == null || mList == null || mList.isEmpty())
                return;
            isShowSelectAll = !isShowSelectAll;
            if (isShowSelectAll) {
                changeRightTitle("全不选");
            } else {
                changeRightTitle("全选");
            }

            for (int i = 0; i < mList.size(); i++) {
                mAdapter.mSelectedPositions.put(i, isShowSelectAll);
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    private void clearSelect() {// 清除选中状态
        try {
            mAdapter.clearItemChecked();
        } catch (Exception e2) {
        }
    }

    /**
     * Blanks the action bar's built-in title and removes its start margin.
     */
    private void setTitle(String title) {
        actionBar.setTitle("");
        toolbar.setTitleMarginStart(0);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops further events from touching views and lists that are cleared
        // below.
        EventBusType.unregister(this);
        try {
            if (mDialog != null) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mDialog = null;
            }
            // true also drops the ProgressDialog reference so it cannot outlive the window.
            dismiss(true);
            if (mList != null) {
                mList.clear();
                mList = null;
            }

            // mList.clear() above also empties the adapter's list, since both refer to the same
            // object.
            if (mAdapterDataObserver != null && mAdapter != null) {
                mAdapter.clearItemChecked();
                mAdapter.unregisterAdapterDataObserver(mAdapterDataObserver);
            }

        } catch (Exception e) {

        }
        // Removing with a null token drops every pending runnable on the shared main handler,
        // including the one-second delayed finish queued after a delete.
        HandlerUtils.getMainHandler().removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Builds the dialog only when none exists, so the first caller's settings stick until
     * dismiss(true) drops it. An empty message falls back to "正在删除...", and the cancel listener
     * that stops deleteSong is attached only when cancellable is true.
     */
    private void initProgressDialog(boolean cancell, String mess) {
        if (null == mProgressDialog) {
            mProgressDialog = new ProgressDialog(SelectActivity.this);
            mProgressDialog.setCancelable(cancell);
            if (!TextUtils.isEmpty(mess)) {
                mProgressDialog.setMessage(mess);
            } else {
                mProgressDialog.setMessage("正在删除...");
            }
            if (cancell) {
                mProgressDialog
                        .setOnCancelListener(dialog -> isCancelDelete = true);
            }
        }
    }

    /**
     * 播放选中的歌曲，删除选中的歌曲
     */
    @Override
    public void onClick(View v) {
        // Both handled actions first require at least one checked row and a non-empty list; any
        // other clicked view falls through to default.
        switch (v.getId()) {
            case R.id.select_next:
                // 检查是否选择了
                if (mAdapter.getItemCheckedSize() == 0) {
                    break;
                }
                if (mList == null || mList.isEmpty()) {
                    break;
                }
                ArrayList<Song> checkSongList2 = mAdapter.getSelectedItem();
                if (checkSongList2 != null && checkSongList2.size() > 0) {
                    // The checked songs become the player's current list starting at index 0, and
                    // the first of them is dispatched for playback.
                    PlayManager.getInstance(SelectActivity.this).setCurrentList(0,
                            checkSongList2);
                    PlayManager.getInstance(SelectActivity.this).dispatch(
                            checkSongList2.get(0), "选择播放");
                } else {
                    Toast.makeText(this, "请选择后操作！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.select_del:
                // 检查是否选择了
                if (mAdapter.getItemCheckedSize() == 0) {
                    break;
                }
                if (mList == null || mList.isEmpty()) {
                    break;
                }
                // Only opens the confirmation dialog; nothing is deleted until the user confirms.
                deleteFromAppStore();
                break;

            default:
                break;
        }

    }

    private void clearText() {
    }

    /**
     * Writes a tagged trace line to standard output; callers ignore the return value, which is
     * always null.
     */
    private StringBuilder setDebugInfo(String debug) {
        System.out.println("Tag-------" + debug + "\n");
        return null;
    }

    /**
     * 确认后删除选中的歌曲及其源文件
     */
    private void deleteFromAppStore() {
        clearText();
        setDebugInfo("进入了deleteFromAppStore");
        // On confirm, the async task looks at the player's current list: a non-empty list goes
        // through havePlayList so the player is rebuilt without the deleted songs, an empty one
        // through noPlayList. onCompleted then hides the progress dialog and closes the page one
        // second later.
        mDialog = DialogUtils.showDialog2(SelectActivity.this, "温馨提示",
                "本次操作会删除歌曲源文件，确定删除吗？", "确定", "不了", true,
                new DialogUtils.DialogOnClickListener() {
                    @Override
                    public boolean onSure(View v) {
                        setDebugInfo("进入了onSure");
                        // Clears any earlier cancel so a new deletion runs to the end unless
                        // cancelled again.
                        isCancelDelete = false;
                        // Called without a null check, so it depends on initProgressDialog having
                        // run when the "大数据传递" list arrived and on the dialog not having been
                        // dropped since.
                        mProgressDialog.show();
                        ObservaleUtils.asyncTask((Observable.OnSubscribe<Object>) subscriber -> {
                            try {
                                setDebugInfo("进入了asyncTask");
                                List<Song> playSongList = PlayManager
                                        .getInstance(SelectActivity.this).getCurrentList();
                                setDebugInfo("进入了当前的播放列表：" + playSongList);
                                if (null != playSongList
                                        && playSongList.size() > 0) {
                                    havePlayList(subscriber, playSongList);
                                } else {
                                    noPlayList(subscriber, null);
                                }
                            } catch (Exception e) {
                                subscriber.onError(e);
                            }
                            // After onError this call is ignored; onError then runs the completion
                            // itself, so the progress dialog is always dismissed and the page still closes.
                            subscriber.onCompleted();
                        }, new Subscriber<List<Song>>() {

                            @Override
                            public void onCompleted() {
                                // false keeps the dialog object, only hiding it; onDestroy later
                                // releases it.
                                dismiss(false);
                                HandlerUtils.getMainHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                       if ( !isFinish){
                                           finish();
                                       }
                                    }
                                },1000);

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                ToastUtils.show("删除本地歌曲失败");
                                // Reports failure for this page's type so listeners can tell which
                                // list the failed delete came from.
                                EventBusType.postEventBus("删除本地歌曲", "false", mType);
                                onCompleted();
                            }

                            @Override
                            public void onNext(List<Song> checkSongList) {
                                try {
                                    // The argument is not read; the rows to drop are worked out
                                    // again from the adapter's selection flags, which are still
                                    // set at this point.
                                    if (mAdapter.getItemCheckedSize() > 0 && !mList.isEmpty()) {
                                        isShowSelectAll = false;
                                        changeRightTitle("全选");
                                        // Maps each checked position to its song id and clears the
                                        // flag. Example: ids [5, 7, 9] with positions 0 and 2
                                        // checked gives {0:5, 2:9}; the loop below then removes
                                        // ids 5 and 9, leaving [7] and building "5,9,".
                                        Map<Integer, Long> idList = new HashMap<>();
                                        for (int i = 0; i < mList.size(); i++) {
                                            if (mAdapter.mSelectedPositions.get(i)) {
                                                idList.put(i, mList.get(i).getId());
                                                mAdapter.mSelectedPositions.put(i, false);
                                            }
                                        }
                                        // Removal goes through the iterator because removing from
                                        // mList inside an indexed or for-each loop would skip rows
                                        // or throw ConcurrentModificationException.
                                        Iterator<Song> iterator = mList.iterator();
                                        StringBuilder ids = new StringBuilder();
                                        while (iterator.hasNext()) {
                                            long id = iterator.next().getId();
                                            // Matching is by id, so any row sharing a deleted id
                                            // is removed too, not just the checked positions.
                                            if (idList.containsValue(id)) {
                                                ids.append(id).append(",");
                                                iterator.remove();
                                            }
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        // The id string keeps its trailing comma, and this event
                                        // uses type -1 rather than mType.
                                        EventBusType.postEventBus("删除本地歌曲", "ids=" + ids, -1);
                                    }
                                } catch (Exception e) {
                                    dismiss(false);
                                }
                            }
                        });
                        return false;
                    }

                    @Override
                    public boolean onCancel(View cancel) {
                        setDebugInfo("进入了onCancel");
                        return false;
                    }
                });
        mDialog.show();
    }

    /**
     * A null list means the adapter's current selection is deleted. If deleteSong stopped on
     * cancel it has already signalled completion, so no onNext follows.
     */
    private void noPlayList(final Subscriber<? super List<Song>> subscriber,
                            List<Song> list) {
        // 删除选中的歌曲
        if (deleteSong(
                subscriber,
                "软删除歌曲3：",
                list == null ? mAdapter.getSelectedItem() : list)) {
            return;
        }
        setDebugInfo("进入subscriber.onNext(checkSongList)6");
        subscriber.onNext(null);
    }

    /**
     * Works out which play-list songs survive the delete and either clears the player or swaps in
     * the surviving list, then deletes the checked songs. Set membership relies on Song's equals
     * and hashCode.
     */
    private void havePlayList(final Subscriber<? super List<Song>> subscriber,
                              List<Song> playSongList) {
        boolean needPlay = false;
        setDebugInfo("进入了if (null != playSongList && playSongList.size() > 0) {");
        ArrayList<Song> checkSongList = mAdapter.getSelectedItem();
        Set<Song> newSet = new HashSet<Song>();
        Set<Song> set1 = new HashSet<Song>(checkSongList);
        newSet.addAll(set1);
        setDebugInfo("本次删除歌曲:" + set1);
        // newSet ends up as the union of checked and playing songs; length is that union's size.
        Set<Song> set2 = new HashSet<Song>(playSongList);
        newSet.addAll(set2);
        int length = newSet.size();
        setDebugInfo("本次播放列表:" + playSongList);
        // After this newSet holds the play-list songs that were not checked. Example: checked {A}
        // and play list {B, C} give a union of 3 and a remainder {B, C} of size 2.
        newSet.removeAll(set1);// 按取照非的规则剔除
        setDebugInfo("从播放列表移除本次删除的歌曲，剩余的播放列表歌曲:" + newSet);
        // length minus the remainder equals the number of distinct checked songs, so with the
        // example above 3 - 2 = 1 and needPlay is true whenever anything survives and anything was
        // checked.
        needPlay = newSet.size() != 0 && length != 0 && length - newSet.size() > 0;
        // Every playing song was checked, so the player is stopped, its in-memory list emptied and
        // the saved playback settings reset before the rows are deleted.
        if (newSet.isEmpty()) {
            resetPlayCurrentList();// 清空当前播放列表
            setPlayConfigClear();
            setDebugInfo("所有的值重新初始化");
            if (deleteSong(subscriber, "软删除歌曲1：", checkSongList)) {
                return;
            }
            setDebugInfo("进入subscriber.onNext(checkSongList)1");
            subscriber.onNext(checkSongList);
        } else {
            // The rebuilt play list follows HashSet iteration order, not the original play order.
            List<Song> set3ToList = new ArrayList<Song>();
            for (Song song : newSet) {
                set3ToList.add(song);
            }
            // The new list is also saved to the "PLAYLIST" preference as Gson JSON.
            updatePlayList(set3ToList, new Gson().toJson(set3ToList));
            // 删除选中的歌曲
            if (deleteSong(subscriber, "软删除歌曲2：", checkSongList)) {
                return;
            }
            setDebugInfo("进入subscriber.onNext(checkSongList)4");
            boolean finalNeedPlay = needPlay;
            // Runnables posted to the view run in posting order, so this dispatch of the current
            // song follows the list swap queued by updatePlayList.
            recyclerView.post(() -> {
                if (finalNeedPlay) {
                    PlayManager.getInstance(SelectActivity.this).dispatch(
                            PlayManager.getInstance(SelectActivity.this).getCurrentSong(), "删除歌曲");
                }
            });
            subscriber.onNext(checkSongList);
        }
    }

    /**
     * Queued on the view's message queue so the player calls run on the UI thread. Pauses any
     * playback, installs the surviving list, saves its JSON, then makes the first surviving song
     * current and dispatches it.
     */
    private void updatePlayList(List<Song> set3ToList, String string) {
        recyclerView.post(() -> {
            if (PlayManager.getInstance(SelectActivity.this)
                    .isPlaying()) {
                PlayManager.getInstance(SelectActivity.this).pause();
                setDebugInfo("暂停播放");
            }
            PlayManager.getInstance(SelectActivity.this).setCurrentList(0,
                    set3ToList);
            setDebugInfo("重新更新播放列表：" + set3ToList);
            PreferencesUtil.addConfigInfo(SelectActivity.this, "PLAYLIST",
                    string);
            PlayManager.getInstance(SelectActivity.this).setSong(set3ToList.get(0));
            PlayManager.getInstance(SelectActivity.this).dispatch(set3ToList.get(0), "删除歌曲");
        });
    }

    /**
     * Returns true only when a cancel was seen, after calling onCompleted itself; otherwise every
     * song is tried, with per-song exceptions swallowed so one failure does not stop the rest.
     */
    private boolean deleteSong(final Subscriber<? super List<Song>> subscriber,
                               String who, List<Song> checkSongList) {
        for (int i = 0; i < checkSongList.size(); i++) {
            try {
                // Checked before each song, so a cancel or finish() leaves songs processed so far
                // deleted and the rest untouched.
                if (isCancelDelete) {
                    subscriber.onCompleted();
                    return true;
                }
                setDebugInfo(who + checkSongList.get(i).getId());
                int count = DataSupport.delete(Song.class, checkSongList.get(i)
                        .getId());
                // A delete count is never negative, so the file step runs for every song whose row
                // delete did not throw.
                boolean b = count >= 0;
                String path = checkSongList.get(i).getPath();
                File file = new File(path);
                isDeleteSong = true;
                if (b) {
                    deleteMedieFile(file);
                }
            } catch (Exception e) {
            }
        }
        // One rescan after the loop rather than one per song.
        if (isDeleteSong) {
            scanNotify();
        }
        return false;
    }

    private void scanNotify() {
        AppUtil.scanFile();
    }

    /**
     * Posted to the UI queue like the other player changes. The player is released only when it
     * was playing and its service is attached; the in-memory list is emptied in every case.
     */
    private void resetPlayCurrentList() {
        // 如果删除播放列表里的歌曲，则要清空播放列表
        recyclerView.post(() -> {
            if (PlayManager.getInstance(SelectActivity.this)
                    .isPlaying()) {
                setDebugInfo("播放器正在播放，把播放列表都清空");
                PlayManager.getInstance(SelectActivity.this).pause();
                if (PlayManager.getInstance(SelectActivity.this).getPlayService() != null) {
                    setDebugInfo("释放了播放器");
                    PlayManager.getInstance(SelectActivity.this).release(true);
                }
            }
            // 把内存里的播放列表清空
            PlayManager.getInstance(SelectActivity.this).setCurrentList(0, null);
        });
    }

    /**
     * 把播放器的播放列表、播放的歌曲进度、总时长、播放位置设置为零
     */
    private void setPlayConfigClear() {
        // Written asynchronously: an empty JSON array for the list, an empty JSON object for the
        // song, and zero for duration, progress and position.
        PreferencesUtil.addConfigInfoAsync(SelectActivity.this, "PLAYLIST", "[]");
        PreferencesUtil.addConfigInfoAsync(SelectActivity.this, "PLAYSONG", "{}");
        PreferencesUtil.addConfigInfoAsync(SelectActivity.this, "PLAYPDURATION", 0);
        PreferencesUtil.addConfigInfoAsync(SelectActivity.this, "PLAYPPROGRESS", 0);
        PreferencesUtil.addConfigInfoAsync(SelectActivity.this, "PLAYPOSITION", 0);
    }

    /**
     * Renders title and artist per row with a checkbox. Selection lives in a position-keyed
     * SparseBooleanArray, so flags belong to indices, not songs, and must be cleared or rewritten
     * whenever rows are removed.
     */
    public class SelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Read and written directly by the activity for select-all and for pruning after a delete;
         * a missing key reads as false.
         */
        private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();

        private boolean mIsSelectable = false;

        private List<Song> mList;

        /**
         * Rejects a null list; the list is kept by reference, not copied.
         */
        public SelectAdapter(List<Song> mList) {
            if (mList == null)
                throw new IllegalArgumentException("model Data must not be null");
            this.mList = mList;
        }

        /**
         * Returns a new list of checked songs in display order; empty when nothing is checked.
         */
        public ArrayList<Song> getSelectedItem() {

            ArrayList<Song> tempList = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                if (isItemChecked(i)) {
                    tempList.add(mList.get(i));
                }
            }

            return tempList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                          int viewType) {
            Context context = viewGroup.getContext();
            View view = LayoutInflater.from(context).inflate(
                    R.layout.select_item, viewGroup, false);

            return new ListItemViewHolder(view);
        }

        /**
         * After storing the flag, recomputes the select-all label: all rows checked gives "全不选",
         * some checked gives "全选". When nothing is checked it returns early, leaving the label and
         * isShowSelectAll as they were.
         */
        private void setItemChecked(int position, boolean isChecked) {
            mSelectedPositions.put(position, isChecked);

            // 判断全选按钮
            int totalSize = mList.size();
            int checkSize = getItemCheckedSize();
            if (checkSize == 0) {
                return;
            }

            if (totalSize == checkSize) {
                isShowSelectAll = true;
                changeRightTitle("全不选");
            } else {
                isShowSelectAll = false;
                changeRightTitle("全选");
            }
        }

        private boolean isItemChecked(int position) {
            return mSelectedPositions.get(position);
        }

        /**
         * Counts only indices inside the current list, so flags left at positions beyond its end
         * are not counted.
         */
        private int getItemCheckedSize() {
            int size = 0;
            for (int i = 0; i < mList.size(); i++) {
                if (isItemChecked(i)) {
                    size++;
                }
            }

            return size;
        }

        private void clearItemChecked() {
            mSelectedPositions.clear();
        }

        private boolean isSelectable() {
            return mIsSelectable;
        }

        private void setSelectable(boolean isSelectable) {
            mIsSelectable = isSelectable;
        }

        /**
         * Binding sets the checkbox from the stored flag, so recycled views always show their
         * row's state.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                     final int position) {
            Song song = mList.get(position);

            ((ListItemViewHolder) holder).mainTitle.setText(song.getTitle());
            ((ListItemViewHolder) holder).title.setText(song.getArtist());
            ((ListItemViewHolder) holder).checkBox.setChecked(isItemChecked(position));

            ((ListItemViewHolder) holder).checkBox.setOnClickListener(v -> {
                // getAdapterPosition reflects moves since binding; -1 means the row is being
                // removed or not yet laid out. The checkbox already shows its new state, so only
                // the flag is updated here.
                int position1 = holder.getAdapterPosition();
                if (position1 < 0) {
                    return;
                }
                if (isItemChecked(position1)) {
                    setItemChecked(position1, false);
                } else {
                    setItemChecked(position1, true);
                }
            });

            // A tap on the row itself does not toggle the checkbox view, so the row is rebound
            // with notifyItemChanged to show the new flag.
            holder.itemView.setOnClickListener(v -> {
                int position1 = holder.getAdapterPosition();
                if (position1 < 0) {
                    return;
                }
                if (isItemChecked(position1)) {
                    setItemChecked(position1, false);
                } else {
                    setItemChecked(position1, true);
                }
                notifyItemChanged(position1);
            });

        }

        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }

        public class ListItemViewHolder extends RecyclerView.ViewHolder {

            TextView mainTitle;
            TextView title;
            CheckBox checkBox;

            ListItemViewHolder(View view) {
                super(view);

                mainTitle = (TextView) view.findViewById(R.id.select_title_main);
                title = (TextView) view.findViewById(R.id.select_title_small);
                checkBox = (CheckBox) view.findViewById(R.id.select_checkbox);
            }
        }
    }

    /**
     * Hides the progress dialog if showing; true also drops the reference so the next
     * initProgressDialog builds a new one with fresh settings. Exceptions, for example from a
     * window that is already gone, are swallowed.
     */
    private void dismiss(boolean isb) {
        try {
            if (null != mProgressDialog && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            if (isb) {
                mProgressDialog = null;
            }
        } catch (Exception e2) {
        }
    }

    /**
     * doInBackground only stores the list; the copy into mList and all adapter and view work
     * happen in onPostExecute on the UI thread.
     */
    private class loadSongs extends AsyncTask<List<Song>, Void, String> {

        private List<Song> mSongs;

        @Override
        protected String doInBackground(List<Song>... params) {
            mSongs = params[0];
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            if (mSongs != null) {
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                // Refills mList in place, so the adapter that shares it sees the new rows; a null
                // list leaves mList untouched.
                mList.clear();
                List<Song> songs = mSongs;
                if (songs != null && songs.size() > 0) {
                    mList.addAll(songs);
                }
            }

            // The adapter and its observer are created and registered only once. isInit is reset
            // so it is attached below.
            if (mAdapter == null) {
                isInit = false;
                mAdapter = new SelectAdapter(mList);
                mAdapter.registerAdapterDataObserver(mAdapterDataObserver);
            }
            // 初始化
            if (!isInit || recyclerView.getAdapter() == null) {
                // This setup branch sets the adapter, whose notifyDataSetChanged triggers the
                // empty-view observer; later loads take the else branch and just refresh.
                DividerDecoration divider = new DividerDecoration(
                        ContextCompat.getColor(SelectActivity.this,
                                com.alvanix.R.color.item_line_color),
                        SystemUtils.dip2px(SelectActivity.this, .5f),
                        SystemUtils.dip2px(SelectActivity.this, 10),
                        SystemUtils.dip2px(SelectActivity.this, 10));
                divider.setDrawLastItem(false);
                recyclerView.addItemDecoration(divider);
                recyclerView.setAdapter(mAdapter);

                isInit = true;
                dismiss(false);
            } else {
                // 更新
                dismiss(false);
                if (mAdapter != null) {
                    try {
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {

                    }
                }
            }
        }

        @Override
        protected void onPreExecute() {
            // For a "大数据传递" load the dialog was just created by initProgressDialog, so it shows
            // while loading and onPostExecute hides it.
            if (mProgressDialog != null) {
                mProgressDialog.show();
            }
        }
    }

    /**
     * Looks the toolbar view up on every call.
     */
    private void changeRightTitle(String content) {
        TextView tv = findViewById(R.id.tv_toolbar_right);
        tv.setText(content);
    }

    /**
     * Sticky and delivered on the main thread. "删除本地资源" is ignored; "删除歌曲更新回调" reloads or clears
     * the list only for a matching type; "大数据传递" loads the initial list. Any exception while
     * applying an update is swallowed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent userEvent) {
        if ("删除本地资源".equals(userEvent.title)) {
            return;
        }
        if ("删除歌曲更新回调".equals(userEvent.title)) {
            try {
                if (mType != userEvent.type) {
                    return;
                }
                // A null payload empties the list and clears all selection flags instead of
                // reloading.
                if (userEvent.data == null) {
                    mList.clear();
                    mAdapter.clearItemChecked();
                    mAdapter.notifyDataSetChanged();
                } else {
                    new loadSongs().execute((List<Song>) userEvent.data);
                }
            } catch (Exception e) {

            }
        } else if ("大数据传递".equals(userEvent.title)) {
            // Deferred with post because a sticky event can arrive during register in onCreate; it
            // also creates the non-cancellable progress dialog that onSure later shows.
            recyclerView.post(() -> {
                initProgressDialog(false, "");
                new loadSongs().execute((List<Song>) userEvent.data);
            });
        }
    }

    /**
     * Raising isCancelDelete makes a running deleteSong stop before its next song, and isFinish
     * keeps the delayed close from finishing again.
     */
    @Override
    public void finish() {
        isCancelDelete = true;
        isFinish = true;
        super.finish();
    }

    /**
     * Acts only on existing regular files. The MediaStore row whose DATA column equals the path is
     * deleted first, and the file is removed only when at least one row went; errors are
     * swallowed.
     */
    private void deleteMedieFile(File file) {
        try {
            if (file.isFile()) {
                String path = file.getPath();
                int d = getContentResolver().delete(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.MediaColumns.DATA + "=?", new String[]{path});
                if (d > 0) {
                    file.delete();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sets isFinish before the default back handling closes the page, so a pending delayed close
     * will not call finish() again.
     */
    @Override
    public void onBackPressed() {
        isFinish = true;
        super.onBackPressed();
    }
}
