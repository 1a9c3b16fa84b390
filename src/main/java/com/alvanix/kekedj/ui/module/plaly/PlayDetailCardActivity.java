/*
 * Presents a car-mode play detail screen through MusicPlayCardDelegate. doOnCreate posts a
 * car-mode exposure event. On the notification action it then restores the saved playlist and song
 * from preferences and ensures PlayManager has a notification agent; for any other launch it
 * finishes when no current song with a non-empty custom id exists. Pressing back opens
 * KeKeDJActivity2 when the app manager does not contain it.
 */
package com.alvanix.kekedj.ui.module.plaly;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.kymjs.themvp.manager.AppManager;
import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.manager.ruler.Rulers;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.log.VLog;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.StringHelper;

import java.util.List;

import org.json.JSONException;

public class PlayDetailCardActivity extends ActivityPresenter<MusicPlayCardDelegate> {

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent is handed to the delegate, when one exists, so the running screen can
        // refresh.
        if (viewDelegate != null) {
            viewDelegate.onNewIntent(intent);
        }
    }

    @Override
    protected boolean doOnCreate() {
        // Posted before the launch checks, so it fires on every creation, including launches that
        // then finish.
        EventPointUtils.Companion.postEvent("car_mode_exposure");
        // Without a current song carrying a non-empty custom id the screen has nothing to show, so
        // a null intent and an ordinary launch both close it.
        if(getIntent() == null){
            if(PlayManager.getInstance(getApplicationContext()).getCurrentSong() == null || TextUtils.isEmpty(PlayManager.getInstance(getApplicationContext()).getCurrentSong().getCustomId())){
                finish();
            }
        }else if("EVENTBUS_ACTION_NOTIFY".equals(getIntent().getAction())){
            if (VLog.isDebug())
                Toast.makeText(this, "通知栏跳转进来", Toast.LENGTH_SHORT).show();
            // The saved state is loaded into PlayManager before the agent check below.
            resetData();
            // SimpleAgent is installed only when no agent exists, keeping any agent already set.
            if(PlayManager.getInstance(this).getNotificationAgent() == null)
                PlayManager.getInstance(this).setNotificationAgent(new SimpleAgent());
        }else{
            if(PlayManager.getInstance(getApplicationContext()).getCurrentSong() == null || TextUtils.isEmpty(PlayManager.getInstance(getApplicationContext()).getCurrentSong().getCustomId())){
                finish();
            }
        }
        return false;
    }

    @Override
    protected Class<MusicPlayCardDelegate> getDelegateClass() {
        return MusicPlayCardDelegate.class;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back with the main activity absent starts it, closes this screen and consumes the event
        // by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK && !AppManager.getAppManager().isContainsActivity(KeKeDJActivity2.class)) {
            startActivity(new Intent(PlayDetailCardActivity.this,KeKeDJActivity2.class));
            finish();
            return true;
        }else {
            return super.onKeyUp(keyCode,event);
        }
    }

    /**
     * Loads PLAYLIST, PLAYPOSITION and PLAYSONG from preferences into PlayManager, or clears the
     * saved playback keys when no list is stored. The outer catch prints and swallows any other
     * exception.
     */
    public void resetData() {
        try {
            try {
                // 获取备份播放列表
                String allSong = PreferencesUtil.getValueByKey(this, "PLAYLIST", String.class);
                // 判断是否为空
                if (!StringHelper.isEmpty(allSong)) {
                    // 解析数据
                    List<Song> playList = JsonUtils.parseJson2List(allSong, Song.class);
                    // 将数据传递给PlayManager
                    if (playList.size() > 0) {
                        // 获取正在播放的歌曲index
                        int playPosition = PreferencesUtil.getValueByKey(this, "PLAYPOSITION", Integer.class);
                        // The position goes into the shared static as well as into PlayManager
                        // with the list.
                        Rulers.playPosition = playPosition;
                        PlayManager.getInstance(this).setCurrentList(playPosition, playList);
                        // 获取正在播放的歌曲
                        String playSong = PreferencesUtil.getValueByKey(this, "PLAYSONG", String.class);
                        // A missing or unparsable PLAYSONG leaves only the list and position
                        // restored.
                        if (!StringHelper.isEmpty(playSong)) {
                            Song song = (Song) JsonUtils.parseJson2Obj(playSong, Song.class);
                            if (song != null) {
                                PlayManager.getInstance(this).setSong(song);
                            }
                        }
                    } else {
                        // With an empty parsed list the stored song becomes "{}" and the duration,
                        // progress and position become 0, all written asynchronously.
                        PreferencesUtil.addConfigInfoAsync(this, "PLAYSONG", "{}");
                        PreferencesUtil.addConfigInfoAsync(this, "PLAYPDURATION", 0);
                        PreferencesUtil.addConfigInfoAsync(this, "PLAYPPROGRESS", 0);
                        PreferencesUtil.addConfigInfoAsync(this, "PLAYPOSITION", 0);
                    }
                } else {
                    PreferencesUtil.addConfigInfoAsync(this, "PLAYSONG", "{}");
                    PreferencesUtil.addConfigInfoAsync(this, "PLAYPDURATION", 0);
                    PreferencesUtil.addConfigInfoAsync(this, "PLAYPPROGRESS", 0);
                    PreferencesUtil.addConfigInfoAsync(this, "PLAYPOSITION", 0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
