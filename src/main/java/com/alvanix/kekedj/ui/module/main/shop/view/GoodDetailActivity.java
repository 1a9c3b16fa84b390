/*
 * Shows one shop item. onCreate reads the logged-in user and the item id from the launching
 * intent, then initData fetches the item details. It fills the image banner, the price, stock,
 * sales and store labels, the description WebView and the favourite icon. The same response also
 * sets the fields that onViewClicked reads later: id, price, name, stock, first image, share link,
 * sku list and two contact numbers. A tap on the spec row, add-to-cart or buy opens a
 * StockPopwindow whose listeners join the picked option values into a spec string and call
 * addCart, which either opens the payment screen or shows the server message.
 */
package com.alvanix.kekedj.ui.module.main.shop.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.net.BaseObjectBean;
import com.alvanix.kekedj.net.RetrofitClient;
import com.alvanix.kekedj.ui.module.main.shop.bean.CartBean;
import com.alvanix.kekedj.ui.module.main.shop.widget.StockPopwindow;
import com.alvanix.kekedj.utils.AuthUtil;
import com.alvanix.kekedj.utils.DisplayUtil;
import com.alvanix.kekedj.utils.ImageShowIntent;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailActivity extends AppCompatActivity implements OnBannerListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(com.alvanix.R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tvShopPrice)
    TextView tvShopPrice;
    @BindView(R.id.tvGoodPrice)
    TextView tvGoodPrice;
    @BindView(R.id.tvGoodName)
    TextView tvGoodName;
    @BindView(R.id.tvStockNum)
    TextView tvStockNum;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvFlag)
    TextView tvFlag;
    @BindView(R.id.rlSpec)
    RelativeLayout rlSpec;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.llGoodFav)
    LinearLayout llGoodFav;
    @BindView(R.id.llGoodShare)
    LinearLayout llGoodShare;
    @BindView(R.id.tvAddCart)
    TextView tvAddCart;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.ivFav)
    ImageView ivFav;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    /**
     * Item id. It starts as the ID extra and is replaced by the id in the details response;
     * addCart, the favourite requests and StockPopwindow all send this value.
     */
    private String id;
    private ImageButton ibBack;
    private ImageButton ibDesc;
    /**
     * Logged-in user read from preferences in onCreate; its uid and token go into every request,
     * so it must be loaded before initData runs.
     */
    private UserInfo sysUserInfo;
    private MyImageLoader mMyImageLoader;
    /**
     * Sku options handed to StockPopwindow; the list stays empty until the details response
     * replaces it with the server's sku list.
     */
    private List<GoodDetailsBean.SkuBean> specBeans = new ArrayList<>();
    /**
     * Banner image URLs in server order; initData only appends to this list, and initBanner shows
     * it once it is filled.
     */
    private ArrayList<String> imagePath = new ArrayList<>();
    /**
     * Mirrors the favourite icon and picks which request a favourite tap sends: the like request
     * when false, the unlike request when true.
     */
    private boolean isLiked = false;
    private String goodName;
    private String goodsImg;
    private String marketPrice;
    private String shareUrl;
    private String stock;
    /**
     * Cart id from the latest addCart response, passed to the payment screen as the cartId extra.
     */
    private String cartId;
    /**
     * Contact numbers from the details response, appended to the chat URI in onViewClicked; they
     * stay null until that response arrives.
     */
    private String kefu;
    private String tousu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_detail);
        // Binding comes before initView, because initView sets the banner height through the bound
        // field.
        ButterKnife.bind(this);
        // User and id are read before initData because the details request sends both.
        sysUserInfo = PreferencesUtil.getUser(this);
        id = getIntent().getStringExtra("ID");
        initView();
        initData();
    }

    private void initData() {
        // Posts the uid as text together with the current id; the success lambda parses the raw
        // result with fastjson, and the failure lambda only toasts the server message.
        RetrofitClient.postObservableData(RetrofitClient.getInstance().getApi().getGoodDetails(sysUserInfo.getUid() + "", id), result -> {
            GoodDetailsBean goodDetailsBean = JSON.parseObject(result, GoodDetailsBean.class);
            // A null parse leaves the screen and every field untouched.
            if (goodDetailsBean != null) {

                List<GoodDetailsBean.PhotosBean> photos = goodDetailsBean.getPhotos();
                if (photos != null && photos.size() > 0) {
                    for (GoodDetailsBean.PhotosBean photo : photos) {
                        imagePath.add(photo.getFilepath());
                    }
                }

                // Overwrites the intent id with the server's goods id; all later requests use this
                // one.
                id = goodDetailsBean.getGoods().getId();
                marketPrice = goodDetailsBean.getGoods().getShop_price();
                goodName = goodDetailsBean.getGoods().getGoods_name();
                stock = goodDetailsBean.getGoods().getGoods_number();
                // Example: photos [a.jpg, b.jpg] give goodsImg a.jpg, and no photos give null,
                // which StockPopwindow and the share sheet then receive.
                goodsImg = (photos != null && photos.size() > 0) ? photos.get(0).getFilepath() : null;
                shareUrl = goodDetailsBean.getGoods().getShare_url();

                // The banner is started only after imagePath holds all photo URLs.
                initBanner(imagePath);
                tvShopPrice.setText("¥" + goodDetailsBean.getGoods().getShop_price());
                tvGoodPrice.setText("¥" + goodDetailsBean.getGoods().getMarket_price());
                // The market price is shown struck through next to the selling price.
                tvGoodPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvGoodName.setText(goodDetailsBean.getGoods().getGoods_name() + "");
                tvStockNum.setText("库存 : " + goodDetailsBean.getGoods().getGoods_number());
                tvOrderNum.setText(goodDetailsBean.getGoods().getSales() + "人已付款");
                tvStoreName.setText(goodDetailsBean.getGoods().getStore_name() + "");

                specBeans = goodDetailsBean.getSku();

                initWebView(goodDetailsBean.getGoods().getDesc_url());

                // "0" means not yet liked, so the outline icon is shown and isLiked is false; any
                // other value shows the filled icon and sets isLiked true.
                if (goodDetailsBean.getIsLike().equals("0")) {
                    ivFav.setBackground(getResources().getDrawable(R.mipmap.good_fav));
                    isLiked = false;
                } else {
                    ivFav.setBackground(getResources().getDrawable(R.mipmap.good_faved));
                    isLiked = true;
                }

                kefu = goodDetailsBean.getKefu_qq();
                tousu = goodDetailsBean.getShop_qq();
            }
        }, (code, msg) -> {
            ToastUtils.show(msg);
        });
    }

    private void initWebView(String url) {
        // Loads the description page, then installs a client that loads every followed link in
        // this same WebView.
        webview.loadUrl(url);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);// 在当前的webview中跳转到新的url
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);

    }

    private void initBanner(final ArrayList<String> pathList) {

        mMyImageLoader = new MyImageLoader();
        banner.setBannerStyle(1);
        banner.setImageLoader(mMyImageLoader);
        banner.setBannerAnimation(Transformer.Default);
        // Slides advance every 5000 ms and play automatically.
        banner.setDelayTime(5000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        banner.setImages(pathList).setOnBannerListener(this).start();

        // This chain sets a tap listener that opens the image browser over the whole pathList,
        // starting at the tapped index.
        banner.setImages(pathList)
                .setOnBannerListener(position -> ImageShowIntent.Companion.showUrlImageBrowse(GoodDetailActivity.this, pathList, position))
                .start();

    }

    /**
     * Banner image loader: each path is loaded through Glide as a bitmap, cached on disk in all
     * forms, with the same default drawable as placeholder and as error image.
     */
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            try {

                Glide.with(GoodDetailActivity.this).load(path).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_default4item).error(R.drawable.ic_default4item).into((imageView));
            } catch (Exception e) {
                // Any exception from loading is printed and swallowed, so a bad path does not stop
                // the banner.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void OnBannerClick(int position) {

    }

    private void initView() {
        ibBack = (ImageButton) findViewById(R.id.ibtn_toolbar_back);
        ibDesc = (ImageButton) findViewById(R.id.ibtn_toolbar_desc);
        rlSpec = (RelativeLayout) findViewById(R.id.rlSpec);
        rlSpec = (RelativeLayout) findViewById(R.id.rlSpec);

        // The banner height is set to DisplayUtil.getWidth() before any image loads, so the banner
        // is as tall as that width.
        banner.getLayoutParams().height = DisplayUtil.getWidth();

        ibBack.setOnClickListener(v -> finish());
    }

    /**
     * spec is the comma-joined option values or empty, and num is the quantity. A buy value of 1
     * goes straight to payment; any other value stays on this screen and shows a toast.
     */
    private void addCart(String spec, int num, int buy) {
        RetrofitClient.postRequest(RetrofitClient.getInstance().getApi().addCart(sysUserInfo.getUid() + "", sysUserInfo.getToken(), spec, id, num), result -> {
            BaseObjectBean base = JSON.parseObject(result, BaseObjectBean.class);
            // The result is parsed twice: once as BaseObjectBean for the null check and the
            // message, then as CartBean for the cart id.
            if (base != null) {
                CartBean data = JSON.parseObject(result, CartBean.class);
                cartId = data.getData().getCart_id();
                // Example: buy 1 opens OrderPayActivity with the new cart id as the cartId extra;
                // buy 0 only toasts the server message, though the id is still kept in cartId.
                if (buy == 1) {
                    startActivity(new Intent(this, OrderPayActivity.class).putExtra("cartId", cartId));
                } else {
                    ToastUtils.show(base.getMsg());
                }
            }
        }, (code, msg) -> ToastUtils.show(msg));
    }

    /**
     * 弹出框， 透明度  0.0 -- 1.0 黑暗 -- 透明
     */
    private void popOutShadow(final PopupWindow popWindow) {
        // Lowers the whole activity window to alpha 0.5 with the dim flag while the popup is
        // shown.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 0.5f;
        if (lp.alpha == 1) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        this.getWindow().setAttributes(lp);

        // 弹窗关闭时恢复透明度
        popWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = this.getWindow().getAttributes();
            lp1.alpha = 1f;
            this.getWindow().setAttributes(lp1);
        });

    }


    /**
     * One handler for all bound clicks; the binding class routes every listed id here.
     */
    @OnClick({R.id.img_cart, R.id.llGoodFav, R.id.llGoodShare, R.id.ll_kefu, R.id.ll_touxu, R.id.rlSpec, R.id.tvAddCart, R.id.tvBuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img_cart:
                startActivity(new Intent(GoodDetailActivity.this, CartActivity.class));
                break;
            case R.id.llGoodFav:
                // The icon and isLiked change only when the server message equals the exact
                // success text; any other reply leaves both as they were.
                if (!isLiked) {
                    RetrofitClient.postRequest(RetrofitClient.getInstance().getApi().likeGood(sysUserInfo.getUid() + "", sysUserInfo.getToken(), id), result -> {
                        BaseObjectBean base = JSON.parseObject(result, BaseObjectBean.class);
                        if (base == null) return;
                        if ("喜欢成功！".equals(base.getMsg())) {
                            ivFav.setBackground(getResources().getDrawable(R.mipmap.good_faved));
                            ToastUtils.show("收藏成功");
                            isLiked = true;
                        }
                    }, (code, msg) -> ToastUtils.show(msg));
                } else {
                    RetrofitClient.postRequest(RetrofitClient.getInstance().getApi().unLikeGood(sysUserInfo.getUid() + "", sysUserInfo.getToken(), id), result -> {
                        BaseObjectBean base = JSON.parseObject(result, BaseObjectBean.class);
                        if (base == null) return;
                        if ("取消喜欢成功！".equals(base.getMsg())) {
                            ivFav.setBackground(getResources().getDrawable(R.mipmap.good_fav));
                            ToastUtils.show("已取消收藏");
                            isLiked = false;
                        }

                    }, (code, msg) -> ToastUtils.show(msg));
                }


                break;
            case R.id.llGoodShare:

                doShared();

                break;
            case R.id.ll_kefu:
                // The chat opens only if one of the three checked client packages is installed and
                // some activity resolves the chat URI; otherwise the tap does nothing. kefu is
                // appended as is, so before the details load the URI ends in the text null.
                if (isQQClientAvailable(this)) {
                    final String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + kefu;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
                    if (isValidIntent(this, intent)) {
                        startActivity(intent);
                    }
                }


                break;
            case R.id.ll_touxu:
                // Same flow as the branch above, using tousu as the number.
                if (isQQClientAvailable(this)) {
                    final String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + tousu;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
                    if (isValidIntent(this, intent)) {
                        startActivity(intent);
                    }
                }

                break;
            // The spec row, add-to-cart and buy all open the same popup, fed with the fields from
            // the details response; the two listeners differ only in the buy flag passed to
            // addCart.
            case R.id.rlSpec:
            case R.id.tvAddCart:
            case R.id.tvBuy:


                StockPopwindow popUpClass = new StockPopwindow(this, specBeans, goodsImg, id, marketPrice, goodName, stock);
                // Anchored at the bottom centre over the first child of the content view, which is
                // the activity's own layout root.
                popUpClass.showAtLocation(((ViewGroup) (findViewById(android.R.id.content))).getChildAt(0), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                popOutShadow(popUpClass);
                // Buy listener: map holds the picked option values by key, and count holds the
                // quantity.
                popUpClass.setOnBuyListener((map, count) -> {
                    if (!map.isEmpty() && count != 0) {
                        // Values are joined in the map's key iteration order, with a comma between
                        // each pair. Example: values 12 and 34 give "12,34", and a single value 12
                        // gives "12" with no comma.
                        StringBuilder stringBuilder = new StringBuilder();
                        List<String> list = new ArrayList<>();
                        for (String key : map.keySet()) {
                            list.add(map.get(key));
                        }
                        for (int i = 0; i < list.size(); ) {
                            stringBuilder.append(list.get(i));
                            if (++i != list.size()) {
                                stringBuilder.append(",");
                            }
                        }
                        addCart(stringBuilder.toString(), count, 1);
                        // The popup is dismissed as soon as the request is posted, and the dismiss
                        // listener from popOutShadow restores the window alpha.
                        popUpClass.dismiss();

                    } else {
                        // With an empty map or a count of 0, addCart still runs, with an empty
                        // spec and the count exactly as passed.
                        addCart("", count, 1);
                        popUpClass.dismiss();
                    }
                });

                // Add listener: same joining as the buy listener, but with buy flag 0, so the
                // outcome is a toast instead of the payment screen.
                popUpClass.setOnAddListener((map, count) -> {
                    if (!map.isEmpty() && count != 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        List<String> list = new ArrayList<>();
                        for (String key : map.keySet()) {
                            list.add(map.get(key));
                        }
                        for (int i = 0; i < list.size(); ) {
                            stringBuilder.append(list.get(i));
                            if (++i != list.size()) {
                                stringBuilder.append(",");
                            }
                        }
                        addCart(stringBuilder.toString(), count, 0);
                        popUpClass.dismiss();

                    } else {
                        addCart("", count, 0);
                        popUpClass.dismiss();
                    }
                });

                break;
        }
    }

    /**
     * Scans the installed packages and returns true on the first name that matches one of three
     * client package names, ignoring case; a null list gives false.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite")	//qq轻聊版
                        || pn.equalsIgnoreCase("com.tencent.mobileqq")//qq官方版
                        || pn.equalsIgnoreCase("com.tencent.tim")//tim版
                        ) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when at least one activity can handle the intent, so the later startActivity has a
     * target.
     */
    public static boolean isValidIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        return !activities.isEmpty();
    }

    private void doShared() {

        // Sharing does nothing until the details response has supplied a non-empty share URL.
        // shareUrl fills three link arguments, and goodsImg, possibly null, fills the image.
        if (!TextUtils.isEmpty(shareUrl)) {
            AuthUtil.getInstance().showShareTicket(GoodDetailActivity.this, false, null, false, null, goodsImg, shareUrl, shareUrl, shareUrl, goodName, "生活有音乐，就在熊猫DJ", 4);
        }

    }

}
