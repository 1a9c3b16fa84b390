/*
 * Robolectric tests drive the local-music, search and song-conversion screens. Each local test
 * seeds LitePal song rows backed by empty files, builds an activity, then polls its views with the
 * shared waitFor and findText helpers until the expected text appears. setUp resets the
 * PlayManager singleton and the song table, and tearDown clears rows and sticky EventBus events,
 * so no test depends on another's leftovers. The conversion tests simulate wifi, replace the php
 * server with a shell script, and judge the outcome by whether that script has created
 * files/www/served.
 */
package com.alvanix.csdj;

import static com.alvanix.csdj.PlayerJobsTest.findText;
import static com.alvanix.csdj.PlayerJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.ui.module.appmenu.mymusic.SelectActivity;
import com.alvanix.kekedj.ui.module.appmenu.mymusic.TabActivity;
import com.alvanix.kekedj.ui.module.appmenu.mymusic.TabSongFragment;
import com.alvanix.kekedj.ui.module.appmenu.transform.TransformSongsActivity;
import com.alvanix.utils.PermissionParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LocalMusicJobsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // Grants the storage write permissions from PermissionParams to the shadow application
        // before any activity is built.
        shadowOf(app).grantPermissions(PermissionParams.getStoragePermissionsWrite());
        // PlayManager is a process-wide singleton; each test starts with a fresh one.
        java.lang.reflect.Field f = PlayManager.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        // With the static reference nulled, the next PlayManager.getInstance call in a test builds
        // a new instance.
        f.set(null, null);
        DataSupport.deleteAll(Song.class); // the song table outlives a test
    }

    @After
    public void tearDown() {
        DataSupport.deleteAll(Song.class);
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents(); // SelectActivity's list
    }

    /** A scanned local song: a LitePal row (isnet 0) whose file exists. */
    private Song localSong(long id, String title) throws Exception {
        // The file is named after the id, so each seeded song gets its own path; calling again
        // with the same id reuses the existing file.
        File file = new File(app.getFilesDir(), id + ".mp3");
        assertTrue(file.exists() || file.createNewFile());
        Song s = new Song(id, 0, 0, "singer", "", title, "artist", "album", 60000, 1,
                file.getAbsolutePath(), false);
        // A failed save fails the test here, at seeding, rather than later as a missing row.
        assertTrue(s.save());
        return s;
    }

    @Test
    public void job62_localMusicListsScannedSongs() throws Exception {
        localSong(62, "Local62");
        final TabActivity act = Robolectric.buildActivity(TabActivity.class).setup().get();
        waitFor(() -> findText(act.getWindow().getDecorView(), "Local62") != null);
    }

    @Test
    public void job64_multiSelectLocalSongsPlayThenDelete() throws Exception {
        localSong(641, "Del641");
        localSong(642, "Keep642");
        final TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        // Waiting for the header to report two songs means both seeded rows are loaded before the
        // song tab is looked up.
        waitFor(() -> findText(tabs.getWindow().getDecorView(), "(共2首)") != null);
        View songTab = null;
        // The song tab is a child of the first top-level fragment; if no TabSongFragment is found,
        // songTab stays null and the click below throws.
        for (androidx.fragment.app.Fragment f : tabs.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments()) {
            if (f instanceof TabSongFragment) {
                songTab = f.getView();
            }
        }
        songTab.findViewById(R.id.select).performClick();
        // The select click started SelectActivity; building it from that recorded intent gives it
        // the same extras the app passed.
        final SelectActivity act = Robolectric.buildActivity(SelectActivity.class,
                shadowOf(tabs).getNextStartedActivity()).setup().get();
        waitFor(() -> findText(act.getWindow().getDecorView(), "Del641") != null);
        View row = findText(act.getWindow().getDecorView(), "Del641");
        // Climbs from the title text to the RecyclerView's direct child, the row view whose click
        // toggles selection.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        ShadowLooper.idleMainLooper();
        // Plays only the selected song, so the queue must hold exactly Del641.
        act.findViewById(R.id.select_next).performClick();
        ShadowLooper.idleMainLooper();
        PlayManager pm = PlayManager.getInstance(app);
        assertEquals(1, pm.getCurrentList().size());
        assertEquals("Del641", pm.getCurrentSong().getTitle());

        // Delete shows a confirmation dialog, and the "确定" button in the latest dialog confirms
        // it.
        act.findViewById(R.id.select_del).performClick();
        ShadowLooper.idleMainLooper();
        findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")
                .performClick();
        // Deletion runs asynchronously; only the selected row is removed, the screen finishes, and
        // the queue empties because its single song was deleted.
        waitFor(() -> DataSupport.where("title=?", "Del641").find(Song.class).isEmpty() && act.isFinishing());
        assertEquals(1, DataSupport.where("title=?", "Keep642").find(Song.class).size());
        assertTrue(pm.getCurrentList().isEmpty());
    }

    @Test
    public void job62_localSearchListsTheMatchingSongOnAFreshInstall() throws Exception {
        localSong(621, "Found621");
        final com.alvanix.kekedj.ui.module.appmenu.mymusic.LocalSearchActivity act = Robolectric.buildActivity(
                com.alvanix.kekedj.ui.module.appmenu.mymusic.LocalSearchActivity.class).setup().get();
        // Lets the search view finish setting up before text is typed; "621" matches the title
        // Found621.
        ShadowLooper.idleMainLooper();
        ((TextView) act.findViewById(androidx.appcompat.R.id.search_src_text)).setText("621");
        waitFor(() -> findText(act.getWindow().getDecorView(), "Found621") != null);
    }

    @Test
    public void job62_resumingLocalMusicKeepsOnePager() throws Exception {
        org.robolectric.android.controller.ActivityController<TabActivity> ctl =
                Robolectric.buildActivity(TabActivity.class).setup();
        // Two pause and resume cycles; the assertions require that resuming adds neither a second
        // TabPagerFragment nor a second child in tab_container.
        ctl.pause().resume().pause().resume();
        ShadowLooper.idleMainLooper();
        int pagers = 0;
        for (androidx.fragment.app.Fragment f : ctl.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof com.alvanix.kekedj.ui.module.appmenu.mymusic.TabPagerFragment) {
                pagers++;
            }
        }
        assertEquals(1, pagers);
        assertEquals(1, ((android.view.ViewGroup) ctl.get().findViewById(R.id.tab_container)).getChildCount());
    }

    /** Song conversion on wifi; its php server is a script that runs body in files/www. */
    private void wifiAndPhp(String body) throws Exception {
        // Marks the active network as connected wifi.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        File php = new File(app.getFilesDir(), "php");
        // The body runs as a /bin/sh script with the files directory as its location.
        java.nio.file.Files.write(php.toPath(), ("#!/bin/sh\n" + body + "\n").getBytes());
        assertTrue(php.setExecutable(true));
    }

    @Test
    public void songConversion_serverKeepsServingWhileItLogs() throws Exception {
        // The marker appears only if the script gets through all 2000 stderr writes without being
        // blocked, so the test passes only while its output is being consumed.
        wifiAndPhp("i=0; while [ $i -lt 2000 ]; do echo \"GET /up/$i.mp3 200 - a request logged by the server\" >&2;"
                + " i=$((i+1)); done; : > served");
        ActivityController<TransformSongsActivity> ctl = Robolectric.buildActivity(TransformSongsActivity.class).setup();
        waitFor(() -> new File(app.getFilesDir(), "www/served").exists());
        ctl.destroy();
    }

    @Test
    public void songConversion_leavingWhileItStartsStartsNoServer() throws Exception {
        wifiAndPhp(": > served");
        PausedExecutorService init = new PausedExecutorService();
        // AsyncTask work now queues on a paused executor, so the screen's start-up work cannot run
        // until runAll, after the activity is destroyed.
        ShadowPausedAsyncTask.overrideExecutor(init);
        Robolectric.buildActivity(TransformSongsActivity.class).setup().pause().stop().destroy();
        init.runAll();
        ShadowLooper.idleMainLooper();
        // Gives any server launched by the late start-up work time to create its marker before
        // absence is asserted.
        Thread.sleep(1000);
        assertFalse(new File(app.getFilesDir(), "www/served").exists());
    }
}
