/*
 * Drives the start and account screens under Robolectric against a shared stub server: consent,
 * splash routing, WeChat and QQ quick login, phone login, registration, password reset and change,
 * favourite DJs, policy pages, phone binding and setting a password. A test builds a screen, types
 * into its fields and clicks. It then polls with waitFor, which idles the main looper so network
 * callbacks can land, before checking the started intent, the stored user and, through call, the
 * server's own record. Accounts are made fresh per test with random numbers, and login writes one
 * straight into preferences to skip the login screens.
 */
package com.alvanix.csdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alvanix.config.AppConfig;
import com.alvanix.csdj.ui.activity.SetPasswordActivity;
import com.alvanix.csdj.ui.activity.SplashLoginActivity;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.kekedj.ui.module.main.PolicyActivity;
import com.alvanix.kekedj.ui.module.necessary.bind.BindPhoneActivity;
import com.alvanix.kekedj.ui.module.necessary.forget.EditPasswordActivity;
import com.alvanix.kekedj.ui.module.necessary.forget.ForgetPasswordActivity;
import com.alvanix.kekedj.ui.module.necessary.login.LoginActivity;
import com.alvanix.kekedj.ui.module.necessary.reg.RegisterActivity;
import com.alvanix.kekedj.ui.module.prompt.UserPromptActivity;
import com.alvanix.kekedj.ui.module.user.UserCenterActivity;
import com.alvanix.kekedj.ui.start.AdvertActivity;
import com.alvanix.kekedj.ui.start.SplashActivity;
import com.alvanix.kekedj.utils.SharedManager;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

import stubserver.ReplacementServer;

/** Jobs 1-16 of jobs.md, "Start / account". */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * One generator for phone numbers, WeChat and QQ user IDs and openids, so each test gets
     * accounts that no other test on the shared server has made.
     */
    private static final Random RANDOM = new Random();
    /**
     * Set before each test; tests ask it for the SMS code it recorded for a phone.
     */
    private ReplacementServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestServer.get();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The ShareSDK test accounts and the static consent flag are process-wide state. They are
        // cleared here, or a later test would start with a quick-login account or consent already
        // given.
        ShareSDK.setAccountForTest(Wechat.NAME, null);
        ShareSDK.setAccountForTest(QQ.NAME, null);
        AppConfig.APP_IS_AGREE_USER = false;
    }

    // ---- 1. app start + privacy consent

    @Test
    public void appStartPrivacyConsent_agreeIsStoredAndReadBack() {
        // setup() runs the activity through create, start and resume, so the consent dialog is
        // already showing when the next line looks for it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Accepting must both persist the flag through SharedManager and set the in-memory
        // AppConfig flag; the two are checked separately.
        dialog.findViewById(R.id.tvAccept).performClick();
        assertTrue(SharedManager.getAppAgreeUserBoolean());
        assertTrue(AppConfig.APP_IS_AGREE_USER);
        // no ad fills and nobody is logged in: the splash goes on to the login screen
        assertStarted(splash, SplashLoginActivity.class);
        assertTrue(splash.isFinishing());

        // The shown-dialog count is taken before the second launch, so an equal count afterwards
        // shows that the stored consent kept a second dialog from appearing.
        int shown = ShadowDialog.getShownDialogs().size();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertStarted(again, SplashLoginActivity.class);
        assertEquals("consent is asked once", shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void appStartPrivacyConsent_declineFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The decline button is tvNone; its finish may be posted, hence the looper idle before the
        // checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNone).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        assertFalse(SharedManager.getAppAgreeUserBoolean());
        // A declined consent must leave the app without opening any next screen.
        assertNull(Shadows.shadowOf(splash).peekNextStartedActivity());
    }

    // ---- 2. splash ad step

    @Test
    public void splashAd_noFillRoutesLoggedInUserHomeAndCachedAdToAdvert() throws Exception {
        // Consent is stored up front so the splash skips the dialog and goes straight to its ad
        // step.
        SharedManager.saveAppAgreeUserTrue();
        // A server account is written as the current user, so with no ad the splash routes to the
        // home screen rather than to login.
        login(newAccount("secret1"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertStarted(splash, KeKeDJActivity2.class);

        // an own cached ad, last closed more than three days ago, is shown instead
        SharedManager.setFlag("DataBean", "{\"photo\":\"" + AppConfig.APP_YINSI + "\",\"url\":\"" + AppConfig.APP_FUWU + "\"}");
        // 4 × 24 × 3600 × 1000 = 345,600,000 ms, which puts the last close four days before now.
        SharedManager.setFlag("TIME_AD_CLOSE", System.currentTimeMillis() - 4L * 24 * 3600 * 1000);
        // Drops the first splash's recorded start so the next check cannot pick it up in place of
        // the second splash's.
        Shadows.shadowOf(splash).clearNextStartedActivities();
        SplashActivity withAd = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent advert = assertStarted(withAd, AdvertActivity.class);
        // The cached ad reaches the advert screen as the serializable IndexAdBean extra.
        assertNotNull(advert.getSerializableExtra("IndexAdBean"));
    }

    // ---- 3/4. quick login through the ShareSDK platforms

    @Test
    public void wechatQuickLogin() {
        // The account the ShareSDK test hook hands the app for WeChat; the unionid is built from
        // the random userID, so "wx42" gives "uwx42".
        Map<String, String> account = new HashMap<>();
        account.put("userID", "wx" + RANDOM.nextInt(1_000_000));
        account.put("nickname", "wxuser");
        account.put("icon", AppConfig.APP_YINSI);
        account.put("gender", "m");
        account.put("token", "t");
        account.put("unionid", "u" + account.get("userID"));
        ShareSDK.setAccountForTest(Wechat.NAME, account);
        SplashLoginActivity screen = Robolectric.buildActivity(SplashLoginActivity.class).setup().get();
        ((CheckBox) screen.findViewById(R.id.cbPolicy)).setChecked(true);
        screen.findViewById(R.id.flWxLogin).performClick();
        // A first login goes on to the favourite-DJ prompt, and the user read back from
        // preferences carries the platform nickname.
        assertStarted(screen, UserPromptActivity.class);
        UserInfo user = PreferencesUtil.getUser(app);
        assertTrue(user.isLogin());
        assertEquals("wxuser", user.getNickname());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wechatQuickLogin_needsPolicyTickAndCancelLogsNobodyIn() {
        SplashLoginActivity unticked = Robolectric.buildActivity(SplashLoginActivity.class).setup().get();
        // The account is set but the policy box stays unticked, so the tap must start nothing
        // within 300 ms of idling.
        ShareSDK.setAccountForTest(Wechat.NAME, Map.of("userID", "wxnever", "token", "t"));
        unticked.findViewById(R.id.flWxLogin).performClick();
        idleFor(300);
        assertNull(Shadows.shadowOf(unticked).peekNextStartedActivity());

        // With the WeChat account cleared, the ticked tap gets no platform account, so nothing may
        // start and no user may be stored.
        ShareSDK.setAccountForTest(Wechat.NAME, null);
        SplashLoginActivity screen = Robolectric.buildActivity(SplashLoginActivity.class).setup().get();
        ((CheckBox) screen.findViewById(R.id.cbPolicy)).setChecked(true);
        screen.findViewById(R.id.flWxLogin).performClick();
        idleFor(300);
        assertNull(Shadows.shadowOf(screen).peekNextStartedActivity());
        assertFalse(PreferencesUtil.getUser(app).isLogin());
    }

    @Test
    public void qqQuickLogin_usesTheLargeQqAvatar() {
        // The small and large avatar URLs are both built on APP_FUWU; only the large one,
        // figureurl_qq_2, may end up as the stored photo, not icon or figureurl_qq_1.
        String big = AppConfig.APP_FUWU + "?big";
        Map<String, String> account = new HashMap<>();
        account.put("userID", "qq" + RANDOM.nextInt(1_000_000));
        account.put("nickname", "qquser");
        account.put("icon", AppConfig.APP_YINSI);
        account.put("token", "t");
        account.put("figureurl_qq_1", AppConfig.APP_FUWU + "?small");
        account.put("figureurl_qq_2", big);
        ShareSDK.setAccountForTest(QQ.NAME, account);
        SplashLoginActivity screen = Robolectric.buildActivity(SplashLoginActivity.class).setup().get();
        ((CheckBox) screen.findViewById(R.id.cbPolicy)).setChecked(true);
        screen.findViewById(R.id.llQQLogin).performClick();
        assertStarted(screen, UserPromptActivity.class);
        UserInfo user = PreferencesUtil.getUser(app);
        assertTrue(user.isLogin());
        assertEquals(big, user.getPhoto());
    }

    // ---- 5. phone + password login

    @Test
    public void loginWithPhoneAndPassword() throws Exception {
        JsonObject account = newAccount("secret1secret1");
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both input widgets hold a field with the id inputPhone, so each lookup is scoped to its
        // widget first; a lookup from the screen would not tell the two fields apart.
        type(screen.findViewById(R.id.civPhone).findViewById(R.id.inputPhone), account.get("telephone").getAsString());
        type(screen.findViewById(R.id.civPassword).findViewById(R.id.inputPhone), "secret1secret1");
        ((CheckBox) screen.findViewById(R.id.cbPolicy)).setChecked(true);
        screen.findViewById(R.id.tvLogin).performClick();
        assertStarted(screen, UserPromptActivity.class);
        UserInfo user = PreferencesUtil.getUser(app);
        // The stored uid must be the server's uid for the account made above.
        assertEquals(account.get("uid").getAsString(), user.getUid());
        assertTrue(screen.isFinishing());
        // the token the login stored is the one the server now accepts
        assertEquals("SUCCESS", call("user_detailv2", as(user.getUid(), user.getToken())).get("code").getAsString());
    }

    @Test
    public void loginWithPhoneAndPassword_marksWrongPasswordAndUnknownPhone() {
        JsonObject account = newAccount("secret1");
        // The wrong password for a known phone must show the error tip inside the password widget.
        LoginActivity wrongPwd = tryLogin(account.get("telephone").getAsString(), "secret2");
        View pwdTips = wrongPwd.findViewById(R.id.civPassword).findViewById(R.id.tvErrorTips);
        assertTrue(waitFor(() -> pwdTips.getVisibility() == View.VISIBLE));

        // A fresh random phone has no account, so the tip must appear inside the phone widget
        // instead, and no user may be stored.
        LoginActivity unknown = tryLogin(newPhone(), "secret1");
        View phoneTips = unknown.findViewById(R.id.civPhone).findViewById(R.id.tvErrorTips);
        assertTrue(waitFor(() -> phoneTips.getVisibility() == View.VISIBLE));
        assertFalse(PreferencesUtil.getUser(app).isLogin());
    }

    // ---- 6. register

    @Test
    public void registerAnAccount() throws Exception {
        String phone = newPhone();
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((CheckBox) screen.findViewById(R.id.cbPolicy)).setChecked(true);
        type(screen.findViewById(R.id.etPhone), phone);
        // The tap asks the server for a code; the test waits until the server has recorded one for
        // this phone and the send button has disabled itself.
        screen.findViewById(R.id.tvSendCode).performClick();
        assertTrue(waitFor(() -> server.smsCode(phone) != null));
        assertTrue(waitFor(() -> !screen.findViewById(R.id.tvSendCode).isEnabled()));
        // The recorded code is typed back, as a user would copy it from the SMS.
        type(screen.findViewById(R.id.etCode), server.smsCode(phone));
        type(screen.findViewById(R.id.etNickName), "newbie");
        type(screen.findViewById(R.id.etNewPsd), "secret1");
        type(screen.findViewById(R.id.etConfirmPsd), "secret1");
        screen.findViewById(R.id.tvSubmit).performClick();
        assertStarted(screen, UserPromptActivity.class);
        assertTrue(PreferencesUtil.getUser(app).isLogin());
        // An API login with the new password proves that the account exists on the server.
        assertEquals("SUCCESS", call("user_login", null, "mobile", phone, "password", "secret1").get("code").getAsString());
    }

    @Test
    public void registerAnAccount_wrongSmsCodeIsRefused() throws Exception {
        String phone = newPhone();
        // The code is requested through the API, so the server holds a real code that the typed
        // one can differ from.
        call("user_getCode", null, "mobile", phone, "is_reg", "1");
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((CheckBox) screen.findViewById(R.id.cbPolicy)).setChecked(true);
        type(screen.findViewById(R.id.etPhone), phone);
        // Picks a code sure to differ from the issued one: "111111" when the server issued
        // "000000", otherwise "000000".
        type(screen.findViewById(R.id.etCode), "000000".equals(server.smsCode(phone)) ? "111111" : "000000");
        type(screen.findViewById(R.id.etNickName), "newbie");
        type(screen.findViewById(R.id.etNewPsd), "secret1");
        type(screen.findViewById(R.id.etConfirmPsd), "secret1");
        screen.findViewById(R.id.tvSubmit).performClick();
        // The refusal shows as a toast with the app's wrong-code text, read from the message field
        // of the toast's view.
        assertTrue(waitFor(() -> Shadows.shadowOf(app).getShownToasts().stream().anyMatch(toast ->
                "验证码错误".equals(((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString()))));
        assertNull(Shadows.shadowOf(screen).peekNextStartedActivity());
        assertFalse(PreferencesUtil.getUser(app).isLogin());
        // TEL_ERROR on login shows that the refused registration left no account for the phone.
        assertEquals("TEL_ERROR", call("user_login", null, "mobile", phone, "password", "secret1").get("code").getAsString());
    }

    // ---- 7. forgot password

    @Test
    public void forgotPasswordResetBySms() throws Exception {
        JsonObject account = newAccount("secret1");
        String phone = account.get("telephone").getAsString();
        ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(screen.findViewById(R.id.etPhone), phone);
        // As in registration, the test waits for the server to record a code for this phone and
        // then types that code back.
        screen.findViewById(R.id.tvSendCode).performClick();
        assertTrue(waitFor(() -> server.smsCode(phone) != null));
        type(screen.findViewById(R.id.etCode), server.smsCode(phone));
        type(screen.findViewById(R.id.etNewPsd), "secret2");
        type(screen.findViewById(R.id.etConfirmPsd), "secret2");
        screen.findViewById(R.id.tvSubmit).performClick();
        // A successful reset returns to the login screen, and the server must now accept the new
        // password.
        assertStarted(screen, LoginActivity.class);
        assertEquals("SUCCESS", call("user_login", null, "mobile", phone, "password", "secret2").get("code").getAsString());
    }

    // ---- 8. favourite DJs and styles

    @Test
    public void pickFavouriteDjsAfterLogin() throws Exception {
        JsonObject account = newAccount("secret1");
        login(account);
        UserPromptActivity screen = Robolectric.buildActivity(UserPromptActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Waits both for the DJ list to fill and for the adapter to preselect some DJs, so picked
        // is not counted too early.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 0 && !screen.getAdapter().getSelectedDjIdList().isEmpty()));
        int picked = screen.getAdapter().getSelectedDjIdList().size();
        // Entering follows the picked DJs and goes home; the user's follow_num on the server must
        // equal the number picked.
        screen.findViewById(R.id.llEnter).performClick();
        assertStarted(screen, KeKeDJActivity2.class);
        // An empty parameter array sends no query fields, only the account's uid and token as
        // headers.
        JsonObject me = call("user_detailv2", account, new String[0]).getAsJsonObject("data");
        assertEquals(picked, me.get("follow_num").getAsInt());
    }

    @Test
    public void pickFavouriteDjs_showsTheServersDjsAndATapPicksOne() throws Exception {
        JsonObject account = newAccount("secret1");
        login(account);
        UserPromptActivity screen = Robolectric.buildActivity(UserPromptActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 0));
        // With no window nothing lays the list out, so it is measured and laid out at 1080 × 1920
        // to make the first row's view holder exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The first DJ in user_setLike's userData is the one the first row must show.
        JsonObject first = call("user_setLike", account).getAsJsonObject("data").getAsJsonArray("userData").get(0).getAsJsonObject();
        assertEquals(first.get("nickname").getAsString(), ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        int picked = screen.getAdapter().getSelectedDjIdList().size();
        // The first row may already be preselected, so the tap may add or remove it; either way
        // the count moves by exactly one.
        row.performClick();
        assertTrue(Math.abs(screen.getAdapter().getSelectedDjIdList().size() - picked) == 1);
        // The counter label shows the new selection size after the follow prefix.
        assertEquals("关注:" + screen.getAdapter().getSelectedDjIdList().size(),
                ((TextView) screen.findViewById(R.id.tvSelectedDJNumber)).getText().toString());
    }

    // ---- 9. agreement / privacy pages

    @Test
    public void readPrivacyPolicyFromTheConsentDialog() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.touch_fix_tv_2);
        Spanned spanned = (Spanned) text.getText();
        // The clickable span is found at the position of the privacy-policy words in the consent
        // text; exactly one span may cover that character.
        int at = spanned.toString().indexOf("隐私政策");
        ClickableSpan[] spans = spanned.getSpans(at, at + 1, ClickableSpan.class);
        assertEquals(1, spans.length);
        // Calling the span's onClick directly, instead of touching the text, starts the policy
        // screen from the splash.
        spans[0].onClick(text);
        Intent intent = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), intent.getComponent().getClassName());

        // The policy screen is built from the started intent, so it gets the same extras as in the
        // app.
        PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_toolbar_title)).getText().toString());
        WebView web = page.findViewById(R.id.webViewPolicy);
        // The WebView shadow records the last URL loaded, which must be the privacy page from
        // AppConfig.
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        assertEquals(AppConfig.APP_YINSI, url);
    }

    // ---- 11. bind phone

    @Test
    public void bindPhone() throws Exception {
        // A third-party account has no phone yet, so the binding has a number to add.
        JsonObject account = thirdPartyAccount();
        login(account);
        String phone = newPhone();
        Activity screen = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        type(screen.findViewById(R.id.etPhone), phone);
        screen.findViewById(R.id.tvSendCode).performClick();
        // The code the server recorded for the new number is typed back before submitting.
        assertTrue(waitFor(() -> server.smsCode(phone) != null));
        type(screen.findViewById(R.id.etCode), server.smsCode(phone));
        screen.findViewById(R.id.tvSubmit).performClick();
        assertTrue(waitFor(screen::isFinishing));
        // Binding ends the screen with RESULT_OK for its caller, and the server's detail now
        // carries the new number.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        assertEquals(phone, call("user_detailv2", account).getAsJsonObject("data").get("telephone").getAsString());
    }

    /** The profile's bind-phone row shows the bound number (the profile's refresh on resume is a signed request, so only create runs). */
    @Test
    public void bindPhone_profileShowsTheBoundNumber() {
        JsonObject account = newAccount("secret1");
        login(account);
        Activity profile = Robolectric.buildActivity(UserCenterActivity.class).create().get();
        assertEquals(account.get("telephone").getAsString(), ((TextView) profile.findViewById(R.id.tv_bind_phone)).getText().toString());
    }

    // ---- 13. change password

    @Test
    public void changePassword() throws Exception {
        JsonObject account = newAccount("secret1");
        login(account);
        // A wrong old password must keep the screen open; 500 ms of idling gives the failed
        // request time to answer.
        Activity wrongOld = changePassword("nopenope", "secret2");
        idleFor(500);
        assertFalse(wrongOld.isFinishing());

        Activity screen = changePassword("secret1", "secret2");
        // The right old password closes the screen, and afterwards only the new password is tried
        // on the server.
        assertTrue(waitFor(screen::isFinishing));
        String phone = account.get("telephone").getAsString();
        assertEquals("SUCCESS", call("user_login", null, "mobile", phone, "password", "secret2").get("code").getAsString());
    }

    // ---- 14. set a password (third-party account)

    @Test
    public void setPasswordForThirdPartyAccount() throws Exception {
        JsonObject account = thirdPartyAccount();
        login(account);
        Activity screen = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        type(screen.findViewById(R.id.etNewPsd), "secret1");
        type(screen.findViewById(R.id.etConfirmPsd), "secret1");
        screen.findViewById(R.id.tvSubmit).performClick();
        assertTrue(waitFor(screen::isFinishing));
        // Once a password is set, the server's detail for the account reports setPwd as "1".
        assertEquals("1", call("user_detailv2", account).getAsJsonObject("data").get("setPwd").getAsString());
    }

    // ---- helpers

    private LoginActivity tryLogin(String phone, String pwd) {
        // Builds a login screen, types the phone and password into their scoped fields, ticks the
        // policy box and taps login; the caller waits for the outcome.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(screen.findViewById(R.id.civPhone).findViewById(R.id.inputPhone), phone);
        type(screen.findViewById(R.id.civPassword).findViewById(R.id.inputPhone), pwd);
        ((CheckBox) screen.findViewById(R.id.cbPolicy)).setChecked(true);
        screen.findViewById(R.id.tvLogin).performClick();
        return screen;
    }

    /**
     * Fills the old, new and matching confirm fields of the edit-password screen and submits; the
     * caller checks the outcome.
     */
    private Activity changePassword(String old, String pwd) {
        Activity screen = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
        type(screen.findViewById(R.id.etOldPsd), old);
        type(screen.findViewById(R.id.etNewPsd), pwd);
        type(screen.findViewById(R.id.etConfirmPsd), pwd);
        screen.findViewById(R.id.tvSubmit).performClick();
        return screen;
    }

    private static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    /** Waits until the screen has started the given one (any, if null) and returns its intent. */
    private static Intent assertStarted(Activity from, Class<?> next) {
        // A one-element array carries the intent out of the lambda, which can only capture
        // effectively final locals; peeking leaves the intent queued.
        Intent[] seen = new Intent[1];
        boolean ok = waitFor(() -> (seen[0] = Shadows.shadowOf(from).peekNextStartedActivity()) != null);
        assertTrue("no screen started from " + from.getClass().getSimpleName(), ok);
        if (next != null) {
            assertEquals(next.getName(), seen[0].getComponent().getClassName());
        }
        return seen[0];
    }

    /**
     * Polls for up to 5000 ms in 20 ms steps. Each round idles the main looper first, so callbacks
     * posted from network threads run before the check. It returns false on timeout instead of
     * failing, so callers wrap it in assertTrue.
     */
    private static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep(20);
        }
        return false;
    }

    /**
     * Unlike waitFor, it runs the whole time; it serves checks that something did not happen
     * within it.
     */
    private static void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            sleep(20);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Rethrows the interrupt unchecked, so the polling helpers can run inside lambdas and
            // methods without throws clauses.
            throw new IllegalStateException(e);
        }
    }

    private static String newPhone() {
        // "139" followed by eight zero-padded digits makes an 11-digit number; for example, 4321
        // gives "13900004321".
        return "139" + String.format("%08d", RANDOM.nextInt(100_000_000));
    }

    /**
     * Builds the uid and token pair that call sends as headers.
     */
    private static JsonObject as(String uid, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("token", token);
        return o;
    }

    private void login(JsonObject account) {
        // Converts the server's account JSON into UserInfo through Gson and saves it as the app's
        // user, skipping the login screens.
        PreferencesUtil.saveUser(app, new Gson().fromJson(account, UserInfo.class), true);
    }

    /** A phone account made on the server, as user_reg returns it. */
    private JsonObject newAccount(String pwd) {
        try {
            String phone = newPhone();
            // Requests a registration code, then registers with the code the server recorded for
            // the phone; the same password goes in pwd and pwds.
            call("user_getCode", null, "mobile", phone, "is_reg", "1");
            return call("user_reg", null, "mobile", phone, "pwd", pwd, "pwds", pwd, "nickname", "dj",
                    "code", server.smsCode(phone)).getAsJsonObject("data");
        } catch (Exception e) {
            // Checked exceptions are wrapped so that tests without throws clauses can still make
            // accounts.
            throw new IllegalStateException(e);
        }
    }

    /** A WeChat account without phone or password, as user_thirdLogin returns it. */
    private JsonObject thirdPartyAccount() throws Exception {
        // A random openid makes a new third-party account on each call.
        return call("user_thirdLogin", null, "from", "wx", "openid", "o" + RANDOM.nextLong(), "userName", "wx")
                .getAsJsonObject("data");
    }

    private static JsonObject call(String ac, JsonObject as, String... params) throws Exception {
        // The API address comes from APP_FUWU by replacing agreement.html with api.php?ac= and
        // appending the action, so action user_login gives an address ending in
        // api.php?ac=user_login.
        StringBuilder url = new StringBuilder(AppConfig.APP_FUWU.replace("agreement.html", "api.php?ac=") + ac);
        // params are alternating names and values, and only the values are URL-encoded; an odd
        // count fails on the missing value.
        for (int i = 0; i < params.length; i += 2) {
            url.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
        // When an account is given, its uid and token travel as request headers.
        if (as != null) {
            c.setRequestProperty("uid", as.get("uid").getAsString());
            c.setRequestProperty("token", as.get("token").getAsString());
        }
        // The stream is closed by try-with-resources and the connection is released in finally; an
        // HTTP error status makes getInputStream throw.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            c.disconnect();
        }
    }
}
