/*
 * Robolectric unit tests that pin down behaviour the app relies on: play-rule choice, queue edits
 * in the playback manager, a screen without a delegate, image saving, the JSON response envelope,
 * request-parameter ordering, server addresses, the cancellable request dialog, error mapping and
 * the stored user session. Each test builds its own inputs and checks results with JUnit
 * assertions. Shared static state is reset in setUp before every test: the playback manager
 * singleton, the play position and the random rule. This keeps results independent of test order.
 */
package com.alvanix.csdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import com.alvanix.api.HostConstants;
import com.alvanix.config.AppConfig;
import com.alvanix.http.BaseApi;
import com.alvanix.http.BaseApiImpl;
import com.alvanix.http.Http;
import com.alvanix.http.exception.ApiException;
import com.alvanix.http.exception.ErrorType;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.http.exception.ServerException;
import com.alvanix.kekedj.base.RecycleviewActivity;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.manager.ruler.Rule;
import com.alvanix.kekedj.manager.ruler.Rulers;
import com.alvanix.kekedj.model.Song;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.ParamsConfig;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.rxjava.CommonSubscriber;
import com.alvanix.upload.UploadApi;
import com.alvanix.utils.JsonUtils;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;

/** Rules, branches and error paths that the jobs rest on, grouped by the class that holds them. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Application from the Robolectric runtime, fetched again before each test and passed wherever
     * a Context is needed.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clears the private static singleton field by reflection so getInstance builds a fresh
        // manager; without this, the queue from one test would carry into the next.
        Field f = PlayManager.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
        // Play position and the random rule are static as well, so resetting them keeps the loop
        // and random assertions free of earlier tests' choices.
        Rulers.playPosition = 0;
        Rulers.RULER_RANDOM.clear();
    }

    /**
     * Builds a song whose custom id is its numeric id as text, so song(3) compares as "3"; the
     * other fields are fixed filler.
     */
    private static Song song(long id) {
        return new Song(id, 0, 0, "singer", "", "t" + id, "artist", "album", 60000, 1, "/none/" + id + ".mp3");
    }

    /**
     * Maps songs to their custom ids in order, so queue order can be compared as a plain list of
     * strings.
     */
    private static List<String> ids(List<Song> songs) {
        List<String> ids = new ArrayList<>();
        for (Song s : songs) {
            ids.add(s.getCustomId());
        }
        return ids;
    }

    // ---------------- Rulers: play rules behind next / previous / completion ----------------

    @Test
    public void playRules_listLoopWrapsAndSingleLoopRepeatsOnlyOnCompletion() {
        List<Song> list = Arrays.asList(song(1), song(2), song(3));
        Rule loop = Rulers.RULER_LIST_LOOP;
        // On a three-song list, next after the last wraps to the first, and previous before the
        // first wraps to the last.
        assertEquals("1", loop.next(song(3), list, false).getCustomId());
        assertEquals("3", loop.previous(song(1), list, false).getCustomId());
        // a song no longer in the list counts from the last chosen position
        Rulers.playPosition = 1;
        // With playPosition 1, the unknown song resolves from index 1, so next is index 2, song
        // "3".
        assertEquals("3", loop.next(song(99), list, false).getCustomId());
        // An empty list yields null rather than an exception.
        assertNull(loop.next(song(1), new ArrayList<Song>(), false));

        Rule single = Rulers.RULER_SINGLE_LOOP;
        // Single loop repeats the current song only when the completion flag is true; with false,
        // next advances from "2" to "3" and previous from "1" wraps to "3", like the list loop.
        assertEquals("2", single.next(song(2), list, true).getCustomId());
        assertEquals("3", single.next(song(2), list, false).getCustomId());
        assertEquals("3", single.previous(song(1), list, false).getCustomId());
    }

    @Test
    public void playRules_randomNeverRepeatsCurrent() {
        List<Song> list = Arrays.asList(song(1), song(2), song(3), song(4));
        Rule random = Rulers.RULER_RANDOM;
        Song current = list.get(0);
        // Twenty draws over four songs, each fed back as the current song, so every draw must
        // differ from the one just played.
        for (int i = 0; i < 20; i++) {
            Song next = random.next(current, list, false);
            assertNotEquals(current.getCustomId(), next.getCustomId());
            current = next;
        }
    }

    // ---------------- PlayManager: queue edits keep the current song ----------------

    @Test
    public void playQueue_moveAndAddKeepOrderAndCurrentSong() {
        PlayManager pm = PlayManager.getInstance(app);
        pm.setCurrentList(0, Arrays.asList(song(1), song(2), song(3)));
        // Choosing the second song of the queue sets the shared play position to index 1.
        pm.setSong(pm.getCurrentList().get(1));
        assertEquals(1, Rulers.playPosition);

        // "to" counts in the list before the move
        pm.moveSong(0, 2);
        // Trace: removing "1" from index 0 leaves [2,3], and target 2 in the old list becomes
        // index 1, giving [2,1,3].
        assertEquals(Arrays.asList("2", "1", "3"), ids(pm.getCurrentList()));
        // Removing "1" from index 1 leaves [2,3]; inserting at 0 restores [1,2,3].
        pm.moveSong(1, 0);
        assertEquals(Arrays.asList("1", "2", "3"), ids(pm.getCurrentList()));

        // a new list that still holds the current song keeps it current
        pm.setCurrentList(0, Arrays.asList(song(7), song(2)));
        assertEquals("2", pm.getCurrentSong().getCustomId());
        // one without it changes the current song only once a song is started
        pm.setCurrentList(1, Arrays.asList(song(8), song(9)));
        assertEquals("2", pm.getCurrentSong().getCustomId());
    }

    // ---------------- ActivityPresenter: a screen without a delegate class ----------------

    @Test
    public void presenter_withoutDelegateClassRestoresSavedState() {
        // setup with a Bundle drives creation through the saved-state path; the test expects this
        // to finish and leave viewDelegate null.
        RecycleviewActivity<?> screen = Robolectric.buildActivity(RecycleviewActivity.class).setup(new Bundle()).get();
        assertNull(screen.viewDelegate);
    }

    // ---------------- UploadApi: a picture kept as jpg beside its source ----------------

    @Test
    public void uploadImage_bitmapSavedAsJpgBesideSource() {
        // A 4x4 bitmap with a .png source path in the cache directory; the returned path keeps the
        // directory and base name but ends in .jpg, and the written file must not be empty.
        String saved = UploadApi.getimgpath(app, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888),
                new File(app.getCacheDir(), "cover.png").getPath(), new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                    }
                });
        assertEquals(new File(app.getCacheDir(), "cover.jpg").getPath(), saved);
        assertTrue(new File(saved).length() > 0);
    }

    // ---------------- JsonUtils: the API envelope ----------------

    @Test
    public void envelope_nonJsonThrowsAndDataReadsAsObjectArrayOrString() throws Exception {
        // None of these is a JSON object (markup, an empty string, a top-level array), so both
        // calls must throw JSONException; reaching fail marks the failure.
        for (String bad : new String[]{"<html>502</html>", "", "[1,2]"}) {
            try {
                JsonUtils.getCode(bad);
                fail("getCode accepted " + bad);
            } catch (JSONException expected) {
            }
            try {
                JsonUtils.getDataJson(bad);
                fail("getDataJson accepted " + bad);
            } catch (JSONException expected) {
            }
        }
        assertEquals("SUCCESS", JsonUtils.getCode("{\"code\":\"SUCCESS\",\"data\":{\"a\":1}}"));
        // The data value comes back as JSON text whether it is an object or an array; a string
        // comes back without quotes, and JSON null as Java null.
        assertEquals("{\"a\":1}", JsonUtils.getDataJson("{\"code\":\"SUCCESS\",\"data\":{\"a\":1}}"));
        assertEquals("[1,2]", JsonUtils.getDataJson("{\"code\":\"SUCCESS\",\"data\":[1,2]}"));
        assertEquals("ok", JsonUtils.getDataJson("{\"code\":\"SUCCESS\",\"data\":\"ok\"}"));
        assertNull(JsonUtils.getDataJson("{\"code\":\"SUCCESS\",\"data\":null}"));
        // getJson2String differs by keeping the quotes around a string value.
        assertEquals("\"ok\"", JsonUtils.getJson2String("{\"data\":\"ok\"}", "data"));
        // getByKeyInData reads a key inside the data object as text; when data is not an object it
        // returns null, and a list parse of object-valued data also gives null.
        assertEquals("7", JsonUtils.getByKeyInData("{\"data\":{\"uid\":7}}", "uid"));
        assertNull(JsonUtils.getByKeyInData("{\"data\":\"x\"}", "uid"));
        assertNull(JsonUtils.parseJsonData2List("{\"data\":{\"a\":1}}", Song.class));
    }

    // ---------------- Http: the unsigned ordering of request parameters ----------------

    @Test
    public void requestParams_dictionarySortsInPlaceAndParamsJoinWithoutTrailingAmp() {
        // The third entry holds a second '=' to show that every '=' is dropped, not only the
        // first.
        List<String> params = new ArrayList<>(Arrays.asList("page=2", "ac=list", "id=a=b"));
        // Trace: sorted to ac=list, id=a=b, page=2, then equals signs removed and joined: "aclist"
        // + "idab" + "page2".
        assertEquals("aclistidabpage2", Http.getDictionary(params));
        // getDictionary sorts the caller's list in place, so later calls see the sorted order.
        assertEquals(Arrays.asList("ac=list", "id=a=b", "page=2"), params);
        // Entries join with '&' and no trailing '&'; one entry stays as is, and an empty or null
        // list gives an empty string.
        assertEquals("ac=list&id=a=b&page=2", Http.getParams(params));
        assertEquals("x=1", Http.getParams(Arrays.asList("x=1")));
        assertEquals("", Http.getParams(new ArrayList<String>()));
        assertEquals("", Http.getParams(null));
    }

    // ---------------- HostConstants / AppConfig: addresses from the csdj.server setting ----------------

    @Test
    public void serverAddresses_derivedFromSetting() {
        // The server base comes from the csdj.server system property, so the test run must set it;
        // the substring below needs a value containing "://".
        String setting = System.getProperty("csdj.server");
        assertEquals(setting, HostConstants.SERVER);
        assertEquals(setting + "/api.php?ac=", HostConstants.BASE_URL_API);
        assertEquals(setting.substring(setting.indexOf("://") + 3), HostConstants.APP_API_HOST);
        // The API head is fixed to plain http, whatever scheme the setting uses.
        assertEquals("http://", AppConfig.APP_API_HEAD);
        assertEquals(setting + "/privacy.html", AppConfig.APP_YINSI);
    }

    // ---------------- BaseSubscriber: the waiting dialog of a request ----------------

    @Test
    public void requestDialog_cancelStopsRequestAndTellsListener() {
        // A real activity hosts the waiting dialog that the subscriber shows.
        RecycleviewActivity<?> screen = Robolectric.buildActivity(RecycleviewActivity.class).setup().get();
        final boolean[] cancelled = {false};
        // onCancel writes into a one-element array, because an anonymous class can only capture
        // effectively final locals.
        BaseApi api = new BaseApiImpl<ResponseBody>(new HttpOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body, boolean isNet) {
            }

            @Override
            public void onCancel() {
                cancelled[0] = true;
            }
        }, screen).setCancel(true);
        CommonSubscriber<ResponseBody> request = new CommonSubscriber<ResponseBody>(api) {
        };
        // never() emits nothing and never completes, so the request stays pending and only
        // cancelling the dialog can end it.
        Observable.<ResponseBody>never().subscribe(request);
        // Idling the main looper runs posted work, so the dialog is already shown when it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling the dialog must reach the listener's onCancel and unsubscribe the request;
        // the second idle lets posted callbacks run before the checks.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
        assertTrue(request.isUnsubscribed());
    }

    // ---------------- ExceptionEngine: failures turned into codes and messages ----------------

    @Test
    public void requestErrors_mappedToCodeAndMessage() {
        // A timeout and an unknown host both map to NETWORK_ERROR and keep the given ac (null
        // included), but carry different messages.
        ApiException timeout = ExceptionEngine.handleException(new SocketTimeoutException("t"), "login");
        assertEquals(ErrorType.NETWORK_ERROR, timeout.code);
        assertEquals("login", timeout.ac);
        ApiException noHost = ExceptionEngine.handleException(new UnknownHostException("h"), null);
        assertEquals(ErrorType.NETWORK_ERROR, noHost.code);
        assertNotEquals(timeout.message, noHost.message);

        // Status 401 gets its own fixed message, while an unlisted status such as 418 falls back
        // to a general one.
        ApiException server = ExceptionEngine.handleException(new ServerException(401, "x"), "a");
        assertEquals(ErrorType.HTTP_ERROR, server.code);
        assertEquals("当前请求需要用户验证", server.message);
        assertEquals("网络错误", ExceptionEngine.handleException(new ServerException(418, "x"), "a").message);

        // A Retrofit HttpException with status 404 gets a message built around its status code.
        HttpException http = new HttpException(Response.error(404, ResponseBody.create(null, "")));
        assertEquals("httpCode：404服务器异常，请稍后再试", ExceptionEngine.handleException(http, "a").message);

        // JSON parse failures map to PARSE_ERROR.
        assertEquals(ErrorType.PARSE_ERROR, ExceptionEngine.handleException(new JSONException("bad"), "a").code);

        // an ApiException coming back is reused; "Value ..." becomes a parse error and keeps its ac
        ApiException again = new ApiException(new RuntimeException(), ErrorType.UNKONW);
        again.message = "Value <html> of type java.lang.String";
        again.ac = "first";
        // The same instance comes back with its code changed in place, and an empty ac does not
        // overwrite the stored one.
        ApiException reused = ExceptionEngine.handleException(again, "");
        assertSame(again, reused);
        assertEquals(ErrorType.PARSE_ERROR, reused.code);
        assertEquals("first", reused.ac);

        // Any other exception keeps its own message as the user-facing text.
        assertEquals("boom", ExceptionEngine.handleException(new IllegalStateException("boom"), "a").message);
    }

    // ---------------- PreferencesUtil: the user store behind login and re-login ----------------

    @Test
    public void userStore_profileRefreshKeepsTokenAndClearLogsOut() {
        UserInfo user = new UserInfo();
        user.setUid("42");
        user.setToken("tok-1");
        user.setNickname("Nick");
        // Saving with true stores the token together with the profile, after which the store
        // counts as logged in.
        PreferencesUtil.saveUser(app, user, true);
        assertFalse(PreferencesUtil.isNotLogin(app, false, null));

        // a profile refresh (isSaveToken false) keeps the session token already stored
        user.setToken("tok-2");
        user.setNickname("");
        PreferencesUtil.saveUser(app, user, false);
        assertEquals("tok-1", PreferencesUtil.getUser(app).getToken());
        // Other fields are overwritten even with an empty value, as the blank nickname shows.
        assertEquals("", PreferencesUtil.getUser(app).getNickname());

        // Both static flags are set first so the test can see clearUser reset them along with the
        // stored user.
        ParamsConfig.userLoginState = true;
        ParamsConfig.isVip = true;
        PreferencesUtil.clearUser(app);
        UserInfo cleared = PreferencesUtil.getUser(app);
        // A cleared store reads back uid "-1" and an empty token, which isLogin treats as logged
        // out.
        assertEquals("-1", cleared.getUid());
        assertEquals("", cleared.getToken());
        assertFalse(PreferencesUtil.isLogin(app, false, null));
        assertFalse(ParamsConfig.userLoginState);
        assertFalse(ParamsConfig.isVip);
    }
}
