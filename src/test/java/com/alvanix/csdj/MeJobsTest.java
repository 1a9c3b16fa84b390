/*
 * Robolectric tests for the account, invite, VIP payment, settings, child-mode and points screens,
 * run against an HTTP test server whose base address comes from the csdj.server system property.
 * Many tests first register a fresh account through login(), which calls the server API directly
 * through call() and saves the user to preferences, so screens built afterwards start signed in.
 * Screens are driven by clicks. Their asynchronous work is advanced either by idle(), which only
 * steps the main looper in simulated time, or by waitFor(), which also sleeps in real time so
 * replies from the server can arrive. Results are checked in views, toasts, dialogs and
 * preferences, or by asking the server again through api().
 */
package com.alvanix.csdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.alvanix.csdj.ui.activity.OpenVipActivityV3;
import com.alvanix.csdj.ui.dialog.PointsCheckInSpringDialog;
import com.alvanix.csdj.ui.dialog.ShowLotteryFailedDialog;
import com.alvanix.csdj.ui.dialog.ShowLotterySuccessDialog;
import com.alvanix.csdj.wxapi.WXPayEntryActivity;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.ui.module.appmenu.settings.SettingsActivity;
import com.alvanix.kekedj.ui.module.child.ChildActivity;
import com.alvanix.kekedj.ui.module.child.ChildPwdSetActivity;
import com.alvanix.kekedj.ui.module.necessary.account.UserIntegralActivity;
import com.alvanix.kekedj.ui.module.user.friend.InviteFriendActivity;
import com.alvanix.kekedj.utils.FileUtils;
import com.alvanix.kekedj.utils.SharedManager;
import com.alvanix.kekedj.utils.VersionUtils;
import com.alvanix.kekedj.views.HYToolbar;
import com.alvanix.event.UserEvent;
import com.alvanix.model.GiftPopupConfig;
import com.alvanix.model.UserInfo;
import com.alvanix.model.Version;
import com.alvanix.preference.PreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    /**
     * The seed comes from the nanosecond clock so separate runs against the same server are
     * unlikely to reuse numbers. login() increments it and keeps the low eight digits: a counter
     * at 12345678 gives the phone 13912345678.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 90000000));

    /** On a device the library's manifest provider starts the utility library at launch; Robolectric creates providers only on request. */
    @Before
    public void startProviders() {
        // create(info) attaches the provider under this authority and runs its onCreate before
        // every test.
        android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
        info.authority = "com.alvanix.csdj.utilcode.fileprovider";
        info.grantUriPermissions = true;
        Robolectric.buildContentProvider(com.blankj.utilcode.util.UtilsFileProvider.class).create(info);
    }

    // ---- 6. Invite ----

    /** The poster is written into the app's gallery folder; the toast isn't checked, as Robolectric's MediaStore.insertImage can't decode a file (it says 保存失败 here). */
    @Test
    public void invitePoster_savedToGallery() {
        // The user is saved before the screen is built, so the screen sees it when it is created.
        login();
        Activity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        invite.findViewById(R.id.btnSave).performClick();
        // The folder must hold exactly one file afterwards. If the folder was never created,
        // listFiles returns null and the next line fails with a NullPointerException instead of an
        // assertion.
        java.io.File[] saved = FileUtils.getAppDefaultPathForVersion().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
    }

    // ---- 7. VIP / payment ----

    /** Combos load; a client "9000" alone grants nothing: the order is asked on the server, which still says unpaid. */
    @Test
    public void openVip_alipaySuccessWithoutServerPaymentIsRefused() {
        UserInfo me = login();
        OpenVipActivityV3 vip = Robolectric.buildActivity(OpenVipActivityV3.class).setup().get();
        TextView submit = vip.findViewById(R.id.tvSubmit);
        // The label gets its price only once the combo list arrives from the server. Until then it
        // lacks the currency sign or prints null for the unset price, so both conditions are
        // checked.
        waitFor(() -> submit.getText().toString().contains("¥") && !submit.getText().toString().contains("null"));
        assertTrue(((RecyclerView) vip.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        // Chooses the Alipay row as the pay method before submitting.
        vip.findViewById(R.id.llAlipayApply).performClick();
        checkPolicy(vip);
        // Arms the PayTask hook so the client-side pay call reports a paid result. Nothing pays
        // the order on the server, so the server check that follows still finds it unpaid.
        PayTask.setNextPayPaidForTest();
        vip.findViewById(R.id.clSubmit).performClick();
        waitFor(() -> "订单未支付！".equals(ShadowToast.getTextOfLatestToast()));
        // The server is asked directly with this user's uid and token headers. An unchanged vipStr
        // shows that no VIP was granted despite the client's result.
        assertEquals("未开通", api("user_detail", me).getAsJsonObject("data").get("vipStr").getAsString());
        // A refused payment keeps the VIP screen open for another try.
        assertFalse(vip.isFinishing());
    }

    /** The countdown starts from the popup config that came with the user (in seconds), not from the default. */
    @Test
    public void openVip_countdownStartsFromGiftConfig() {
        UserInfo me = login();
        GiftPopupConfig popup = new GiftPopupConfig();
        // 3600 seconds is one hour, so the label reads 01:00:00, or 00:59:xx if a tick passed
        // before it was read.
        popup.setCountdown(3600);
        me.setPopup(popup);
        // The user is saved again with the popup attached, because the activity reads the user
        // from preferences when it loads.
        PreferencesUtil.saveUser(RuntimeEnvironment.getApplication(), me, true);
        OpenVipActivityV3 vip = Robolectric.buildActivity(OpenVipActivityV3.class).setup().get();
        String shown = ((TextView) vip.findViewById(R.id.tvXsyhTime)).getText().toString();
        assertTrue(shown, shown.equals("01:00:00") || shown.startsWith("00:59:"));
    }

    /** WeChat answers through WXPayEntryActivity: a cancel leaves the VIP screen open, a success posts PayEvent and the screen refreshes and closes. */
    @Test
    public void weChatPayResult_cancelThenSuccess() {
        login();
        // WeChat must be registered before the VIP screen exists, so that its submit can hand the
        // payment to WeChat.
        startWeChat();
        OpenVipActivityV3 vip = Robolectric.buildActivity(OpenVipActivityV3.class).setup().get();
        TextView submit = vip.findViewById(R.id.tvSubmit);
        // Reads the first combo's first price straight from the server, without auth headers since
        // me is null, so the label can be matched exactly: a price of 30 must show as "¥ 30元".
        String price = api("order_getCombov2", null).getAsJsonObject("data").getAsJsonArray("combo").get(0).getAsJsonObject()
                .getAsJsonArray("comboAry").get(0).getAsJsonObject().get("price").getAsString();
        waitFor(() -> submit.getText().toString().contains("¥ " + price + "元"));
        checkPolicy(vip);
        vip.findViewById(R.id.clSubmit).performClick();
        // A one-slot array lets the lambda store the intent it finds, because a lambda can only
        // capture locals that are effectively final.
        Intent[] started = new Intent[1];
        // nextStarted drains the application's queue of started intents until one targets
        // WXPayEntryActivity.
        waitFor(() -> (started[0] = nextStarted(WXPayEntryActivity.class)) != null);
        // The pay hook is not armed yet, so the result delivered to the entry screen is a cancel.
        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class, started[0]).setup().get();
        assertEquals("您已经取消支付！", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
        // Runs anything the cancel posted, so the next assertion proves the VIP screen really
        // stays open rather than closing later.
        idle(300);
        assertFalse(vip.isFinishing());

        // Arms the WeChat pay hook, so the second round's result is a success.
        WXAPIFactory.setNextPayPaidForTest();
        pause(1100); // the pay button takes one tap a second
        vip.findViewById(R.id.clSubmit).performClick();
        waitFor(() -> (started[0] = nextStarted(WXPayEntryActivity.class)) != null);
        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class, started[0]).setup().get();
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(paid.isFinishing());
        // PayEvent makes the screen refresh and then finish asynchronously, so finishing is polled
        // rather than asserted at once.
        waitFor(vip::isFinishing);
    }

    // ---- 9. Settings / child mode ----

    @Test
    public void settings_mobileDataSwitchAsksThenStores() {
        // No account is needed for the settings tests.
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        android.widget.CompoundButton network = settings.findViewById(R.id.rbtn_network);
        // Turning the switch on opens a confirmation dialog instead of storing the value at once.
        network.setChecked(true);
        idle(50);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the positive button stores true under is_start_wap.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(50);
        assertEquals(Boolean.TRUE, PreferencesUtil.getValueByKey(settings, "is_start_wap", Boolean.class));
        // Turning the switch off needs no confirmation: the stored value is read straight away
        // without any dialog click.
        network.setChecked(false);
        idle(50);
        assertEquals(Boolean.FALSE, PreferencesUtil.getValueByKey(settings, "is_start_wap", Boolean.class));
    }

    @Test
    public void settings_musicCacheRowAsksThenStores() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.rl_settings_network_cache).performClick();
        // 300 ms of simulated time gives the dialog time to appear before it is fetched.
        idle(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(50);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // A fresh activity reads the stored setting, so this proves the value was saved and is not
        // just the old switch's state in memory.
        Activity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((android.widget.CompoundButton) reopened.findViewById(R.id.rbtn_network_cache)).isChecked());
    }

    @Test
    public void settings_clearMusicCacheEmptiesCacheDir() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Any file in the external cache dir will do; its 64 zero bytes only make it non-empty.
        java.io.File cached = new java.io.File(settings.getExternalCacheDir(), "song.cache");
        java.nio.file.Files.write(cached.toPath(), new byte[64]);
        settings.findViewById(R.id.tv_clear_cache).performClick();
        idle(300);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(50);
        // The file must be gone after the confirmed clear, and the toast confirms the deletion.
        assertFalse(cached.exists());
        assertEquals("已删除...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settings_lockScreenHelpShowsInfoDialog() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.rl_settings_system_float).performClick();
        idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the start of the message is compared, so the wording after it can change freely.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString().startsWith("该功能是锁屏下出现播放页面"));
    }

    /** The main toolbar reports a tap on its settings (menu) button with the menu's id, and on its scan (back) button with the back id. */
    @Test
    public void toolbar_buttonsReportTheirOwnIds() {
        // The toolbar is built on its own with the application context; its buttons post
        // UserEvents to the default EventBus.
        HYToolbar bar = new HYToolbar(RuntimeEnvironment.getApplication());
        ToolbarTaps taps = new ToolbarTaps();
        // The subscriber is registered before the clicks and unregistered right after, so it
        // records only these two taps and does not receive events from other tests.
        EventBus.getDefault().register(taps);
        bar.findViewById(R.id.ibtn_toolbar_menu).performClick();
        bar.findViewById(R.id.ibtn_toolbar_back).performClick();
        EventBus.getDefault().unregister(taps);
        // The order matters: the menu tap is expected first, then the back tap, each reporting its
        // own view id.
        assertEquals(java.util.List.of(R.id.ibtn_toolbar_menu, R.id.ibtn_toolbar_back), taps.ids);
    }

    public static class ToolbarTaps {
        /**
         * Collects the view ids in the order the events arrive.
         */
        final java.util.List<Integer> ids = new java.util.ArrayList<>();

        @Subscribe
        public void on(UserEvent e) {
            // Other UserEvents on the bus are ignored; only toolbar-click events are recorded,
            // with their type holding the id of the tapped view.
            if ("标题栏点击事件".equals(e.title)) ids.add(e.type);
        }
    }

    /** A forced update the server marks for browser download opens its download page on 浏览器下载, and the dialog stays. The About check's request needs the native signer, which Robolectric can't load, so its parsed reply is handed over as About's reply handler does. */
    @Test
    public void appUpdate_forcedBrowserDownloadOpensDownloadPage() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Version version = new Version();
        // A high version code together with is_force 1 describes a forced update. isThirdDown 1 is
        // the browser-download flag described in the javadoc above.
        version.setVersionCode("99999");
        version.setIs_force("1");
        version.setIsThirdDown(1);
        version.setSoftPath(System.getProperty("csdj.server") + "/files/app.apk");
        version.setApkDownPageUrl(System.getProperty("csdj.server") + "/download.html");
        VersionUtils.updateNewOnly2(settings, version, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("浏览器下载", ((TextView) dialog.findViewById(R.id.btn_sure)).getText().toString());
        dialog.findViewById(R.id.btn_sure).performClick();
        // The VIEW intent is queued on the settings activity that showed the dialog.
        Intent page = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(version.getApkDownPageUrl(), page.getDataString());
        // A forced update's dialog stays open after the tap, so the update cannot be skipped.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void childMode_setConfirmAndCloseWithPassword() {
        login();
        Application app = RuntimeEnvironment.getApplication();
        Activity child = Robolectric.buildActivity(ChildActivity.class).setup().get();
        // With no password stored, the button starts the password-setting screen.
        child.findViewById(R.id.btnOpen).performClick();
        idle(50);
        Intent set = Shadows.shadowOf(child).getNextStartedActivity();
        Activity first = Robolectric.buildActivity(ChildPwdSetActivity.class, set).setup().get();
        ((TextView) first.findViewById(R.id.splitEdit)).append("1234");
        idle(50);
        Intent confirm = Shadows.shadowOf(first).getNextStartedActivity();
        // The confirm screen is marked by the isConfirm extra.
        assertTrue(confirm.getBooleanExtra("isConfirm", false));
        Activity second = Robolectric.buildActivity(ChildPwdSetActivity.class, confirm).setup().get();
        ((TextView) second.findViewById(R.id.splitEdit)).setText("1234");
        idle(50);
        assertEquals("1234", PreferencesUtil.getChildPwd(app));
        assertEquals("1234", Shadows.shadowOf(second).getNextStartedActivity().getStringExtra("inputPwd"));

        // A fresh ChildActivity reads the stored password, so its button now offers to close child
        // mode.
        Activity status = Robolectric.buildActivity(ChildActivity.class).setup().get();
        assertEquals("关闭青少年模式", ((TextView) status.findViewById(R.id.btnOpen)).getText().toString());
        status.findViewById(R.id.btnOpen).performClick();
        idle(50);
        // The intent the status screen started opens the verify screen.
        Activity verify = Robolectric.buildActivity(ChildPwdSetActivity.class,
                Shadows.shadowOf(status).getNextStartedActivity()).setup().get();
        ((TextView) verify.findViewById(R.id.splitEdit)).setText("0000");
        idle(50);
        assertEquals("密码输入错误", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", PreferencesUtil.getChildPwd(app));
        ((TextView) verify.findViewById(R.id.splitEdit)).setText("1234");
        idle(50);
        // The right password clears the stored password to an empty string, which turns child mode
        // off.
        assertEquals("", PreferencesUtil.getChildPwd(app));
    }

    @Test
    public void childMode_mismatchedConfirmDoesNotTurnOn() {
        login();
        // The confirm intent is built the way the first screen builds it, with 1234 as the first
        // entry.
        Intent confirm = new Intent(RuntimeEnvironment.getApplication(), ChildPwdSetActivity.class)
                .putExtra("isConfirm", true).putExtra("inputPwd", "1234");
        Activity second = Robolectric.buildActivity(ChildPwdSetActivity.class, confirm).setup().get();
        ((TextView) second.findViewById(R.id.splitEdit)).setText("4321");
        idle(50);
        assertEquals("输入密码不一致", ShadowToast.getTextOfLatestToast());
        // A mismatch sends the user back to ChildActivity.
        assertEquals(ChildActivity.class.getName(),
                Shadows.shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // The stored password stays empty, so child mode stays off.
        assertTrue(PreferencesUtil.getChildPwd(second).isEmpty());
    }

    // ---- 10. Points / lottery / check-in ----

    @Test
    public void pointsCentre_showsScoreAndTasksAndChecksIn() {
        login();
        UserIntegralActivity centre = Robolectric.buildActivity(UserIntegralActivity.class).setup().get();
        RecyclerView daily = centre.findViewById(R.id.dayRecyclerView);
        // The daily task list filling from the server marks the moment the screen has loaded.
        waitFor(() -> daily.getAdapter().getItemCount() > 0);
        // A new account starts with 0 points.
        assertEquals("0", ((TextView) centre.findViewById(R.id.tv_score)).getText().toString());
        assertTrue(((RecyclerView) centre.findViewById(R.id.newUserRecyclerView)).getAdapter().getItemCount() > 0);
        centre.findViewById(R.id.ivmrqd).performClick();
        idle(50);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PointsCheckInSpringDialog);
        // A check-in on the server raises the score from 0 to 5. The screen's label updates from
        // the server's reply, and the dialog closes afterwards.
        dialog.findViewById(R.id.ivLjqd).performClick();
        waitFor(() -> "5".equals(((TextView) centre.findViewById(R.id.tv_score)).getText().toString()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void luckyDraw_spinsAndShowsPrize() {
        UserInfo me = login();
        // Checks in through the API first so this account has 5 points before the screen loads;
        // the test below covers an account with none.
        api("score_qiandao", me);
        UserIntegralActivity centre = Robolectric.buildActivity(UserIntegralActivity.class).setup().get();
        waitFor(() -> "5".equals(((TextView) centre.findViewById(R.id.tv_score)).getText().toString()));
        centre.findViewById(R.id.ivxycj).performClick();
        Dialog draw = ShadowDialog.getLatestDialog();
        // The first prize label showing means the prize list has loaded and a spin can start.
        waitFor(() -> "10积分".equals(((TextView) draw.findViewById(R.id.tvPoints1)).getText().toString()));
        draw.findViewById(R.id.llStart).performClick();
        // Either result dialog ends the spin, depending on which prize was drawn.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowLotterySuccessDialog
                || ShadowDialog.getLatestDialog() instanceof ShowLotteryFailedDialog);
        assertFalse(draw.isShowing());
        int score = Integer.parseInt(api("user_getMyPoints", me).getAsJsonObject("data").get("score").getAsString());
        // The prize is random, so any of these final scores passes.
        assertTrue(score == 0 || score == 10 || score == 50 || score == 100);
    }

    @Test
    public void luckyDraw_withoutPointsStopsAndShowsNoPrize() {
        UserInfo me = login();
        UserIntegralActivity centre = Robolectric.buildActivity(UserIntegralActivity.class).setup().get();
        centre.findViewById(R.id.ivxycj).performClick();
        Dialog draw = ShadowDialog.getLatestDialog();
        waitFor(() -> "10积分".equals(((TextView) draw.findViewById(R.id.tvPoints1)).getText().toString()));
        draw.findViewById(R.id.llStart).performClick();
        // Right after the spin starts, the close tap is refused. Once the draw stops, a later tap
        // succeeds, which waitFor retries until it happens.
        idle(100);
        assertFalse(closes(draw));
        waitFor(() -> closes(draw));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShowLotterySuccessDialog);
        // Without points nothing was spent or won, so the score stays 0.
        assertEquals("0", api("user_getMyPoints", me).getAsJsonObject("data").get("score").getAsString());
    }

    // ---- helpers ----

    /** The app registers WeChat once the user has agreed to the policy (initDSF); this JVM hosts many app starts, so the once-flag is reset. */
    private static void startWeChat() {
        try {
            // isInitDSF is a static once-flag, so it is set back to false through reflection to
            // let initDSF run again in this JVM.
            java.lang.reflect.Field once = KeKeDJApplication.class.getDeclaredField("isInitDSF");
            once.setAccessible(true);
            once.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Cleared so the wait below can tell when initDSF has made a new factory.
        KeKeDJApplication.wXAPIFactory = null;
        // initDSF needs the user's saved agreement, which is recorded here first.
        SharedManager.saveAppAgreeUserTrue();
        KeKeDJApplication.initDSF(RuntimeEnvironment.getApplication());
        // The factory may be set after initDSF returns, so it is polled.
        waitFor(() -> KeKeDJApplication.wXAPIFactory != null);
    }

    private static void checkPolicy(Activity vip) {
        android.widget.CompoundButton policy = vip.findViewById(R.id.cbPolicy);
        // A click toggles the box, so it is clicked only when unchecked; this keeps the helper
        // correct if the policy starts out agreed. The pressed state is set first, as a real touch
        // would set it.
        if (!policy.isChecked()) {
            policy.setPressed(true);
            policy.performClick();
        }
    }

    /** Taps close (the tap is throttled to one a second) and tells whether the draw dialog went away. */
    private static boolean closes(Dialog draw) {
        draw.findViewById(R.id.ivClose).performClick();
        // Runs the dismiss that the tap posted, before the dialog is checked.
        ShadowLooper.idleMainLooper();
        return !draw.isShowing();
    }

    private static Intent nextStarted(Class<?> cls) {
        // Pops started intents in order and throws away those with no component or for another
        // class. Those are gone for later calls, and it returns null once the queue is empty, so
        // callers retry with waitFor.
        Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (i != null && (i.getComponent() == null || !cls.getName().equals(i.getComponent().getClassName()))) {
            i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return i;
    }

    /** Registers a new account on the server and stores it as the app's register action does. */
    private static UserInfo login() {
        // Called first so the test server exists before the first request.
        TestServer.get();
        String phone = "139" + String.format("%08d", PHONES.incrementAndGet() % 100000000);
        // Asks the server to issue an SMS code for registering this phone.
        call("user_getCode", null, "mobile", phone, "is_reg", "1", "key", "");
        // Reads back the code the test server generated for this phone.
        String code = TestServer.get().smsCode(phone);
        // Registers with matching password fields. The reply's data holds the new user, including
        // the uid and token that call() sends as headers.
        JsonObject reg = call("user_reg", null, "mobile", phone, "code", code, "nickname", "me", "pwd", "secret1", "pwds", "secret1");
        UserInfo user = new Gson().fromJson(reg.get("data"), UserInfo.class);
        PreferencesUtil.saveUser(RuntimeEnvironment.getApplication(), user, true);
        return user;
    }

    private static JsonObject api(String ac, UserInfo me) {
        // Plain API call with no extra parameters; me may be null for requests that need no login.
        return call(ac, me);
    }

    private static JsonObject call(String ac, UserInfo me, String... params) {
        try {
            // Parameters go into the query string even though the request method is POST.
            StringBuilder q = new StringBuilder(System.getProperty("csdj.server") + "/api.php?ac=" + ac);
            // Parameters come in name/value pairs. An odd count reads past the end of the array,
            // and the resulting exception is rethrown below as an IllegalStateException.
            for (int i = 0; i < params.length; i += 2) {
                // Only values are URL-encoded as UTF-8; names are appended as given.
                q.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(q.toString()).openConnection();
            c.setRequestMethod("POST");
            // The uid and token headers are sent only when a user is given.
            if (me != null) {
                c.setRequestProperty("uid", me.getUid());
                c.setRequestProperty("token", me.getToken());
            }
            // The body is decoded as UTF-8 and must be a JSON object, or the parser throws.
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            // Every failure is rethrown unchecked, so these helpers can be called inside
            // BooleanSupplier lambdas, which cannot throw checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void idle(long ms) {
        // Steps of 20 ms each: idle(50) runs steps at t = 0, 20 and 40, which is 60 ms of
        // simulated time.
        for (long t = 0; t < ms; t += 20) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        // Real-time limit of 8 seconds for the whole wait.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round advances the main looper by 20 ms of simulated time and then sleeps 20 ms
            // of real time, so network threads can deliver replies.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            pause(20);
        }
    }
}
