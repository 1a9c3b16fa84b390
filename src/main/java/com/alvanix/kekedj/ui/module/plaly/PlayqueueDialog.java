/*
 * Shows the player's current queue as a list in a dialog pinned to the bottom of the screen,
 * reading the songs, the current song and the play state from the PlayManager singleton. onCreate
 * builds the adapter, whose row binding highlights the row whose custom id matches the current
 * song. onViewCreated wires up the RecyclerView. onResume registers for music-state events on the
 * event bus, reloads the list through upDate and attaches a data observer that recounts the
 * header. Deleting a row or clearing the queue rewrites the stored queue keys in PreferencesUtil,
 * and an empty adapter leads to dismiss, which also clears the PlayManager queue.
 */
package com.alvanix.kekedj.ui.module.plaly;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.kymjs.themvp.manager.AppManager;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.manager.ruler.Rule;
import com.alvanix.kekedj.manager.ruler.Rulers;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.SystemUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * A fragment-hosted dialog that also acts as the click listener for its own clear-all button.
 */
public class PlayqueueDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Built in onCreate with a null list; showSongs later hands it the very list reference that
     * PlayManager's getCurrentList returned.
     */
    private BaseRecyclerAdapter<Song> mAdapter;
    /**
     * Index of the row last bound as the current song or last tapped; -1 means neither has
     * happened yet.
     */
    private int currentlyPlayingPosition = -1;
    TextView tvPlayList;
    TextView tvclearAll;
    RecyclerView recyclerView;
    LinearLayout root;
    /**
     * Created anew in every onResume and unregistered in onPause, so one observer is attached per
     * resumed period.
     */
    RecyclerView.AdapterDataObserver mAdapterDataObserver;

    /**
     * Runs each time the dialog becomes visible, after its window exists, so the bottom gravity,
     * full width and transparent background are applied to the live window; a touch outside the
     * sheet cancels it.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        (mAdapter = new BaseRecyclerAdapter<Song>(getActivity(), null, R.layout.fragment_playqueue_item) {
            @Override
            public void convert(BaseRecyclerHolder itemHolder, final Song localItem, final int position, boolean isScrolling) {
                // The outer try stops a failing row from aborting binding. Title and artist each
                // have their own try, so if one is missing the other is still set.
                try {
                    try {
                        // Spaces are removed from the title, e.g. "My Song" is shown as "MySong".
                        itemHolder.setText(R.id.play_list_musicname, getList().get(position).getTitle().replace(" ", ""));
                    } catch (Exception e) {
                    }
                    try {
                        itemHolder.setText(R.id.play_list_artist, getList().get(position).getNickname());
                    } catch (Exception e) {
                    }
                    // The label is 1-based: row 0 shows "1".
                    itemHolder.setText(R.id.tv_position, "" + (position + 1));
                    itemHolder.setTextColor(R.id.play_list_musicname, com.alvanix.R.color.app_theme_text_color_title);
                    // This log line sits outside the inner try. If there is no current song, it
                    // throws and the outer catch ends binding for the row here, so the label and
                    // icon visibility stay as the recycled view had them.
                    Log.e("current", PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId() + "   " + localItem.getCustomId());
                    try {
                        // The playing row is found by comparing custom ids, not positions, so if
                        // an id appears twice in the queue, every matching row is highlighted.
                        if (PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId().equals(localItem.getCustomId())) {
                            itemHolder.getView(R.id.tv_position).setVisibility(View.GONE);
                            itemHolder.getView(R.id.play_state).setVisibility(View.VISIBLE);
                            itemHolder.setTextColor(R.id.play_list_musicname, com.alvanix.R.color.app_theme_accent);
                            Log.e("current", PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId() + "   " + localItem.getCustomId());
                            // Null comes back when the service state is neither 4 nor 5; the icon
                            // view then keeps whatever image it had before.
                            Drawable drawable = getDrawableByState();
                            if (drawable != null) {
                                ((ImageView) itemHolder.getView(R.id.play_state)).setImageDrawable(drawable);
                            }
                            currentlyPlayingPosition = position;
                        } else {
                            itemHolder.getView(R.id.play_state).setVisibility(View.GONE);
                            itemHolder.getView(R.id.tv_position).setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The delete control is hidden on every row; the click listener below is still
                    // attached to it.
                    itemHolder.getView(R.id.play_list_delete).setVisibility(View.GONE);
                    itemHolder.getView(R.id.play_list_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                EventPointUtils.Companion.postEvent("current_song_list_click");
                                // When the row being deleted is the current song, playback is
                                // paused if it is playing, or released if it is neither playing
                                // nor paused, before the row is removed.
                                if (getList() != null && getList().get(position).getCustomId().equals(PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId())) {
                                    try {
                                        if (PlayManager.getInstance(getActivity()).isPlaying()) {
                                            PlayManager.getInstance(getActivity()).pause();
                                        } else if (!PlayManager.getInstance(getActivity()).isPaused()) {
                                            if (PlayManager.getInstance(getActivity()).getPlayService() != null) {
                                                PlayManager.getInstance(getActivity()).release(true);
                                            }
                                        }
                                    } catch (Exception e) {

                                    }

                                    mAdapter.delete(position);
                                    // If any songs remain, the player moves on with next(); with
                                    // none left, it is not advanced.
                                    if (getList().size() >= 1) {
                                        PlayManager.getInstance(getActivity()).next();

                                    }
                                    // Stores the remaining queue; addJsonToObject writes nothing
                                    // when the list is empty.
                                    addJsonToObject();
                                } else {
                                    // Deleting any other song leaves playback untouched; the full
                                    // refresh that follows renumbers the 1-based labels of the
                                    // later rows.
                                    mAdapter.delete(position);
                                    mAdapter.notifyDataSetChanged();
                                    addJsonToObject();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
        }).setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Accepts only positions from 0 to size-1, which guards against taps that arrive
                // after the list has shrunk.
                if (mAdapter != null && position >= 0 && position <= mAdapter.getList().size() - 1) {
                    // dispatch receives the tapped song together with a source label string.
                    PlayManager.getInstance(getActivity()).dispatch(mAdapter.getList().get(position), "播放列表");
                    currentlyPlayingPosition = position;
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        root = (LinearLayout) inflater.inflate(R.layout.fragment_dialog_play_list, container, false);
        // The sheet height is 18 times the status-bar height from SystemUtils, e.g. a 24 px status
        // bar gives 432 px.
        root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SystemUtils.getStatusHeight(getActivity()) * 18));
        return root;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        try {
            // The no-title feature has to be requested before content is set; if the request
            // fails, the try leaves the default dialog in place.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {

        }
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up from root, the layout returned by onCreateView, so this relies on
        // onCreateView having run.
        recyclerView =  root.findViewById(R.id.play_list);
        mAdapter.setRecyclerView(recyclerView);
        tvPlayList = root.findViewById(R.id.play_list_number);
        tvclearAll = root.findViewById(R.id.playlist_clear_all);
        tvclearAll.setOnClickListener(this);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getColor(getContext(), com.alvanix.R.color.app_theme_home_line_color2), SystemUtils.dip2px(getContext(), 0.5f), SystemUtils.dip2px(getContext(), 15), SystemUtils.dip2px(getContext(), 15)));
        // Brings the "rule" preference in line with the current play rule as soon as the view
        // exists.
        onPlayRuleChanged(PlayManager.getInstance(getContext()).getRule());
    }

    /**
     * Called by the adapter observer when items change or are removed. The header count comes from
     * PlayManager's list, while emptiness is judged from the adapter. When the adapter is empty,
     * every stored queue key is reset to empty JSON or 0 and the dialog is dismissed. Calls are
     * serialized on this dialog instance.
     */
    private synchronized void doAcountData() {
        try {
            if (PlayManager.getInstance(getContext()).getCurrentList() != null && PlayManager.getInstance(getContext()).getCurrentList().size() > 0) {
                tvPlayList.setText("播放列表(" + PlayManager.getInstance(getContext()).getCurrentList().size() + ")");
            } else {
                tvPlayList.setText("播放列表(0)");
            }
            if (mAdapter.getItemCount() == 0) {
                PreferencesUtil.addConfigInfoAsync(getContext(), "PLAYLIST", "[]");
                PreferencesUtil.addConfigInfoAsync(getContext(), "PLAYSONG", "{}");
                PreferencesUtil.addConfigInfoAsync(getContext(), "PLAYPDURATION", 0);
                PreferencesUtil.addConfigInfoAsync(getContext(), "PLAYPPROGRESS", 0);
                PreferencesUtil.addConfigInfoAsync(getContext(), "PLAYPOSITION", 0);
                dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPlayRuleChanged(Rule r) {
        // Maps the rule to a stored integer: list loop is 0, single loop is 1, random is 2. Any
        // other rule, including null, keeps the default 0.
        int rule = 0;
        if (r == Rulers.RULER_LIST_LOOP) {
            rule = 0;
        } else if (r == Rulers.RULER_SINGLE_LOOP) {
            rule = 1;
        } else if (r == Rulers.RULER_RANDOM) {
            rule = 2;
        }
        PreferencesUtil.addConfigInfoAsync(getContext(), "rule", rule);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the window animation style on the live attributes object directly, once the
        // activity exists.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }


    /**
     * Swaps in the given list reference as is, including null, and redraws every row. It does
     * nothing before onCreate or after destory has cleared mAdapter.
     */
    public void showSongs(List<Song> songs) {
        if (mAdapter != null) {
            mAdapter.list = songs;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the PlayManager queue, obtained through the activity that AppManager reports as
     * current, then closes the underlying Dialog object rather than calling the fragment's own
     * dismiss. Any exception, such as a missing dialog, is swallowed.
     */
    @Override
    public void dismiss() {
        try {
            PlayManager.getInstance(AppManager.getAppManager().currentActivity()).clearQueue();
            getDialog().dismiss();

        } catch (Exception e) {
        }

    }

    /**
     * Cycles the rule from list loop to single loop to random and back to list loop, showing a
     * toast for the new mode, then stores it. An unrecognised rule is left unchanged but is still
     * stored.
     */
    public void onPlayModeClick() {
        PlayManager playManager = PlayManager.getInstance(getContext());
        Rule r = playManager.getRule();
        if (r == Rulers.RULER_LIST_LOOP) {
            //单曲循环
            playManager.setRule(Rulers.RULER_SINGLE_LOOP);
            showToast("单曲播放");
        } else if (r == Rulers.RULER_SINGLE_LOOP) {
            //随机播放
            playManager.setRule(Rulers.RULER_RANDOM);
            showToast("随机播放");
        } else if (r == Rulers.RULER_RANDOM) {
            //列表循环
            playManager.setRule(Rulers.RULER_LIST_LOOP);
            showToast("列表循环");
        }
        onPlayRuleChanged(PlayManager.getInstance(getContext()).getRule());
    }

    private void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks for confirmation first. The positive button resets the stored queue keys and, if the
     * adapter still has rows, calls dismiss, which clears the player's queue and closes the sheet.
     * The negative button only closes the confirmation.
     */
    public void onClearAllClick() {
        new MaterialDialog.Builder(getContext())
                .title("确认清空播放队列吗?")
                .positiveText(com.alvanix.R.string.sure)
                .negativeText(com.alvanix.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        PreferencesUtil.addConfigInfoAsync(getContext(), "PLAYLIST", "[]");
                        PreferencesUtil.addConfigInfoAsync(getContext(), "PLAYSONG", "{}");
                        PreferencesUtil.addConfigInfoAsync(getContext(), "PLAYPDURATION", 0);
                        PreferencesUtil.addConfigInfoAsync(getContext(), "PLAYPPROGRESS",0);
                        PreferencesUtil.addConfigInfoAsync(getContext(), "PLAYPOSITION", 0);
                        if (mAdapter != null && mAdapter.getItemCount() > 0) {
                             dismiss();
                        }

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume: the event subscription and the observer are both removed, so no
        // redraws or recounts happen while the dialog is paused.
        EventBusType.unregister(this);
        mAdapter.unregisterAdapterDataObserver(mAdapterDataObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusType.register(this);
        // upDate runs before the observer is registered, so the initial list load does not reach
        // doAcountData.
        upDate();
        if (mAdapter != null) {
            mAdapter.registerAdapterDataObserver(mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    doAcountData();
                }


                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    doAcountData();
                }

            });
        }
    }

    /**
     * Delivered on the main thread. Music start and music state events both redraw every row, so
     * the highlight and equalizer icon follow the player; events that arrive while the dialog is
     * not resumed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent2(UserEvent userEvent) {

        if (userEvent != null && isResumed()) {
            if (userEvent.type == EventBusType.EVENTBUS_MUSIC_STATE_START) {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            } else if (userEvent.type == EventBusType.EVENTBUS_MUSIC_STATE) {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.playlist_clear_all:

                // The confirmation is shown only when PlayManager's queue holds at least one song.
                if (PlayManager.getInstance(getContext()).getCurrentList() != null && PlayManager.getInstance(getContext()).getCurrentList().size() > 0) {
                    onClearAllClick();
                }
                break;


        }
    }

    /**
     * Refreshes the rule preference, the header count and the list from PlayManager, so reopening
     * the dialog reflects queue changes made elsewhere.
     */
    public void upDate() {

        onPlayRuleChanged(PlayManager.getInstance(getContext()).getRule());
        if (PlayManager.getInstance(getContext()).getCurrentList() != null && PlayManager.getInstance(getContext()).getCurrentList().size() > 0) {
            tvPlayList.setText("播放列表(" + PlayManager.getInstance(getContext()).getCurrentList().size() + ")");
        } else {
            tvPlayList.setText("播放列表(0)");
        }
        showSongs(PlayManager.getInstance(getContext()).getCurrentList());

    }

    /**
     * Shared by all instances; built lazily on the first call to getDrawableByState.
     */
    private static ColorStateList sColorStatePlaying;

    private static void initializeColorStateLists(Context ctx) {
        // ColorStatePlaying
        sColorStatePlaying = ColorStateList.valueOf(
                ctx.getResources().getColor(com.alvanix.R.color.app_main_green));

    }

    /**
     * With a play service, state 4 yields the equalizer drawable, which is cast to
     * AnimationDrawable and started after tinting, and state 5 yields the static one. Any other
     * state returns null. Without a service, the static icon is returned tinted.
     */
    public Drawable getDrawableByState() {
        if (sColorStatePlaying == null) {

            initializeColorStateLists(getActivity());
        }
        Drawable drawable;
        if (PlayManager.getInstance(getActivity()).getPlayService() != null) {
            int status = PlayManager.getInstance(getActivity()).getPlayService().getState();
            // 4: playing (animated equalizer), 5: paused (static equalizer)
            if (status == 4) {
                drawable = ContextCompat.getDrawable(getActivity(),
                        com.alvanix.R.drawable.ic_equalizer_white_36dp);
            } else if (status == 5) {
                drawable = ContextCompat.getDrawable(getActivity(), com.alvanix.R.drawable.ic_equalizer1_white_36dp);
            } else {
                return null;
            }
            DrawableCompat.setTintList(drawable, sColorStatePlaying);
            if (status == 4) {
                ((AnimationDrawable) drawable).start();
            }
            if (drawable != null) {
                return drawable;
            }

        } else {
            drawable = ContextCompat.getDrawable(getActivity(), com.alvanix.R.drawable.ic_equalizer1_white_36dp);

            DrawableCompat.setTintList(drawable, sColorStatePlaying);
            return drawable;
        }
        return null;
    }

    /**
     * Serializes PlayManager's current list to JSON with Gson on an io scheduler thread and stores
     * it under PLAYLIST. The list reference is captured first, so changes made to it before
     * serialization runs are included. Errors reach the empty onError and are dropped; an empty or
     * null list writes nothing.
     */
    private void addJsonToObject() {


        try {
            final List<Song> songList = PlayManager.getInstance(getActivity()).getCurrentList();
            if (songList != null && songList.size() > 0) {
                Observable.just("")
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(String path) {
                                Gson gson = new Gson();
                                String poetRecord = gson.toJson(songList);
                                PreferencesUtil.addConfigInfoAsync(getActivity(), "PLAYLIST", poetRecord);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Drops the view and adapter references. After this, showSongs does nothing, and methods that
     * use the views or mAdapter without a null check will throw.
     */
    public void destory() {
        tvPlayList = null;
        tvclearAll = null;
        recyclerView = null;
        root = null;
        mAdapter = null;
    }
}
