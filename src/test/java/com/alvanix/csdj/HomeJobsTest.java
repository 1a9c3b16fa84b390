/*
 * Exercises the music, DJ, playlist, radio, shop, order, QR-scan, re-login, song-menu and
 * certification screens under Robolectric against the shared server from TestServer. Helpers set
 * up and check server state directly: post sends form requests, signIn registers a fresh phone
 * account and stores it as the app's user, and asUser adds that user's uid and token. Screens are
 * built as activities or as fragments hosted in a bare activity. row forces a layout so list rows
 * exist, and tap clicks and drains the main looper. waitFor polls with the looper idled until
 * network answers show on screen, and fails the test after five seconds.
 */
package com.alvanix.csdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.csdj.ui.activity.AccreditationActivity;
import com.alvanix.csdj.ui.activity.SongCateListActivity;
import com.alvanix.csdj.ui.fragment.AccreditationWaitingFragment;
import com.alvanix.csdj.ui.dialog.MusicMoreMenuBottomSheetDialog;
import com.alvanix.csdj.ui.fragment.PlaylistFragment;
import com.alvanix.csdj.ui.fragment.RadioBroadcastFragment;
import com.alvanix.csdj.ui.fragment.SongLibraryFragment;
import com.alvanix.csdj.ui.views.FlowTabLayout;
import com.alvanix.kekedj.ui.module.main.zhuanji.detail.ZhuanJiDetailActivity;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.ui.module.plaly.PlayDetailActivity;
import com.alvanix.kekedj.ui.activity.DJListActivity;
import com.alvanix.csdj.ui.activity.SplashLoginActivity;
import com.alvanix.kekedj.ui.module.appmenu.web.Html5Activity;
import com.alvanix.kekedj.ui.module.main.shop.view.AddressListActivity;
import com.alvanix.kekedj.ui.module.main.shop.view.CartActivity;
import com.alvanix.kekedj.ui.module.main.shop.view.RefundDetailAct;
import com.tallalix.zxing.activity.CaptureActivity;
import com.tallalix.zxing.activity.ResultActivity;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import com.alvanix.kekedj.ui.module.main.shop.view.GoodDetailActivity;
import com.alvanix.kekedj.ui.module.main.shop.bean.RefreshType;
import com.alvanix.kekedj.ui.module.main.shop.view.OrderFragment;
import com.alvanix.kekedj.ui.module.main.shop.view.OrderPayActivity;
import com.alvanix.model.UserInfo;
import com.alipay.sdk.app.PayTask;
import com.alvanix.preference.PreferencesUtil;
import com.blankj.utilcode.util.UtilsFileProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Jobs of the home/music, video, DJ, shop and other groups whose own path is unsigned. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Seeded from nanoTime so a run is unlikely to reuse the numbers of an earlier run on the same
     * server, then incremented so each signIn in a run gets its own phone.
     */
    private static final AtomicInteger PHONE = new AtomicInteger((int) (System.nanoTime() % 1000000));

    @Before
    public void server() {
        TestServer.get();
        // The platform creates the manifest's providers before the app runs; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(UtilsFileProvider.class);
    }

    // ------------------------------------------------------------------ helpers

    private static void waitFor(String what, BooleanSupplier done) {
        // The condition is checked before each round. After the deadline, one more idle and check
        // run, so a callback landing at the last moment still counts; a miss fails with the given
        // message.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * kv are alternating field names and values, sent as a form POST to the api.php action on the
     * server's base URL; the JSON body is parsed with Gson and the response is closed.
     */
    private static JsonObject post(String ac, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        Request req = new Request.Builder().url(TestServer.get().baseUrl() + "/api.php?ac=" + ac).post(form.build()).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class);
        }
    }

    /** Registers a new account on the server and stores it as the app's signed-in user. */
    private static UserInfo signIn() throws Exception {
        // The modulo keeps eight digits; for example, a counter of 123457 gives "13900123457".
        String phone = "139" + String.format("%08d", PHONE.incrementAndGet() % 100000000);
        post("user_getCode", "mobile", phone, "is_reg", "1");
        String code = TestServer.get().smsCode(phone);
        // The same password goes in pwd and pwds; the whole reply is the failure message, so a
        // refused registration shows why.
        JsonObject reg = post("user_reg", "mobile", phone, "code", code, "nickname", "n" + phone, "pwd", "123456", "pwds", "123456");
        assertEquals(reg.toString(), "SUCCESS", reg.get("code").getAsString());
        // The data object is the account as the app stores it, with uid and token included.
        UserInfo user = new Gson().fromJson(reg.get("data"), UserInfo.class);
        PreferencesUtil.saveUser(RuntimeEnvironment.getApplication(), user, true);
        return user;
    }

    private static FragmentActivity host(Fragment fragment) {
        // commitNow attaches the fragment at once, so getView is ready when the method returns,
        // and the idle runs what the fragment's start posted.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        // With no window nothing lays the list out. A 1080 × 1920 measure and layout makes the
        // list bind the rows that fit, and a position outside them has no holder and fails the
        // assert.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** A tap, then the time until the next one: the main looper runs what the tap posted. */
    private static void tap(View view) {
        // performClick returns true only when a click listener was set, so a view without one
        // fails here.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static Intent nextStarted(Activity activity) {
        // Unlike peek, this removes the intent it returns, so a later call sees the next start.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    // ------------------------------------------------------------------ 30 dance-music library

    @Test
    public void job30_danceMusicLibrary_opensCategoryAndPlaysSong() {
        SongLibraryFragment fragment = new SongLibraryFragment();
        FragmentActivity activity = host(fragment);
        RecyclerView groups = fragment.getView().findViewById(R.id.recyclerView);
        // Each category group row holds its own inner list, and that list's first item opens the
        // song list.
        waitFor("categories from music_AllCates", () -> groups.getAdapter().getItemCount() > 0);
        RecyclerView items = row(groups, 0).findViewById(R.id.recyclerView);
        tap(row(items, 0));
        Intent open = nextStarted(activity);
        assertEquals(SongCateListActivity.class.getName(), open.getComponent().getClassName());

        // Building from the started intent passes the category extras as the app would.
        SongCateListActivity list = Robolectric.buildActivity(SongCateListActivity.class, open).setup().get();
        RecyclerView songs = list.getBinding().recyclerView;
        waitFor("songs from music_index", () -> list.getSongListAdapter().getData().size() > 0);
        // The second song is tapped so the check can tell the tapped song apart from the first
        // one.
        tap(row(songs, 1));
        ShadowLooper.idleMainLooper();
        // The player takes the whole loaded list as its queue and the tapped song as current;
        // songs are compared by sUrl.
        assertEquals(list.getSongListAdapter().getData().size(), PlayManager.getInstance(list).getCurrentList().size());
        assertEquals(list.getSongListAdapter().getData().get(1).getsUrl(), PlayManager.getInstance(list).getCurrentSong().getsUrl());
    }

    @Test
    public void job30_closedSongList_leavesNoPlayerCallback() throws Exception {
        // The categories JSON is fetched directly so the song list can be opened without the
        // library screen.
        String cates = post("music_AllCates").getAsJsonObject("data").getAsJsonObject("cate").getAsJsonArray("list").toString();
        // The player's callback lists are read by field name. Their sizes before and after a full
        // create-to-destroy cycle must match, so the screen leaves no listener behind.
        java.util.List<?> callbacks = ReflectionHelpers.getField(PlayManager.getInstance(RuntimeEnvironment.getApplication()), "mCallbacks");
        java.util.List<?> progressCallbacks = ReflectionHelpers.getField(PlayManager.getInstance(RuntimeEnvironment.getApplication()), "mProgressCallbacks");
        int before = callbacks.size(), progressBefore = progressCallbacks.size();
        Robolectric.buildActivity(SongCateListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SongCateListActivity.class)
                .putExtra(SongCateListActivity.KEY_CATE_INFO_LIST_JSON, cates)).setup().destroy();
        assertEquals(before, callbacks.size());
        assertEquals(progressBefore, progressCallbacks.size());
    }

    @Test
    public void styleTabs_measureCountsEveryRowLayoutMakes() {
        FlowTabLayout flow = new FlowTabLayout(RuntimeEnvironment.getApplication());
        // The gap is 10 dp converted to pixels.
        int gap = DensityUtil.dp2px(10f);
        View last = new View(RuntimeEnvironment.getApplication());
        // The first child plus two gaps is exactly 300 px, and the third child plus the second
        // child and one gap is exactly 300 px, so every row break sits right at the width limit.
        flow.addView(new View(RuntimeEnvironment.getApplication()), new ViewGroup.LayoutParams(300 - 2 * gap, 40));
        flow.addView(new View(RuntimeEnvironment.getApplication()), new ViewGroup.LayoutParams(100, 40));
        flow.addView(last, new ViewGroup.LayoutParams(300 - gap - 100, 40));
        // An unspecified height lets the layout report the height its rows need.
        flow.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = flow.getMeasuredHeight();
        flow.layout(0, 0, 300, height);
        // The last child must end inside the measured height, which shows that measure counted
        // every row that layout made.
        assertTrue(last.getBottom() <= height);
    }

    @Test
    public void styleTabs_fixedHeightKeptWhenParentLaysOutAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowTabLayout flow = new FlowTabLayout(activity);
        flow.addView(new View(activity), new ViewGroup.LayoutParams(100, 40));
        activity.setContentView(flow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80));
        // Idling with one second of clock lets the posted layout traversal run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((View) flow.getParent()).requestLayout();
        // A second pass after the parent asks for layout must keep the 80 px height from the
        // layout params.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(80, flow.getHeight());
    }

    // ------------------------------------------------------------------ 50/52 DJ list and follow

    @Test
    public void job50_52_djList_followAndUnfollow() throws Exception {
        signIn();
        DJListActivity activity = Robolectric.buildActivity(DJListActivity.class).setup().get();
        RecyclerView list = activity.getBinding().recyclerView;
        waitFor("DJs from dj_indexV2", () -> list.getAdapter().getItemCount() > 0);
        View first = row(list, 0);
        // Before the tap, the follow label shows the not-followed text.
        TextView follow = first.findViewById(R.id.tvAttention);
        assertEquals("关注", follow.getText().toString());
        tap(follow);
        // Each check looks the row up again, since a rebind may put the label in a new view. The
        // server's success turns the label to the followed text, and a second tap turns it back.
        waitFor("followed (dj_favFans SUCCESS)", () -> "已关注".equals(((TextView) row(list, 0).findViewById(R.id.tvAttention)).getText().toString()));
        tap(row(list, 0).findViewById(R.id.tvAttention));
        waitFor("unfollowed (dj_favFans CANCEL_FAVS)", () -> "关注".equals(((TextView) row(list, 0).findViewById(R.id.tvAttention)).getText().toString()));
    }

    @Test
    public void job52_follow_signedOut_asksToSignInAndKeepsRow() {
        // No signIn here: with no stored user, the follow tap must show the sign-in toast and
        // leave the label as it was.
        DJListActivity activity = Robolectric.buildActivity(DJListActivity.class).setup().get();
        RecyclerView list = activity.getBinding().recyclerView;
        waitFor("DJs from dj_indexV2", () -> list.getAdapter().getItemCount() > 0);
        tap(row(list, 0).findViewById(R.id.tvAttention));
        assertEquals("请登陆后操作！", ShadowToast.getTextOfLatestToast());
        assertEquals("关注", ((TextView) row(list, 0).findViewById(R.id.tvAttention)).getText().toString());
    }

    // ------------------------------------------------------------------ 25 playlists page

    @Test
    public void job25_playlists_listAndOpenDetail() throws Exception {
        PlaylistFragment fragment = new PlaylistFragment();
        FragmentActivity activity = host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        waitFor("playlists from topic_index", () -> list.getAdapter().getItemCount() > 0);
        View first = row(list, 0);
        // The first row's title must match the first topic_index entry from the server.
        assertEquals(post("topic_index").getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString(),
                ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        tap(first);
        Intent open = nextStarted(activity);
        assertEquals(ZhuanJiDetailActivity.class.getName(), open.getComponent().getClassName());
    }

    // ------------------------------------------------------------------ 27 radio page

    @Test
    public void job27_radio_tapSetPlaysItAndOpensPlayer() throws Exception {
        // The player singleton field is cleared by reflection, so the queue and song checked below
        // come from this test's tap and not from an earlier test.
        java.lang.reflect.Field instance = PlayManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        RadioBroadcastFragment fragment = new RadioBroadcastFragment();
        FragmentActivity activity = host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        waitFor("radio sets from radio_index", () -> list.getAdapter().getItemCount() > 0);
        tap(row(list, 0));
        // The tap loads radio_detail before the player opens, so the wait covers both the request
        // and the start of the player screen.
        waitFor("radio_detail loaded and player opened", () -> {
            Intent next = Shadows.shadowOf(activity).peekNextStartedActivity();
            return next != null && PlayDetailActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The first radio set's sUrl is used to fetch its songs directly; the player queue must
        // hold all of them, with the first as current.
        String set = post("radio_index").getAsJsonArray("data").get(0).getAsJsonObject().get("sUrl").getAsString();
        com.google.gson.JsonArray songs = post("radio_detail", "sUrl", set).getAsJsonObject("data").getAsJsonArray("musics");
        assertEquals(songs.size(), PlayManager.getInstance(activity).getCurrentList().size());
        assertEquals(songs.get(0).getAsJsonObject().get("sUrl").getAsString(), PlayManager.getInstance(activity).getCurrentSong().getsUrl());
    }

    // ------------------------------------------------------------------ 76-79 shop

    private static String firstGoodsId() throws Exception {
        return post("shop_goodsList").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }

    private static JsonObject asUser(UserInfo u, String ac, String... kv) throws Exception {
        // Copies kv with four extra slots for uid and token, so ["id","7"] becomes
        // ["id","7","uid",uid,"token",token]; here they are form fields, not headers.
        String[] all = java.util.Arrays.copyOf(kv, kv.length + 4);
        all[kv.length] = "uid";
        all[kv.length + 1] = u.getUid();
        all[kv.length + 2] = "token";
        all[kv.length + 3] = u.getToken();
        return post(ac, all);
    }

    private static android.widget.PopupWindow latestPopup() {
        // The application shadow tracks the latest popup window, which the buy, add-to-cart and
        // pay buttons open.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void job76_goodsDetail_likeAndBuyOpensCheckout() throws Exception {
        UserInfo u = signIn();
        String gid = firstGoodsId();
        GoodDetailActivity activity = Robolectric.buildActivity(GoodDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("ID", gid)).setup().get();
        // The same detail is fetched as the signed-in user, to know what the screen should show.
        JsonObject detail = asUser(u, "shop_goodsDetails", "id", gid).getAsJsonObject("data");
        JsonObject goods = detail.getAsJsonObject("goods");
        TextView name = activity.findViewById(R.id.tvGoodName);
        waitFor("shop_goodsDetails shown", () -> goods.get("goods_name").getAsString().equals(name.getText().toString()));
        assertEquals("¥" + goods.get("shop_price").getAsString(), ((TextView) activity.findViewById(R.id.tvShopPrice)).getText().toString());

        tap(activity.findViewById(R.id.llGoodFav));
        // BooleanSupplier cannot throw, so the server check inside the lambda rethrows checked
        // exceptions as AssertionError.
        waitFor("liked on the server", () -> {
            try {
                return "1".equals(asUser(u, "shop_goodsDetails", "id", gid).getAsJsonObject("data").get("isLike").getAsString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // Buy opens the spec popup. Its layoutSku holds a spec-name label and a group of value
        // tags, which makes two children for an item with one spec.
        tap(activity.findViewById(R.id.tvBuy));
        View pop = latestPopup().getContentView();
        android.view.ViewGroup sku = pop.findViewById(R.id.layoutSku);
        JsonObject spec = detail.getAsJsonArray("sku").get(0).getAsJsonObject();
        JsonObject value = spec.getAsJsonArray("content").get(0).getAsJsonObject();
        assertEquals(2, sku.getChildCount());
        assertEquals(spec.get("sp_name").getAsString(), ((TextView) sku.getChildAt(0)).getText().toString());
        TextView tag = (TextView) ((android.view.ViewGroup) sku.getChildAt(1)).getChildAt(0);
        assertEquals(value.get("sp_value_name").getAsString(), tag.getText().toString());
        // Picking a value asks shop_getSpecValue for its price; the popup shows that price with a
        // space after the currency sign, unlike the detail price.
        tap(tag);
        String price = post("shop_getSpecValue", "gid", gid, "spec_id", value.get("sp_value_id").getAsString()).getAsJsonObject("data").get("price").getAsString();
        TextView popPrice = pop.findViewById(R.id.tvGoodPrice);
        waitFor("shop_getSpecValue shown", () -> ("¥ " + price).equals(popPrice.getText().toString()));
        // Confirming adds the item to the cart and opens checkout; the cartId extra must match the
        // first entry of the server's cart.
        tap(pop.findViewById(R.id.tvToBuy));
        waitFor("shop_addCart then checkout", () -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent checkout = nextStarted(activity);
        assertEquals(OrderPayActivity.class.getName(), checkout.getComponent().getClassName());
        JsonObject cart = asUser(u, "shop_cartList");
        assertEquals(checkout.getStringExtra("cartId"), cart.getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonArray("goods").get(0).getAsJsonObject().get("cart_id").getAsString());
    }

    @Test
    public void job76_specPriceFails_userIsTold() throws Exception {
        signIn();
        GoodDetailActivity activity = Robolectric.buildActivity(GoodDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("ID", firstGoodsId())).setup().get();
        waitFor("shop_goodsDetails shown", () -> ((TextView) activity.findViewById(R.id.tvGoodName)).getText().length() > 0);
        tap(activity.findViewById(R.id.tvBuy));
        View tag = ((ViewGroup) ((ViewGroup) latestPopup().getContentView().findViewById(R.id.layoutSku)).getChildAt(1)).getChildAt(0);
        String base = com.alvanix.kekedj.net.RetrofitClient.BASE_URL;
        // Port 1 on the loopback address is not expected to accept connections, so the spec-price
        // request started by the tap fails. The static base URL is restored in finally so later
        // tests reach the server.
        com.alvanix.kekedj.net.RetrofitClient.BASE_URL = "http://127.0.0.1:1/";
        try {
            tap(tag);
            // Any toast is accepted as the failure message.
            waitFor("shop_getSpecValue failure shown", () -> ShadowToast.getLatestToast() != null);
        } finally {
            com.alvanix.kekedj.net.RetrofitClient.BASE_URL = base;
        }
    }

    @Test
    public void job78_checkout_createsUnpaidOrder() throws Exception {
        UserInfo u = signIn();
        // An address is saved first so checkout has one to show.
        asUser(u, "shop_saveOrUpdateAddress", "consignee", "张三", "mobile", "13900000000", "province", "P", "city", "C", "area", "A", "address", "1号");
        String cartId = asUser(u, "shop_addCart", "gid", firstGoodsId(), "number", "2").getAsJsonObject("data").get("cart_id").getAsString();
        OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class).putExtra("cartId", cartId)).setup().get();
        TextView address = activity.findViewById(R.id.tvAddress);
        // The address line joins province, city, area and street, here "P", "C", "A" and "1号".
        waitFor("shop_payOrderBuyCar shown", () -> address.getText().toString().equals("PCA1号"));
        tap(activity.findViewById(R.id.rlHasedAddress));
        Intent picker = nextStarted(activity);
        assertEquals(AddressListActivity.class.getName(), picker.getComponent().getClassName());
        // The address row opens the list with type "2" for picking an address.
        assertEquals("2", picker.getStringExtra("type"));

        // Pay opens a popup with payment-method checkboxes; Alipay is ticked before the popup's
        // own pay button is tapped.
        tap(activity.findViewById(R.id.tvPay));
        View pop = latestPopup().getContentView();
        ((android.widget.CheckBox) pop.findViewById(R.id.cb_alipay)).setChecked(true);
        tap(pop.findViewById(R.id.tvPay));
        waitFor("shop_createOrder", () -> {
            try {
                return asUser(u, "shop_goodsOrderList").getAsJsonArray("data").size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JsonObject order = asUser(u, "shop_goodsOrderList").getAsJsonArray("data").get(0).getAsJsonObject();
        // The created order stays unpaid with order_status "1", and its cart entry is gone.
        assertEquals("1", order.get("order_status").getAsString());
        assertEquals(0, asUser(u, "shop_cartList").getAsJsonArray("data").size());
    }

    @Test
    public void job79_addresses_listAndPickForCheckout() throws Exception {
        UserInfo u = signIn();
        asUser(u, "shop_saveOrUpdateAddress", "consignee", "李四", "mobile", "13900000001", "province", "P", "city", "C", "area", "A", "address", "2号");
        AddressListActivity activity = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvAddressList).findViewById(R.id.recyclerView);
        waitFor("shop_address shown", () -> list.getAdapter().getItemCount() == 1);
        View first = row(list, 0);
        assertEquals("李四", ((TextView) first.findViewById(R.id.tvName)).getText().toString());
        // Tapping a row hands the address back as the Area extra with RESULT_OK and closes the
        // list.
        tap(first);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertNotNull(Shadows.shadowOf(activity).getResultIntent().getSerializableExtra("Area"));
    }

    @Test
    public void shop_refundDetail_totalIsPriceTimesCount() throws Exception {
        UserInfo u = signIn();
        asUser(u, "shop_saveOrUpdateAddress", "consignee", "王五", "mobile", "13900000002", "province", "P", "city", "C", "area", "A", "address", "3号");
        String gid = firstGoodsId();
        String cartId = asUser(u, "shop_addCart", "gid", gid, "number", "2").getAsJsonObject("data").get("cart_id").getAsString();
        String addressId = asUser(u, "shop_address").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // The order is then marked paid on the server so that a refund can be asked for.
        asUser(u, "shop_createOrder", "address_id", addressId, "id", cartId, "paytype", "2");
        String oid = asUser(u, "shop_goodsOrderList").getAsJsonArray("data").get(0).getAsJsonObject().get("order_id").getAsString();
        TestServer.get().markOrderPaid(oid);
        asUser(u, "shop_refundGoods", "oid", oid, "gid", gid, "reason", "不想要了");
        String price = asUser(u, "shop_refundGoodsInfo", "id", oid, "gid", gid).getAsJsonObject("data").get("goods_price").getAsString();
        RefundDetailAct activity = Robolectric.buildActivity(RefundDetailAct.class, new Intent(RuntimeEnvironment.getApplication(), RefundDetailAct.class)
                .putExtra("id", oid).putExtra("oid", oid).putExtra("gid", gid)).setup().get();
        TextView total = activity.findViewById(R.id.tvTotal);
        // BigDecimal keeps the price's scale, so "19.90" × 2 shows "¥39.80".
        String want = "¥" + new java.math.BigDecimal(price).multiply(java.math.BigDecimal.valueOf(2));
        waitFor("shop_refundGoodsInfo total shown", () -> want.equals(total.getText().toString()));
    }

    @Test
    public void job77_cart_addWithSpecSelectAllAndCheckout() throws Exception {
        UserInfo u = signIn();
        String gid = firstGoodsId();
        GoodDetailActivity detail = Robolectric.buildActivity(GoodDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("ID", gid)).setup().get();
        String price = asUser(u, "shop_goodsDetails", "id", gid).getAsJsonObject("data").getAsJsonObject("goods").get("shop_price").getAsString();
        waitFor("shop_goodsDetails shown", () -> ("¥" + price).equals(((TextView) detail.findViewById(R.id.tvShopPrice)).getText().toString()));
        tap(detail.findViewById(R.id.tvAddCart));
        View pop = latestPopup().getContentView();
        // The first value tag of the popup's one spec is the black variant.
        TextView black = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) pop.findViewById(R.id.layoutSku)).getChildAt(1)).getChildAt(0);
        assertEquals("黑色", black.getText().toString());
        tap(black);
        tap(pop.findViewById(R.id.tvAddCart));
        waitFor("shop_addCart toasted", () -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // a is the entry added through the popup, and b is a second entry of three units added
        // through the API.
        String a = asUser(u, "shop_cartList").getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("goods").get(0).getAsJsonObject().get("cart_id").getAsString();
        String b = asUser(u, "shop_addCart", "gid", gid, "number", "3").getAsJsonObject("data").get("cart_id").getAsString();
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvCartList);
        waitFor("shop_cartList shown", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        // The cart loads page 1 twice as it opens (initData and the auto refresh); let both answer.
        long settled = System.currentTimeMillis() + 500;
        // Serves as a 500 ms pause that keeps idling the looper; the condition turns true only
        // once the time has passed.
        waitFor("both opening loads answered", () -> System.currentTimeMillis() > settled);
        // Row 1 is the popup-added entry, with its spec and unit price.
        assertEquals("黑色", ((TextView) row(list, 1).findViewById(R.id.tvGoodSpec)).getText().toString());
        assertEquals("¥" + price, ((TextView) row(list, 1).findViewById(R.id.tvOrderPrice)).getText().toString());
        android.widget.CheckBox all = activity.findViewById(R.id.checkbox_all);
        tap(all);
        // Select all sums every entry as a float, price × 4; for example, "10.5" gives "合计 : ¥
        // 42.0".
        assertEquals("合计 : ¥ " + Float.parseFloat(price) * 4, ((TextView) activity.findViewById(R.id.tvPrice)).getText().toString());
        tap(activity.findViewById(R.id.tvOrderPay));
        Intent checkout = nextStarted(activity);
        assertEquals(OrderPayActivity.class.getName(), checkout.getComponent().getClassName());
        // The cartId extra is a comma-separated list that must hold both entries.
        java.util.List<String> ids = java.util.Arrays.asList(checkout.getStringExtra("cartId").split(","));
        assertTrue(ids.toString(), ids.contains(a) && ids.contains(b));
    }

    // ------------------------------------------------------------------ 81 my orders

    /** Places n unpaid orders of one goods each for the user. */
    private static void placeOrders(UserInfo u, int n) throws Exception {
        // One address serves every order.
        asUser(u, "shop_saveOrUpdateAddress", "consignee", "赵六", "mobile", "13900000003", "province", "P", "city", "C", "area", "A", "address", "4号");
        String addressId = asUser(u, "shop_address").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        for (int i = 0; i < n; i++) {
            // Each round makes its own one-unit cart entry and turns it into a separate order.
            String cartId = asUser(u, "shop_addCart", "gid", firstGoodsId(), "number", "1").getAsJsonObject("data").get("cart_id").getAsString();
            asUser(u, "shop_createOrder", "address_id", addressId, "id", cartId, "paytype", "1");
        }
    }

    /** Drags the order list up past its footer, as a user asking for the next page. */
    private static void pullUp(Activity activity) {
        View refresh = activity.findViewById(R.id.refreshLayout);
        refresh.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 1080, 1920);
        long t = SystemClock.uptimeMillis();
        // Four events at x 500: down at y 1000, moves to 900 and then 100, and up at 100. All
        // share one timestamp, making an upward drag of 900 px.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 500, e[1], 0));
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void job81_orders_paymentAndAllOrdersReloadsReplaceTheRows() throws Exception {
        UserInfo u = signIn();
        // 21 orders fill one page and put one order on the next.
        placeOrders(u, 21);
        FragmentActivity activity = host(new OrderFragment("1"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // 20 orders × 3 rows = 60; the 21st order adds 3 rows, for 63 after page 2.
        waitFor("page 1: 20 orders of 3 rows", () -> list.getAdapter().getItemCount() == 60);
        pullUp(activity);
        waitFor("page 2 appended", () -> list.getAdapter().getItemCount() == 63);
        // Tapping the first order's third row opens the payment popup.
        tap(row(list, 2));
        View pop = latestPopup().getContentView();
        ((android.widget.CheckBox) pop.findViewById(R.id.cb_alipay)).setChecked(true);
        // The next payment reports paid without a real payment being made.
        PayTask.setNextPayPaidForTest();
        tap(pop.findViewById(R.id.tvPay));
        // After paying, page 1 must replace the 63 rows rather than be appended to them, and a
        // later pull must load page 2 again.
        waitFor("paid, page 1 in place of the rows", () -> "支付成功！".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 60);
        pullUp(activity);
        waitFor("page 2 again", () -> list.getAdapter().getItemCount() == 63);
        // The video-tab task row posts type 8, which switches this list to all orders.
        EventBus.getDefault().post(new RefreshType(8));
        waitFor("all orders' page 1 in place of the rows", () -> list.getAdapter().getItemCount() == 60);
        pullUp(activity);
        waitFor("page 2 again", () -> list.getAdapter().getItemCount() == 63);
    }

    @Test
    public void job81_orders_rebuiltListKeepsItsStatus() throws Exception {
        UserInfo u = signIn();
        placeOrders(u, 2);
        // One of the two orders is marked paid, so the list for status "2" holds one order of
        // three rows.
        TestServer.get().markOrderPaid(asUser(u, "shop_goodsOrderList").getAsJsonArray("data").get(0).getAsJsonObject().get("order_id").getAsString());
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OrderFragment("2")).commitNow();
        // A rotation makes the system rebuild the list itself, which must keep its status.
        controller.recreate();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        // After recreate, the restored fragment must still load status "2" and show only the paid
        // order.
        waitFor("the paid order's 3 rows", () -> list.getAdapter().getItemCount() == 3);
    }

    // ------------------------------------------------------------------ 33 QR scan

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void job33_scanQrFromImage_opensWebPage() throws Exception {
        String text = TestServer.get().baseUrl() + "/djcscs/about_1.html";
        // The URL is encoded as a 200 × 200 QR matrix and drawn black on white into a PNG in a
        // temp file.
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        java.io.File png = java.io.File.createTempFile("qrcode", ".png");
        javax.imageio.ImageIO.write(img, "png", png);

        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        // The root's second child is the control that opens an image picker for a result.
        tap(root.getChildAt(1));
        Intent pick = Shadows.shadowOf(capture).getNextStartedActivityForResult().intent;
        // Answering the picker with the PNG's file URI makes the scanner decode it and start the
        // result screen with the decoded text.
        Shadows.shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        ShadowLooper.idleMainLooper();
        Intent result = nextStarted(capture);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(text, result.getStringExtra("result"));

        ResultActivity shown = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        // For a URL, the result screen opens a web page and passes the URL as host.
        Intent web = nextStarted(shown);
        assertEquals(Html5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals(text, web.getStringExtra("host"));
    }

    // ------------------------------------------------------------------ 96 forced re-login

    @Test
    public void job96_expiredToken_clearsUserAndOpensLogin() throws Exception {
        UserInfo u = signIn();
        // A token the server does not know makes the address list's request answer NO_LOGIN.
        u.setToken("expired");
        PreferencesUtil.saveUser(RuntimeEnvironment.getApplication(), u, true);
        Robolectric.buildActivity(AddressListActivity.class).setup();
        waitFor("NO_LOGIN handled", () -> {
            // The login screen is looked for on the application shadow rather than on the address
            // list activity.
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && SplashLoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The forced logout leaves the stored token null or empty.
        assertTrue(PreferencesUtil.getUser(RuntimeEnvironment.getApplication()).getToken() == null
                || PreferencesUtil.getUser(RuntimeEnvironment.getApplication()).getToken().isEmpty());
    }

    // ------------------------------------------------------------------ 31 song "more" menu

    @Test
    public void job31_songMoreMenu_favourite() throws Exception {
        UserInfo u = signIn();
        String cates = post("music_AllCates").getAsJsonObject("data").getAsJsonObject("cate").getAsJsonArray("list").toString();
        SongCateListActivity list = Robolectric.buildActivity(SongCateListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SongCateListActivity.class)
                        .putExtra(SongCateListActivity.KEY_CATE_INFO_LIST_JSON, cates)).setup().get();
        waitFor("songs from music_index", () -> list.getSongListAdapter().getData().size() > 0);
        String sUrl = list.getSongListAdapter().getData().get(0).getsUrl();
        // The more-menu icon opens a bottom-sheet fragment; the loop keeps the last such fragment
        // it finds.
        tap(row(list.getBinding().recyclerView, 0).findViewById(R.id.ivMoreMenu));
        MusicMoreMenuBottomSheetDialog menu = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof MusicMoreMenuBottomSheetDialog) {
                menu = (MusicMoreMenuBottomSheetDialog) f;
            }
        }
        assertNotNull("more menu shown", menu);
        TextView state = menu.getDialog().findViewById(R.id.tv_music_collect);
        // favs_apiCheckFavs first reports the song as not collected, which the menu shows as the
        // collect-to-playlist label.
        waitFor("favs_apiCheckFavs: not yet", () -> "收藏到歌单".equals(state.getText().toString()));
        tap(menu.getDialog().findViewById(R.id.ll_collect));
        waitFor("favs_doJob stored the favourite", () -> {
            try {
                // After the tap, the server's check for this user and the song's sUrl must answer
                // TRUE.
                return "TRUE".equals(asUser(u, "favs_apiCheckFavs", "sUrl", sUrl, "mid", "5").get("code").getAsString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    // ------------------------------------------------------------------ 55 DJ certification

    @Test
    public void job55_certification_submittedShowsWaitingPage() throws Exception {
        UserInfo u = signIn();
        // Certification is submitted through the API, so the screen opens on a pending request.
        asUser(u, "dj_renzheng", "tgfw", "1", "job_age", "3", "truename", "王五", "card", "110101199001011234",
                "alipay", "a@b.c", "photo_card1", "p1", "photo_card2", "p2");
        ActivityController<AccreditationActivity> controller = Robolectric.buildActivity(AccreditationActivity.class).setup();
        // Pager index 2 is the waiting page.
        waitFor("waiting page", () -> controller.get().getBinding().viewpager.getCurrentItem() == 2);
        BooleanSupplier shown = () -> {
            // The fragment is looked up on each check, since recreate replaces it with a new
            // instance.
            for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof AccreditationWaitingFragment && f.getView() != null) {
                    return "等待客服审核".equals(((TextView) f.getView().findViewById(R.id.tvApprovalStatus)).getText().toString());
                }
            }
            return false;
        };
        waitFor("server status shown", shown);
        // A rotation makes the system rebuild the page itself, which must keep its status.
        controller.recreate();
        waitFor("server status shown after recreation", shown);
    }
}
