/*
 * Robolectric tests for playback, the player screen and its dialogs, and the download, local-music
 * and multi-select screens. setUp resets the process-wide PlayManager and the static play
 * position, creates a PlayService and registers its binder, so the app's bindService for that
 * component gets this instance. Songs are made either with a server id through playerOn() or as
 * local files through song(), which also teaches the shadow MediaPlayer their length so they can
 * prepare; playing() queues songs and waits until playback runs. Asynchronous work is advanced by
 * waitFor, which steps the main looper and sleeps in real time, and findText finds views by their
 * exact text where no id is used.
 */
package com.alvanix.csdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.manager.ruler.Rulers;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.service.PlayService;
import com.alvanix.kekedj.ui.module.plaly.LockActivity;
import com.alvanix.kekedj.ui.module.plaly.PlayDetailActivity;
import com.alvanix.preference.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {

    /**
     * The application of the current test; PlayManager is rebuilt against it.
     */
    private Application app;
    /**
     * The service created in setUp, whose binder every bindService for PlayService receives.
     */
    private PlayService service;

    @Before
    public void setUp() throws Exception {
        // Makes sure the test server exists before any screen asks it for data.
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // PlayManager is a process-wide singleton; each test starts with a fresh one on this test's application.
        Field f = PlayManager.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
        // The play position is static, so it is reset or a previous test's index would carry over
        // into this test.
        Rulers.playPosition = 0;
        // create() runs the service's onCreate only; the service is not started.
        service = Robolectric.buildService(PlayService.class).create().get();
        // Once registered, binding to this component returns this service's binder, so PlayManager
        // controls the instance created above.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlayService.class), service.onBind(null));
    }

    // ---------------- helpers ----------------

    /** The player screen, for a guest, over a queue of the one server song sUrl. */
    private PlayDetailActivity playerOn(String sUrl) {
        // A bare song with only a server id and a title; the shown screens here treat the visitor
        // as a guest.
        Song s = new Song();
        s.setsUrl(sUrl);
        s.setTitle("T");
        PlayManager.getInstance(app).setCurrentList(0, Arrays.asList(s));
        return Robolectric.buildActivity(PlayDetailActivity.class, new Intent(app, PlayDetailActivity.class)).setup().get();
    }

    /** A local song file (no sUrl, so no signed play count) that the shadow player knows. */
    private Song song(long id, String title) throws java.io.IOException {
        // The file is named by the id inside the app's files dir. The same id reuses the same
        // empty file.
        java.io.File file = new java.io.File(app.getFilesDir(), id + ".mp3");
        // createNewFile returns false when the file already exists, so existence is checked first.
        assertTrue(file.exists() || file.createNewFile());
        Song s = new Song(id, 0, 0, "singer", "", title, "artist", "album", 60000, 1,
                file.getAbsolutePath(), false);
        // Registers the path with the shadow player: a length of 60000 ms and no preparation
        // delay, so setting this source and preparing it succeed.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(s.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return s;
    }

    static void waitFor(Callable<Boolean> cond) throws Exception {
        // Real-time limit of 5 seconds.
        long end = System.currentTimeMillis() + 5000;
        while (!cond.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round advances 50 ms of simulated time and sleeps 20 ms of real time.
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // A last idle runs whatever the final step posted before the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search in child order that returns the first view whose whole text equals text,
     * or null if none matches.
     */
    static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = findText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * songs must not be empty: songs[0] is read below.
     */
    private PlayManager playing(Song... songs) throws Exception {
        final PlayManager pm = PlayManager.getInstance(app);
        pm.setCurrentList(0, Arrays.asList(songs));
        // Starts the first song explicitly; the wait returns once the service reports playing.
        pm.dispatch(songs[0], "test");
        waitFor(pm::isPlaying);
        return pm;
    }

    // ---------------- 3. Player / playback ----------------

    @Test
    public void job34_playModeButtonCyclesAndSavesTheRule() throws Exception {
        PlayManager pm = PlayManager.getInstance(app);
        pm.setCurrentList(0, Arrays.asList(song(1, "A"), song(2, "B")));
        PlayDetailActivity act = Robolectric.buildActivity(PlayDetailActivity.class,
                new Intent(app, PlayDetailActivity.class)).setup().get();
        // The first tap moves from the default rule to single loop, which is stored as 1 under the
        // rule key.
        act.findViewById(R.id.iv_play_mode).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Rulers.RULER_SINGLE_LOOP, pm.getRule());
        assertEquals(Integer.valueOf(1), PreferencesUtil.getValueByKey(app, "rule", Integer.class));
        // Real time must pass before the button accepts a second tap.
        Thread.sleep(1100);
        act.findViewById(R.id.iv_play_mode).performClick();
        ShadowLooper.idleMainLooper();
        // The second tap moves on from single loop to random.
        assertEquals(Rulers.RULER_RANDOM, pm.getRule());
    }

    @Test
    public void playerPlaysPausesResumesAndSkipsThroughPlayService() throws Exception {
        PlayManager pm = playing(song(1, "A"), song(2, "B"));
        // A local song's custom id is its numeric id as a string.
        assertEquals("1", pm.getCurrentSong().getCustomId());
        // dispatch() with no song toggles between pause and play.
        pm.dispatch();
        waitFor(pm::isPaused);
        pm.dispatch();
        waitFor(pm::isPlaying);
        // With two songs, next goes from 1 to 2 and then wraps back to 1.
        pm.next();
        waitFor(() -> pm.isPlaying() && "2".equals(pm.getCurrentSong().getCustomId()));
        pm.next();
        waitFor(() -> pm.isPlaying() && "1".equals(pm.getCurrentSong().getCustomId()));
        // PLAYSONG holds the current song as JSON, and it follows the skips.
        assertEquals("1", new com.google.gson.Gson().fromJson(
                PreferencesUtil.getValueByKey(app, "PLAYSONG", String.class), Song.class).getCustomId());
    }

    @Test
    public void playbackMovesOnWhenASongCompletes_butNotAfterAnError() throws Exception {
        Song a = song(1, "A"), b = song(2, "B");
        final PlayManager pm = playing(a, b);
        // A completed song advances the queue, from 1 to 2.
        shadowOf(pm.getPlayService().getPlayer()).invokeCompletionListener();
        waitFor(() -> pm.isPlaying() && "2".equals(pm.getCurrentSong().getCustomId()));
        // a player error ends the song too (onError returns false), but the queue does not advance
        shadowOf(pm.getPlayService().getPlayer()).invokeErrorListener(1, 0);
        ShadowLooper.idleMainLooper();
        // The song stays on 2 and playback stops, and the error toast is shown instead of moving
        // on.
        assertFalse(pm.isPlaying());
        assertEquals("2", pm.getCurrentSong().getCustomId());
        assertEquals("文件格式不支持或已损坏!!!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job35_shareCurrentSongOpensTheShareMenu() throws Exception {
        // 1001 is a song id the server knows.
        PlayDetailActivity player = playerOn("1001");
        // The previous dialog is kept so the assertion can tell that a new dialog appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        player.findViewById(R.id.iv_shared).performClick();
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog menu = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu != before && menu.isShowing());
        // The first share target listed is the WeChat friends platform.
        assertEquals(cn.sharesdk.wechat.friends.Wechat.NAME, menu.getListView().getItemAtPosition(0));
    }

    @Test
    public void job36_hqSwitchAsksNonVipToOpenVip() throws Exception {
        PlayDetailActivity player = playerOn("1001");
        TextView quality = player.findViewById(R.id.tvSwitchMusicUrl);
        // A guest starts at the basic quality label.
        assertEquals("基础音质", quality.getText().toString());
        quality.performClick();
        ShadowLooper.idleMainLooper();
        // The quality tap opens a dialog. Its row opens a second dialog, whose button leads to the
        // VIP screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.llShowDialog).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGoToVip).performClick();
        ShadowLooper.idleMainLooper();
        // The quality stays basic because a non-VIP cannot switch.
        assertEquals("基础音质", quality.getText().toString());
        assertEquals(com.alvanix.csdj.ui.activity.OpenVipActivityV3.class.getName(),
                shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job37_playQueueClearAll() throws Exception {
        Song a = song(1, "A"), b = song(2, "B");
        final PlayManager pm = playing(a, b);
        PlayDetailActivity act = Robolectric.buildActivity(PlayDetailActivity.class,
                new Intent(app, PlayDetailActivity.class)).setup().get();
        act.findViewById(R.id.iv_list).performClick();
        // The bottom sheet fragment creates its dialog asynchronously, so the wait needs both the
        // fragment and its dialog to exist.
        waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog") != null
                && ((androidx.fragment.app.DialogFragment) act.getSupportFragmentManager()
                .findFragmentByTag("fragment_bottom_dialog")).getDialog() != null);
        Dialog sheet = ((androidx.fragment.app.DialogFragment) act.getSupportFragmentManager()
                .findFragmentByTag("fragment_bottom_dialog")).getDialog();
        TextView count = sheet.findViewById(R.id.play_list_number);
        // The count in the sheet title reflects the two queued songs.
        assertEquals("播放列表(2)", count.getText().toString());
        sheet.findViewById(R.id.playlist_clear_all).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm button is found by the shared string resource's text, since the test does
        // not refer to its id.
        findText(confirm.getWindow().getDecorView(), app.getString(com.alvanix.R.string.sure)).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(pm.getCurrentList().isEmpty());
        assertTrue(pm.isNotSong());
        // Clearing empties the queue in memory and stores an empty JSON array under PLAYLIST.
        assertEquals("[]", PreferencesUtil.getValueByKey(app, "PLAYLIST", String.class));
    }

    @Test
    public void job41_lockScreenOnScreenOffWhilePlaying() throws Exception {
        playing(song(1, "A"));
        // Sent while a song plays; idle runs the receivers registered for it.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        // The lock screen is started from outside any activity, so it appears on the application's
        // queue.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LockActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void job41_mediaStopKeyReleasesThePlayer() throws Exception {
        final PlayManager pm = playing(song(1, "A"));
        Intent key = new Intent(Intent.ACTION_MEDIA_BUTTON);
        // Only a key-up event is built; the receiver is called directly rather than through a
        // broadcast.
        key.putExtra(Intent.EXTRA_KEY_EVENT, new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP,
                android.view.KeyEvent.KEYCODE_MEDIA_STOP));
        new com.alvanix.kekedj.receiver.RemoteControlReceiver().onReceive(app, key);
        ShadowLooper.idleMainLooper();
        assertFalse(pm.isPlaying());
        // Stopping releases the service's player instead of only pausing it.
        assertTrue(pm.getPlayService().isReleased());
    }

    @Test
    public void job41_mediaPlayPauseKeyPausesWhatIsPlaying() throws Exception {
        final PlayManager pm = playing(song(1, "A"));
        // An open screen puts an activity on the app's stack, so the key acts on what is playing
        // rather than taking the no-screen path that the last test covers.
        Robolectric.buildActivity(PlayDetailActivity.class, new Intent(app, PlayDetailActivity.class)).setup();
        Intent key = new Intent(Intent.ACTION_MEDIA_BUTTON);
        key.putExtra(Intent.EXTRA_KEY_EVENT, new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP,
                android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        new com.alvanix.kekedj.receiver.RemoteControlReceiver().onReceive(app, key);
        waitFor(pm::isPaused);
    }

    @Test
    public void job41_notificationOpenInstallsAgentAndPostsPlayNotification() throws Exception {
        Song a = song(1, "A");
        PlayManager.getInstance(app).setCurrentList(0, Arrays.asList(a, song(2, "B")));
        // This action marks the screen as opened from the notification; only onCreate runs.
        Intent open = new Intent(app, PlayDetailActivity.class).setAction("EVENTBUS_ACTION_NOTIFY");
        Robolectric.buildActivity(PlayDetailActivity.class, open).create();
        final PlayManager pm = PlayManager.getInstance(app);
        // Creating the screen with that action installs the notification agent on PlayManager.
        assertNotNull(pm.getNotificationAgent());
        pm.dispatch();
        waitFor(pm::isPlaying);
        android.app.NotificationManager nm = (android.app.NotificationManager) app.getSystemService(
                android.content.Context.NOTIFICATION_SERVICE);
        // The play notification is posted with id 1022, titled with the song that started playing.
        android.app.Notification n = shadowOf(nm).getNotification(1022);
        assertEquals("A", n.extras.getString(android.app.Notification.EXTRA_TITLE));
    }

    @Test
    public void job42_sleepTimerStopsPlayback() throws Exception {
        final PlayManager pm = playing(song(1, "A"));
        com.alvanix.kekedj.ui.module.appmenu.settings.SettingsActivity act = Robolectric.buildActivity(
                com.alvanix.kekedj.ui.module.appmenu.settings.SettingsActivity.class).setup().get();
        // The row opens a dialog listing the choices in the timer_int array, with one entry per
        // item.
        act.findViewById(R.id.rl_shutdown).performClick();
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        int[] minutes = app.getResources().getIntArray(R.array.timer_int);
        int which = 0;
        // Skips entries that are zero or negative and picks the first positive number of minutes;
        // an array with no positive entry would run past its end.
        while (minutes[which] <= 0) {
            which++;
        }
        shadowOf(dialog.getListView()).performItemClick(which);
        ShadowLooper.idleMainLooper();
        assertTrue(pm.isPlaying());
        // Advances the simulated clock by the chosen minutes, which fires the timer.
        ShadowLooper.idleMainLooper(minutes[which], java.util.concurrent.TimeUnit.MINUTES);
        assertFalse(pm.isPlaying());
        // Once the timer fires, the manager no longer holds a play service.
        assertEquals(null, pm.getPlayService());
    }
    @Test
    public void job38_songCommentsFromThePlayer() throws Exception {
        Song s = new Song();
        s.setsUrl("1001");
        // The uid is set together with the server id used by the comment screen.
        s.setUid(20001);
        PlayManager.getInstance(app).setCurrentList(0, Arrays.asList(s));
        PlayDetailActivity player = Robolectric.buildActivity(PlayDetailActivity.class,
                new Intent(app, PlayDetailActivity.class)).setup().get();
        player.findViewById(R.id.iv_music_comment).performClick();
        ShadowLooper.idleMainLooper();
        // The comment screen is started with the song's server id in songId.
        Intent i = shadowOf(player).getNextStartedActivity();
        assertEquals("1001", i.getStringExtra("songId"));
        final com.alvanix.kekedj.ui.module.plaly.CommentActivity act = Robolectric.buildActivity(
                com.alvanix.kekedj.ui.module.plaly.CommentActivity.class, i).setup().get();
        // The first comment's text is read straight from the server's message_getMsg reply, so the
        // list can be checked against it.
        String first = com.google.gson.JsonParser.parseString(new String(new java.net.URL(TestServer.get().baseUrl()
                + "/api.php?ac=message_getMsg&sUrl=1001").openStream().readAllBytes(), "UTF-8")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("info").getAsString();
        final androidx.recyclerview.widget.RecyclerView list = act.findViewById(com.alvanix.R.id.recycler_view);
        // Rows are only created once the RecyclerView is measured and laid out, so this is
        // repeated on every poll as the data arrives.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return findText(list, first) != null;
        });
    }

    @Test
    public void job43_equalizerSavesACustomPreset() throws Exception {
        playing(song(1, "A"));
        com.alvanix.kekedj.ui.activity.EqualizerCustomActivity2 act = Robolectric.buildActivity(
                com.alvanix.kekedj.ui.activity.EqualizerCustomActivity2.class).setup().get();
        // Saving asks for a name in a dialog.
        act.findViewById(R.id.button_save).performClick();
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) d.findViewById(com.alvanix.R.id.et_content)).setText("MyEq");
        d.findViewById(com.alvanix.R.id.btn_sure).performClick();
        ShadowLooper.idleMainLooper();
        // Exactly one preset with that name is stored in the LitePal database, and the screen
        // finishes afterwards.
        assertEquals(1, org.litepal.crud.DataSupport.where("name=?", "MyEq")
                .find(com.alvanix.kekedj.model.EqualizerInfo.class).size());
        assertTrue(act.isFinishing());
    }

    // ---------------- 6. Downloads / local music ----------------

    @Test
    public void job61_downloadManagerListsAndPlaysAFinishedSong() throws Exception {
        Song s = song(7, "Downloaded7");
        // A finished record in the OkGo download database, with tag equal to url; extra1 carries
        // the song, which the list shows and plays.
        com.lzy.okgo.model.Progress p = new com.lzy.okgo.model.Progress();
        p.tag = p.url = "http://127.0.0.1/d7.mp3";
        p.status = com.lzy.okgo.model.Progress.FINISH;
        p.date = System.currentTimeMillis();
        p.extra1 = s;
        com.lzy.okgo.db.DownloadManager.getInstance().replace(p);
        final com.alvanix.kekedj.ui.module.appmenu.downmanager.DownLoadActivity act = Robolectric.buildActivity(
                com.alvanix.kekedj.ui.module.appmenu.downmanager.DownLoadActivity.class).setup().get();
        waitFor(() -> findText(act.getWindow().getDecorView(), "Downloaded7") != null);
        View row = findText(act.getWindow().getDecorView(), "Downloaded7");
        // Climbs from the title's text view to its row, which is a direct child of the
        // RecyclerView.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        // Tapping the row plays the downloaded song; its custom id 7 comes from the song id.
        row.performClick();
        final PlayManager pm = PlayManager.getInstance(app);
        waitFor(pm::isPlaying);
        assertEquals("7", pm.getCurrentSong().getCustomId());
    }
    @Test
    public void job63_scanLocalMusicFromMediaStore() throws Exception {
        // Storage permission is granted so the scan runs instead of asking for it.
        shadowOf(app).grantPermissions(com.alvanix.utils.PermissionParams.getStoragePermissionsWrite());
        // Registers FakeMediaStore under the MediaStore authority, so the resolver's inserts and
        // the screen's queries reach it.
        Robolectric.setupContentProvider(FakeMediaStore.class, android.provider.MediaStore.AUTHORITY);
        android.content.ContentValues v = new android.content.ContentValues();
        v.put(android.provider.MediaStore.Audio.Media._ID, 31);
        v.put(android.provider.MediaStore.Audio.Media.TITLE, "Scanned31");
        v.put(android.provider.MediaStore.Audio.Media.ARTIST, "ar");
        // 5000000000 is more than the int maximum of 2147483647, so the stored artist id shows
        // that the full long survived the scan.
        v.put(android.provider.MediaStore.Audio.Media.ARTIST_ID, 5000000000L);
        v.put(android.provider.MediaStore.Audio.Media.ALBUM, "al");
        v.put(android.provider.MediaStore.Audio.Media.DURATION, 120000);
        v.put(android.provider.MediaStore.Audio.Media.DATA, "/sdcard/Music/s31.mp3");
        v.put(android.provider.MediaStore.Audio.Media.DISPLAY_NAME, "s31.mp3");
        app.getContentResolver().insert(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
        final com.alvanix.kekedj.ui.module.appmenu.mymusic.scanmusic.ScanMusicLocalActivity act = Robolectric.buildActivity(
                com.alvanix.kekedj.ui.module.appmenu.mymusic.scanmusic.ScanMusicLocalActivity.class).setup().get();
        act.findViewById(R.id.tv_scanall).performClick();
        final TextView title = act.findViewById(R.id.tv_scan_title);
        waitFor(() -> title.getText().toString().contains("共扫描到1首"));
        // Local songs are stored with isnet 0.
        java.util.List<Song> saved = org.litepal.crud.DataSupport.where("isnet=?", "0").find(Song.class);
        assertEquals(1, saved.size());
        assertEquals("Scanned31", saved.get(0).getTitle());
        assertEquals(5000000000L, saved.get(0).getArtistId());
        // A second scan left before its query returns keeps the stored songs.
        rx.schedulers.TestScheduler io = new rx.schedulers.TestScheduler();
        // Routes RxJava's IO scheduler to the test scheduler, so the second scan's query cannot
        // run yet.
        rx.plugins.RxJavaHooks.setOnIOScheduler(sch -> io);
        final com.alvanix.kekedj.ui.module.appmenu.mymusic.scanmusic.ScanMusicLocalActivity again = Robolectric.buildActivity(
                com.alvanix.kekedj.ui.module.appmenu.mymusic.scanmusic.ScanMusicLocalActivity.class).setup().get();
        again.findViewById(R.id.tv_scanall).performClick();
        ShadowLooper.idleMainLooper();
        // The screen is left while its query is still pending.
        again.onBackPressed();
        // Runs the pending query only after the screen has been left.
        io.triggerActions();
        // Puts back the normal IO scheduler so later work does not wait on the test scheduler.
        rx.plugins.RxJavaHooks.setOnIOScheduler(null);
        // The second scan reports 0 found, and the song from the first scan is still stored.
        waitFor(() -> ((TextView) again.findViewById(R.id.tv_scan_title)).getText().toString().contains("共扫描到0首"));
        assertEquals(1, org.litepal.crud.DataSupport.where("isnet=?", "0").count(Song.class));
    }

    @Test
    public void job40_driveModeFromThePlayerShowsTheSongAndSkipsToTheNext() throws Exception {
        final PlayManager pm = playing(song(1, "A"), song(2, "B"));
        // The controller is kept so the player can be paused once the card opens.
        org.robolectric.android.controller.ActivityController<PlayDetailActivity> controller =
                Robolectric.buildActivity(PlayDetailActivity.class, new Intent(app, PlayDetailActivity.class)).setup();
        PlayDetailActivity player = controller.get();
        player.findViewById(R.id.iv_music_card).performClick();
        ShadowLooper.idleMainLooper();
        controller.pause(); // the card covers the player
        com.alvanix.kekedj.ui.module.plaly.PlayDetailCardActivity card = Robolectric.buildActivity(
                com.alvanix.kekedj.ui.module.plaly.PlayDetailCardActivity.class,
                shadowOf(player).getNextStartedActivity()).setup().get();
        final TextView name = card.findViewById(R.id.tv_song_name);
        assertEquals("A", name.getText().toString());
        // Next goes from A to B, and the card's song name follows.
        card.findViewById(R.id.ivNext).performClick();
        waitFor(() -> pm.isPlaying() && "B".equals(name.getText().toString()));
    }

    @Test
    public void job40_playerOpenedAfterDriveModeShowsWhereThePausedSongStands() throws Exception {
        final PlayManager pm = playing(song(1, "A"));
        // Opening the drive-mode card plays no part in where the song stands; the 5 seconds of
        // simulated playback below do that.
        Robolectric.buildActivity(com.alvanix.kekedj.ui.module.plaly.PlayDetailCardActivity.class,
                new Intent(app, com.alvanix.kekedj.ui.module.plaly.PlayDetailCardActivity.class)).setup();
        // Advances 5 seconds of simulated time, so the song stands at 00:05.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        pm.dispatch();
        waitFor(pm::isPaused);
        pm.dispatch(); // drive mode saves where the song stands as it starts again
        waitFor(pm::isPlaying);
        pm.dispatch();
        waitFor(pm::isPaused);
        // The player is opened only after the song is paused.
        PlayDetailActivity player = Robolectric.buildActivity(PlayDetailActivity.class, new Intent(app, PlayDetailActivity.class)).setup().get();
        // One simulated second lets the screen's time update run; the paused song still shows
        // 00:05.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("00:05", ((TextView) player.findViewById(R.id.tv_CurrentTime)).getText().toString());
    }

    @Test
    public void job61_downloadingScreenListsAnUnfinishedDownload() throws Exception {
        com.lzy.okgo.model.Progress p = new com.lzy.okgo.model.Progress();
        p.tag = p.url = "http://127.0.0.1/d9.mp3";
        // Paused, so the record counts as unfinished.
        p.status = com.lzy.okgo.model.Progress.PAUSE;
        p.date = System.currentTimeMillis();
        p.extra1 = song(9, "Paused9");
        com.lzy.okgo.db.DownloadManager.getInstance().replace(p);
        final com.alvanix.kekedj.ui.module.appmenu.downmanager.DownloadingActivity act = Robolectric.buildActivity(
                com.alvanix.kekedj.ui.module.appmenu.downmanager.DownloadingActivity.class).setup().get();
        // The toolbar title shows the downloading screen's heading.
        assertEquals("正在下载", ((TextView) act.findViewById(R.id.tv_toolbar_title)).getText().toString());
        waitFor(() -> findText(act.getWindow().getDecorView(), "Paused9") != null);
    }

    @Test
    public void job61_finishedDownloadStartButtonOpensTheSong() throws Exception {
        Song s = song(8, "Done8");
        com.lzy.okgo.model.Progress p = new com.lzy.okgo.model.Progress();
        p.tag = p.url = "http://127.0.0.1/d8.mp3";
        p.status = com.lzy.okgo.model.Progress.FINISH;
        // Unlike the other download records, this one has a filePath, which points at the song's
        // local file.
        p.filePath = s.getPath();
        p.extra1 = s;
        com.lzy.okgo.db.DownloadManager.getInstance().replace(p);
        // A plain activity gives the adapter a context that can start activities.
        android.app.Activity act = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.alvanix.kekedj.ui.adapter.DownloadAdapter a = new com.alvanix.kekedj.ui.adapter.DownloadAdapter(act);
        // Loads only the finished records.
        a.updateData(com.alvanix.kekedj.ui.adapter.DownloadAdapter.TYPE_FINISH);
        com.alvanix.kekedj.ui.adapter.DownloadAdapter.ViewHolder h = a.onCreateViewHolder(new android.widget.FrameLayout(act), 0);
        // Binds the first finished record, the one saved above.
        a.onBindViewHolder(h, 0);
        h.itemView.findViewById(com.alvanix.R.id.start).performClick();
        // The start button opens the file with an audio MIME type.
        assertEquals("audio/*", shadowOf(act).getNextStartedActivity().getType());
    }

    /** The test's media store: rows put in through ContentResolver.insert, every query answers all of them. */
    public static class FakeMediaStore extends android.content.ContentProvider {
        /**
         * Rows are kept in insertion order.
         */
        private final java.util.List<android.content.ContentValues> rows = new java.util.ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                                             String[] args, String sort) {
            // Columns follow the projection, which must not be null. A column a row lacks reads as
            // null.
            android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
            // Selection, arguments and sort order are ignored: every query answers every stored
            // row.
            for (android.content.ContentValues r : rows) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = r.get(projection[i]);
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            rows.add(values);
            // The returned uri ends with the row count: the first insert returns the given uri
            // with /1 appended.
            return android.net.Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public String getType(android.net.Uri uri) {
            // No MIME type is reported for any uri.
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String s, String[] a) {
            // Changes nothing and reports zero rows; update below does the same.
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void job64_playNextFromMultiSelectPlaysTheChosenSongWhileAnotherPlays() throws Exception {
        final PlayManager pm = playing(song(1, "A"));
        android.app.Activity list = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Opens the multi-select screen over song B through its enter helper; the started intent
        // is picked up below.
        com.alvanix.kekedj.ui.module.appmenu.mymusic.SelectActivity.enter(list, 1, Arrays.asList(song(2, "B")), "-1");
        final com.alvanix.kekedj.ui.module.appmenu.mymusic.SelectActivity act = Robolectric.buildActivity(
                com.alvanix.kekedj.ui.module.appmenu.mymusic.SelectActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> findText(act.getWindow().getDecorView(), "B") != null);
        View row = findText(act.getWindow().getDecorView(), "B");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        // Tapping the row selects the song; the play-next button then acts on the selection.
        row.performClick();
        act.findViewById(R.id.select_next).performClick();
        // Sticky events stay on the default EventBus across tests, so they are removed here.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        // B, chosen as next, starts playing while A was playing.
        waitFor(() -> pm.isPlaying() && "B".equals(pm.getCurrentSong().getTitle()));
    }

    @Test
    public void job61_downloadCoverTapPlaysItsSongOnAFreshInstall() throws Exception {
        com.lzy.okgo.model.Progress p = new com.lzy.okgo.model.Progress();
        p.tag = p.url = "http://127.0.0.1/d8.mp3";
        p.status = com.lzy.okgo.model.Progress.FINISH;
        p.extra1 = song(8, "Downloaded8");
        com.lzy.okgo.db.DownloadManager.getInstance().replace(p);
        final com.alvanix.kekedj.ui.module.appmenu.downmanager.DownLoadActivity act = Robolectric.buildActivity(
                com.alvanix.kekedj.ui.module.appmenu.downmanager.DownLoadActivity.class).setup().get();
        waitFor(() -> findText(act.getWindow().getDecorView(), "Downloaded8") != null);
        View row = findText(act.getWindow().getDecorView(), "Downloaded8");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        // The tap on the cover image of the row, not on the row itself, plays the song.
        row.findViewById(R.id.iv_gequ).performClick();
        final PlayManager pm = PlayManager.getInstance(app);
        waitFor(() -> pm.isPlaying() && "8".equals(pm.getCurrentSong().getCustomId()));
    }

    @Test
    public void job41_mediaKeyWithNoScreenOpenPlaysTheSavedQueue() throws Exception {
        // The saved queue holds A and B as JSON, and the saved position 1 points at B.
        PreferencesUtil.addConfigInfo(app, "PLAYLIST", new com.google.gson.Gson().toJson(
                Arrays.asList(song(1, "A"), song(2, "B"))));
        PreferencesUtil.addConfigInfo(app, "PLAYPOSITION", 1);
        // With the activity stack cleared, the receiver sees no open screen.
        com.kymjs.themvp.manager.AppManager.getAppManager().getStacks().clear();
        Intent key = new Intent(Intent.ACTION_MEDIA_BUTTON);
        key.putExtra(Intent.EXTRA_KEY_EVENT, new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP,
                android.view.KeyEvent.KEYCODE_MEDIA_PAUSE));
        // With no screen open, the receiver starts the player screen; its intent is read from the
        // application's queue.
        new com.alvanix.kekedj.receiver.RemoteControlReceiver().onReceive(app, key);
        // created only: the resumed player's state callback makes the signed music_detail request
        Robolectric.buildActivity(PlayDetailActivity.class, shadowOf(app).getNextStartedActivity()).create();
        final PlayManager pm = PlayManager.getInstance(app);
        // The saved queue resumes at position 1, so B plays.
        waitFor(() -> pm.isPlaying() && "B".equals(pm.getCurrentSong().getTitle()));
    }
}
